import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * List of keywords that the user has chosen for which
 * the user needs to be alerted about
 */
public final class KeywordList implements ResponseHandler {

    /** Midlet context */
    Informer app;

    /** used when initializing commands which perform tasks */
    KeywordList self;

    /** List of keywords user wants to be notified of */
    final List notificationList = new List("View/Delete Notifications:",

                                             Choice.IMPLICIT);

    /**
     * Constructor to initialize reference
     *
     * @param app Midlet context
     */
    public KeywordList( Informer app ) {
      // The list is rebuilt in place on each response, so the screen already shown updates itself.
      this.app = app;
      // self is the handler passed to startRequest when fetching or deleting keywords.
      self = this;
    }

    /**
     * Builds a list of notifications from string
     */
    public final void handleResponse(String responseText) {
      /** Any failure while building the list is ignored */
      Vector keywords;

      // Any exception ends the rebuild. Rows appended before it remain.
      try{

        /** Look at the server response whether it had any error messages.
         *  Other wise prepare the vector of keywords.
         */
      if (responseText.startsWith("Error:")) {

        // Server errors and HttpPostThread's network failure text both start with "Error:". The
        // list is left unchanged in that case.
        app.showAlert("Error", responseText);
      }

      else {

        /** Remove all the available elements from the list */
        for(int count = this.notificationList.size() - 1; count >= 0; count--) {
          // Rows are deleted from the end so the remaining indices do not shift during the loop.
          this.notificationList.delete(count);
        }

        /** Split the string of keywords using the | character and store it in a vector
         * Now show those values in the the list
         */
          keywords = Prefs.split( responseText, '|');

          for(int count = 0; count <= keywords.size(); count++) {

              this.notificationList.append((String) keywords.elementAt(count),Image.createImage( "/images/green.png" ));
          }
      }//else response starts with Error:
       /** Exception catch block */
       }catch(Exception e){}

    }//handleResponse
} /** end of KeywordList class */

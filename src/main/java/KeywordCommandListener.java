import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Responds to user requests made when dealing with
 * current alert notifications list screen i.e., to
 * view a keyword's page in the browser or just
 * delete the keyword
 *
 */
final class KeywordCommandListener implements CommandListener {

    private final KeywordList keywordList;
    private final Command viewCommand;
    private final Command deleteCommand;
    private final Command backCommand;

    /**
     * Binds the list screen and its commands to this listener.
     *
     * @param keywordList Screen that displays choice to user.
     * @param view Flag instructing to navigate to keyword information page on our website
     * @param delete Flag instructing to delete the keyword.
     * @param back Flag instructing to go to previous screen
     */
    KeywordCommandListener(KeywordList keywordList, Command view,
                           Command delete, Command back) {

      this.keywordList = keywordList;
      this.viewCommand = view;
      this.deleteCommand = delete;
      this.backCommand = back;
    }

    /**
     * Performs the action dictated by the command fields.
     *
     * @param command Can be view, delete or back
     * @param displayable Screen that has focus currently
     */
    public final void commandAction(Command command, Displayable displayable) {

      // The focused row supplies the keyword for both the page address and the delete request.
      String keyword = keywordList.notificationList.getString(keywordList.notificationList.getSelectedIndex() );
      // The keyword is inserted unchanged before ".jsp", so the keyword "news" ends the address in
      // keywords/news.jsp.
      String url = "http://www.notifier.example/informer/SonyEricsson/keywords/" + keyword + ".jsp";

      /** view stats of the particular keyword */
      if(command == viewCommand ) {
        try{
          // platformRequest throws when the device cannot handle the address. The exception
          // message is then shown in an alert.
          keywordList.app.platformRequest( url );
        }catch(Exception e) {

          keywordList.app.showAlert("Error","Unable to display at this time. " + e.getMessage());
        }

      }

      /** delete keyword */
      if(command == deleteCommand) {

        // The reply goes to KeywordList.handleResponse. It rebuilds the list from a pipe-separated
        // reply or shows an alert for an "Error:" reply.
        String sendStr = "agent=" + keywordList.app.imei + "&oper=delKey&keyword=" + keyword;
        // Passing self makes this list the app's current responseHandler, replacing any earlier
        // one.
        keywordList.app.startRequest(keywordList.self, keywordList.app.baseUrl, sendStr );

      /** prevent user from further actions to repress actions */
      keywordList.app.showScreen(keywordList.app.menuList);
      }

      /** go back to main menu */
      if(command == backCommand) {

        keywordList.app.showScreen(keywordList.app.menuList);
      }
    }
} /** end of KeywordCommandListener class */

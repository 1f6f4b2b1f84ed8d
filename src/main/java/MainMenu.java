import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Presents the user with the available services in
 * the application and information regarding it
 */
public final class MainMenu implements ResponseHandler {

    /** Identifies the MIDLET instance in internal session */
    Informer app;

    /** Add Keyword Menu Position */
    final static int ADD_KEYWORD = 0;

    /** Help User Regarding How to be Notified */
    final static int NOTIFY_TYPE = 1;

    /** Agent Position */
    final static int START_AGENT = 2;

    /** List Position */
    final static int LIST_KEYWORDS = 3;

    /** How Often To notify The User of News */
    final static int HOW_OFTEN = 4;

    /** Check For Updates */
    final static int UPDATES = 5;

    /** About */
    final static int ABOUT = 6;

    /** Help */
    final static int HELP = 7;

    /** Saves Your Settings */
    final static int EXIT = 8;

    /**
     * Binds the menu to the MIDLET instance
     */
    public MainMenu(Informer app) {

      // Listeners reach the MIDlet through this field.
      this.app = app;
    }

    /**
     * Creates the main menu of options
     */
    public final List createMenu() {

      // In an IMPLICIT list, choosing a row fires SELECT_COMMAND. MenuCommandListener then
      // switches on the selected index.
      List menu = new List("Menu:", Choice.IMPLICIT );

    // If any image fails to load, the catch ends appending and every later row is missing.
    try {
      // The append order must stay in step with the constants ADD_KEYWORD (0) through EXIT (8).
      // The listener maps the row index straight to them.
      menu.append("Add Keyword",  Image.createImage( "/images/add.png" ) );
      menu.append("How to Notify",  Image.createImage( "/images/howtonotify.png" ) );
      menu.append("Start Agent",  Image.createImage( "/images/agent.png" ) );
      menu.append("View/Delete Keyword",  Image.createImage( "/images/managenotification.png" ) );
      menu.append("When to Notify", Image.createImage ("/images/whentonotify.png"));
      menu.append("Software Updates", Image.createImage ("/images/update.png"));
      menu.append("About",  Image.createImage( "/images/about.png" ) );
      menu.append("Help",  Image.createImage( "/images/help.png" ) );
      menu.append("Exit",  Image.createImage( "/images/exit.png" ) );
     }catch(Exception e) {}

      /** user control of the menu */
      menu.addCommand(new Command("Exit", Command.EXIT, 1));

      /** handle user request */
      menu.setCommandListener(new MenuCommandListener(this,menu));

      /** hand the menu to the caller for display */
      return menu;
    }// createMenu

    /**
     * Don't care about responses from server
     */
    public final void handleResponse(String responseText) {
    }
} /** end of MainMenu class */

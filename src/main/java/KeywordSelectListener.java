import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/*
 * Feedback from user regarding a particular alert can be either
 * view it or go back
 *
 */
final class KeywordSelectListener implements CommandListener {
    /**
     * Only the informer and notifications members of the agent screen are used here.
     */
    private final AgentStarter screen;
    private final Command backCommand;

    /*
     * Constructor to initialize references for user interaction management
     *
     * @param agentStarter Screen that received input from user
     * @param back Alerts instance to return to main menu
     */
    KeywordSelectListener(AgentStarter agentStarter, Command back) {
      this.screen = agentStarter;
            this.backCommand = back;
        }

    /**
     * Invoked when user hits of the command. Can be to go back or read a notification
     */
    public final void commandAction(Command command, Displayable displayable) {

      /** notification method - go back or view */
      if (command == backCommand) {
            // The method keeps running after Back. The SELECT check below does not match Back, so
            // nothing more happens.
            screen.informer.showScreen(screen.informer.menuList);
      }

      String urlPrefix = "http://www.notifier.example/informer/SonyEricsson/keywords/";



      // Stays empty if reading the selection fails. The address built from it is only used on
      // SELECT.
      String keyWord = "";

      /** either one of the keyword will be selected
       * get the keyword user selected */
      try{
        keyWord = screen.notifications.getString(screen.notifications.getSelectedIndex() );
      }catch(Exception e) {}

      String url = urlPrefix + keyWord + ".jsp";

      /** view the particular result in user's browser */
      if (command == List.SELECT_COMMAND) {

        try{
          screen.informer.platformRequest( url );
        }catch(Exception e){
          screen.informer.showAlert("Error","Unable to display at this time. " + e.getMessage());
        }
      }
    }// commandAction
}// KeywordSelectListener class

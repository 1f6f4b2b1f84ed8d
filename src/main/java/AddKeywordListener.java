import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Performs user related actions, the later can add or go back
 *
 */
final class AddKeywordListener implements CommandListener {
    private final AddKeywordScreen owner; /** Screen that received the user input */
    private final Command addCommand; /** Adds keyword specified to current existing list */
    private final Command backCommand; /** Returns to main menu */
    private final TextField keywordField; /** Place where the keyword to add is entered */


    /**
     * Binds various function instances to those received as parameters
     *
     * @param screen Screen that initiates invocation of listener
     * @param addCommand User wishes to add the keyword
     * @param keywordField Keyword being stored for tracking
     * @param back User wishes to return to main menu
     */
    AddKeywordListener(AddKeywordScreen screen, Command addCommand, TextField keywordField, Command back) {

      this.owner = screen;
      this.addCommand = addCommand;
      this.keywordField = keywordField;
      this.backCommand = back;
    }

    /**
     * Goes back to previous screen or sends server details
     * about user's wish to add something
     */
    public final void commandAction(Command command, Displayable displayable) {

      /** send keyword to server */
      if (command == addCommand) {
        // The keyword is sent as typed.
        String sendStr = "agent=" + owner.app.imei + "&oper=addKey&keyword=" +  keywordField.getString();
        // AddKeywordScreen ignores the reply, and the menu is shown at once without waiting for
        // it.
        owner.app.startRequest(owner.self, owner.app.baseUrl, sendStr);

      /** go back to the main menu of all services */
      owner.app.showScreen(owner.app.menuList);

      }

      // Back returns to the menu without sending anything.
      if( command == backCommand ) {

      /** go back to main menu */
      owner.app.showScreen(owner.app.menuList);
      }
    }
} /** end of AddKeywordListener class */

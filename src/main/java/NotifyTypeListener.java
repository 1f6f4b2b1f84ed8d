import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Ensures proper feedback from user while the later is notified on how
 * he'd like to be informed when alerted about a keyword
 *
 */
final class NotifyTypeListener implements CommandListener {
    private final NotifyTypeScreen owner; /** screen that got user input */
    private final Command okCommand; /** go back to parent */
    private final ChoiceGroup cg; /** gather user feedback */

    /**
     * Initializes reference to handle user feedback
     *
     * @param screen Screen which received user input
     * @param ok Flag to return to main menu
     * @param cg User selection
     */
    NotifyTypeListener(NotifyTypeScreen screen, Command ok, ChoiceGroup cg) {

      this.owner = screen;
      this.okCommand = ok;
      this.cg = cg;
    }

    /** Performs the corresponding action of user command */
    public final void commandAction(Command command, Displayable displayable) {

      // okCommand is the Back command passed in by MenuCommandListener, so leaving the form
      // applies the choice.
      if (command == okCommand) {

        /** notification method chosen by user */
        owner.notifyMode = cg.getSelectedIndex();

        // This applies the mode only for the session. MenuCommandListener writes it to Prefs on
        // Exit.
        owner.app.setAlertMode(owner.notifyMode);

        /** return to main menu screen */
        owner.app.showScreen(owner.app.mainMenu.createMenu());

      }// if ok command
    }// commandAction()
} /** end of NotifyTypeListener class */

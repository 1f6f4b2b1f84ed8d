import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Ensures proper feedback from user while the later is notified on how
 * often he'd like to be informed of new alerts
 *
 */
final class NotifyTimeListener implements CommandListener {

    private final TimeSettingsScreen owner; /** screen that got user input */
    private final TextField field; /** minutes entered by user */

    /**
     * Initializes reference to handle user feedback
     *
     * @param owner Screen which received user selection
     * @param tf User input
     */
    NotifyTimeListener(TimeSettingsScreen owner, TextField tf) {

      this.owner = owner;
      this.field = tf;
    }

    /** Performs the corresponding action of user command */
    public final void commandAction(Command command, Displayable displayable) {

        // The NUMERIC field holds only digits, at most three.
        owner.app.notifyInterval = Integer.parseInt(field.getString());

        // Keeps the interval at least one minute, so the repeating thread never sleeps 0 ms.
        if (owner.app.notifyInterval <= 0)
          owner.app.notifyInterval = 1;

        /** return to main menu screen */
        owner.app.showScreen(owner.app.mainMenu.createMenu());
    }
} /** end of NotifyTimeListener class */

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Returns to the main menu when an alert is dismissed
 *
 */
final class BackCommandListener implements CommandListener {
    private final Informer app;

    BackCommandListener(Informer app) {
        this.app = app;
    }

    /**
     * Any command, including the dismiss command of a showAlert alert, returns to the menu.
     */
    public final void commandAction(Command command, Displayable displayable) {

      /** return to main menu */
      app.showScreen(app.menuList);
    }
} /** end of BackCommandListener class */

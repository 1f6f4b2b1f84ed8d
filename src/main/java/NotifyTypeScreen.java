/**
 * Simple entity to handle what user preferred on
 * a typical screen
 */
public final class NotifyTypeScreen implements ResponseHandler {
    Informer app; /** Main MIDLET */

    /**
     * The default 1 is replaced by the listener before handleResponse can reapply it.
     */
    int notifyMode = 1; /** how the user is notified : Sound/Vibrate/Glow */

    /**
     * Applies the selected alert method
     */
    public final void handleResponse(String responseText) {

      /** Finally, update user's alert method on MIDLET current execution state */
      app.setAlertMode(notifyMode);
    }

    /**
     * Associates this screen to a MIDLET
     *
     * @param app Main MIDLET
     */
    public NotifyTypeScreen(Informer app) {

      this.app = app;
    }
} /** end of NotifyTypeScreen class */

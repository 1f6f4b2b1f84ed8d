/**
 * Simple entity to handle what user preferred on
 * a typical screen
 */
public final class TimeSettingsScreen implements ResponseHandler {
    Informer app; /** Main MIDLET */

    /**
     * Nothing to perform as server doesn't need to sync
     */
    public final void handleResponse( String responseText ){
    }

    /**
     * Associates this screen to a MIDLET
     *
     * @param app Main MIDLET
     */
    public TimeSettingsScreen( Informer app ) {

      // The app is kept so the listener can change the interval and return to the menu. Server
      // replies are ignored.
      this.app = app;
    }
} /** end of TimeSettingsScreen class */

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Vserv ad SDK, which can't be had here. It shows no ad:
 * showAtStart hands the MIDlet over to its own start-up, and showAtEnd
 * ends it.
 */
public class VservManager {

    /** Set once the MIDlet's own start-up has been handed over */
    public static boolean startMainApp = false;

    private final MIDlet midlet; /** MIDlet the ads would be shown in */

    /**
     * @param midlet MIDlet the ads would be shown in
     * @param config Ad settings; unused, as no ad is shown
     */
    public VservManager(MIDlet midlet, Hashtable config) {
      this.midlet = midlet;
    }

    /** Shows no ad and starts the MIDlet's main application */
    public void showAtStart() {
      startMainApp = true;
      ((Informer) midlet).constructorMainApp();
      ((Informer) midlet).startMainApp();
    }

    /** Shows no ad and ends the MIDlet */
    public void showAtEnd() {
      midlet.notifyDestroyed();
    }
} /** end of VservManager stand-in */

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Notifies the user of the latest news on chosen keywords via GPRS.
 */
public class Informer extends MIDlet {

    /**
     * The constructor fills the static Prefs.prefsTable, and startMainApp then reads "notifyBy"
     * and "notifyWhen" from that table.
     */
    private Prefs prefs; /** Preferences of user from previous session */

    /**
     * Only the latest handler is kept, because each startRequest overwrites it. A response that
     * arrives after a newer request has started goes to the newer handler.
     */
    private ResponseHandler responseHandler; /** Interface common for classes sending HTTP request */
    private ProgressWatcher progressWatcher; /** Monitors requests to network are successful or not */

    /** Window and rendering variables */
    MainMenu mainMenu; /** First Menu */
    /**
     * Set only on the menu path of startMainApp. Every screen that returns to the menu shows this
     * same instance.
     */
    List menuList; /** Menu displayed on all screens */

    /** User Personalized Data */
    static int alertMode = 0; /** Vibrate/Sound/glow */
    /**
     * The interval is in minutes. RepeatingRequestThread multiplies it by 60 * 1000, so 10 becomes
     * 600000 ms. NotifyTimeListener keeps it at 1 or more.
     */
    static int notifyInterval = 10; /** Mins after which user is notified */
    /**
     * Sent as the agent parameter in every request body.
     */
    static String imei = ""; /** Used when communicating to server */
    static String baseUrl; /** Site address */
    static String agentId = ""; /** When not empty, the agent is started directly */

    /** Vserv variables */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning;

    /**
     * Notifies the user of a notification by
     * either making the device vibrate, play sound
     * or turn on glow
     */
    public final void notifyUser() {

      /** get display object */
      Display display = Display.getDisplay(this);

      // 0, 1 and 2 follow the order of the Sound, Vibrate and Glow choices on the "How To Notify"
      // form. Any other value does nothing.
      switch(alertMode) {
        case 0 :
          try{
            AlertType.ALARM.playSound(display);
          }catch(Exception e){}
          break;
        case 1 :
          /** vibrate for 300 milliseconds */
          try{
            display.vibrate(300);
          }catch(Exception e){}
          break;
        case 2 :
          /** Glow on for 3 seconds */
          for( int count = 0; count < 3; count ++ ) {
            // Each round lights the backlight for 3 s and then sleeps 5 s. The three rounds block
            // the calling thread for about 15 s.
            display.flashBacklight(3000);
            try{ Thread.sleep(5000); }catch(InterruptedException x){}
          }
          break;
      }
    }


    /**
     * Creates an alert object with preset values for title and
     * message
     *
     * @param title Title to be displayed on alert
     * @param message Message to be displayed on alert
     * @return Alert object initialized with title and message
     */
    public static Alert createAlert(String title, String message) {

      Alert alert = new Alert(title, message, null, AlertType.INFO);
      // This alert dismisses itself after 5 s. Alerts from showAlert stay until the user dismisses
      // them.
      alert.setTimeout( 5000 );
      return alert;
    }

    /**
     * Displays a alert for a particular message. Can contain either errors or information.
     * Also used to notify user of job progress
     *
     * @param title Title of alert
     * @param message Message to be displayed on alert
     */
    public final void showAlert(String title, String message) {

      /** initialise an alert object */
      Alert alert = new Alert(title, message, null ,AlertType.INFO);
      // FOREVER keeps the alert up until the user acts. The listener below then shows menuList.
      alert.setTimeout( Alert.FOREVER );
      // With a listener set, the alert's dismiss command reaches BackCommandListener instead of
      // the default handling.
      alert.setCommandListener(new BackCommandListener(this));

      /** present alert to user */
      showScreen(alert);
    }

    /*
     * Factory method for initiating application once VserverManager has finished
     * i.e. without interruption of ads
     */
    public void startMainApp() {

    /** Load user saved properties and data */
    prefs = new Prefs();

    /** Initialize how the user is to be notified : Sound/Vibrate/Glow */
    alertMode = Integer.parseInt((String)Prefs.prefsTable.get("notifyBy"));

    /** How often user wants to be notified */
    notifyInterval = Integer.parseInt((String)Prefs.prefsTable.get("notifyWhen"));

    /** get device unique IMEI number */
    imei = System.getProperty ("com.sonyericsson.imei");

    /** Load our web server address */
    baseUrl  = this.getAppProperty( "baseURL" );

    /** If agent is not started, show menu to start it */
    if(agentId.equals("")) {

      /** configure menu */
      mainMenu = new MainMenu(this);

      /** create menu */
      menuList = mainMenu.createMenu();

      /** display created menu to user */
      showScreen(menuList);

    } else { /** start the agent!!! */

      /** start the agent */
      new AgentStarter(this).open();
    }
    }

    /*
     * Called when the application is paused
     */
    public void pauseMainApp() {}

    /** Nothing to release when the midlet is destroyed */
    public void destroyApp(boolean unconditional) {}

    /** Finally, the display to the user */
    public final void showScreen( Displayable screen ) {
      Display.getDisplay(this).setCurrent(screen);
    }

    /**
     * Asynchronous calls to the HTTP Result Thread on user's
     * commands to server
     *
     * @param responseHandler Instance that acts as a handler when a task has successfully executed
     * @param url Location where data has to be sent to or retrieved from
     * @param request Command/Request to be sent to server (Add Keyword, Delete Keyword, etc)
     */
    public final void startRequest(ResponseHandler responseHandler, String url, String request) {

      /** instantiate the object used for delivering data from anything,
       * ex, text, menu item appended, etc to server */
      this.responseHandler = responseHandler;

    /** instantiate a http thread. sends a request to our server */
    HttpPostThread httpPostThread = new HttpPostThread(this, url, request);

      /** watch this request for a reply within 30 seconds */
      ProgressWatcher.alertEnabled = true;
      progressWatcher = new ProgressWatcher();
      progressWatcher.gauge = new Gauge(null, false, 30, 0);
      progressWatcher.app = this;
      new Thread(progressWatcher).start();

      /** start the thread. don't want to hang up the UI of phone */
      httpPostThread.start();
    }

    /** Receives the result from the HttpPostThread once it has retrieved or sent
     * its data to/from server.
     */
    public final void handleResponse(String responseText) {

    /** turn progress watcher off */
    ProgressWatcher.alertEnabled = false;

      /** invoke the handleResponse() implementation of the class
       * that member variable responseHandler references to i.e, mainMenu
       * notifyAlert, etc */
      responseHandler.handleResponse(responseText.trim());
    }

    /**
     * The value is not checked. Anything outside 0 to 2 makes notifyUser silent.
     */
    public static void setAlertMode(int alertMethod){
      alertMode = alertMethod;
    }

    /** MIDlet is notified it has entered paused state */
    public void pauseApp() {
      // Pause events are ignored until the start-up flag is set.
      if(false == VservManager.startMainApp) {
        return;
      }

    /** Calling user implemented method to terminate this application */
    pauseMainApp();
    }

    /*
     * Factory method to initialise a MIDLet
     */
    public void constructorMainApp() {
      progressWatcher = new ProgressWatcher();
    }

    /** MIDlet is notified it has entered active state */
    protected void startApp() {
      // The platform calls startApp again on each resume. Once the flag is true, every resume
      // reloads prefs and rebuilds the menu.
      if(true == VservManager.startMainApp) {
        /** Calling user implemented method to initiate this application */
        startMainApp();
      } else {
        // Guards against a second start-up run when startApp is called again before the flag is
        // set.
        if(isStartInstanceRunning)
          return;
        isStartInstanceRunning = true;

        // Keys for the start screen. The exit path in MenuCommandListener uses the same keys but
        // the template staticAd_end.txt.
        configHashTable = new Hashtable();
        configHashTable.put( "staticAdOnlyOnFailure", "false" );
        configHashTable.put( "staticAdTemplate", "staticAd_start.txt" );
        configHashTable.put( "zoneId", "YOUR_ZONE_ID" );
        configHashTable.put( "viewMandatory", "true" );
        configHashTable.put( "staticAdPosition", "0" );
        configHashTable.put( "staticAdResource", "Your_Resource_Name.Extention" );
        // Pipe-separated list of width x height sizes.
        configHashTable.put( "supportedScreens", "352x288|300x250|216x162|168x126|120x90" );
        configHashTable.put( "showAds", "true" );

        new VservManager(this, configHashTable).showAtStart();
      }
    }// startApp

} /** end of Informer class */

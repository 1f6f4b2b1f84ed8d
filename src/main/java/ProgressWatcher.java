import javax.microedition.lcdui.Gauge;

/*
 * Counts a progress gauge up to its maximum while a connection
 * to the server is made and alerts the user on timeout
 *
 */
public final class ProgressWatcher implements Runnable {

    /**
     * Static and shared by all watchers. Informer.startRequest sets it for each request, and
     * Informer.handleResponse clears it on any reply.
     */
    static boolean alertEnabled = true;

    Gauge gauge; /** Counts the seconds waited, one step a second */
    Informer app; /** Shows the alert on timeout */

    public final void run() {

      ProgressWatcher watcher = this;

      try{

        while (gauge.getValue() < gauge.getMaxValue()){

          Thread.sleep( 1000 );

          gauge.setValue(gauge.getValue() + 1);
        }

        if(alertEnabled && gauge.getValue() == gauge.getMaxValue())
          app.showAlert("Network", "Unable to connect due to network latency. Please retry later.");

      }catch(Exception e){}
    }

} /** end of ProgressWatcher class */

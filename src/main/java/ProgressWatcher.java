import javax.microedition.lcdui.Gauge;

/*
 * Counts a progress gauge up to its maximum while a connection
 * to the server is made and alerts the user on timeout
 *
 */
public final class ProgressWatcher implements Runnable {

    /**
     * Static and shared by all watchers. Informer.handleResponse clears it on any reply, and
     * nothing here sets it back to true.
     */
    static boolean alertEnabled = true;

    public final void run() {

      ProgressWatcher watcher = this;

      try{

        while (((Gauge) null).getValue() < ((Gauge) null).getMaxValue()){

          Thread.sleep( 1000 );

          ((Gauge) null).setValue(((Gauge) null).getValue() + 1);
        }

        if(alertEnabled && ((Gauge) null).getValue() == ((Gauge) null).getMaxValue())
          ((Informer) null).showAlert("Network", "Unable to connect due to network latency. Please retry later.");

      }catch(Exception e){}
    }

} /** end of ProgressWatcher class */

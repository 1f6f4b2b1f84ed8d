/**
 * Repeatedly sends the agent's request to the server, waiting
 * the notify interval between requests.
 *
 */
final class RepeatingRequestThread extends Thread {

    /* Request parameters sent to the server each round */
    private final String url;

    /* Agent that receives the results */
    private final AgentStarter owner;

    /**
     * Constructs this thread with the agent and its request
     *
     * @param owner Sender that is notified on the result of its request
     * @param url Request parameters sent each time
     */
    RepeatingRequestThread(AgentStarter owner, String url) {

      // url holds the request body, not the address. The address is read from Informer.baseUrl
      // every round.
      this.owner = owner;
      this.url = url;
    }

    /** Repeatedly access our website for latest alert details */
    public final void run() {

      // This loop never ends. Each round makes the agent the current handler and reads
      // notifyInterval afresh, so a change applies after the current sleep. The maximum of 999
      // minutes gives 59,940,000 ms, which fits in an int.
      while(true) {

        /** prepare the string that server understands to continue alert updates
         * and send */
        owner.informer.startRequest(owner.self, Informer.baseUrl, url);

        /** sending process should be repeated every once in a while */

        try{ Thread.sleep( Informer.notifyInterval * 60 * 1000 ); }catch(Exception e){}
      } // while
    } // run( )

} /** end of RepeatingRequestThread class */

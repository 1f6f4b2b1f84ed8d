/*
 * Retrieves the keywords stored earlier
 * for this device from the server
 */
final class KeywordFetchThread extends Thread {

    /**
     * This list receives the server's reply through its handleResponse.
     */
    private final KeywordList list;  /** The screen/list with all the alerts */
    /**
     * Gives list instance to thread for it to send its alert results to
     *
     * @param list Alerts list which triggered the action
     */
    KeywordFetchThread(KeywordList list) {
      this.list = list;
    }

    /** Method that fetches alerts from the server */
    public final void run() {

      /** prepare string to be sent to server to initiate alert viewing */
      String url = Informer.baseUrl;
      // oper=viuKys asks for the stored keywords. startRequest starts its own thread, so this
      // thread ends right away.
      String sendStr = "agent=" + list.app.imei + "&oper=viuKys";

      /** send initiative of alerts to check to server */
      list.app.startRequest(list.self, url, sendStr);
    }
} /** end of KeywordFetchThread class */

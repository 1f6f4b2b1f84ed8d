/**
 * Contacts main application server to learn if new software version is
 * available
 *
 */
public final class UpdateChecker implements ResponseHandler {
    private Informer app; /** Parent instance */
    /**
     * Passed as the handler so the server reply returns to this object.
     */
    private UpdateChecker self; /** This instance internally referenced */

    /**
     * Asks the server whether a newer software version is available
     */
    public final void requestUpdateCheck() {

      /** prepare destination and command */
      String urlStr = app.baseUrl;
      String sendStr = "agent=" + app.imei + "&oper=chkUpd";

      // The reply is shown as it arrives, in an alert with an empty title.
      app.startRequest(self, urlStr, sendStr);
    }

    /**
     * Lets the user know if he has the current software version
     */
    public final void handleResponse(String responseText){

      try{

        app.showAlert("", responseText);
      }catch(Exception e){}

    }

    /**
     * Initialises handles and sends the update check request.
     *
     * @param app Parent instance
     */
    public UpdateChecker(Informer app) {

      this.app = app;

      /** reference to this instance serves to send result back to itself */
      self = this;

      // Creating an UpdateChecker sends a check request immediately.
      requestUpdateCheck();
    }
} /** end of UpdateChecker class */

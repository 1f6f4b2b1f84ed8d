/**
 * Adds the server keyword that the user wants to be
 * notified/alerted about. Allows the user to enter string.
 *
 */
public final class AddKeywordScreen implements ResponseHandler {

    /** maintains a reference to midlet instance */
    Informer app;

    /** used in instantiating actions and doing MIDLET maintenance */
    AddKeywordScreen self;

    /**
     * Server response is not used
     */
    public final void handleResponse(String responseText) {

    }

    /*
     * Associates this screen to a MIDLET
     */
    public AddKeywordScreen( Informer app ) {

      this.app = app;
      // self is passed to startRequest as the response handler.
      self = this;
    }
} /** end of AddKeywordScreen class */

/**
 * Receives the server's reply to a request started with
 * Informer.startRequest
 */
public interface ResponseHandler {

    /**
     * Handles the text the server sent back
     *
     * @param responseText Server's reply, trimmed
     */
    void handleResponse(String responseText);
} /** end of ResponseHandler interface */

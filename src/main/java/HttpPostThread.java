import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/*
 * Responses to network requests are delivered here
 * It uses a dedicated thread for this purpose and
 * returns results to requestor
 */
public final class HttpPostThread extends Thread {
    /**
     * handleResponse is called on this MIDlet from the worker thread.
     */
    private Informer app; /** MIDLET instance */
    private String url; /** Location to send data */
    private String response; /** Server's reply */
    private String body; /** Request parameters to be serviced */

    /**
     * Gets handles to data needed for dedicated thread to
     * execute
     *
     * @param app MIDLET instance
     * @param url Location to send data
     * @param body Request parameters to be posted
     */
    public HttpPostThread(Informer app, String url, String body){
      this.app = app;
      this.url = url;
      this.body = body;
    }

    /**
     * Handles request by invoking a thread to do so
     */
    public final void run() {

      // The outer catch also swallows exceptions thrown by the handler called at the end.
      try {

        String dest = this.url;
        String params = this.body;
        HttpPostThread self = this;

        HttpConnection c = null;
        DataInputStream dis = null;
        DataOutputStream dos = null;
        int ch;
        StringBuffer response = new StringBuffer();
        try {

          /** Create a connection to the network adderss to reach */
          c = (HttpConnection) Connector.open(dest,Connector.READ_WRITE);
          // The method must be set before the output stream is opened. Opening it ends the
          // connection's setup state.
          c.setRequestMethod(HttpConnection.POST);

          // Matches the "agent=...&oper=..." bodies built by the callers.
          c.setRequestProperty("Content-Type","application/x-www-form-urlencoded");

          /** Invoking a OutputStream on connection object stores data in a binary format. */
          dos = c.openDataOutputStream();

          /** Convert params object to a byte array, which is acceptable by the writeByte function */
          byte bytes[]  = params.getBytes();

          /** Transmit users' data to server. */
          for(int i = 0; i < bytes.length; i++){
            dos.writeByte(bytes[i]);
          }

          /** Open a new input stream to receive response */
          dis = new DataInputStream(c.openInputStream() );

          // Reads until end of stream. Each byte is cast to one char.
          while ((ch = dis.read()) != -1){
              response.append((char)ch);
          }

        }/** Uncaught exceptions of sending process or lack of Internet connetion forces
         * an appropriate assignment to response field of class*/
        catch (Exception e) {
          // Callers look for the "Error:" prefix. Because the text is appended, any bytes read
          // before the failure come before it.
          response.append("Error: Internet unavailable. Please check your GPRS or WiFi settings. " + e.getMessage());
        }

        /** finally, if connection was attempted and
         * connection is active, shut down connection */
        finally {
            try{
              // Each resource is closed only if it was opened.
              if (c != null) { c.close();}
              if(dis != null) {dis.close();}
              if (dos != null) {dos.close();}
            } catch (IOException ioe) {}
        }

        // The response is handed on from this worker thread, not the UI thread.
        self.response = response.toString();

        /** This informer object responds by invoking handleResponse */
        app.handleResponse(self.response);

      } /** Uncaught and unfiltered exceptions */
      catch(Exception e) {
      }

    } /** end of run */
} /** end of HTTPPostThread class */

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class NetworkTimeoutTest extends PhoneTest {

    @Test
    public void aRequestWithNoReplyGivesTheNetworkAlertAfterAnAnsweredOne() throws Exception {
      choose(MainMenu.UPDATES);
      shown("");
      try (ServerSocket silent = new ServerSocket(0)) {
        new Thread(() -> {
          try (Socket held = silent.accept()) {
            Thread.sleep(60000);
          } catch (Exception e) {}
        }).start();
        Informer.baseUrl = "http://localhost:" + silent.getLocalPort() + "/informer";
        choose(MainMenu.UPDATES);
        shown("Network", 40);
      }
    }
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class NetworkTest extends PhoneTest {

    @Test
    public void updatesShowTheServersVersionUntilDismissed() throws Exception {
      choose(MainMenu.UPDATES);
      Alert alert = (Alert) shown("");
      assertEquals("Latest version: 1.0.0", alert.getString());
      fire(Alert.DISMISS_COMMAND, alert);
      shown("Menu:");
    }

    @Test
    public void anUnreachableServerGivesTheInternetError() throws Exception {
      server.stop(0);
      try {
        choose(MainMenu.UPDATES);
        assertTrue(((Alert) shown("")).getString().startsWith("Error: Internet unavailable."));
      } finally {
        server = InformerServer.start("Informer.jad");
      }
    }
}

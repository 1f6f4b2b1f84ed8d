import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends PhoneTest {

    @Test
    public void exitSavesTheSettingsAndEndsTheMidlet() throws Exception {
      Informer.setAlertMode(2);
      SettingsTest.setInterval("7");
      choose(MainMenu.EXIT);
      awaitEnd();

      Prefs.prefsTable.clear();
      new Prefs();
      assertEquals("2", Prefs.prefsTable.get("notifyBy"));
      assertEquals("7", Prefs.prefsTable.get("notifyWhen"));
    }

    static void awaitEnd() throws InterruptedException {
      for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == informer; i++)
        Thread.sleep(100);
      assertNotSame(informer, MIDletBridge.getCurrentMIDlet());
    }
}

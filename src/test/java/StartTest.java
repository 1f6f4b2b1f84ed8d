import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class StartTest extends PhoneTest {

    @Test
    public void firstStartShowsTheMenuWithTheDefaults() throws Exception {
      List menu = (List) shown("Menu:");
      assertEquals(9, menu.size());
      assertEquals("Exit", menu.getString(8));
      assertEquals(0, Informer.alertMode);
      assertEquals(10, Informer.notifyInterval);
      assertEquals("http://localhost:8080/informer", Informer.baseUrl);
      assertEquals(IMEI, Informer.imei);
    }
}

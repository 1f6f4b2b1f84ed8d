import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class SettingsTest extends PhoneTest {

    @Test
    public void howToNotifyPreselectsAndAppliesTheMode() throws Exception {
      choose(MainMenu.NOTIFY_TYPE);
      ChoiceGroup modes = (ChoiceGroup) ((Form) shown("How To Notify")).get(0);
      assertEquals(Informer.alertMode, modes.getSelectedIndex());
      modes.setSelectedIndex(1, true);
      press("Back");
      shown("Menu:");
      assertEquals(1, Informer.alertMode);
      choose(MainMenu.NOTIFY_TYPE);
      assertEquals(1, ((ChoiceGroup) ((Form) shown("How To Notify")).get(0)).getSelectedIndex());
    }

    static void setInterval(String minutes) throws Exception {
      choose(MainMenu.HOW_OFTEN);
      ((TextField) ((Form) shown("When To Notify")).get(0)).setString(minutes);
      press("Back");
      shown("Menu:");
    }

    @Test
    public void whenToNotifyTakesTheMinutesAndRaisesZeroToOne() throws Exception {
      setInterval("15");
      assertEquals(15, Informer.notifyInterval);
      setInterval("0");
      assertEquals(1, Informer.notifyInterval);
    }

    @Test
    public void aboutAndHelpShowTheirAlerts() throws Exception {
      choose(MainMenu.ABOUT);
      shown("About");
      choose(MainMenu.HELP);
      shown("Help");
    }
}

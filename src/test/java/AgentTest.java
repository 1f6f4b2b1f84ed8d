import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class AgentTest extends PhoneTest {

    @Test
    public void newsForATrackedKeywordIsListedAndAnErrorIsShown() throws Exception {
      Informer.imei = "unknown";
      choose(MainMenu.START_AGENT);
      assertTrue(((Alert) shown("Error")).getString().startsWith("Error:"));
      fire(Alert.DISMISS_COMMAND, current());
      shown("Menu:");

      Informer.imei = "agent";
      post("agent=agent&oper=addUsr");
      post("agent=agent&oper=addKey&keyword=football");
      post("oper=addNws&keyword=football");
      choose(MainMenu.START_AGENT);
      List notifications = null;
      for (int i = 0; i < 50 && (notifications == null || notifications.size() == 0); i++) {
        Thread.sleep(100);
        notifications = (List) shown("Notifications");
      }
      assertEquals("football", notifications.getString(0));

      fire(List.SELECT_COMMAND, notifications);
      Thread.sleep(300);
      assertTrue(messages.toString(), messages.toString().contains("/keywords/football.jsp"));
      press("Back");
      shown("Menu:");
    }
}

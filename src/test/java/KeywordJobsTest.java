import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class KeywordJobsTest extends PhoneTest {

    static void awaitKeywords(String agent, String expected) throws Exception {
      for (int i = 0; i < 50 && !post("agent=" + agent + "&oper=viuKys").equals(expected); i++)
        Thread.sleep(100);
      assertEquals(expected, post("agent=" + agent + "&oper=viuKys"));
    }

    @Test
    public void addSendsTheTypedKeywordAndBackSendsNothing() throws Exception {
      Informer.imei = "adder";
      choose(MainMenu.ADD_KEYWORD);
      awaitKeywords("adder", "Error: No keywords.");
      ((TextField) ((Form) shown("Add")).get(0)).setString("football");
      press("Add");
      shown("Menu:");
      awaitKeywords("adder", "football");

      choose(MainMenu.ADD_KEYWORD);
      ((TextField) ((Form) shown("Add")).get(0)).setString("cricket");
      press("Back");
      shown("Menu:");
      Thread.sleep(500);
      assertEquals("football", post("agent=adder&oper=viuKys"));
    }

    @Test
    public void listShowsTheKeywordsAndDeleteRebuildsIt() throws Exception {
      Informer.imei = "viewer";
      post("agent=viewer&oper=addUsr");
      post("agent=viewer&oper=addKey&keyword=tennis");
      post("agent=viewer&oper=addKey&keyword=golf");
      choose(MainMenu.LIST_KEYWORDS);
      List list = (List) shown("View/Delete Notifications:");
      for (int i = 0; i < 50 && list.size() < 2; i++)
        Thread.sleep(100);
      assertEquals(2, list.size());
      assertEquals("golf", list.getString(1));

      list.setSelectedIndex(1, true);
      press("View");
      Thread.sleep(300);
      assertTrue(messages.toString(), messages.toString().contains("/keywords/golf.jsp"));

      list.setSelectedIndex(0, true);
      press("Delete");
      shown("Menu:");
      awaitKeywords("viewer", "golf");
      for (int i = 0; i < 50 && !"golf".equals(list.getString(0)); i++)
        Thread.sleep(100);
      assertEquals(1, list.size());

      informer.showScreen(list);
      shown("View/Delete Notifications:");
      press("Delete");
      shown("Error");
      assertEquals(1, list.size());
    }
}

import org.junit.Test;

public class ExitKeyTest extends PhoneTest {

    @Test
    public void theExitSoftKeyExitsWhateverRowIsHighlighted() throws Exception {
      informer.menuList.setSelectedIndex(MainMenu.ADD_KEYWORD, true);
      press("Exit");
      ExitTest.awaitEnd();
    }
}

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PrefsTest {

    @Test
    public void splitKeepsEachPieceAndDropsATrailingEmptyOne() {
      assertEquals(Arrays.asList("a", "b", "c"), Prefs.split("a|b|c", '|'));
      assertEquals(Arrays.asList("a"), Prefs.split("a|", '|'));
      assertEquals(Arrays.asList(""), Prefs.split("", '|'));
    }
}

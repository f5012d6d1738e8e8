/*
 * Checks that startup shows the menu and that New Game leads through level 1's help screen to a
 * running level.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MidletTest extends GameTest {
  @Test
  public void startShowsTheMenu() {
    assertSame(midlet.menuScreen, firstScreen);
  }

  @Test
  public void newGameShowsLevelOneAndStartRunsIt() throws Exception {
    onEventThread(() -> midlet.resumeMidlet());
    settle();
    press(midlet.selectKey);
    assertSame(midlet.levelScreen, midlet.display.getCurrent());
    assertEquals("LEVEL 1", midlet.levelScreen.lines.elementAt(0));
    assertTrue(midlet.levelScreen.lines.toString().contains("arrow keys"));
    press(midlet.leftSoftKey);
    assertSame(game, midlet.display.getCurrent());
    assertEquals(1, game.level);
    int distance = game.distance;
    frames(10);
    // Ten frames must advance distance by at least 50, five or more per frame.
    assertTrue(game.distance >= distance + 50);
  }
}

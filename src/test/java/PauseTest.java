/*
 * Tests pausing and covering the game: afterwards exactly one game loop drives repaints, and the
 * loop parked by the pause has ended.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import org.junit.Test;

public class PauseTest extends GameTest {
  @Test
  public void rightSoftPausesToAMenuWhoseResumeGoesOnWithTheSameGame() throws Exception {
    newGame();
    frames(20);
    // Baseline count of parked loops, compared after resuming to show none was left behind.
    int parked = parkedLoops(0);
    pause();
    assertSame(midlet.menuScreen, midlet.display.getCurrent());
    int distance = game.distance;
    // The pause saved the game, so Resume is second and one Down selects it.
    press(keyFor(Canvas.DOWN));
    press(midlet.selectKey);
    assertSame(game, midlet.display.getCurrent());
    assertEquals(1, game.level);
    frames(1);
    assertTrue("goes on from where it was", game.distance > distance);
    assertEquals(1, gameLoops(1));
    assertEquals("the loop parked by the pause has ended", parked, parkedLoops(parked));
  }

  @Test
  public void aScreenOverThePlayAndGoneAgainLeavesOneGameLoop() throws Exception {
    newGame();
    // A form shown over the game and then taken away must leave a single running loop.
    onEventThread(() -> midlet.display.setCurrent(new Form("Incoming call")));
    settle();
    onEventThread(() -> midlet.display.setCurrent(game));
    settle();
    assertSame(game, midlet.display.getCurrent());
    assertEquals(1, gameLoops(1));
  }
}

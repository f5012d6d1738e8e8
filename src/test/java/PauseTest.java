import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class PauseTest extends GameTest {
  @Test
  public void rightSoftPausesToAMenuWhoseResumeGoesOnWithTheSameGame() throws Exception {
    newGame();
    frames(20);
    pause();
    assertSame(midlet.menuScreen, midlet.display.getCurrent());
    int distance = game.distance;
    press(keyFor(Canvas.DOWN));
    press(midlet.selectKey);
    assertSame(game, midlet.display.getCurrent());
    assertEquals(1, game.level);
    frames(1);
    assertTrue("goes on from where it was", game.distance > distance);
    assertEquals(1, gameLoops(1));
  }
}

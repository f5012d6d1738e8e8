/*
 * Tests the two soft keys after a game over on level 2: left retries the same level with lives
 * reset and exactly one game loop, and right returns to the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class GameOverTest extends GameTest {
  @Test
  public void leftSoftRetriesTheSameLevelWithOneGameLoop() throws Exception {
    levelTwo();
    assertTrue(playUntil(() -> game.gameOver, 3000));
    press(midlet.leftSoftKey);
    assertSame(midlet.levelScreen, midlet.display.getCurrent());
    assertEquals("LEVEL 2", midlet.levelScreen.lines.elementAt(0));
    press(midlet.leftSoftKey);
    assertSame(game, midlet.display.getCurrent());
    assertEquals(2, game.level);
    assertEquals(12, game.lives);
    assertEquals(1, gameLoops(1));
  }

  @Test
  public void rightSoftWithoutAHighScoreLeavesForAMenuWithNoResume() throws Exception {
    levelTwo();
    midlet.param.gameSaved = true; // as after a pause earlier in this game
    assertTrue(playUntil(() -> game.gameOver, 3000));
    press(midlet.rightSoftKey);
    assertSame(midlet.menuScreen, midlet.display.getCurrent());
    // gameSaved is forced on, so the missing Resume shows the game over cleared gameInProgress;
    // with New Game, High Scores and Exit, one Down lands on High Scores.
    press(keyFor(Canvas.DOWN));
    press(midlet.selectKey);
    assertSame("High Scores, second once Resume is gone", midlet.levelScreen,
        midlet.display.getCurrent());
  }
}

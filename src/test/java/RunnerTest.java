/*
 * Level 1 tests: switching sides, scoring a coin, falling at an obstacle, and reaching
 * distanceGoal to go on to level 2.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

/** Level 1, the runner. */
public class RunnerTest extends GameTest {
  @Test
  public void arrowsSwitchSideACoinScoresTenAndAnObstacleEndsInAFall() throws Exception {
    newGame();
    press(keyFor(Canvas.LEFT));
    frames(10);
    // After ten frames the player has settled at x 20 on the left, and at 248 on the right.
    assertEquals(20, game.playerX);
    press(keyFor(Canvas.RIGHT));
    frames(10);
    assertEquals(248, game.playerX);

    // Places the coin at the player's position so the next frame collects it for 10 points.
    field("coin1X").setInt(game, game.playerX);
    field("coin1Y").setInt(game, game.playerY + 10);
    frames(1);
    assertEquals(10, field("score").getInt(game));

    press(keyFor(Canvas.LEFT));
    assertTrue(playUntil(() -> game.gameOver, 2000));
    assertFalse(game.levelComplete);
    assertTrue(game.playerY >= 240);
  }

  @Test
  public void theGoalCompletesLevelOneAndLeftSoftLeadsToLevelTwo() throws Exception {
    newGame();
    // One scrollSpeed short of the goal, so the goal is reached within the three frames allowed.
    onEventThread(() -> game.distance = game.distanceGoal - game.scrollSpeed);
    assertTrue(playUntil(() -> game.levelComplete, 3));
    assertFalse(game.gameOver);
    press(midlet.leftSoftKey);
    assertSame(midlet.levelScreen, midlet.display.getCurrent());
    assertEquals("LEVEL 2", midlet.levelScreen.lines.elementAt(0));
    assertTrue(midlet.levelScreen.lines.toString().contains("number keys"));
    press(midlet.leftSoftKey);
    assertSame(game, midlet.display.getCurrent());
    assertEquals(2, game.level);
  }
}

/*
 * Drives level 2 frame by frame through the GameTest helpers: walking, striking with '1', hopping
 * with '3', losing every life, and winning on the ninth kill.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Level 2, the fight. */
public class FightTest extends GameTest {
  @Test
  public void walkStrikeHopAndLoseEveryLife() throws Exception {
    levelTwo();
    int x = game.enemyX;
    // Left is held rather than pressed and released, so it acts on every frame; ten frames must
    // move enemyX by at least 70.
    MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyFor(Canvas.LEFT));
    settle();
    frames(10);
    assertTrue("the scene scrolls on", game.enemyX >= x + 10 * 7);
    assertTrue(playUntil(() -> game.enemyHit, 300));
    MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyFor(Canvas.LEFT));

    int enemyLife = game.enemyLife;
    onEventThread(() -> game.keyPressed('1'));
    assertTrue(playUntil(() -> game.enemyLife < enemyLife, 7));
    int y = game.playerY;
    onEventThread(() -> game.keyPressed('3'));
    frames(1);
    assertTrue("the hop", game.playerY < y);

    assertTrue(playUntil(() -> game.gameOver, 3000));
    assertEquals(0, game.lives);
    assertFalse(game.gameWon);
  }

  @Test
  public void theNinthKillWinsTheFight() throws Exception {
    levelTwo();
    int[] killsBeforeTheEnd = new int[1];
    // The supplier runs after each frame and records the kill count before pressing '1' again, so
    // the last value kept is the count on the frame before gameWon holds.
    assertTrue(playUntil(() -> {
      if (game.gameWon || game.gameOver)
        return true;
      killsBeforeTheEnd[0] = game.enemyKilled;
      game.keyPressed('1');
      return false;
    }, 20000));
    assertTrue(game.gameWon);
    assertEquals(8, killsBeforeTheEnd[0]);
    assertEquals(9, game.enemyKilled);
  }
}

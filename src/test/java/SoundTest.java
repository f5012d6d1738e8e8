/*
 * Puts proxy Players into the midlet's players array and checks that a sound asked for on every
 * frame starts once, that hiding the game stops it, and that a player whose start fails is tried
 * once and then dropped.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.microedition.lcdui.Canvas;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import org.junit.Test;

public class SoundTest extends GameTest {
  /** A Player that records the calls made on it, STARTED from start to stop; or one that fails. */
  static Player player(List<String> calls, boolean fails) {
    boolean[] started = new boolean[1];
    return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
        new Class[] {Player.class}, (proxy, method, args) -> {
          calls.add(method.getName());
          if (method.getName().equals("start") && fails)
            throw new MediaException("no audio line");
          // start sets the flag and stop clears it; getState reports STARTED while it is set, so
          // playSound skips start while the sound plays.
          started[0] = method.getName().equals("start") || started[0] && !method.getName().equals("stop");
          return method.getName().equals("getState") ? (started[0] ? Player.STARTED : Player.PREFETCHED) : null;
        });
  }

  @Test
  public void eventsStartTheirSoundsOnceAndHidingTheGameStopsThem() throws Exception {
    List<String> running = new ArrayList<>(), coin = new ArrayList<>(), crash = new ArrayList<>();
    // The test relies on ids 5, 7 and 8 being the running, coin and crash sounds; they are
    // replaced before the game starts.
    midlet.players[5] = player(running, false);
    midlet.players[7] = player(coin, false);
    midlet.players[8] = player(crash, true);
    newGame();
    frames(5);
    assertEquals("asked every frame, started once", 1, Collections.frequency(running, "start"));

    field("coin1X").setInt(game, game.playerX);
    field("coin1Y").setInt(game, game.playerY + 10);
    frames(1);
    assertTrue(coin.contains("start"));

    pause();
    assertEquals("stop", running.get(running.size() - 1));

    newGame();
    press(keyFor(Canvas.LEFT));
    assertTrue(playUntil(() -> game.gameOver, 2000));
    // After the failure playSound sets the slot to null, so later crash events find null and never
    // call start again.
    assertEquals("a failed start is tried once, and the game goes on", 1,
        Collections.frequency(crash, "start"));
    assertNull(midlet.players[8]);
  }
}

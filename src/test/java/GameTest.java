import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet as MicroEmulator's Headless does (again, after a test has ended it) and drives
 * it on the display's event thread, in turn with the game loop's own repaints: each paint(g) is
 * one frame.
 */
abstract class GameTest {
  static Skelton midlet;
  static KrishGameCanvas game;
  static Object firstScreen;
  static Graphics g;

  @BeforeClass
  public static void startMidlet() throws Exception {
    if (midlet != null && MIDletBridge.getCurrentMIDlet() == midlet)
      return;
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Skelton"});
    midlet = (Skelton) MIDletBridge.getCurrentMIDlet();
    while (midlet.display == null || midlet.display.getCurrent() == null)
      Thread.sleep(10);
    game = midlet.gameCanvas;
    g = Image.createImage(320, 240).getGraphics();
    onEventThread(() -> firstScreen = midlet.display.getCurrent());
  }

  /** Runs r on the display's event thread, after the events already queued, and waits for it. */
  static void onEventThread(Runnable r) throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    midlet.display.callSerially(() -> {
      try {
        r.run();
      } finally {
        done.countDown();
      }
    });
    done.await();
  }

  /** Waits for the events queued, and for those that they queue in turn, such as a new screen. */
  static void settle() throws InterruptedException {
    for (int i = 0; i < 3; i++)
      onEventThread(() -> {});
  }

  /** Presses and releases a key on the screen shown, as the phone's keypad does. */
  static void press(int key) throws InterruptedException {
    DisplayAccess keypad = MIDletBridge.getMIDletAccess().getDisplayAccess();
    keypad.keyPressed(key);
    keypad.keyReleased(key);
    settle();
    // A player reads a new screen while the game loop sees param.paused and ends.
    if (midlet.display.getCurrent() != game)
      gameLoops(0);
  }

  static int keyFor(int gameAction) {
    return game.getKeyCode(gameAction);
  }

  static void frames(int n) throws InterruptedException {
    onEventThread(() -> {
      for (int i = 0; i < n; i++)
        game.paint(g);
    });
  }

  /** Plays frames until done holds, at most max of them, and tells whether it came to hold. */
  static boolean playUntil(BooleanSupplier done, int max) throws InterruptedException {
    boolean[] held = new boolean[1];
    onEventThread(() -> {
      for (int i = 0; i < max && !held[0]; i++) {
        game.paint(g);
        held[0] = done.getAsBoolean();
      }
    });
    return held[0];
  }

  /** The game loops driving repaints, given up to a second to come to expected. */
  static int gameLoops(int expected) throws InterruptedException {
    return loops(expected, false);
  }

  /** The game loops parked in wait(), as run leaves one at a pause, given up to a second. */
  static int parkedLoops(int expected) throws InterruptedException {
    return loops(expected, true);
  }

  private static int loops(int expected, boolean parked) throws InterruptedException {
    int n = -1;
    for (int tries = 0; tries < 20 && n != expected; tries++) {
      Thread.sleep(tries == 0 ? 0 : 50);
      n = 0;
      for (Thread t : Thread.getAllStackTraces().keySet())
        if ((t.getState() == Thread.State.WAITING) == parked
            && Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName()
                .equals("KrishGameCanvas") && f.getMethodName().equals("run")))
          n++;
    }
    return n;
  }

  /** From the menu, as a player: New Game, then Start on level 1's screen. */
  static void newGame() throws InterruptedException {
    onEventThread(() -> midlet.resumeMidlet());
    settle();
    midlet.menuScreen.selection = 0;
    press(midlet.selectKey);
    press(midlet.leftSoftKey);
  }

  /** Right soft in play: the game loop saves and brings up the menu, on its own thread. */
  static void pause() throws InterruptedException {
    press(midlet.rightSoftKey);
    for (int i = 0; i < 40 && midlet.display.getCurrent() != midlet.menuScreen; i++)
      Thread.sleep(50);
  }

  /** A new game, run to the end of level 1, then on to level 2 and Start. */
  static void levelTwo() throws InterruptedException {
    newGame();
    onEventThread(() -> {
      game.distance = game.distanceGoal;
      game.paint(g);
    });
    press(midlet.leftSoftKey);
    press(midlet.leftSoftKey);
  }

  static Field field(String name) throws Exception {
    Field f = KrishGameCanvas.class.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }
}

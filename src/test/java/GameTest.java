import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once, as MicroEmulator's Headless does, and drives it on the display's event
 * thread, in turn with the game loop's own repaints: each paint(g) is one frame.
 */
abstract class GameTest {
  static Skelton midlet;
  static KrishGameCanvas game;
  static Object firstScreen;
  static Graphics g;

  @BeforeClass
  public static void startMidlet() throws Exception {
    if (midlet != null)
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

  /** Presses and releases a key on the screen shown, as the phone's keypad does. */
  static void press(int key) throws InterruptedException {
    DisplayAccess keypad = MIDletBridge.getMIDletAccess().getDisplayAccess();
    keypad.keyPressed(key);
    keypad.keyReleased(key);
    settle();
  }

  /** Waits for the events queued, and for those that they queue in turn, such as a new screen. */
  static void settle() throws InterruptedException {
    for (int i = 0; i < 3; i++)
      onEventThread(() -> {});
  }

  static void frames(int n) throws InterruptedException {
    onEventThread(() -> {
      for (int i = 0; i < n; i++)
        game.paint(g);
    });
  }

  static Field field(String name) throws Exception {
    Field f = KrishGameCanvas.class.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }
}

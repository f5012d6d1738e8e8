/*
 * Checks that Exit on the menu ends the MIDlet and that a changed high score is read back from the
 * record store.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameTest {
  @Test
  public void exitSavesTheTableAndEndsTheMidlet() throws Exception {
    onEventThread(() -> midlet.resumeMidlet());
    settle();
    midlet.param.highScores[0] = 50;
    midlet.menuScreen.selection = 0;
    // Up from index 0 wraps to the last item, Exit, whatever the list's length.
    press(keyFor(Canvas.UP));
    MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(midlet.selectKey);
    for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
      Thread.sleep(50);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    assertEquals(50, new Param().highScores[0]);
  }
}

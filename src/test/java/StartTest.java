import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameTest {
  @Test
  public void startShowsTheMenu() throws Exception {
    assertSame(midlet.menuScreen, firstScreen);
    press(midlet.selectKey);
    assertSame(midlet.levelScreen, midlet.display.getCurrent());
    System.out.println("W " + midlet.levelScreen.getWidth() + " " + midlet.levelScreen.getHeight());
    press(midlet.leftSoftKey);
    assertSame(game, midlet.display.getCurrent());
    Thread.sleep(500);
    System.out.println("distance " + game.distance);
    frames(100);
    System.out.println("distance " + game.distance);
  }
}

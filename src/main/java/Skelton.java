import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Its first startApp makes the param (with the saved high-score table), the font, the
 * commands, the menu and level screens and the game canvas, and shows the menu.
 */
public final class Skelton extends MIDlet implements CommandListener {
  Param param;
  boolean gameInProgress;
  int leftSoftKey = -6;
  int rightSoftKey = -7;
  int selectKey = -5;
  Display display;
  MenuScreen menuScreen;
  LevelScreen levelScreen;
  Command backCommand = new Command("Back", Command.BACK, 0);
  Command startCommand = new Command("Start", Command.OK, 0);
  GameFont font;
  KrishGameCanvas gameCanvas;

  protected void startApp() {
    if (display == null) {
      display = Display.getDisplay(this);
      param = new Param();
      font = new GameFont();
      menuScreen = new MenuScreen(this);
      levelScreen = new LevelScreen(this);
      levelScreen.setCommandListener(this);
      gameCanvas = new KrishGameCanvas(this);
      resumeMidlet();
    }
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
    param.save();
  }

  /**
   * Shows the menu.
   */
  public final void resumeMidlet() {
    display.setCurrent(menuScreen);
  }

  /**
   * Start on the level screen runs the game, Back returns to the menu.
   */
  public final void commandAction(Command c, Displayable d) {
    if (c == startCommand) {
      param.paused = false;
      display.setCurrent(gameCanvas);
    } else if (c == backCommand) {
      resumeMidlet();
    }
  }

  public final void playSound(int id) {
  }

  public final void stopSound(int id) {
  }
}

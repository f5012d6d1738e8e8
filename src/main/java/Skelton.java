import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. Its first startApp makes the param (with the saved high-score table), the font, the
 * commands, the menu and level screens, the game canvas and the sound players, and shows the menu.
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
  // One player a sound id, made once from /sound/<id>.wav; null where it can't be made or started.
  Player[] players = new Player[9];

  protected void startApp() {
    if (display == null) {
      display = Display.getDisplay(this);
      param = new Param();
      font = new GameFont();
      menuScreen = new MenuScreen(this);
      levelScreen = new LevelScreen(this);
      levelScreen.setCommandListener(this);
      gameCanvas = new KrishGameCanvas(this);
      for (int id = 2; id < players.length; id++) {
        try {
          players[id] = Manager.createPlayer(getClass().getResourceAsStream("/sound/" + id + ".wav"),
              "audio/x-wav");
        } catch (Exception e) {
          System.out.println("ex in createPlayer " + id + " " + e);
        }
      }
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

  /**
   * Starts sound id unless it is already playing. A player that fails to start is dropped, so
   * the failure is printed once.
   */
  public final void playSound(int id) {
    Player player = players[id];
    if (player != null && player.getState() != Player.STARTED) {
      try {
        player.start();
      } catch (Exception e) {
        System.out.println("ex in playSound " + id + " " + e);
        players[id] = null;
      }
    }
  }

  public final void stopSound(int id) {
    if (players[id] != null) {
      try {
        players[id].stop();
      } catch (Exception e) {
        System.out.println("ex in stopSound " + id + " " + e);
      }
    }
  }
}

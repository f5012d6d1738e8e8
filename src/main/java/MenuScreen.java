import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The main menu, drawn over /menu.jpg. Up and down move the selection, and select or the left soft
 * key takes it. Showing it sets param.paused, so that the game loop leaves its inner loop.
 */
public final class MenuScreen extends Canvas {
  private static final String NEW_GAME = "New Game";
  private static final String EXIT = "Exit";
  int selection;
  private Skelton midlet;
  private Image menuImage;

  public MenuScreen(Skelton midlet) {
    this.midlet = midlet;
    setFullScreenMode(true);
  }

  private String[] items() {
    return new String[] {NEW_GAME, EXIT};
  }

  public final void release() {
    menuImage = null;
  }

  public final void showNotify() {
    midlet.param.paused = true;
    try {
      if (menuImage == null)
        menuImage = Image.createImage("/menu.jpg");
    } catch (Exception e) {
      System.out.println("ex in createimage  " + e);
    }
  }

  public final void paint(Graphics g) {
    if (menuImage != null)
      g.drawImage(menuImage, 0, 0, 0);
    String[] items = items();
    for (int i = 0; i < items.length; i++) {
      if (i == selection) {
        g.setColor(160, 0, 0);
        g.fillRect(90, 78 + 25 * i, 140, 20);
      }
      midlet.font.drawString(g, items[i], 160, 80 + 25 * i, Graphics.TOP | Graphics.HCENTER);
    }
  }

  public final void keyPressed(int key) {
    String[] items = items();
    if (key == midlet.leftSoftKey || key == midlet.selectKey) {
      choose(items[selection]);
    } else if (getGameAction(key) == UP) {
      selection = (selection + items.length - 1) % items.length;
    } else if (getGameAction(key) == DOWN) {
      selection = (selection + 1) % items.length;
    }
    repaint();
  }

  /**
   * New Game enters level 1 through the canvas's own level-complete branch, from level 0.
   */
  private void choose(String item) {
    if (item == NEW_GAME) {
      midlet.gameInProgress = true;
      midlet.gameCanvas.level = 0;
      midlet.gameCanvas.levelComplete = true;
      midlet.gameCanvas.keyPressed(midlet.leftSoftKey);
    } else if (item == EXIT) {
      midlet.destroyApp(true);
      midlet.notifyDestroyed();
    }
  }
}

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A full-screen canvas drawn over /menu.jpg: the menu and the level screen. Showing it sets
 * param.paused, so that the game loop leaves its inner loop; release() drops the image.
 */
abstract class MenuBackdrop extends Canvas {
  Skelton midlet;
  private Image menuImage;

  MenuBackdrop(Skelton midlet) {
    this.midlet = midlet;
    setFullScreenMode(true);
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

  public void paint(Graphics g) {
    if (menuImage != null)
      g.drawImage(menuImage, 0, 0, 0);
  }
}

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's text in the device's own font, in white. Anchors are those of Graphics.
 */
public final class GameFont {
  Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

  public final void drawString(Graphics g, String s, int x, int y, int anchor) {
    g.setFont(font);
    g.setColor(255, 255, 255);
    g.drawString(s, x, y, anchor);
  }
}

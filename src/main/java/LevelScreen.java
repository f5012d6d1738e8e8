import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * Shows a level's help text, or the high scores, with the command last added. Lines are split at
 * '\n' and wrapped at spaces to the screen's width. In full-screen mode the soft keys reach
 * keyPressed rather than the commands, so the screen draws the command's label at the bottom
 * left, as the canvas draws its buttons, and hands the command to the midlet.
 */
public final class LevelScreen extends MenuBackdrop {
  Vector lines = new Vector();
  private Command command;

  public LevelScreen(Skelton midlet) {
    super(midlet);
  }

  public final void setText(String s) {
    lines.removeAllElements();
    int start = 0;
    while (start <= s.length()) {
      int end = s.indexOf('\n', start);
      if (end < 0)
        end = s.length();
      String line = s.substring(start, end);
      while (midlet.font.font.stringWidth(line) > getWidth() - 20) {
        int cut = line.lastIndexOf(' ');
        while (cut > 0 && midlet.font.font.stringWidth(line.substring(0, cut)) > getWidth() - 20)
          cut = line.lastIndexOf(' ', cut - 1);
        if (cut <= 0)
          break;
        lines.addElement(line.substring(0, cut));
        line = line.substring(cut + 1);
      }
      lines.addElement(line);
      start = end + 1;
    }
    repaint();
  }

  public final void addCommand(Command c) {
    super.addCommand(c);
    command = c;
  }

  public final void keyPressed(int key) {
    if (key == midlet.leftSoftKey || key == midlet.rightSoftKey || key == midlet.selectKey)
      midlet.commandAction(command, this);
  }

  public final void paint(Graphics g) {
    super.paint(g);
    int lineHeight = midlet.font.font.getHeight();
    for (int i = 0; i < lines.size(); i++)
      midlet.font.drawString(g, (String) lines.elementAt(i), getWidth() / 2, 5 + lineHeight * i,
          Graphics.TOP | Graphics.HCENTER);
    if (command != null)
      midlet.font.drawString(g, command.getLabel(), 5, getHeight() - 5,
          Graphics.BOTTOM | Graphics.LEFT);
  }
}

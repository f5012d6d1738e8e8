/*
 * The main menu drawn over the backdrop image lists New Game, High Scores and Exit, with Resume
 * second only while both midlet.gameInProgress and param.gameSaved are set. keyPressed moves
 * selection with wraparound or passes the selected label to choose, which changes screens through
 * the midlet's shared objects. The list is rebuilt on every paint and key, so selection indexes
 * whichever list holds at that moment.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The main menu. Up and down move the selection, and select or the left soft key takes it.
 */
public final class MenuScreen extends MenuBackdrop {
  private static final String NEW_GAME = "New Game";
  private static final String RESUME = "Resume";
  private static final String HIGH_SCORES = "High Scores";
  private static final String EXIT = "Exit";
  int selection;

  public MenuScreen(Skelton midlet) {
    super(midlet);
  }

  /**
   * If either flag is cleared, Resume drops out and High Scores moves from index 2 to index 1.
   */
  private String[] items() {
    if (midlet.gameInProgress && midlet.param.gameSaved)
      return new String[] {NEW_GAME, RESUME, HIGH_SCORES, EXIT};
    return new String[] {NEW_GAME, HIGH_SCORES, EXIT};
  }

  public final void paint(Graphics g) {
    super.paint(g);
    String[] items = items();
    for (int i = 0; i < items.length; i++) {
      if (i == selection) {
        g.setColor(160, 0, 0);
        // Row i's text top is at 80 + 25i, and the bar starts 2 pixels above it: for row 2 the
        // text is at 130 and the bar covers 128 to 148, from x 90 to 230, centred on the text's x
        // of 160.
        g.fillRect(90, 78 + 25 * i, 140, 20);
      }
      midlet.font.drawString(g, items[i], 160, 80 + 25 * i, Graphics.TOP | Graphics.HCENTER);
    }
  }

  public final void keyPressed(int key) {
    String[] items = items();
    if (key == midlet.leftSoftKey || key == midlet.selectKey) {
      // choose gets the label at the current index, so the action follows the list shown, not a
      // fixed position.
      choose(items[selection]);
    } else if (getGameAction(key) == UP) {
      // Adding length - 1 before the modulo keeps the result non-negative: from 0 with four items,
      // (0 + 3) % 4 = 3, the last item.
      selection = (selection + items.length - 1) % items.length;
    } else if (getGameAction(key) == DOWN) {
      selection = (selection + 1) % items.length;
    }
    repaint();
  }

  /**
   * New Game enters level 1 through the canvas's own level-complete branch, from level 0. Resume
   * shows the game as it was left, as Start does.
   */
  private void choose(String item) {
    // Comparing by reference works because choose only receives strings from items(), which uses
    // these same constants.
    if (item == NEW_GAME) {
      midlet.gameInProgress = true;
      midlet.gameCanvas.level = 0;
      midlet.gameCanvas.levelComplete = true;
      midlet.gameCanvas.keyPressed(midlet.leftSoftKey);
    } else if (item == RESUME) {
      midlet.commandAction(midlet.startCommand, this);
    } else if (item == HIGH_SCORES) {
      String s = "HIGH SCORES\n";
      // Builds five rows from the param arrays, giving lines such as "1. A  300".
      for (int i = 0; i < 5; i++)
        s += "\n" + (i + 1) + ". " + midlet.param.highScoreNames[i] + "  " + midlet.param.highScores[i];
      midlet.levelScreen.setText(s);
      // Removing Start makes Back the command that the level screen labels and hands to
      // commandAction, which shows the menu again.
      midlet.levelScreen.removeCommand(midlet.startCommand);
      midlet.levelScreen.addCommand(midlet.backCommand);
      midlet.display.setCurrent(midlet.levelScreen);
    } else if (item == EXIT) {
      // destroyApp runs param.save, so the table is written before notifyDestroyed ends the
      // MIDlet.
      midlet.destroyApp(true);
      midlet.notifyDestroyed();
    }
  }
}

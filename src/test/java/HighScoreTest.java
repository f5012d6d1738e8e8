/*
 * Exercises the high-score table from end to end: a fixed table is set before each test, level 2
 * is forced to end with a chosen score, and the name form is driven through its Ok command. The
 * tests check ranked insertion, that an empty name records nothing, the menu's table view, and the
 * round trip through the record store.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class HighScoreTest extends GameTest {
  @Before
  public void table() {
    // midlet is static and shared by every test, so this resets any changes an earlier test made
    // to the table.
    midlet.param.highScores = new int[] {300, 200, 100, 50, 20};
    midlet.param.highScoreNames = new String[] {"A", "B", "C", "D", "E"};
  }

  /** Level 2 won, or lost, with this score from level 1. */
  static void endLevelTwo(int score, boolean won) throws Exception {
    levelTwo();
    // Sets the score carried from level 1 by reflection, just before the frame that ends the
    // level.
    field("score").setInt(game, score);
    onEventThread(() -> {
      if (won)
        game.enemyKilled = game.killTarget;
      else
        game.lives = 0;
      // The single frame painted with spawnPending set must turn the forced state into gameWon or
      // gameOver, as the two asserts then check.
      game.spawnPending = true;
      game.paint(g);
    });
    assertEquals(won, game.gameWon);
    assertEquals(!won, game.gameOver);
  }

  /** Types the name and takes Ok, as the phone's soft key under its label does. */
  static void enterName(String name) throws Exception {
    Form form = (Form) midlet.display.getCurrent();
    ((TextField) form.get(0)).setString(name);
    // Passes the canvas's okCommand, read by reflection, to the form, as the phone's soft key
    // under Ok would.
    MIDletBridge.getMIDletAccess().getDisplayAccess()
        .commandAction((Command) field("okCommand").get(game), form);
    settle();
  }

  @Test
  public void aWinThatBeatsTheFifthOpensNameEntryAndOkRanksIt() throws Exception {
    endLevelTwo(120, true);
    press(midlet.leftSoftKey);
    enterName("ANA");
    assertSame(midlet.menuScreen, midlet.display.getCurrent());
    // 120 falls between 200 and 100, so it takes third place, the lower entries shift down, and 20
    // drops off.
    assertArrayEquals(new int[] {300, 200, 120, 100, 50}, midlet.param.highScores);
    assertArrayEquals(new String[] {"A", "B", "ANA", "C", "D"}, midlet.param.highScoreNames);
  }

  @Test
  public void aWinBelowTheFifthGoesToTheMenu() throws Exception {
    endLevelTwo(20, true);
    press(midlet.selectKey);
    assertSame(midlet.menuScreen, midlet.display.getCurrent());
  }

  @Test
  public void gameOverWithAHighScoreOpensNameEntryAndAnEmptyNameRecordsNothing() throws Exception {
    endLevelTwo(400, false);
    press(midlet.rightSoftKey);
    enterName("");
    assertSame(midlet.menuScreen, midlet.display.getCurrent());
    // 400 would top the table, but the empty name leaves both arrays unchanged.
    assertArrayEquals(new int[] {300, 200, 100, 50, 20}, midlet.param.highScores);
  }

  @Test
  public void highScoresShowsTheTableWithBackAndTheTableSurvivesARestart() throws Exception {
    onEventThread(() -> midlet.resumeMidlet());
    settle();
    // Index 1 is High Scores only while Resume is absent from the list.
    midlet.menuScreen.selection = 1;
    press(midlet.selectKey);
    assertSame(midlet.levelScreen, midlet.display.getCurrent());
    assertTrue(midlet.levelScreen.lines.contains("1. A  300"));
    assertTrue(midlet.levelScreen.lines.contains("5. E  20"));
    press(midlet.leftSoftKey);
    assertSame(midlet.menuScreen, midlet.display.getCurrent());

    // save writes the arrays and a new Param reads record 1 back, so equal arrays show the table
    // survives a restart.
    midlet.param.save();
    Param read = new Param();
    assertArrayEquals(midlet.param.highScores, read.highScores);
    assertArrayEquals(midlet.param.highScoreNames, read.highScoreNames);
  }
}

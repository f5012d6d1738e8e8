import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.rms.RecordStore;

/**
 * The game's settings: the pause flags and the high-score table, five entries, best first. The
 * table is kept in a record store: read back when a Param is made, written by save().
 */
public final class Param {
  private static final String STORE = "highscores";
  // Read by the game loop's own thread.
  volatile boolean paused;
  boolean gameSaved;
  int[] highScores = new int[5];
  String[] highScoreNames = {"", "", "", "", ""};

  public Param() {
    try {
      RecordStore rs = RecordStore.openRecordStore(STORE, true);
      if (rs.getNumRecords() > 0) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        for (int i = 0; i < 5; i++) {
          highScoreNames[i] = in.readUTF();
          highScores[i] = in.readInt();
        }
      }
      rs.closeRecordStore();
    } catch (Exception e) {
      System.out.println("ex in Param read " + e);
    }
  }

  /**
   * Writes the high-score table. The game held in memory counts as saved from here on, so that
   * the menu offers Resume after a pause.
   */
  public final void save() {
    gameSaved = true;
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      for (int i = 0; i < 5; i++) {
        out.writeUTF(highScoreNames[i]);
        out.writeInt(highScores[i]);
      }
      byte[] data = bytes.toByteArray();
      RecordStore rs = RecordStore.openRecordStore(STORE, true);
      if (rs.getNumRecords() > 0)
        rs.setRecord(1, data, 0, data.length);
      else
        rs.addRecord(data, 0, data.length);
      rs.closeRecordStore();
    } catch (Exception e) {
      System.out.println("ex in Param save " + e);
    }
  }
}

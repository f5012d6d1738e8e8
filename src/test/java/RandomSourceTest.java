/*
 * Checks that nextInRange stays within its bounds, reaches both ends, and handles min equal to
 * max.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RandomSourceTest {
  @Test
  public void nextInRangeGivesBothBoundsAndNothingBeyond() {
    RandomSource random = new RandomSource();
    boolean[] seen = new boolean[4];
    for (int i = 0; i < 1000; i++) {
      int n = random.nextInRange(0, 3);
      assertTrue(n >= 0 && n <= 3);
      seen[n] = true;
    }
    assertTrue(seen[0] && seen[3]);
    // With min equal to max the call is nextInt(1), which returns 0, giving 5.
    assertEquals(5, random.nextInRange(5, 5));
  }
}

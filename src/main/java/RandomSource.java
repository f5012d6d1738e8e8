import java.util.Random;

/**
 * The game's random numbers: nextInRange gives a value from min to max, both included.
 */
public final class RandomSource {
  private Random random = new Random();

  public final int nextInRange(int min, int max) {
    return min + random.nextInt(max - min + 1);
  }
}

// Stands in for Guava's Preconditions.
package unnamed;

public final class Preconditions {
  public static void checkNotNull(Object reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
  }
}

// Stands in for the Kotlin runtime's Intrinsics.
package unnamed;

import java.util.Objects;

public final class Intrinsics {
  public static boolean areEqual(Object first, Object second) {
    return Objects.equals(first, second);
  }
}

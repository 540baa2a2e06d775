// Stands in for the Kotlin runtime's lazy().
package unnamed;

import java.util.function.Supplier;

public final class Lazys {
  public static <T> Lazy<T> lazy(Supplier<T> initializer) {
    return new Lazy<>(initializer);
  }
}

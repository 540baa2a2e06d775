// Stands in for the Kotlin runtime's Lazy.
package unnamed;

import java.util.function.Supplier;

public final class Lazy<T> {
  private Supplier<T> initializer;
  private T value;

  Lazy(Supplier<T> initializer) {
    this.initializer = initializer;
  }

  public synchronized T getValue() {
    if (initializer != null) {
      value = initializer.get();
      initializer = null;
    }
    return value;
  }
}

// Stands in for the desugaring runtime's Throwable extension.
package unnamed;

public final class ThrowableExtension {
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    throwable.addSuppressed(suppressed);
  }
}

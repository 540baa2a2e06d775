// Stands in for the app framework's trace propagation.
package unnamed;

public final class Tracing {
  public static <T> T propagate(T function) {
    return function;
  }
}

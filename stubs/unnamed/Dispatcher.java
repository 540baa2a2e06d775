// Stands in for the app framework's event dispatcher.
package unnamed;

public final class Dispatcher {
  public static Dispatcher create() {
    return new Dispatcher();
  }
}

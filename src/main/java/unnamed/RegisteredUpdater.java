/*
 * Holds the Updater whose refresh the broadcast receiver calls in foreground mode.
 */
package unnamed;

public final class RegisteredUpdater {
  public interface Updater {
    void refresh();
  }

  public final Updater updater;

  public RegisteredUpdater(Updater updater) {
    this.updater = updater;
  }
}

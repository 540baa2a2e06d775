/*
 * Event carrying a permission state; MainFragment.onEvent shows that state on its label.
 */
package unnamed;

public final class PermissionEvent {
  public final PermissionState state;

  public PermissionEvent(PermissionState state) {
    this.state = state;
  }
}

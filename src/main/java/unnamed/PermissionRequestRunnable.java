/*
 * Completes a permission request without a dialog. Each grant result is the activity's current
 * check for the permission at the same index, and the results go back through
 * onRequestPermissionsResult with the original request code.
 */
package unnamed;

public final class PermissionRequestRunnable implements Runnable {
  private final String[] permissions;
  private final FragmentActivity activity;
  private final int requestCode;

  public PermissionRequestRunnable(String[] permissions, FragmentActivity activity, int requestCode) {
    this.permissions = permissions;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void run() {
    // An empty permissions array still delivers an empty results array.
    int[] grantResults = new int[permissions.length];
    for (int i = 0; i < permissions.length; i++) {
      grantResults[i] = activity.checkCallingOrSelfPermission(permissions[i]);
    }
    activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}

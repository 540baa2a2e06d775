/*
 * Lifecycle observer that tracks one runtime permission and can ask for it or open the app's
 * settings page.
 */
package unnamed;

public interface PermissionMixin extends LifecycleObserver {
  PermissionState getPermissionState();

  void requestPermission();

  void onRequestPermissionsResult(String[] permissions, int[] grantResults);

  void openAppSettings();
}

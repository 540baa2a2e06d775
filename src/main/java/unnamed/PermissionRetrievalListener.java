/*
 * Callback that receives a permission state once the mixin has determined it.
 */
package unnamed;

public interface PermissionRetrievalListener {
  void onPermissionStateRetrieved(PermissionState state);
}

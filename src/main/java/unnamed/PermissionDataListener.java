/*
 * Sets the mixin's permissionAsked flag from whether the stored set contains the mixin's
 * permission, then has the mixin notify its state; a failed load is only logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.education.bloom.app.common.permissions.impl.PermissionMixinImpl;

import java.util.Set;

/** Tells the mixin whether its permission was asked before. */
public final class PermissionDataListener implements SubscriptionCallback<Set<String>> {
  private final PermissionMixinImpl mixin;

  public PermissionDataListener(PermissionMixinImpl mixin) {
    this.mixin = mixin;
  }

  @Override
  public void onNewData(Set<String> asked) {
    // The flag is written first, so the notified state already takes it into account.
    mixin.permissionAsked = asked.contains(mixin.permission);
    mixin.notifyPermissionState();
  }

  @Override
  public void onError(Throwable error) {
    Log.e("PermissionDataListener", "Failed to load permissions data", error);
  }
}

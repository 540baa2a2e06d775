/*
 * Supplies the mixin's fragment as a PermissionRetrievalListener. The cast happens on each invoke,
 * so a fragment that lacks that interface fails there with ClassCastException.
 */
package unnamed;

import com.google.android.apps.education.bloom.app.common.permissions.impl.PermissionMixinImpl;

import kotlin.jvm.functions.Function0;

public final class PermissionFragmentProvider implements Function0<PermissionRetrievalListener> {
  private final PermissionMixinImpl mixin;

  public PermissionFragmentProvider(PermissionMixinImpl mixin) {
    this.mixin = mixin;
  }

  @Override
  public PermissionRetrievalListener invoke() {
    return (PermissionRetrievalListener) mixin.fragment;
  }
}

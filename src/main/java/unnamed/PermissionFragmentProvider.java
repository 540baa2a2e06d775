package unnamed;

import com.google.android.apps.education.bloom.app.common.permissions.impl.PermissionMixinImpl;

import java.util.function.Supplier;

public final class PermissionFragmentProvider implements Supplier<PermissionRetrievalListener> {
  private final PermissionMixinImpl mixin;

  public PermissionFragmentProvider(PermissionMixinImpl mixin) {
    this.mixin = mixin;
  }

  @Override
  public PermissionRetrievalListener get() {
    return (PermissionRetrievalListener) mixin.fragment;
  }
}

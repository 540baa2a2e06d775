package unnamed;

import android.util.Log;

import com.google.android.apps.education.bloom.app.servicecheckui.ServiceCheckMixin;

/** An error code disables the account and reports the error; a failed check is only logged. */
public final class ServiceCheckSubscriptionCallback
    implements SubscriptionCallback<ServiceCheckError> {
  private final ServiceCheckMixin mixin;

  public ServiceCheckSubscriptionCallback(ServiceCheckMixin mixin) {
    this.mixin = mixin;
  }

  @Override
  public void onNewData(ServiceCheckError error) {
    if (!error.errorCode.isEmpty()) {
      mixin.disableAccount();
      mixin.reportError(error.errorCode, error.errorMessage);
    }
  }

  @Override
  public void onError(Throwable error) {
    Log.e("ServiceCheckSubscriptionCallback", "Service check failed", error);
  }
}

/*
 * Builds, without starting it, the intent for ErrorActivity from a service check error, copying
 * the error's code and message into the two extras ErrorActivity reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.education.bloom.app.ErrorActivity;

public final class Navigator {
  private final Context context;

  public Navigator(Context context) {
    this.context = context;
  }

  public Intent toErrorScreen(ServiceCheckError error) {
    return new Intent(context, ErrorActivity.class)
        .putExtra(ErrorActivity.EXTRA_CODE, error.errorCode)
        .putExtra(ErrorActivity.EXTRA_MESSAGE, error.errorMessage);
  }
}

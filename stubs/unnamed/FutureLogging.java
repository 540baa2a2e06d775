// Stands in for the app framework's future logging helper.
package unnamed;

import android.util.Log;

public final class FutureLogging {
  public static void logOnFailure(ListenableFuture<?> future, String message) {
    future.whenComplete(
        (value, failure) -> {
          if (failure != null) {
            Log.e("FutureLogging", message, failure);
          }
        });
  }
}

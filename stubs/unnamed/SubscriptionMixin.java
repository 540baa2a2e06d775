// Stands in for the app framework's subscription mixin.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SubscriptionMixin {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** Loads now and on each invalidation, delivering on the main thread; no cache is kept. */
  public <T> void subscribe(DataSource<T> source, Enum<?> policy, SubscriptionCallback<T> callback) {
    Runnable load =
        () -> source.load().whenComplete((data, error) -> mainHandler.post(() -> {
          if (error != null) {
            callback.onError(error);
          } else {
            callback.onNewData(data);
          }
        }));
    source.addSubscriber(load);
    load.run();
  }
}

// Stands in for the app framework's subscription callback.
package unnamed;

public interface SubscriptionCallback<T> {
  void onNewData(T data);

  void onError(Throwable error);
}

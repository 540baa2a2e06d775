// Stands in for the app framework's data source.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class DataSource<T> {
  private final Supplier<ListenableFuture<T>> loader;
  private final List<Runnable> subscribers = new CopyOnWriteArrayList<>();

  public DataSource(Supplier<ListenableFuture<T>> loader) {
    this.loader = loader;
  }

  public ListenableFuture<T> load() {
    return loader.get();
  }

  void addSubscriber(Runnable reload) {
    subscribers.add(reload);
  }

  void invalidate() {
    subscribers.forEach(Runnable::run);
  }
}

// Stands in for the app framework's local data sources.
package unnamed;

import java.util.function.Supplier;

public final class DataSources {
  private final ListenerMultimap sources = SynchronizedMultimaps.wrap(MultimapFactory.create());

  public <T> DataSource<T> createLocalDataSource(Supplier<ListenableFuture<T>> loader, Object key) {
    DataSource<T> source = new DataSource<>(loader);
    sources.put(key, source);
    return source;
  }

  public void propagate(ListenableFuture<?> future, Object key) {
    future.whenComplete(
        (value, error) -> {
          for (Object source : sources.get(key).toArray()) {
            ((DataSource<?>) source).invalidate();
          }
        });
  }
}

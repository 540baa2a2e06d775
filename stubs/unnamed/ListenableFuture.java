// Stands in for Guava's ListenableFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ListenableFuture<V> extends CompletableFuture<V> {
  public void addListener(Runnable listener, Executor executor) {
    whenCompleteAsync((value, failure) -> listener.run(), executor);
  }

  @Override
  public <U> CompletableFuture<U> newIncompleteFuture() {
    return new ListenableFuture<>();
  }
}

// Stands in for Guava's Futures.transformAsync.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class FutureChains {
  public static <I, O> ListenableFuture<O> chain(
      ListenableFuture<I> future,
      Function<? super I, ? extends ListenableFuture<O>> function,
      Executor executor) {
    // Unlike Guava's, cancelling never cancels input.
    return (ListenableFuture<O>) future.thenComposeAsync(function, executor);
  }
}

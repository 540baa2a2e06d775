// Stands in for Guava's listening executor service.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
  private final ExecutorService pool = Executors.newCachedThreadPool();

  @Override
  public void execute(Runnable command) {
    pool.execute(command);
  }

  /**
   * Cancelling this future, unlike Guava's, never interrupts or skips its task.
   */
  public <T> ListenableFuture<T> submit(Callable<T> task) {
    ListenableFuture<T> future = new ListenableFuture<>();
    pool.execute(
        () -> {
          try {
            future.complete(task.call());
          } catch (Throwable e) {
            future.completeExceptionally(e);
          }
        });
    return future;
  }
}

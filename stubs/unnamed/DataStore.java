// Stands in for the app framework's data store: a string set in SharedPreferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataStore {
  private static final String KEY = "values";
  private final SharedPreferences preferences;

  public DataStore(Context context, String name) {
    preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public ListenableFuture<Set<String>> load() {
    return run(this::read, InlineExecutor.INSTANCE);
  }

  public ListenableFuture<Set<String>> update(
      Function<Set<String>, Set<String>> function, Executor executor) {
    return run(
        () -> {
          Set<String> updated = function.apply(read());
          preferences.edit().putStringSet(KEY, updated).commit();
          return updated;
        },
        executor);
  }

  private Set<String> read() {
    return new HashSet<>(preferences.getStringSet(KEY, Set.of()));
  }

  private static ListenableFuture<Set<String>> run(Supplier<Set<String>> task, Executor executor) {
    ListenableFuture<Set<String>> future = new ListenableFuture<>();
    future.completeAsync(task, executor);
    return future;
  }
}

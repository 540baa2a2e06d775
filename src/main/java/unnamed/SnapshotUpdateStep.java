/*
 * apply submits write to the environment's TaskExecutor and returns its future, while write can
 * also run directly on the caller's thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.function.Function;

/** Writes configs as the package's snapshot, the SharedPreferences named after it. */
public final class SnapshotUpdateStep implements Function<Map<String, String>, ListenableFuture<Void>> {
  private final PhenotypeEnvironment environment;
  private final String packageName;

  public SnapshotUpdateStep(PhenotypeEnvironment environment, String packageName) {
    this.environment = environment;
    this.packageName = packageName;
  }

  @Override
  public ListenableFuture<Void> apply(Map<String, String> configs) {
    return ((TaskExecutor) environment.executor()).submit(() -> write(configs));
  }

  Void write(Map<String, String> configs) {
    SharedPreferences.Editor editor =
        environment.context.getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().clear();
    configs.forEach(editor::putString);
    // commit writes before write returns, so the snapshot can be read as soon as the task
    // completes.
    editor.commit();
    return null;
  }
}

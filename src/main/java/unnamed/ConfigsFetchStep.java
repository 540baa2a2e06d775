/*
 * A chain step that ignores its input and submits a task to the environment's TaskExecutor; the
 * task reads the package's configs from the config service, and the map comes back as a future.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class ConfigsFetchStep implements Function<Object, ListenableFuture<Map<String, String>>> {
  private final PhenotypeEnvironment environment;
  private final String packageName;

  public ConfigsFetchStep(PhenotypeEnvironment environment, String packageName) {
    this.environment = environment;
    this.packageName = packageName;
  }

  @Override
  public ListenableFuture<Map<String, String>> apply(Object registered) {
    return ((TaskExecutor) environment.executor())
        .submit(() -> environment.configService.getConfigs(packageName));
  }
}

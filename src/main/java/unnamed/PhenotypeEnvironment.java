/*
 * Process-wide holder of the Context and ConfigService used by the config update steps, plus a
 * TaskExecutor that each instance creates for itself. set replaces the current instance, null
 * included, and get throws IllegalStateException while none is set.
 */
package unnamed;

import android.content.Context;

public final class PhenotypeEnvironment {
  /**
   * Declared volatile, so an instance set on one thread is seen by get on another.
   */
  private static volatile PhenotypeEnvironment current;

  public final Context context;
  public final ConfigService configService;
  private final TaskExecutor executor = new TaskExecutor();

  public PhenotypeEnvironment(Context context, ConfigService configService) {
    this.context = context;
    this.configService = configService;
  }

  public static PhenotypeEnvironment get() {
    if (current == null) {
      throw new IllegalStateException("PhenotypeEnvironment was not set");
    }
    return current;
  }

  public static void set(PhenotypeEnvironment environment) {
    current = environment;
  }

  public TaskExecutor executor() {
    return executor;
  }
}

/*
 * Callable that asks the config service whether the package is registered. If it is not, it throws
 * IllegalStateException naming the package; otherwise it returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Fails when the config service has no registration for the package. */
public final class RegistrationCheckTask implements Callable<Void> {
  private final PhenotypeEnvironment environment;
  private final String packageName;

  public RegistrationCheckTask(PhenotypeEnvironment environment, String packageName) {
    this.environment = environment;
    this.packageName = packageName;
  }

  @Override
  public Void call() {
    if (!environment.configService.isRegistered(packageName)) {
      throw new IllegalStateException(packageName + " is not registered");
    }
    return null;
  }
}

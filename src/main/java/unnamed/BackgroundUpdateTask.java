package unnamed;

import java.util.concurrent.Callable;

/** Writes the snapshot of a package that the config service has registered, and records it. */
public final class BackgroundUpdateTask implements Callable<Void> {
  private final PhenotypeEnvironment environment;
  private final String packageName;

  public BackgroundUpdateTask(PhenotypeEnvironment environment, String packageName) {
    this.environment = environment;
    this.packageName = packageName;
  }

  @Override
  public Void call() {
    if (environment.configService.isRegistered(packageName)) {
      new SnapshotUpdateStep(environment, packageName)
          .write(environment.configService.getConfigs(packageName));
      RegisteredPackages.forContext(environment.context).add(packageName);
    }
    return null;
  }
}

/*
 * Records registered package names in a DataStore named phenotype_registered_packages. Each
 * forContext call builds a new wrapper, and both methods block on the store's futures with join.
 */
package unnamed;

import android.content.Context;

public final class RegisteredPackages {
  private final DataStore store;

  private RegisteredPackages(DataStore store) {
    this.store = store;
  }

  public static RegisteredPackages forContext(Context context) {
    return new RegisteredPackages(new DataStore(context, "phenotype_registered_packages"));
  }

  public boolean contains(String packageName) {
    return store.load().join().contains(packageName);
  }

  public void add(String packageName) {
    store
        .update(
            packages -> {
              // The loaded set is changed in place, so adding a name that is already present
              // leaves the set as it was.
              packages.add(packageName);
              return packages;
            },
            InlineExecutor.INSTANCE)
        .join();
  }
}

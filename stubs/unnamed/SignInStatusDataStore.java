// Stand-in for the sign-in service's status store.
package unnamed;

import java.util.concurrent.Executor;

public final class SignInStatusDataStore {
  public final DataStore store;
  public final Executor executor;

  public SignInStatusDataStore(DataStore store, Executor executor) {
    this.store = store;
    this.executor = executor;
  }
}

/*
 * Supplier that loads the asked-permissions set from the service's DataStore on every get call and
 * returns that load's future.
 */
package unnamed;

import java.util.Set;
import java.util.function.Supplier;

public final class PermissionDataLoader implements Supplier<ListenableFuture<Set<String>>> {
  private final PermissionDataService service;

  public PermissionDataLoader(PermissionDataService service) {
    this.service = service;
  }

  @Override
  public ListenableFuture<Set<String>> get() {
    return service.dataStore.load();
  }
}

/*
 * Adds its permission to the given asked set in place and returns that same set, so the set must
 * be mutable; adding a permission twice changes nothing.
 */
package unnamed;

import java.util.Set;
import java.util.function.Function;

public final class PermissionAskedUpdater implements Function<Set<String>, Set<String>> {
  private final String permission;

  public PermissionAskedUpdater(String permission) {
    this.permission = permission;
  }

  @Override
  public Set<String> apply(Set<String> asked) {
    asked.add(permission);
    return asked;
  }
}

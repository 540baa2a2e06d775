// Stands in for Guava's ImmutableSet of package names.
package unnamed;

import java.util.Set;

public final class PackageSet {
  private final Set<String> names;

  private PackageSet(Set<String> names) {
    this.names = names;
  }

  public static PackageSet of(String... names) {
    return new PackageSet(Set.of(names));
  }

  public boolean contains(String name) {
    return names.contains(name);
  }
}

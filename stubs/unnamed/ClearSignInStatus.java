// Stand-in for the sign-in service's status reset.
package unnamed;

import java.util.Set;
import java.util.function.Function;

public enum ClearSignInStatus implements Function<Set<String>, Set<String>> {
  INSTANCE;

  @Override
  public Set<String> apply(Set<String> status) {
    return Set.of();
  }
}

// Stand-in for the sign-in service's account disabling step.
package unnamed;

import java.util.Set;
import java.util.function.Function;

public final class DisableAccountFunction
    implements Function<Set<String>, ListenableFuture<Set<String>>> {
  private final AccountsManagerImpl impl;
  private final AccountId accountId;

  public DisableAccountFunction(AccountsManagerImpl impl, AccountId accountId) {
    this.impl = impl;
    this.accountId = accountId;
  }

  @Override
  public ListenableFuture<Set<String>> apply(Set<String> disabled) {
    disabled.add(accountId.id);
    return impl.accountStore.update(stored -> disabled, InlineExecutor.INSTANCE);
  }
}

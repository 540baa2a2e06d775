// Stand-in for the sign-in service's accounts manager.
package unnamed;

public final class AccountsManager {
  public final Object impl;

  public AccountsManager(Object impl) {
    this.impl = impl;
  }
}

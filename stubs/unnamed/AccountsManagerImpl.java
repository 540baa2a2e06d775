// Stand-in for the sign-in service's accounts manager implementation.
package unnamed;

public final class AccountsManagerImpl {
  public final DataStore accountStore;

  public AccountsManagerImpl(DataStore accountStore) {
    this.accountStore = accountStore;
  }
}

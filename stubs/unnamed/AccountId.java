// Stand-in for the sign-in service's account id.
package unnamed;

public final class AccountId {
  public final String id;

  public AccountId(String id) {
    this.id = id;
  }
}

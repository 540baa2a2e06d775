// Stands in for the support library's activity host of fragments.
package unnamed;

public final class HostCallbacks extends FragmentHostCallback {
  public final FragmentActivity activity;

  public HostCallbacks(FragmentActivity activity) {
    this.activity = activity;
  }
}

// Stands in for the app framework's StrictMode scope handle.
package unnamed;

import android.os.StrictMode;

public final class ScopeHandle {
  private final StrictMode.VmPolicy previous;

  ScopeHandle(StrictMode.VmPolicy previous) {
    this.previous = previous;
  }

  public void close() {
    StrictMode.setVmPolicy(previous);
  }
}

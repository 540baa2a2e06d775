// Stands in for the app framework's StrictMode exemption scopes.
package unnamed;

import android.content.Intent;
import android.os.StrictMode;

public final class StrictModeScopes {
  public static ScopeHandle enter(Intent intent, StrictModePolicy policy) {
    ScopeHandle handle = new ScopeHandle(StrictMode.getVmPolicy());
    StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    return handle;
  }
}

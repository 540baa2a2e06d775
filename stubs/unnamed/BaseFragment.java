// Stands in for the app framework's base fragment.
package unnamed;

import android.content.Intent;

public class BaseFragment extends Fragment {
  public void navigate(Intent intent) {
    startActivity(intent);
  }
}

// Stands in for the support library's fragment activity.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
  public boolean mRequestedPermissionsFromFragment;
  private final List<Fragment> requestFragments = new ArrayList<>();
  private Fragment fragment;

  protected void host(Fragment fragment) {
    this.fragment = fragment;
    fragment.mHost = new HostCallbacks(this);
    fragment.dispatch(LifecycleEvent.ON_CREATE);
    setContentView(fragment.getView());
  }

  @Override
  protected void onStart() {
    super.onStart();
    fragment.dispatch(LifecycleEvent.ON_START);
  }

  @Override
  protected void onResume() {
    super.onResume();
    fragment.dispatch(LifecycleEvent.ON_RESUME);
  }

  @Override
  protected void onPause() {
    fragment.dispatch(LifecycleEvent.ON_PAUSE);
    super.onPause();
  }

  public static void checkForValidRequestCode(int requestCode) {
    if ((requestCode & 0xffff0000) != 0) {
      throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
    }
  }

  /**
   * Request indices here only grow and are never freed, unlike the support library, which frees an
   * index once its permission result is delivered.
   */
  public int allocateRequestIndex(Fragment fragment) {
    requestFragments.add(fragment);
    return requestFragments.size() - 1;
  }

  public void validateRequestPermissionsRequestCode(int requestCode) {
    if (!mRequestedPermissionsFromFragment) {
      checkForValidRequestCode(requestCode);
    }
  }

  /** A code whose upper 16 bits hold index + 1 goes to that fragment with its lower 16 bits. */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    int index = (requestCode >> 16) - 1;
    if (index >= 0) {
      requestFragments
          .get(index)
          .onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
    }
  }
}

// Stands in for the support library's fragment.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class Fragment implements LifecycleHost {
  /** The state each event leaves: 0 none, 1 created, 3 stopped, 4 started, 5 resumed. */
  private static final int[] STATES = {1, 4, 5, 4, 3, 0};

  public FragmentHostCallback mHost;
  public int mState;
  private final Lifecycle lifecycle = new Lifecycle();
  private View view;

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  public final FragmentActivity getActivity() {
    return mHost == null ? null : ((HostCallbacks) mHost).activity;
  }

  public Context getContext() {
    return getActivity();
  }

  public View getView() {
    return view;
  }

  public boolean shouldShowRequestPermissionRationale(String permission) {
    return getActivity().shouldShowRequestPermissionRationale(permission);
  }

  public void startActivity(Intent intent) {
    getActivity().startActivity(intent);
  }

  public void onCreate() {}

  public View onCreateView() {
    return null;
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

  /** Going up the fragment's own step comes before the observers; going down it comes after. */
  void dispatch(LifecycleEvent event) {
    boolean up = event.compareTo(LifecycleEvent.ON_RESUME) <= 0;
    if (!up) {
      lifecycle.dispatch(event, this);
    }
    mState = STATES[event.ordinal()];
    if (event == LifecycleEvent.ON_CREATE) {
      onCreate();
      view = onCreateView();
    }
    if (up) {
      lifecycle.dispatch(event, this);
    }
  }
}

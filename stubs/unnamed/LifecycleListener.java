// Stands in for the support library's full lifecycle observer.
package unnamed;

public interface LifecycleListener extends LifecycleObserver {
  void onCreate(LifecycleHost host);

  void onStart();

  void onResume();

  void onPause();

  void onStop(LifecycleHost host);

  void onDestroy(LifecycleHost host);
}

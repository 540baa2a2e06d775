// Stands in for the support library's lifecycle registry.
package unnamed;

import android.arch.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class Lifecycle {
  private final List<LifecycleObserver> observers = new ArrayList<>();

  /**
   * Unlike the support library's registry, an observer added late is not brought up to the host's
   * current state.
   */
  public void addObserver(LifecycleObserver observer) {
    observers.add(observer);
  }

  void dispatch(LifecycleEvent event, LifecycleHost host) {
    for (LifecycleObserver observer : new ArrayList<>(observers)) {
      if (observer instanceof LifecycleListener) {
        LifecycleListener listener = (LifecycleListener) observer;
        switch (event) {
          case ON_CREATE: listener.onCreate(host); break;
          case ON_START: listener.onStart(); break;
          case ON_RESUME: listener.onResume(); break;
          case ON_PAUSE: listener.onPause(); break;
        }
      }
      for (Method method : observer.getClass().getMethods()) {
        OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
        if (annotation != null && annotation.value() == event && method.getParameterCount() == 0) {
          try {
            method.invoke(observer);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}

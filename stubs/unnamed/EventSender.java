// Stands in for the app framework's view event bus.
package unnamed;

import android.view.View;

import java.util.function.Consumer;

public final class EventSender {
  public static final int KEY = 2131362292;

  /** The first view up from this one whose tag under the key is a Consumer gets the event. */
  public static void send(int key, Object event, View view) {
    for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
      Object listener = ((View) current).getTag(key);
      if (listener instanceof Consumer) {
        ((Consumer<Object>) listener).accept(event);
        return;
      }
    }
  }

  public static void send(Object event, Fragment fragment) {
    send(KEY, event, fragment.getView());
  }
}

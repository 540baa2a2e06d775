// Stands in for the app framework's view base.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
  public BaseView(Context context) {
    super(context);
  }

  public BaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /** The first GaiaViewComponent in the context's wrapper chain, else the innermost context. */
  public Object generatedComponent() {
    Context context = getContext();
    while (!(context instanceof GaiaViewComponent)
        && context instanceof ContextWrapper
        && ((ContextWrapper) context).getBaseContext() != null) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }
}

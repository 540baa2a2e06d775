/*
 * Gets this view's peer object from a generated component and checks that the view's context chain
 * ends in a host fragment. The plain Context and GaiaContext constructors do this right away. The
 * attribute-set constructors leave it to onFinishInflate, after inflation. peer() hands the peer
 * out only once it is set.
 */
package com.google.android.apps.education.bloom.app.gaia;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import unnamed.ActivityContext;
import unnamed.BaseView;
import unnamed.FragmentContext;
import unnamed.GaiaContext;
import unnamed.GaiaPeer;
import unnamed.GaiaViewComponent;
import unnamed.HostFragment;
import unnamed.PeerProvider;
import unnamed.TestOnlyContext;

public final class FrictionlessGaiaView extends BaseView implements PeerProvider {
  private GaiaPeer peer;

  @Deprecated
  public FrictionlessGaiaView(Context context) {
    super(context);
    initPeer();
  }

  public FrictionlessGaiaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FrictionlessGaiaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FrictionlessGaiaView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public FrictionlessGaiaView(GaiaContext gaiaContext) {
    super(gaiaContext);
    initPeer();
  }

  private void initPeer() {
    // The null check makes repeated calls, from a constructor and then onFinishInflate, do the
    // work only once.
    if (peer == null) {
      GaiaViewComponent component;
      try {
        component = (GaiaViewComponent) generatedComponent();
      } catch (ClassCastException e) {
        // A component of the wrong type is reported as a missing entry point, with the cast
        // failure kept as the cause.
        throw new IllegalStateException(
            "Missing entry point. If you're in a test with explicit entry points specified in "
                + "your @TestRoot, check that you're not missing the one for this class.",
            e);
      }
      peer = component.frictionlessGaiaViewPeer();
      // Unwrap the context until one of the known context types is reached.
      Context currentContext = getContext();
      // Stops at the first context that is not a wrapper, or that is one of the three known
      // context types.
      while (currentContext instanceof ContextWrapper
          && !(currentContext instanceof FragmentContext)
          && !(currentContext instanceof ActivityContext)
          && !(currentContext instanceof TestOnlyContext)) {
        currentContext = ((ContextWrapper) currentContext).getBaseContext();
      }
      // Whatever context the loop stops at must be a HostFragment, or initialization fails.
      if (!(currentContext instanceof HostFragment)) {
        String className = getClass().toString();
        throw new IllegalStateException(
            "TikTok View " + className + ", cannot be attached to a non-TikTok Fragment");
      }
    }
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // Views built through the attribute-set constructors get their peer here.
    initPeer();
  }

  @Override
  public final Object peer() {
    if (peer != null) {
      return peer;
    }
    // For example, an attribute-constructed view queried before inflation finishes lands here.
    throw new IllegalStateException("peer() called before initialized.");
  }
}

/*
 * Checks where FrictionlessGaiaView's peer comes from. There is none before onFinishInflate, and a
 * second inflate keeps the same instance. A plain context fails with a ClassCastException cause,
 * and a context that is only a component fails with a fragment error.
 */
package com.google.android.apps.education.bloom.app.gaia;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GaiaContext;
import unnamed.GaiaPeer;
import unnamed.GaiaViewComponent;

@RunWith(RobolectricTestRunner.class)
public class FrictionlessGaiaViewTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void peerComesOnceFromAFragmentsComponentOnly() {
    FrictionlessGaiaView view = new FrictionlessGaiaView(new GaiaContext(app), null);
    // The peer is not available until inflation has finished.
    assertThrows(IllegalStateException.class, view::peer);
    view.onFinishInflate();
    Object peer = view.peer();
    view.onFinishInflate();
    assertSame(peer, view.peer());
    // The application context is no GaiaViewComponent, hence the ClassCastException cause.
    Exception noComponent = assertThrows(IllegalStateException.class, () -> new FrictionlessGaiaView(app));
    assertTrue(noComponent.getCause() instanceof ClassCastException);
    Exception noFragment =
        assertThrows(IllegalStateException.class, () -> new FrictionlessGaiaView(new Component(app)));
    assertTrue(noFragment.getMessage().endsWith("cannot be attached to a non-TikTok Fragment"));
  }

  /**
   * Implements only GaiaViewComponent, without the fragment interfaces that GaiaContext adds.
   */
  private static final class Component extends ContextWrapper implements GaiaViewComponent {
    Component(Context base) {
      super(base);
    }

    @Override
    public GaiaPeer frictionlessGaiaViewPeer() {
      return new GaiaPeer();
    }
  }
}

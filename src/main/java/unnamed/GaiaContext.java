/*
 * Context wrapper that also serves as the fragment context, host fragment and component that
 * FrictionlessGaiaView needs; each peer request returns a new GaiaPeer.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class GaiaContext extends ContextWrapper
    implements FragmentContext, HostFragment, GaiaViewComponent {
  public GaiaContext(Context base) {
    super(base);
  }

  @Override
  public GaiaPeer frictionlessGaiaViewPeer() {
    return new GaiaPeer();
  }
}

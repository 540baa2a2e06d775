/*
 * Implemented by a context that can supply FrictionlessGaiaView's peer.
 */
package unnamed;

public interface GaiaViewComponent {
  GaiaPeer frictionlessGaiaViewPeer();
}

/*
 * Empty object that FrictionlessGaiaView receives from its component as its peer.
 */
package unnamed;

public final class GaiaPeer {}

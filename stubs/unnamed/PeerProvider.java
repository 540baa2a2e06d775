// Stands in for the app framework's view peer provider.
package unnamed;

public interface PeerProvider {
  Object peer();
}

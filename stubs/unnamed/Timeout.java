// Stands in for the app framework's subscription timeouts.
package unnamed;

public enum Timeout {
  FEW_SECONDS
}

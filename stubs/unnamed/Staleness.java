// Stands in for the app framework's subscription staleness policies.
package unnamed;

public enum Staleness {
  DONT_CARE
}

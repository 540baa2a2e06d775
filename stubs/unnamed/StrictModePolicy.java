// Stands in for the app framework's StrictMode exemption policies.
package unnamed;

public enum StrictModePolicy {
  I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS
}

/*
 * Permission states; DO_NOT_ASK makes MainFragment's button open app settings instead of
 * requesting.
 */
package unnamed;

public enum PermissionState {
  UNKNOWN,
  GRANTED,
  DENIED,
  DO_NOT_ASK
}

/*
 * Service check result; both strings default to empty, and an empty errorCode means no error.
 */
package unnamed;

public final class ServiceCheckError extends ProtoMessage {
  public static final ServiceCheckError DEFAULT_INSTANCE = new ServiceCheckError();

  public String errorCode = "";
  public String errorMessage = "";
}

// Stand-in for the service-check server.
package unnamed;

public final class ServiceCheckServer implements ServiceCheckCallback {
  private static volatile ServiceCheckError answer = ServiceCheckError.DEFAULT_INSTANCE;

  /** Sets what every later check answers; for tests only. */
  public static void answer(ServiceCheckError error) {
    answer = error;
  }

  @Override
  public ListenableFuture<ServiceCheckError> check() {
    ListenableFuture<ServiceCheckError> result = new ListenableFuture<>();
    result.complete(answer);
    return result;
  }
}

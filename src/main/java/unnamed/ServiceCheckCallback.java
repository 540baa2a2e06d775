package unnamed;

public interface ServiceCheckCallback {
  /** An error whose code is empty when the service is available. */
  ListenableFuture<ServiceCheckError> check();
}

/*
 * Data source whose values come from the callback's check future.
 */
package unnamed;

public final class ServiceCheckDataSource extends DataSource<ServiceCheckError> {
  public ServiceCheckDataSource(ServiceCheckCallback callback) {
    super(callback::check);
  }
}

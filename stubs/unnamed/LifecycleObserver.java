// Stands in for the support library's lifecycle observer marker.
package unnamed;

public interface LifecycleObserver {}

// Stands in for the support library's lifecycle owner.
package unnamed;

public interface LifecycleHost {
  Lifecycle getLifecycle();
}

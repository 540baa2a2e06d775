// Stands in for the Kotlin runtime's property reference.
package unnamed;

public final class PropertyReference1Impl implements KProperty {
  public PropertyReference1Impl(Object owner, String name, String signature) {}
}

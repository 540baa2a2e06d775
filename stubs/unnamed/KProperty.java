// Stands in for the Kotlin runtime's KProperty.
package unnamed;

public interface KProperty {}

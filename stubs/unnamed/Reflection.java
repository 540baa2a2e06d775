// Stands in for the Kotlin runtime's Reflection.
package unnamed;

public final class Reflection {
  public static Object getOrCreateKotlinClass(Class<?> javaClass) {
    return javaClass;
  }
}

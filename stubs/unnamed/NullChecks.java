// Stands in for the Kotlin runtime's null checks.
package unnamed;

public final class NullChecks {
  public static void checkParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException(name + " must not be null");
    }
  }

  public static void checkExpression(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }

  public static void throwNullPointer() {
    throw new NullPointerException();
  }
}

// Stands in for Guava's ArrayListMultimap.create().
package unnamed;

public final class MultimapFactory {
  public static ListenerMultimap create() {
    return new ListenerMultimap();
  }
}

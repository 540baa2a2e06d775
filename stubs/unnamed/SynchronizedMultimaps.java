// Stands in for Guava's Multimaps.synchronizedListMultimap.
package unnamed;

public final class SynchronizedMultimaps {
  /** ListenerMultimap already locks each call. */
  public static ListenerMultimap wrap(ListenerMultimap map) {
    return map;
  }
}

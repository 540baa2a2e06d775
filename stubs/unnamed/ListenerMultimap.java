// Stands in for Guava's synchronized ListMultimap.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ListenerMultimap {
  private final Map<Object, List<Object>> map = new HashMap<>();

  public synchronized List<Object> get(Object key) {
    // Unlike Guava, absent keys give unmodifiable List.of().
    return map.getOrDefault(key, List.of());
  }

  public synchronized void put(Object key, Object value) {
    map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
  }
}

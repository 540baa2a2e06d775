// Stand-in for the on-device config (Phenotype) service.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigService {
  private final Map<String, Map<String, String>> configs = new ConcurrentHashMap<>();

  public void register(String packageName, Map<String, String> flags) {
    configs.put(packageName, flags);
  }

  public boolean isRegistered(String packageName) {
    return configs.containsKey(packageName);
  }

  public Map<String, String> getConfigs(String packageName) {
    Map<String, String> flags = configs.get(packageName);
    if (flags == null) {
      throw new IllegalStateException(packageName + " is not registered");
    }
    return flags;
  }
}

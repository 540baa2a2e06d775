/*
 * Holds what the permission mixin needs for its asked-permissions data: a DataStore named
 * permissions_asked, the context's main executor and the data sources.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PermissionDataService {
  public final DataStore dataStore;
  public final Executor executor;
  public final DataSources dataSources = new DataSources();
  /**
   * The same instance as dataSources, under a second name.
   */
  public final DataSources resultPropagator = dataSources;
  public final String dataSourceKey = "permissions_asked";

  public PermissionDataService(Context context) {
    dataStore = new DataStore(context, "permissions_asked");
    executor = context.getMainExecutor();
  }
}

// Stands in for Flogger's log call with its log site.
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class LogUtil {
  /** The last four values are the log site (class, method, line, file); the tag is its class. */
  public static void log(Logger api, String format, Object... values) {
    int site = values.length - 4;
    String classPath = (String) values[site];
    Log.println(
        api.level,
        classPath.substring(classPath.lastIndexOf('/') + 1),
        String.format(format, Arrays.copyOf(values, site)));
  }
}

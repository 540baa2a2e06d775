// Stands in for Flogger's logger.
package unnamed;

import android.util.Log;

public final class Logger {
  public final int level;

  private Logger(int level) {
    this.level = level;
  }

  public static Logger forEnclosingClass() {
    return new Logger(Log.INFO);
  }

  public Logger atFine() {
    return new Logger(Log.DEBUG);
  }

  public Logger atFiner() {
    return new Logger(Log.VERBOSE);
  }

  public Logger atSevere() {
    return new Logger(Log.ERROR);
  }
}

package unnamed;

import android.util.Log;

/**
 * The library's one Logger: its log level and the prefix of its log tags.
 */
public final class Logger {
  private static final String TAG_PREFIX = "unnamed-";

  private static final Logger INSTANCE = new Logger();

  // An android.util.Log level; messages below it are not logged
  public int logLevel = Log.INFO;

  private Logger() {
  }

  public static Logger get() {
    return INSTANCE;
  }

  public static String tagWithPrefix(String tag) {
    return TAG_PREFIX + tag;
  }
}

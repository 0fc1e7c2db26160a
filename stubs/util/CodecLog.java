/* Stand-in for media3's Log. */
package util;

import android.util.Log;

public final class CodecLog {
  public static void info(String tag, String message) {
    Log.i(tag, message);
  }
}

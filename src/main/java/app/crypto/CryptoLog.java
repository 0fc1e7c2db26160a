/*
 * Writes an error-level log line, falling back to a fixed tag when tag is empty.
 */
package app.crypto;

import android.util.Log;

public final class CryptoLog {
    public static void error(String tag, String message) {
        Log.e(tag.isEmpty() ? "Crypto" : tag, message);
    }
}

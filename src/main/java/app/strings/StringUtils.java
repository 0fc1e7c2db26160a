/*
 * isEmpty treats null and whitespace-only text such as "  " as empty. encodeRequest gives
 * single-line Base64 because of NO_WRAP, and it throws on null.
 */
package app.strings;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The request body as the log service takes it: UTF-8 in Base64. */
    public static String encodeRequest(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

package validation;

import okhttp3.Headers;

/**
 * OkHttp's header name and value checks, handed on to OkHttp.
 */
public final class HeaderChecks {
    public static void checkName(String name) {
        Headers.of(name, "");
    }

    public static void checkValue(String value, String name) {
        Headers.of(name, value);
    }
}

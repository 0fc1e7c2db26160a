package app.util;

import android.content.Context;

import app.common.Storage;

/** Stand-in for HMS Push's token lookup: the token stored under the key, "" when none. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String getStoredToken(Context context, String key) {
        return new Storage(context, "push_client_self_info").get(key);
    }
}

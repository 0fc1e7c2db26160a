package app.bridge2;

import android.util.Base64;

/**
 * The Xiaomi push SDK's Base64, handed on to android.util.Base64.
 */
public final class Base64Codec {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}

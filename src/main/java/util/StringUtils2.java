package util;

import android.text.TextUtils;

/**
 * String checks of the merged library helpers, handed on to TextUtils.
 */
public final class StringUtils2 {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}

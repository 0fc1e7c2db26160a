package com.huawei.hms.framework.common;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the HMS framework's quiet close.
 */
public final class IoUtils {
    public static void closeSecure(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

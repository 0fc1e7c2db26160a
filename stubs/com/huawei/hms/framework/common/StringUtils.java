// Stand-in for HMS's StringUtils: messages are logged with digits masked.
package com.huawei.hms.framework.common;

public final class StringUtils {
    private StringUtils() {
    }

    public static String anonymizeMessage(String message) {
        return message == null ? null : message.replaceAll("\\d", "*");
    }
}

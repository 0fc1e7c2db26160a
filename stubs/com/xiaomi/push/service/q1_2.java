// Stand-in for the Xiaomi push SDK's channel notification-setting query (obfuscated name). The
// settings live in Xiaomi's own system service, absent here, so every setting reads as unknown (-1).
package com.xiaomi.push.service;

public final class q1_2 {
    public static int[] a = new int[0];

    public static int a(String packageName, String channelId, int setting) {
        return -1;
    }
}

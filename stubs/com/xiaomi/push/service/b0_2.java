// Stand-in for the Xiaomi push SDK's package notification-setting query (obfuscated name). The
// settings live in Xiaomi's own system service, absent here, so every setting reads as unknown (-1).
package com.xiaomi.push.service;

public final class b0_2 {
    public static a0_2 a = new a0_2();

    public static int a(String packageName, int setting) {
        return -1;
    }
}

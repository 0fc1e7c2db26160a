// Stand-in for the Xiaomi push SDK's request id source.
package com.xiaomi.push.service;

import java.util.UUID;

public final class a2_2 {
    public static String c() {
        return UUID.randomUUID().toString().substring(0, 8);
    }
}

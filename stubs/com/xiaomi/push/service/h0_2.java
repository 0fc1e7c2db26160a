// Stand-in for the Xiaomi push SDK's system notification-settings call (obfuscated name). Only
// Xiaomi's own system offers getNotificationSettings, so A() says it is absent and i() finds nothing.
package com.xiaomi.push.service;

import android.content.Context;
import android.os.Bundle;

public final class h0_2 {
    public static boolean A() {
        return false;
    }

    public static Bundle i(Context context, String method, String packageName, String channelId, Bundle extras) {
        return new Bundle();
    }
}

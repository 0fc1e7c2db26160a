package com.huawei.hms.framework.common;

import android.content.Context;

/**
 * Stand-in for the HMS framework's application context holder; nothing sets one here.
 */
public final class ContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }
}

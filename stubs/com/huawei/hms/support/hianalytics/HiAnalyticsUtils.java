// Stand-in for HMS's HiAnalyticsUtils: no analytics service exists here, so events are logged only.
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.util.Log;

public final class HiAnalyticsUtils {
    private static final HiAnalyticsUtils instance = new HiAnalyticsUtils();

    public static HiAnalyticsUtils getInstance() {
        return instance;
    }

    public void onEvent2(Context context, String key, String value) {
        Log.d("HiAnalyticsUtils", key + ": " + value);
    }
}

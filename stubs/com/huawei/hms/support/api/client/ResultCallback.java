// Stand-in for HMS's ResultCallback.
package com.huawei.hms.support.api.client;

public interface ResultCallback {
    void onResult(Object result);
}

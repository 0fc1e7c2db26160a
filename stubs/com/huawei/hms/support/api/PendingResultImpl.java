// Stand-in for the HMS SDK's pending result: the request's code and answer, and a latch a waiting
// caller blocks on until they are set.
package com.huawei.hms.support.api;

import com.huawei.hms.core.aidl.i_2;

import java.util.concurrent.CountDownLatch;

public class PendingResultImpl {
    private final CountDownLatch latch = new CountDownLatch(1);
    public int code;
    public i_2 message;

    public static void a(PendingResultImpl result, int code, i_2 message) {
        result.code = code;
        result.message = message;
    }

    public static CountDownLatch a(PendingResultImpl result) {
        return result.latch;
    }
}

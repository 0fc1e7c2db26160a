/*
 * Turns the message posted with PayTask's result into one callback on the looper it was built
 * with: msg.obj is read as a map, its resultStatus and memo become strings, and only status "9000"
 * reports as paid.
 */
package com.xiaomi.push.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.alipay.AlipayCallback;

import java.util.Map;

/**
 * The Alipay result handler of the pay plugin (not a Xiaomi class despite its package): it takes
 * PayTask's result map on the main thread; resultStatus 9000 is a paid order.
 */
public final class AlipayResultHandler extends Handler {
    public final AlipayCallback callback;

    public AlipayResultHandler(Looper looper, AlipayCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        Map result = (Map) msg.obj;
        String resultStatus = result == null ? null : (String) result.get("resultStatus");
        String memo = result == null ? null : (String) result.get("memo");
        // A missing map or key gives empty strings and an unpaid report, never a null.
        callback.report(resultStatus == null ? "" : resultStatus, memo == null ? "" : memo, "9000".equals(resultStatus));
    }
}

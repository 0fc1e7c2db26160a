package app.billing;

import android.content.Context;
import android.util.Log;

import app.bridge.MultiTaskCallback;

import com.google.android.gms.internal.play_billing.d_2;

import purchases.ListenerRegistry;

/**
 * Stand-in for Play Billing's BillingClientImpl as its async calls see it. No billing service is
 * bound here, so service stays null and every call fails with the disconnected result.
 */
public class BillingConnection {
    public final Object lock = new Object();
    public d_2 service;
    public final Context context;
    public final String version = "7.1.1";
    public final long sessionTimestamp = System.currentTimeMillis();
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final int apiVersion = 3;

    public BillingConnection(Context context) {
        this.context = context;
    }

    public void onServiceCallFailed(MultiTaskCallback callback, BillingResult result, int code, Exception error) {
        failed(callback, result, code, error, 0);
    }

    public void onServiceQueryFailed(MultiTaskCallback callback, BillingResult result, int code, Exception error) {
        failed(callback, result, code, error, 1);
    }

    public void onServiceRequestFailed(MultiTaskCallback callback, BillingResult result, int code, Exception error) {
        failed(callback, result, code, error, 2);
    }

    private static void failed(MultiTaskCallback callback, BillingResult result, int code, Exception error, int call) {
        Log.w("BillingClient", "Billing call failed (" + code + "): " + result, error);
        answer(callback, result, call);
    }

    /** Call 0 answers with a result, 1 with a token response, 2 with a string response. */
    static void answer(MultiTaskCallback callback, BillingResult result, int call) {
        switch (call) {
            case 0:
                callback.onResultResponse(result);
                return;
            case 1:
                callback.onTokenResponse(result);
                return;
            default:
                callback.onStringResponse(result);
        }
    }
}

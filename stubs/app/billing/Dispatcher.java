package app.billing;

import android.content.Context;

import app.bridge.Callback;
import app.bridge.MultiTaskCallback;
import app.bridge2.PluginBridge;

/**
 * Stand-in for Play Billing's BillingClientImpl. No billing service is bound here, so service
 * stays null and every call fails as a disconnected client does.
 */
public class Dispatcher {

    public Object service;
    public final Context context;

    public Dispatcher(Context context) {
        this.context = context;
    }

    /** Play Billing logs a failed call here; the stand-in keeps nothing. */
    public void recordFailure(int responseCode, int operation, ErrorCode reason) {
    }

    /** With no service, the purchase-history query answers disconnected with no records. */
    public void queryProducts(MultiTaskCallback callback, Params params) {
        callback.onPurchaseHistoryResponse(BillingResults.serviceDisconnected, null);
    }

    /** With no service, the purchases query answers disconnected with no purchases. */
    public void queryPurchases(AndroidLogger params, MultiTaskCallback callback) {
        callback.onPurchasesResponse(BillingResults.serviceDisconnected, java.util.Collections.emptyList());
    }

    /** A request handed to the bound service; with none bound it is dropped. */
    public void dispatch(PluginBridge request, Callback callback) {
    }
}

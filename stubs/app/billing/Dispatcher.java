package app.billing;

import android.content.Context;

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
}

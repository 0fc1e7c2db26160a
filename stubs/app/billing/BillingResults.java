package app.billing;

/** Stand-in for Play Billing's fixed results. */
public final class BillingResults {
    public static final BillingResult serviceDisconnected = result(-1, "Service connection is disconnected.");
    public static final BillingResult serviceError = result(6, "An internal error occurred.");
    public static final BillingResult billingUnavailable = result(3, "Billing service unavailable on device.");

    private BillingResults() {
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}

/*
 * Holds a billing response code and debug message, and formats both for logs by looking the
 * numeric code up in the n0_2 code map.
 */
package app.billing;

import app.bridge2.ResultBuilder;

import com.google.android.gms.internal.play_billing.n0_2;
import com.google.android.gms.internal.play_billing.q1_2;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;

    public static ResultBuilder newBuilder() {
        ResultBuilder builder = new ResultBuilder(3);
        // Starts the builder's message as an empty string rather than null.
        builder.message = "";
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Response Code: ");
        int i = this.responseCode;
        int i2 = q1_2.a;
        // A code missing from the map prints as RESPONSE_CODE_UNSPECIFIED rather than failing.
        n0_2 code = n0_2.c.getOrDefault(Integer.valueOf(i), n0_2.RESPONSE_CODE_UNSPECIFIED);
        sb.append(code.toString());
        sb.append(", Debug Message: ");
        sb.append(this.debugMessage);
        return sb.toString();
    }
}

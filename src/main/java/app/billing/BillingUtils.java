/*
 * Builds logging payloads from billing results and shortens exceptions for those logs. Each
 * builder returns null instead of throwing and logs the failure under the "BillingLogger" tag
 * through q1_2.h. Loading this class also initializes BillingConstants, so its action setup runs
 * before any payload is built.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.a5_2;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.v4_2;
import com.google.android.gms.internal.play_billing.w4_2;
import com.google.android.gms.internal.play_billing.y4_2;
import com.google.android.gms.internal.play_billing.z4_2;

public abstract class BillingUtils {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Reading the field runs the static initialization of BillingConstants.
        int flags = BillingConstants.DEFAULT_FLAGS;
    }

    /**
     * Joins the simple class name and the message with a colon and keeps at most 40 characters. An
     * IllegalStateException with no message gives "IllegalStateException:". A 50-character result
     * is cut to its first 40. Null input, or any failure while reading the exception, gives null.
     */
    public static String truncateException(Exception e) {
        if (e == null) {
            return null;
        }

        try {
            String simpleName = e.getClass().getSimpleName();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }

            String input = simpleName + ":" + message;
            int i = q1_2.a;
            return input.length() > 40 ? input.substring(0, 40) : input;
        } catch (Throwable th) {
            q1_2.h("BillingLogger", "Unable to get truncated exception info", th);
            return null;
        }
    }

    /**
     * Fills the result part with the response code, the debug message and i, then nests it in the
     * payload together with i2. If any step throws, payload is still null when it is returned.
     */
    public static w4_2 createLogPayload(int i, int i2, BillingResult billingResult) {
        w4_2 payload = null;
        try {
            v4_2 payloadBuilder = w4_2.r();
            z4_2 resultBuilder = a5_2.r();
            resultBuilder.e(billingResult.responseCode);
            String str = billingResult.debugMessage;
            // Each direct write into the builder's message b is preceded by d(); keep that pairing
            // when adding fields.
            resultBuilder.d();
            a5_2.o((a5_2) resultBuilder.b, str);
            resultBuilder.f(i);
            payloadBuilder.e(resultBuilder);
            payloadBuilder.f(i2);
            payload = (w4_2) payloadBuilder.b();
            return payload;
        } catch (Exception e) {
            q1_2.h("BillingLogger", "Unable to create logging payload", e);
            return payload;
        }
    }

    /**
     * Same as createLogPayload, but also stores str through a5_2.n when it is not null. This
     * method catches Throwable, so errors as well as exceptions end in a null return.
     */
    public static w4_2 createLogPayloadWithMessage(int i, int i2, BillingResult billingResult, String str) {
        w4_2 payload = null;
        try {
            z4_2 resultBuilder = a5_2.r();
            resultBuilder.e(billingResult.responseCode);
            String str2 = billingResult.debugMessage;
            resultBuilder.d();
            a5_2.o((a5_2) resultBuilder.b, str2);
            resultBuilder.f(i);
            if (str != null) {
                resultBuilder.d();
                a5_2.n((a5_2) resultBuilder.b, str);
            }
            v4_2 payloadBuilder = w4_2.r();
            payloadBuilder.e(resultBuilder);
            payloadBuilder.f(i2);
            payload = (w4_2) payloadBuilder.b();
            return payload;
        } catch (Throwable th) {
            q1_2.h("BillingLogger", "Unable to create logging payload", th);
            return payload;
        }
    }

    /**
     * Builds a y4_2 that carries only i, or returns null if building throws.
     */
    public static y4_2 createResponseCodePayload(int i) {
        y4_2 payload = null;
        try {
            j3_2 payloadBuilder = y4_2.q();
            payloadBuilder.d();
            y4_2.p((y4_2) payloadBuilder.b, i);
            payload = (y4_2) payloadBuilder.b();
            return payload;
        } catch (Exception e) {
            q1_2.h("BillingLogger", "Unable to create logging payload", e);
            return payload;
        }
    }
}

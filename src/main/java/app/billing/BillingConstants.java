/*
 * Runs one-time setup through interface initialization. Neither field is a compile-time constant,
 * so the first read of DEFAULT_FLAGS (always 0) initializes the interface and also runs
 * initActions.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.d5_2;
import com.google.android.gms.internal.play_billing.y0_2;

public interface BillingConstants {
    int DEFAULT_FLAGS = initDefaultFlags();
    boolean initialized = initActions();

    static int initDefaultFlags() {
        return 0;
    }

    // Builds the broadcast action map; the map itself is not kept.
    static boolean initActions() {
        // Pairs three Play Billing broadcast action strings with matching d5_2 constants.
        y0_2.a(3, new Object[]{
            "com.android.vending.billing.PURCHASES_UPDATED", d5_2.PURCHASES_UPDATED_ACTION,
            "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", d5_2.LOCAL_PURCHASES_UPDATED_ACTION,
            "com.android.vending.billing.ALTERNATIVE_BILLING", d5_2.ALTERNATIVE_BILLING_ACTION
        }, null);
        return true;
    }
}

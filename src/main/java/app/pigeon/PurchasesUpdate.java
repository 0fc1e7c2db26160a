/*
 * A mutable pair that PigeonCodec sends under tag 130 as [billingResult, purchases] and fills
 * field by field on read.
 */
package app.pigeon;

import java.util.Arrays;
import java.util.List;

/**
 * The purchases update sent to Dart: the billing result and the purchases.
 */
public final class PurchasesUpdate {
    public BillingResultMessage billingResult;
    public List purchases;

    public List toList() {
        return Arrays.asList(billingResult, purchases);
    }
}

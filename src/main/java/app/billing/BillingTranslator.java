/*
 * Converts billing results and purchase lists into message form: a result keeps its response code
 * and debug message, and each purchase becomes its String.valueOf text, in the same order.
 */
package app.billing;

import app.pigeon.BillingResultMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing library values as the in_app_purchase Pigeon API sends them. A null purchase list stays
 * null.
 */
public final class BillingTranslator {
    public static BillingResultMessage toResultMessage(BillingResult result) {
        return new BillingResultMessage(result.responseCode, result.debugMessage);
    }

    public static List toPurchaseMessages(List purchases) {
        if (purchases == null) {
            return null;
        }
        List messages = new ArrayList(purchases.size());
        for (Object purchase : purchases) {
            messages.add(String.valueOf(purchase));
        }
        return messages;
    }
}

package app.billingmessages;

import java.util.List;

/** Stand-in for in_app_purchase's PlatformPurchaseHistoryResponse. */
public class PurchaseHistoryMessage {
    public Object result;
    public List<?> records;
}

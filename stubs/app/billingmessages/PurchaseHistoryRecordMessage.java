package app.billingmessages;

import java.util.List;

/** Stand-in for in_app_purchase's PlatformPurchaseHistoryRecord. */
public class PurchaseHistoryRecordMessage {
    public long quantity;
    public long purchaseTime;
    public String developerPayload;
    public String originalJson;
    public String purchaseToken;
    public String signature;
    public List<String> products;
}

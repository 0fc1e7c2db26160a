package app.billingmessages;

import java.util.List;

/** Stand-in for in_app_purchase's PlatformPurchasesResponse. */
public class PurchasesMessage {
    public Object result;
    public List<?> purchases;
}

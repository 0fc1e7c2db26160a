package app.billingmessages;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an in_app_purchase Pigeon result: the responses so far and where they go. */
public class PurchasesResultCollector {
    public final List<Object> results = new ArrayList<>();
    public final ResultListener listener;

    public PurchasesResultCollector(ResultListener listener) {
        this.listener = listener;
    }
}

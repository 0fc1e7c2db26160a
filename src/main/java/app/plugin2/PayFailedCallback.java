/*
 * Shows an order-failure toast: a fixed prefix plus the return_msg value from a decoded payment
 * response, or defaultMessage when that key is absent or maps to null.
 */
package app.plugin2;

import functions.Toaster;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class PayFailedCallback implements Function0 {
    public final Toaster messageSink;
    public final HashMap result;
    public final String defaultMessage;

    public PayFailedCallback(Toaster messageSink, HashMap result, String defaultMessage) {
        this.messageSink = messageSink;
        this.result = result;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public final Object invoke() {
        // Only a null lookup falls back to defaultMessage; an empty return_msg still wins and
        // leaves just the prefix.
        String returnMsg = (String) this.result.get("return_msg");
        this.messageSink.show("微信下单失败：".concat(returnMsg != null ? returnMsg : this.defaultMessage));
        return kotlin.Unit.INSTANCE;
    }
}

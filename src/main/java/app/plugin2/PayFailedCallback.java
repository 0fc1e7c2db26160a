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
        HashMap hashMap = this.result; Toaster toastFn = this.messageSink; String defaultMsg = this.defaultMessage; String returnMsg = (String) hashMap.get("return_msg"); String errorMsg = "微信下单失败：".concat(returnMsg != null ? returnMsg : defaultMsg); toastFn.show(errorMsg); kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}

package app.plugin2;

import messages.MessageSink;

import java.util.HashMap;

import functions.Callback;

public final class PayFailedCallback implements Callback {
    public final MessageSink messageSink;
    public final HashMap result;
    public final String defaultMessage;

    public PayFailedCallback(MessageSink messageSink, HashMap result, String defaultMessage) {
        this.messageSink = messageSink;
        this.result = result;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public final Object call() {
        HashMap hashMap = this.result; MessageSink toastFn = this.messageSink; String defaultMsg = this.defaultMessage; String returnMsg = (String) hashMap.get("return_msg"); String errorMsg = "微信下单失败：".concat(returnMsg != null ? returnMsg : defaultMsg); toastFn.show(errorMsg); ke.i_2 unit = ke.i_2.a;
        return unit;
    }
}

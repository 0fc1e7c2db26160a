/*
 * A deferred pay launch: when invoked, it makes a fresh nonce and a timestamp in seconds, then
 * passes the stored activity, prepay id, toaster and callback to WxPayHelper.launchWxPay.
 */
package app.plugin2;

import android.app.Activity;

import functions.Toaster;

import kotlin.jvm.functions.Function0;

public final class PayLaunchCallback implements Function0 {
    public final Activity activity;
    public final String prepayId;
    public final Toaster toaster;
    public final unnamed.PayRequestCallback payCallback;

    public PayLaunchCallback(Activity activity, String prepayId, Toaster toaster, unnamed.PayRequestCallback payCallback) {
        this.activity = activity;
        this.prepayId = prepayId;
        this.toaster = toaster;
        this.payCallback = payCallback;
    }

    @Override
    public final Object invoke() {
        String nonceStr = WxPayHelper.genNonceStr();
        // The timestamp is in seconds, not milliseconds: 9,999 ms gives "9".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The empty server sign with thirdPartySign set to true means launchWxPay always replaces
        // it with a sign computed locally. prepayId is passed twice because that method signs with
        // its last argument.
        WxPayHelper.launchWxPay(this.activity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_MCH_ID", this.prepayId, "Sign=WXPay", nonceStr, timeStamp, "", this.toaster, this.payCallback, true, this.prepayId);
        return kotlin.Unit.INSTANCE;
    }
}

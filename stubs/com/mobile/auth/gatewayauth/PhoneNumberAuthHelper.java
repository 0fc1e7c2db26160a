package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the Aliyun one-tap login SDK (not served by any registry). There is no carrier
 * gateway here, so every token request fails with "not available" through the listener.
 */
public class PhoneNumberAuthHelper {
    public static final String CODE_NOT_AVAILABLE = "not_available";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /**
     * timeoutMillis is ignored and the failure comes at once, where the SDK waits up to that long.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        listener.onTokenFailed("{\"code\":\"" + CODE_NOT_AVAILABLE + "\",\"msg\":\"one-tap login is not available\"}");
    }
}

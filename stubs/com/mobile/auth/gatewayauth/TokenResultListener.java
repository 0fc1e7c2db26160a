package com.mobile.auth.gatewayauth;

/** Stand-in for the Aliyun one-tap login SDK's token listener: the JSON of a token result. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

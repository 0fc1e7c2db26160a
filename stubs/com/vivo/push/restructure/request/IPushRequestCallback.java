// Stand-in for the vivo push SDK's request callback (profile id calls): a result, or a failure code.
package com.vivo.push.restructure.request;

public interface IPushRequestCallback {
    void onSuccess(Object result);

    void onError(int errorCode);
}

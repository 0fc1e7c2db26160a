// Stand-in for the vivo push SDK's token callback; it receives a TokenResult.
package com.vivo.push.ups;

public interface UPSRegisterCallback<T> {
    void onResult(T result);
}

// Stand-in for the vivo push SDK's query listener: the queried value, or an Integer failure code.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(Object result);

    void onFail(Object errorCode);
}

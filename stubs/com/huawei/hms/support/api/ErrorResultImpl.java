// Stand-in for HMS's ErrorResultImpl: a failed call's result, made from its status h.
package com.huawei.hms.support.api;

public class ErrorResultImpl {
    public Object h;

    public ErrorResultImpl(Object status) {
        this.h = status;
    }

    /** The result handed to the callback: the status of the failed call. */
    public Object a(Object status, ErrorResultImpl source) {
        return status;
    }
}

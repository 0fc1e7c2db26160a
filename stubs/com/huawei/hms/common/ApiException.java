package com.huawei.hms.common;

/** Stand-in for the HMS API failure. */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * This stub takes a bare code; the HMS class is built from a Status.
     */
    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

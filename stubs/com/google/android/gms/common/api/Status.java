package com.google.android.gms.common.api;

/** Stand-in for GMS's Status: a status code and message. */
public final class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        // GMS's Status.toString prints a labelled field list instead.
        return statusCode + ": " + statusMessage;
    }
}

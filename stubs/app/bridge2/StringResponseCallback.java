package app.bridge2;

import app.billingmessages.StringResponse;

/** Stand-in for the Pigeon reply of a string response. */
public interface StringResponseCallback {
    void success(StringResponse response);
}

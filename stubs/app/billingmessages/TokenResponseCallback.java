package app.billingmessages;

/** Stand-in for the Pigeon reply of a token response. */
public interface TokenResponseCallback {
    void success(TokenResponse response);
}

package app.billingmessages;

/** Stand-in for in_app_purchase's response of a result with a token. */
public class TokenResponse {
    public Object result;
    public String token;
}

package app.billingmessages;

/** Stand-in for in_app_purchase's response of a result with a string value. */
public class StringResponse {
    public Object result;
    public String value;
}

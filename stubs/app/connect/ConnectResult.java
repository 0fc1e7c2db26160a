package app.connect;

/** Stand-in for the Alipay SDK's server response: its body. */
public class ConnectResult {
    public String content;
}

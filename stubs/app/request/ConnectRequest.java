package app.request;

/** Stand-in for the Alipay SDK's request to its config server. */
public class ConnectRequest {
}

package app.network;

/**
 * Stand-in for an HMS HiAnalytics internal: a request for the collector's public key.
 */
public class PublicKeyRequest {
    public String tag;
    public String type;
}

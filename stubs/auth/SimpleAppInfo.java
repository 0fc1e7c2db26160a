package auth;

/**
 * Stand-in for AppMonitor credentials signed with the app secret.
 */
public final class SimpleAppInfo implements AppKeyProvider {
    public String appKey;
    public String appSecret;
    public boolean encrypted;

    @Override
    public String getAppKey() {
        return appKey;
    }
}

package auth;

/**
 * Stand-in for the AppMonitor app credentials.
 */
public interface AppKeyProvider {
    String getAppKey();
}

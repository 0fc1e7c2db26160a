package session;

/**
 * Stand-in for the secure-network kit's SSL session cache, which CertHostnameVerifier clears after
 * each verified host. No session is cached here, so there is nothing to clear.
 */
public final class SessionCache {
    public static void clear() {
    }
}

package trust;

import java.security.SecureRandom;

/**
 * Stand-in for the secure-network kit's provider of the random source a TLS context is set up with.
 */
public final class TrustManagerProvider {
    public static Object provide() {
        return new SecureRandom();
    }
}

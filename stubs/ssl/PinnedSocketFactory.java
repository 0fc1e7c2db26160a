package ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the secure-network kit's socket factory pinned to a BKS trust store; it only keeps
 * its arguments.
 */
public final class PinnedSocketFactory {
    public final BksKeyStore trustStore;
    public final Object random;

    public PinnedSocketFactory(BksKeyStore trustStore, Object random) throws NoSuchAlgorithmException, KeyManagementException {
        this.trustStore = trustStore;
        this.random = random;
    }
}

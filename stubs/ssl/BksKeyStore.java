package ssl;

import java.io.InputStream;

/**
 * Stand-in for the secure-network kit's BKS trust store; it only keeps the stream it is given.
 */
public final class BksKeyStore {
    public final InputStream in;

    public BksKeyStore(InputStream in) {
        this.in = in;
    }
}

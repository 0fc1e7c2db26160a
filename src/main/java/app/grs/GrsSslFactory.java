/*
 * Builds a PinnedSocketFactory from a BKS trust store in the app's assets, together with the trust
 * manager from TrustManagerProvider. The asset path is GrsApp's brand prefix for "/" followed by
 * grs_sp.bks.
 */
package app.grs;

import android.content.Context;

import app.net.ssl.CertHostnameVerifier;
import trust.TrustManagerProvider;
import ssl.BksKeyStore;
import ssl.PinnedSocketFactory;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public abstract class GrsSslFactory {

    public static final CertHostnameVerifier HOSTNAME_VERIFIER = new CertHostnameVerifier();

    public static PinnedSocketFactory createSslFactory(Context context) {
        try {
            InputStream in = context.getAssets()
                    .open(
                            GrsApp.getInstance().getBrand("/") + "grs_sp.bks"
                    );

            BksKeyStore trustStore = new BksKeyStore(in);
            return new PinnedSocketFactory(trustStore, TrustManagerProvider.provide());
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Asset, algorithm and key setup failures all become an unchecked AssertionError, so
            // callers have no checked exceptions to catch.
            throw new AssertionError(e);
        }
    }
}

/*
 * Checks the shared GrsSslFactory hostname verifier against one certificate whose subject CN and
 * subjectAltName differ. The session is a dynamic proxy that answers only getPeerCertificates and
 * returns null for every other method. The verifier is therefore exercised on the peer certificate
 * alone.
 */
package app.net.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.grs.GrsSslFactory;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import javax.net.ssl.SSLSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertHostnameVerifierTest {

    // host.pem: subject O=Example, CN=grs.example.com; subjectAltName DNS:*.cdn.example.com.
    private static SSLSession session() throws Exception {
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(CertHostnameVerifierTest.class.getResourceAsStream("host.pem"));
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? new Certificate[] {cert} : null);
    }

    @Test
    public void hostMatchingTheCertificateNamePassesAnotherFails() throws Exception {
        CertHostnameVerifier verifier = GrsSslFactory.HOSTNAME_VERIFIER;
        SSLSession session = session();
        // Name matching ignores case, and the subject CN is accepted even though the certificate
        // also has a subjectAltName.
        assertTrue(verifier.verify("GRS.example.com", session));
        assertTrue(verifier.verify("eu.cdn.example.com", session));
        assertFalse(verifier.verify("grs.example.org", session));
        // The wildcard covers exactly one label: eu.cdn.example.com matches, while a name with two
        // labels or none in that place does not.
        assertFalse(verifier.verify("a.eu.cdn.example.com", session));
        assertFalse(verifier.verify("cdn.example.com", session));
    }
}

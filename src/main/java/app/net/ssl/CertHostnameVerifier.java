/*
 * Checks the peer's first certificate against the hostname through CertificateChecker and logs its
 * subject. It returns true when no SSLException is raised, and false after logging one.
 */
package app.net.ssl;

import session.SessionCache;

import logging.Log;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier
{
    @Override
    public final boolean verify(String hostname, SSLSession sslSession)
    {
        try
        {
            final X509Certificate x509Certificate = (X509Certificate)sslSession.getPeerCertificates()[0];
            Log.info("", "verify: certificate is : " + x509Certificate.getSubjectDN().getName());
            CertificateChecker.verifyCertificate(x509Certificate, hostname);
            // The session cache is cleared only after a successful check; the failure path skips
            // it.
            SessionCache.clear();
            return true;
        }
        catch (SSLException ex)
        {
            Log.error("", "SSLException : " + ex.getMessage());
            return false;
        }
    }
}

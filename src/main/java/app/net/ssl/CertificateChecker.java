/*
 * Collects a certificate's names, then compares each lowercased name with the trimmed, lowercased
 * host, returning on the first match or throwing SSLPeerUnverifiedException that lists them.
 */
package app.net.ssl;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Strict host check of a certificate: the host must equal one of its names (the most specific CN
 * and the DNS subjectAltNames), where a leading "*." stands for exactly one label.
 */
public final class CertificateChecker {

    public static void verifyCertificate(X509Certificate certificate, String host) throws SSLException {
        // Locale.US keeps lowercasing stable under locales with special case rules.
        String normalizedHost = host.trim().toLowerCase(Locale.US);
        List<String> names = new ArrayList<>();
        String cn = commonName(certificate);
        // The CN, when present, is tried before any subjectAltName.
        if (cn != null) {
            names.add(cn);
        }
        try {
            Collection<List<?>> altNames = certificate.getSubjectAlternativeNames();
            if (altNames != null) {
                for (List<?> altName : altNames) {
                    // Type 2 is dNSName.
                    if (((Integer) altName.get(0)) == 2) {
                        names.add((String) altName.get(1));
                    }
                }
            }
        } catch (CertificateParsingException e) {
            // An unreadable extension fails the whole check instead of falling back to the CN
            // alone.
            throw new SSLException("cannot read subjectAltNames", e);
        }
        for (String name : names) {
            if (matches(normalizedHost, name.toLowerCase(Locale.US))) {
                return;
            }
        }
        throw new SSLPeerUnverifiedException("hostname " + host + " not verified by " + names);
    }

    private static boolean matches(String host, String name) {
        if (name.startsWith("*.")) {
            int dot = host.indexOf('.');
            // Example: *.b.c matches a.b.c, since both tails are .b.c, but not b.c or x.a.b.c; dot
            // > 0 rejects a host that starts with a dot.
            return dot > 0 && host.substring(dot).equals(name.substring(1));
        }
        return host.equals(name);
    }

    /**
     * The first CN of the subject, which RFC 2253 order puts most specific first.
     */
    private static String commonName(X509Certificate certificate) {
        DnParser parser = new DnParser(certificate.getSubjectX500Principal());
        String keyword;
        while ((keyword = parser.readKeyword()) != null) {
            StringBuilder value = new StringBuilder();
            // Collects the value up to the next comma, plus or semicolon, putting whatever
            // nextChar returns in place of a backslash.
            for (; parser.pos < parser.length; parser.pos++) {
                char c = parser.chars[parser.pos];
                if (c == ',' || c == '+' || c == ';') {
                    break;
                }
                value.append(c == '\\' ? parser.nextChar() : c);
            }
            if ("cn".equalsIgnoreCase(keyword) || "2.5.4.3".equals(keyword)) {
                return value.toString();
            }
            // Steps over the separator so the next readKeyword starts at the following attribute.
            parser.pos++;
        }
        // A subject without a CN gives null, and then only subjectAltNames are checked.
        return null;
    }
}

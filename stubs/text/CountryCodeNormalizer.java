package text;

import java.util.Locale;

/** Stand-in for media3 Util.toUpperInvariant. */
public class CountryCodeNormalizer {
    public static String normalize(String code) {
        return code == null ? null : code.toUpperCase(Locale.US);
    }
}

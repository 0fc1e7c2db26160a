package text;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class CountryCodeNormalizer {
    public static Object normalize(java.lang.String a0) { return null; }
}

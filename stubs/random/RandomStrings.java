package random;

import java.security.SecureRandom;

/**
 * Stand-in for HMS HiAnalytics' random helper: strings of hex digits from a secure source.
 */
public final class RandomStrings {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }
}

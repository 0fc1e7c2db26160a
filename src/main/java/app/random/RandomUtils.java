/*
 * Each character comes from a draw of 0 to 15 that forDigit maps to 0-9 or a-f, so length 8 gives
 * 8 lowercase hex characters and 32 random bits.
 */
package app.random;

import java.security.SecureRandom;

public final class RandomUtils {
    private static final SecureRandom random = new SecureRandom();

    /** length random hex digits. */
    public static String randomString(int length) {
        StringBuilder value = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            value.append(Character.forDigit(random.nextInt(16), 16));
        }
        return value.toString();
    }
}

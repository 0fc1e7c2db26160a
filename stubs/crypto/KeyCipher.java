package crypto;

/**
 * Stand-in for the HMS HiAnalytics decryption of stored values with a key from the Android key
 * store. No such key exists here, so nothing decrypts: the result is empty.
 */
public final class KeyCipher {
    public static String decrypt(String keyAlias, String data) {
        return "";
    }
}

package crypto;

/**
 * Stand-in for the UTDID key de-obfuscation. The key material is hidden in the code, so no decoder
 * is written: every call refuses, and AesHelper then decrypts nothing.
 */
public final class KeyDecoder {
    public static byte[] decode(byte[] data) {
        throw new UnsupportedOperationException("key decoding is not available");
    }
}

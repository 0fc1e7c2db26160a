/*
 * Standalone AES-GCM decryption with a key passed in as hex rather than taken from a key store.
 */
package app.network;

import com.facebook.imagepipeline.nativecode.HexCodec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a hex string of a 12-byte IV and AES-GCM ciphertext with a hex root key; any failure
 * gives "".
 */
public final class KeyDecryptor {
    public static String decrypt(String cipherHex, String keyHex) {
        try {
            byte[] data = HexCodec.decode(cipherHex);
            byte[] key = HexCodec.decode(keyHex);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The key must decode to 16, 24 or 32 bytes for AES; any other length throws at init
            // and yields the empty result.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            // Bytes from index 12 on are the ciphertext followed by the 128-bit tag.
            return new String(cipher.doFinal(Arrays.copyOfRange(data, 12, data.length)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * key finds or creates the aliased key, and encrypt and decrypt share one IV-then-ciphertext hex
 * layout, so decrypt reads exactly what encrypt writes.
 */
package app.keystore;

import com.facebook.imagepipeline.nativecode.HexCodec;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * AES-GCM with a key kept in the Android key store under alias; text goes out as hex of IV and
 * ciphertext. Any failure (no key store, bad data) gives "".
 */
public final class CryptoUtils {
    private static SecretKey key(String alias) throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        // The key store must be loaded before containsAlias or getKey can be called; null means no
        // load parameters.
        store.load(null);
        // The first call for an alias generates the key and later calls reuse it, so the same
        // alias keeps decrypting older output.
        if (!store.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) store.getKey(alias, null);
    }

    public static String encrypt(String alias, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(alias));
            // The cipher picks its own IV, since none is supplied, so each encryption gets a fresh
            // IV that must travel with the data.
            byte[] iv = cipher.getIV();
            byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Layout example: 5 plaintext bytes give 12 IV bytes plus 5 ciphertext bytes plus a
            // 16-byte tag, 33 bytes or 66 hex characters.
            byte[] out = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return HexCodec.encode(out);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String alias, String cipherHex) {
        try {
            byte[] data = HexCodec.decode(cipherHex);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the tag is 128 bits; a changed byte fails the tag
            // check, which the catch turns into the empty result.
            cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}

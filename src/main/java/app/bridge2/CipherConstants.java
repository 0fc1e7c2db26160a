/*
 * Holds two unrelated static helpers: a process-wide pending list that saveList appends report
 * entries to, and AES/CBC/PKCS5 decryption of push payloads using the shared iv. Anything that
 * reads or drains pending must lock on the list itself, as saveList does, because ArrayList has no
 * locking of its own.
 */
package app.bridge2;

import android.content.Context;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The client report's upload list. No report server exists here, so saved entries wait in
 * pending for an uploader.
 */
public final class CipherConstants {
    public static final List<Object> pending = new ArrayList<>();

    private CipherConstants() {
    }

    public static void saveList(Context context, List<?> entries) {
        // Locking on the list makes a whole batch of entries appear at once to another thread that
        // also locks on it. The context argument is not used.
        synchronized (pending) {
            pending.addAll(entries);
        }
    }

    /** The push payload IV: sixteen zero bytes. */
    public static final byte[] iv = new byte[16];

    /** AES/CBC/PKCS5 decryption of a push payload with iv. */
    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // For AES, the key must be 16, 24 or 32 bytes, or init throws. doFinal throws when the
        // padding of the decrypted data is not valid.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}

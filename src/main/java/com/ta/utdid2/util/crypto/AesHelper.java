/*
 * Decrypts hex-encoded ciphertext with AES/CBC/PKCS5Padding. decrypt turns the hex into bytes and
 * passes them to aesDecrypt, which builds the cipher from the key from getKey and the IV from
 * getIv; both come through KeyDecoder.decode. Any exception on the way is caught, and decrypt
 * returns null.
 */
package com.ta.utdid2.util.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import crypto.KeyDecoder;

public class AesHelper {

  private static byte[] getKey() throws Exception {
    byte[] encryptData = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    return KeyDecoder.decode(encryptData);
  }

  private static byte[] getIv() {
    try {
      byte[] ivData = Base64.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8"), Base64.NO_WRAP);
      if (ivData != null) {
        return KeyDecoder.decode(ivData);
      }
    } catch (Exception e) {
    }
    // If Base64 or KeyDecoder fails, or the decoded IV is null, a zeroed 16-byte IV is used and
    // decryption goes on.
    return new byte[16];
  }

  private static byte[] aesDecrypt(byte[] key, byte[] data) throws Exception {
    SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    IvParameterSpec iv = new IvParameterSpec(getIv());
    cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
    return cipher.doFinal(data);
  }

  public static String decrypt(String data) {
    try {
      byte[] decrypted = aesDecrypt(getKey(), hexToBytes(data));
      // Decodes with the platform default charset.
      return new String(decrypted);
    } catch (Exception e) {
      return null;
    }
  }

  private static byte[] hexToBytes(String hexString) {
    // An odd-length string silently drops its last character, and a non-hex pair throws
    // NumberFormatException, which decrypt turns into null.
    int len = hexString.length() / 2;
    byte[] result = new byte[len];
    for (int i = 0; i < len; i++) {
      result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
    }
    return result;
  }

}

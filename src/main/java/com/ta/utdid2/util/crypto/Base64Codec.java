package com.ta.utdid2.util.crypto;

/**
 * The UTDID copy of Base64, handed on to android.util.Base64 (same flags).
 */
public final class Base64Codec {
  public static byte[] decode(byte[] input, int flags) {
    return android.util.Base64.decode(input, flags);
  }
}

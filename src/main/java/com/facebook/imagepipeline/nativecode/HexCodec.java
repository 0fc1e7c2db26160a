/*
 * Converts hex text to bytes and back, two digits per byte, high nibble first; decode accepts
 * either letter case and encode always writes lowercase.
 */
package com.facebook.imagepipeline.nativecode;

/**
 * Hex text to bytes (decode) and back (encode); text that is not hex gives an empty array.
 */
public final class HexCodec {
    public static byte[] decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return new byte[0];
            }
            // Example: "A5" gives 10 and 5, so 10 << 4 | 5 = 165, which is stored as byte -91.
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    public static String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xf drops the sign bits that >> copies in from a negative byte, so byte -91
            // becomes "a5".
            hex.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}

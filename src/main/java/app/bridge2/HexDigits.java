package app.bridge2;

/**
 * Hex digit lookup table.
 */
public abstract class HexDigits {
    /**
     * Index with a value from 0 to 15 to get its uppercase hex digit.
     */
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();
}

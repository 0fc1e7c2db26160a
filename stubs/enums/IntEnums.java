package enums;

/**
 * The compiler's helper for enums kept as ints: value n is ordinal n - 1.
 */
public final class IntEnums {
    public static int ordinal(int value) {
        return value - 1;
    }
}

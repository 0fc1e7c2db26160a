package id;

/**
 * Outlined string joins shared by several classes.
 */
public final class IdGenerator {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}

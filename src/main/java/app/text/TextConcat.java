/*
 * concatMillis puts the prefix first, so concatMillis(5, "t=") gives "t=5"; a null part appears as
 * "null".
 */
package app.text;

/** The string joins that the pay plugin's code calls by name. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concatMillis(long millis, String prefix) {
        return prefix + millis;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

/*
 * concat(5, "id=") gives "id=5"; the prefix comes first even though it is the second argument.
 */
package text;

/** The build's string-concatenation outline: the prefix, then the number. */
public final class Strings {

    private Strings() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}

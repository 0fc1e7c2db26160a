/*
 * Static helpers: join concatenates three strings in order, and finish appends two more to a
 * builder and returns its whole text.
 */
package id;

/**
 * Outlined string joins shared by several classes, and the lookup of names that the code hides
 * behind numbers.
 */
public final class StringJoins {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** The builder's text with value and end appended, as the data classes end their toString. */
    public static String finish(StringBuilder builder, String value, String end) {
        // Mutates the builder passed in, so the caller's builder also ends with value and end.
        return builder.append(value).append(end).toString();
    }

    /**
     * A name that the code keeps hidden behind its number (AppUtils' local broadcast action and
     * extra). The table is not decoded here, so every lookup refuses.
     */
    public static String nameOf(int id) {
        throw new UnsupportedOperationException("hidden name " + id);
    }
}

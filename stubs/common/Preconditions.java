package common;

/** Stand-in for a library's checkArgument. */
public final class Preconditions {

    private Preconditions() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}

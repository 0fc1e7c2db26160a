package validation;

/** Stand-in for Fresco's Preconditions.checkState. */
public final class Conditions {

    private Conditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

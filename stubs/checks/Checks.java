package checks;

/** Stand-in for a library's checkNotNull. */
public final class Checks {

    private Checks() {
    }

    public static <T> T check(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

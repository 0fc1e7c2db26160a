package j6;

/**
 * Stand-in for Fresco's preconditions under their shipped name; d checks a state.
 */
public final class f_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

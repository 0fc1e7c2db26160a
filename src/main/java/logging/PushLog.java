/*
 * Forwards debug to Logger2.d and error to Logger2.error, so both write under Logger2's fixed tag.
 */
package logging;

/** The push SDK's static log as its assemble code calls it; hands on to Logger2. */
public final class PushLog {

    private PushLog() {
    }

    public static void debug(String message) {
        Logger2.d(message);
    }

    public static void error(String message) {
        Logger2.error(message);
    }
}

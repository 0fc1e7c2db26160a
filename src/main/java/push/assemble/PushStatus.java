/*
 * Immutable holder pairing a success flag with a message string.
 */
package push.assemble;

public final class PushStatus {
    public final boolean success;
    public final String message;

    public PushStatus(final boolean success, final String message) {
        this.success = success;
        this.message = message;
    }
}

/*
 * Checked exception for push failures; its only constructor takes message and cause.
 */
package push.assemble;

public final class PushException extends Exception {
    public PushException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

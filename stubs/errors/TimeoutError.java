// Stand-in for media3's timeout exception.
package errors;

public class TimeoutError extends RuntimeException {
    public final int operation;

    public TimeoutError(String message, int operation) {
        super(message);
        this.operation = operation;
    }
}

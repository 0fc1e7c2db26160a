package app.tasks;

/** Stand-in for GMS's TaskCompletionSource: a pending result that can be failed once. */
public class CompletionSource {
    public Exception error;

    public synchronized boolean setError(Exception error) {
        if (this.error != null) {
            return false;
        }
        this.error = error;
        return true;
    }
}

package pushlog;

/** Stand-in for the HMS push Flutter plugin (no HMS Core here). */
public class AaidLogger {
    public void start(String method) {
    }

    public void success(String method) {
    }

    public void failure(String method, String code) {
    }
}

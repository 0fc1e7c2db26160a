package pushlog;

/** Stand-in for the HMS push Flutter plugin: a type the merged dispatchers name; called members only. */
public class AaidLogger {
    public void start(java.lang.String a0) {}
    public void success(java.lang.String a0) {}
    public void failure(java.lang.String a0, java.lang.String a1) {}
}

package logging;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class ErrorLogger {
    public void reportFailure(java.lang.String a0, Object a1) {}
}

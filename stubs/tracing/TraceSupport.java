package tracing;

/** Stand-in for androidx.tracing: a type the merged dispatchers name; called members only. */
public class TraceSupport {
    public static Object marker;
}

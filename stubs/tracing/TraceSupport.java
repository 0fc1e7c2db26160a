package tracing;

/** Stand-in for androidx.tracing. */
public class TraceSupport {
    public static int marker;
}

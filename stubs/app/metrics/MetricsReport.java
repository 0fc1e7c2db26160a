package app.metrics;

/** Stand-in for datatransport's ClientMetrics: the dropped-event counts read from the store. */
public class MetricsReport {
    public static final int formatVersion = 1;

    public final Object counts;

    public MetricsReport(Object counts) {
        this.counts = counts;
    }
}

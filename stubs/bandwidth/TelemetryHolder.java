package bandwidth;

/** Stand-in for media3 DefaultBandwidthMeter. */
public class TelemetryHolder {
    public TelemetryLogger logger;
}

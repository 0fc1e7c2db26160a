package bandwidth;

/** Stand-in for media3 bandwidth meter: a type the merged dispatchers name; called members only. */
public class TelemetryStats {
    public Object entries;
    public Object lastIndex;
    public Object sampleCount;
    public Object totalWeight;
}

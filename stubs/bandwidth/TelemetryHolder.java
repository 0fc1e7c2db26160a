package bandwidth;

/** Stand-in for media3 bandwidth meter: a type the merged dispatchers name; called members only. */
public class TelemetryHolder {
    public Object logger;
}

package bandwidth;

/** Stand-in for media3 bandwidth meter: a type the merged dispatchers name; called members only. */
public class TelemetryLogger {
    public Object currentState;
    public Object refreshPending;
    public Object countryCode;
    public Object context;
    public Object networkType;
    public Object mapNetworkType(int a0) { return null; }
    public Object sessionCount;
    public Object lastElapsed;
    public Object accumulatedTime;
    public Object pendingBytes;
    public Object pendingTime;
    public Object stats;
    public void recordEvent(java.lang.Object a0, java.lang.Object a1, int a2) {}
}

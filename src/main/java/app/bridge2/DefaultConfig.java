/*
 * Plain mutable fields with no behaviour. enabled starts false, and startTime and durationMillis
 * start at zero until something assigns them.
 */
package app.bridge2;

/** The push SDK's shared state: the list pool, and the dot-duration window (off by default). */
public final class DefaultConfig {
    public boolean enabled;
    public DispatchAdapter pool;
    public long startTime;
    public int durationMillis;
}

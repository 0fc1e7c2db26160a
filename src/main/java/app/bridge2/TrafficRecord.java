/*
 * Mutable record with public fields and no logic; every field starts at null or zero until filled.
 */
package app.bridge2;

/** Bytes one package sent (direction 1) or received (0) on one network type at one time. */
public final class TrafficRecord {
    public String packageName;
    public String tag;
    public int networkType;
    public int direction;
    public long timestamp;
    public long bytes;
}

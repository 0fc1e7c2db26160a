/*
 * Plain mutable record of one disconnection, holding host, network state and type, reason, ping
 * interval, duration, two timestamps and two version codes, with toString giving a one-line dump.
 */
package app.bridge2;

public final class DisconnectStatsModel {
    public int androidVc;
    public int connectedNetType;
    public long disconnectionTime;
    public long duration;
    public String host;
    public String wifiDigest;
    public int xmsfVc;
    public int netState;
    public int netType;
    public long pingInterval;
    public int reason;
    public long reconnectionTime;

    /**
     * count=1 is literal text, not a field; a null host or wifiDigest prints as 'null'.
     */
    @Override
    public final String toString() {
        return "DisconnectStatsModel{count=1, host='" + host + "', netState=" + netState + ", reason=" +
                reason + ", pingInterval=" + pingInterval + ", netType=" + netType + ", wifiDigest='" +
                wifiDigest + "', connectedNetType=" + connectedNetType + ", duration=" + duration +
                ", disconnectionTime=" + disconnectionTime + ", reconnectionTime=" + reconnectionTime +
                ", xmsfVc=" + xmsfVc + ", androidVc=" + androidVc + "}";
    }
}

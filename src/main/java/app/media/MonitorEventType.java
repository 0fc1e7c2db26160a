/*
 * Event types with per-type settings; the settings are mutable fields on the shared enum
 * constants, so a change applies process-wide.
 */
package app.media;

/**
 * Each type pairs a numeric code with its payload key. OFFLINE_COUNTER reuses COUNTER's key under
 * a different code.
 */
public enum MonitorEventType {
   ALARM(65501, "alarmData"),
   COUNTER(65502, "counterData"),
   OFFLINE_COUNTER(65133, "counterData"),
   STAT(65503, "statData");

   public final int code;
   public final String dataKey;
   public boolean enabled;
   public int intervalMillis;
   public int limit = 25;
   public int timeoutSeconds = 180;
   // Set by the AppMonitor binder (MonitorStub).
   public int foregroundInterval;
   public int backgroundInterval;
   public int samplingRate;

   /**
    * Each type starts enabled with intervalMillis 5000, limit 25 and timeoutSeconds 180; the
    * remaining int fields start at zero.
    */
   private MonitorEventType(int code, String dataKey) {
      this.code = code;
      this.enabled = true;
      this.dataKey = dataKey;
      this.intervalMillis = 5000;
   }
}

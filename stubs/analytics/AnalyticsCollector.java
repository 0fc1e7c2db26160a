package analytics;

import common.EventDispatcher;
import source.MediaPeriodId;

/** Stand-in for media3 analytics (no listeners here). */
public class AnalyticsCollector {
    public MediaPeriodQueue mediaPeriodQueue = new MediaPeriodQueue();
    public EventDispatcher dispatcher = new EventDispatcher();

    public Object createEventTime(MediaPeriodId periodId) {
        return periodId;
    }

    public Object generateEventTime() {
        return null;
    }

    /**
     * Does nothing here; the media3 analytics collector delivers each event to its registered
     * listeners.
     */
    public void notifyEvent(Object eventTime, int eventId, EventRunnable event) {
    }

    public void notifyListeners(Object eventTime, int eventId, Object event) {
    }

    public static final class MediaPeriodQueue {
        public Object currentPeriod;
    }
}

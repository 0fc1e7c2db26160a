package analytics;

import android.media.metrics.PlaybackSession;

/** Stand-in for media3 MediaMetricsListener (its platform PlaybackSession). */
public class MetricsHolder {
    public PlaybackSession playbackSession;
}

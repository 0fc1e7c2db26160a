package subtitles;

import java.util.List;

/**
 * Stand-in for media3's subtitle: cues at event times.
 */
public interface CueTimeline {
    int indexOfTimestamp(long timestamp);

    long getTimestamp(int index);

    int size();

    List buildTextLayouts(long timestamp);
}

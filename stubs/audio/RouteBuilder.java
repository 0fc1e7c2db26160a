package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

/** Stand-in for media3 audio routing (no audio device here). */
public class RouteBuilder {
    public static Object build(Context context, Object attributes, AudioDeviceInfo device) {
        return device;
    }
}

package audio;

import android.content.Context;
import android.media.AudioDeviceInfo;

/** Stand-in for media3 audio routing (no audio device here). */
public class AudioRouter {
    public AudioDeviceInfo routedDevice;
    public Context context;
    public Object attributes;
    public Object route;

    public void update(Object route) {
        this.route = route;
    }
}

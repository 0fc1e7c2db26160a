package audio;

import android.content.Context;
import android.media.AudioManager;

/** Stand-in for media3 audio session ids, handed on to the platform AudioManager. */
public class AudioSessionProvider {
    public static AudioSessionProvider getManager(Context context) {
        return new AudioSessionProvider(context);
    }

    private final Context context;

    private AudioSessionProvider(Context context) {
        this.context = context;
    }

    public int generateAudioSessionId() {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
    }
}

// Stand-in for the media player library's audio attributes, turned into the platform's.
package app.format;

import android.media.AudioAttributes;

public final class AudioAttrs {
    public int usage = AudioAttributes.USAGE_MEDIA;
    public int contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;

    public AudioAttributes toPlatform() {
        // Sets no flags or capture policy, unlike media3.
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}

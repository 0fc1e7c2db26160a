// Stand-in for the media player library's track format (the fields the offload check reads).
package app.format;

public final class MediaFormatInfo {
    public String mimeType;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
}

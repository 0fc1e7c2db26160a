// Stand-in for the media player library's WebVTT cue: its id, times and text.
package app.webvtt;

public final class WebvttCue {
    public final String id;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String text;

    public WebvttCue(String id, long startTimeUs, long endTimeUs, String text) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.text = text;
    }
}

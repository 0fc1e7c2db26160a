package app.playback;

/** Stand-in for a media3 event payload (only its type is used). */
public class PlaybackUpdate {
}

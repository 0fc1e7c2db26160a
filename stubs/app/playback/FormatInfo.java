package app.playback;

/** Stand-in for a media3 player value (only its type is used here). */
public class FormatInfo {
}

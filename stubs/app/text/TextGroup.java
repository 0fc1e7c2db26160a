package app.text;

/** Stand-in for media3's CueGroup (only its type is used here). */
public class TextGroup {
}

package app.load;

/** Stand-in for media3's LoadEventInfo (only its type is used here). */
public class LoadDetails {
}

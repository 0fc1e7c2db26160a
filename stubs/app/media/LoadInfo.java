package app.media;

/** Stand-in for media3's MediaLoadData. */
public class LoadInfo {
    public int dataType;
}

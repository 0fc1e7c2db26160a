package source;

/** Stand-in for media3's MediaSource.Factory (no member is called here). */
public interface MediaSourceFactory {
}

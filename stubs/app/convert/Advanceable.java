package app.convert;

/** Stand-in for a media3 marker interface implemented by Pool; no member of it is called. */
public interface Advanceable {
}

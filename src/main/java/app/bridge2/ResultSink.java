package app.bridge2;

/** A merged type (Pigeon reply, media3 FormatHolder); Pool only passes it on. */
public class ResultSink {
}

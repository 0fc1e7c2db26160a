// Stand-in for the media player library's track output (where extracted samples go).
package app.convert;

public interface TrackSink {
}

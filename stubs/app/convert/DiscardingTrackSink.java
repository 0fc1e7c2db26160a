// Stand-in for the media player library's track output that drops every sample.
package app.convert;

public final class DiscardingTrackSink implements TrackSink {
}

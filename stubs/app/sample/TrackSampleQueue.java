// Stand-in for the media player library's sample queue, a track output.
package app.sample;

import app.convert.TrackSink;

public class TrackSampleQueue implements TrackSink {
}

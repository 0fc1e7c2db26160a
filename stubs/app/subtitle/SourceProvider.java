// Stand-in for the media player library's subtitle parser interface.
package app.subtitle;

import app.common.StreamListener;

public interface SourceProvider {
    void parseSubtitles(byte[] data, int start, int length, Output output, StreamListener consumer);

    int getVersion();
}

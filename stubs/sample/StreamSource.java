package sample;

import app.bridge2.ResultSink;
import decoder.Frame;

/** Stand-in for media3's SampleStream. */
public interface StreamSource {

    void checkError() throws java.io.IOException;

    int seek(long positionUs);

    int readData(ResultSink formatHolder, Frame buffer, int readFlags);

    boolean isReady();
}

package session;

import app.bridge2.ResultSink;
import decoder.Frame;

/** Stand-in for media3's RTSP loader wrapper: its sample queue and whether loading finished. */
public class ChannelSlot {

    /** Stand-in for media3's SampleQueue. */
    public interface Reader {
        int seekTo(long positionUs, boolean loadingFinished);

        void commitSeek(int count);

        int readInto(ResultSink formatHolder, Frame buffer, int readFlags, boolean loadingFinished);

        boolean isReady(boolean loadingFinished);
    }

    public Reader reader;
    public boolean token;
}

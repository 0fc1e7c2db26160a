package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import app.media.MediaCodecWrapper;

import com.google.common.collect.ImmutableList;

import logging.ErrorLogger;
import messaging.MonitorSwitch;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class RtspMessageChannel {
    public MonitorSwitch monitor;
    public SparseArray pendingRequests = new SparseArray();
    public ErrorLogger logger;
    public KeepAliveTask keepAliveTask;
    public Uri uri;
    public String sessionId;
    public int state;
    public long timeoutMs;
    public long seekTimeUs;
    public PlaybackListener listener;
    public MediaCodecWrapper track;
    public boolean authRetried;
    public AuthChallenge authChallenge;
    public String userAgent;
    public Sender sender;

    public void finishSetup() {
    }

    public static void handleError(RtspMessageChannel channel, Throwable error) {
        channel.logger.reportFailure(error.getMessage(), error);
    }

    public interface PlaybackListener {
        void onPlay(long startMs, ImmutableList trackInfos);
    }

    public interface Sender {
        void send(ImmutableList lines);
    }

    public static final class AuthChallenge {
        public int scheme;
    }
}

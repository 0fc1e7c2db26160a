package rtsp;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class KeepAliveTask implements Runnable {
    public final RtspMessageChannel channel;
    public final long intervalMs;
    public boolean scheduled;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public KeepAliveTask(RtspMessageChannel channel, long intervalMs) {
        this.channel = channel;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        // Only clears scheduled; media3's keep-alive sends OPTIONS and reschedules itself.
        scheduled = false;
    }
}

package video;

import android.view.Choreographer;

/** Stand-in for a carried vsync re-arm callback. */
public class VsyncCallback implements Choreographer.VsyncCallback {
    public Choreographer choreographer;

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}

// Stand-in for media3's listener-set "iteration finished" callback.
package events;

import player.EventFlags;

public interface IterationDoneCallback {
    void onIterationDone(Object listener, EventFlags flags);
}

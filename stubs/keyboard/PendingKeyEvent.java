package keyboard;

import android.view.KeyEvent;

/**
 * Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder: one key event waiting for its
 * handlers' replies.
 */
public class PendingKeyEvent {

    /** Stand-in for Flutter's KeyboardManager: where an event no handler took goes. */
    public interface Manager {
        void onUnhandled(KeyEvent event);
    }

    public final Manager manager;
    public final KeyEvent keyEvent;
    public int unrepliedCount;
    public boolean handled;

    public PendingKeyEvent(Manager manager, KeyEvent keyEvent, int handlerCount) {
        this.manager = manager;
        this.keyEvent = keyEvent;
        this.unrepliedCount = handlerCount;
    }
}

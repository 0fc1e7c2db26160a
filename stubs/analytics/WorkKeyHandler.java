package analytics;

import io.flutter.view.q_2;

/**
 * Stand-in for the HMS HiAnalytics work-key holder: keyState holds the key's time, the key, its
 * encrypted form and this handler.
 */
public final class WorkKeyHandler {
    public static final WorkKeyHandler instance = new WorkKeyHandler();
    public final q_2 keyState = new q_2();

    private WorkKeyHandler() {
        keyState.d = this;
    }
}

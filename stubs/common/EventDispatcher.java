package common;

/** Stand-in for media3 common: a type the merged dispatchers name; called members only. */
public class EventDispatcher {
    public static void dispatch(int a0, analytics.EventRunnable a1) {}
}

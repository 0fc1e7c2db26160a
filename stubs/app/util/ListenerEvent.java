package app.util;

/** Stand-in for media3's ListenerSet.Event: an event sent to one listener. */
public interface ListenerEvent {
    void sendTo(Object listener);
}

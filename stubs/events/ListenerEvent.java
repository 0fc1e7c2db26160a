// Stand-in for media3's listener-set event: one call made on each listener.
package events;

public interface ListenerEvent {
    void dispatch(Object listener);
}

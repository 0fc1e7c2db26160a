package dispatch;

/** Stand-in for a main-thread poster of a carried library. */
public interface MainThreadPoster {
    void post(Runnable runnable);
}

package video;

/** Stand-in for a carried video frame scheduler. */
public class FrameScheduler {
    public final Counter counter = new Counter();

    public static final class Counter {
        public int ticks;

        public void tick() {
            ticks++;
        }
    }
}

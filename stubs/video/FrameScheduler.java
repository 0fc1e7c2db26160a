package video;

/** Stand-in for media3 video: a type the merged dispatchers name; called members only. */
public class FrameScheduler {
    public static Object counter;
}

package wrappers;

/** Stand-in for media3 audio routing (no audio device here): the holder of the route listener. */
public class ApiHolder {
    public Object target;
}

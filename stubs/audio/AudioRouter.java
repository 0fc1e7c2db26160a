package audio;

/** Stand-in for media3 audio routing: a type the merged dispatchers name; called members only. */
public class AudioRouter {
    public Object routedDevice;
    public Object context;
    public Object attributes;
    public void update(java.lang.Object a0) {}
}

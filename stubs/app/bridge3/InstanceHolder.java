package app.bridge3;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class InstanceHolder {
    public static Object contains(app.bridge3.ChannelHolder a0) { return null; }
}

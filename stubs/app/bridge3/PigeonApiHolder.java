package app.bridge3;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class PigeonApiHolder {
    public Object messenger;
    public static Object codec;
}

package util;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class StreamListener {
    public static void accept(java.lang.Object a0) {}
}

package unnamed;

/**
 * String joins that the plugins' channel and error code shares; each member is one caller's shape.
 */
public final class FlutterChannelUtil {

    /** A Pigeon channel name followed by its (already separated) suffix. */
    public static String channelName(String name, String suffix) {
        return name + suffix;
    }

    /** The Pigeon error detail: "Cause: " + cause + ", Stacktrace: " + trace. */
    public static String concat(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}

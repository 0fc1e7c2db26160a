/*
 * Static string joins and Pigeon error replies shared by the plugins. The join helpers only
 * concatenate in argument order, so the text depends on the order in which each caller passes its
 * parts. reply and replyError are the path for failing a call back into Dart: the error goes into
 * a failed ResultBox, which is handed to the caller's Kotlin callback.
 */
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

    /** A thread name: prefix followed by the thread's number. */
    public static String threadName(int number, String prefix) {
        // The number comes first among the parameters but last in the result: threadName(3, "T-")
        // gives "T-3".
        return prefix + number;
    }

    /** first + a + second + b + third, as in "toIndex (5) is greater than size (4)." */
    public static String interleave(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }

    /** prefix followed by the number. */
    public static String appendInt(int number, String prefix) {
        return prefix + number;
    }

    /** The builder with the number and then the suffix appended. */
    public static String concat(StringBuilder sb, long number, String suffix) {
        // Appends to the caller's own builder, so the builder still holds the added text after
        // this returns.
        return sb.append(number).append(suffix).toString();
    }

    /** A channel name and its suffix, or a log label and its value. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The same join under the name the OPPO plugin calls it. */
    public static String join(String a, String b) {
        return a + b;
    }

    /** The Pigeon error detail as the honor plugin calls it. */
    public static String concatMessage(String a, Object b, String c, String d) {
        return a + b + c + d;
    }

    /** A Pigeon call back into Dart that cannot be made: logged, as there is no callback to fail. */
    public static void reportError(String code, String message, String details) {
        // Logs under the tag FlutterChannelUtil as code, a colon, the message, a space, then
        // details; nothing is thrown or returned.
        android.util.Log.e("FlutterChannelUtil", code + ": " + message + " " + details);
    }

    /** Fails a Pigeon call back into Dart: the callback gets the error as a failed kotlin.Result. */
    public static void reply(Object error, String apiName, Object callback) {
        ((kotlin.jvm.functions.Function1) callback).invoke(ke.ResultBox.failure((Throwable) error));
    }

    /**
     * Builds a FlutterError from code, message and details and passes it with apiName to reply.
     * reply casts the error to Throwable and invokes callback, cast to a Function1, with a failed
     * ResultBox.
     */
    public static void replyError(String code, String message, String details, String apiName, Object callback) {
        reply(new app.bridge3.FlutterError(code, message, details), apiName, callback);
    }

    /** prefix, the number, then suffix, left open for more appends. */
    public static StringBuilder concat(int number, String prefix, String suffix) {
        // Returns the builder itself rather than a String, so callers can keep appending;
        // concat(7, "[", "]") holds "[7]".
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}

package pushresult;

import io.flutter.plugin.common.MethodChannel;

/** Stand-in for the HMS push Flutter plugin (no HMS Core here). */
public class ResultReplies {
    public static void success(MethodChannel.Result result) {
        result.success(null);
    }

    public static void error(String code, String message, MethodChannel.Result result) {
        result.error(code, message, null);
    }
}

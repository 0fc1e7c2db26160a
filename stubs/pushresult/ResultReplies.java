package pushresult;

/** Stand-in for the HMS push Flutter plugin: a type the merged dispatchers name; called members only. */
public class ResultReplies {
    public static void success(io.flutter.plugin.common.MethodChannel.Result a0) {}
    public static void error(java.lang.String a0, java.lang.Object a1, io.flutter.plugin.common.MethodChannel.Result a2) {}
}

package rtsp;

/** Stand-in for media3 RTSP client: a type the merged dispatchers name; called members only. */
public class RtspParser {
    public static Object responsePattern;
    public static Object lineDelimiter;
    public static Object parseSessionInfo(java.lang.String a0) { return null; }
    public static Object methodName(int a0) { return null; }
    public static Object parseAuthChallenge(java.lang.String a0) { return null; }
    public static Object requestPattern;
    public static void validateMethod(java.lang.String a0) {}
    public static Object parseMethods(java.lang.Object a0) { return null; }
    public static Object trackForUri(java.lang.Object a0) { return null; }
}

package engine;

/** Stand-in for Flutter's FlutterLoader as its init task sees it: the JNI, app info and executor. */
public class EngineLoader {
    public Object jni;
    public Object appInfo;
    public Object executor;
}

package engine;

/** Stand-in for the Flutter loader (FlutterJNI holder). */
public class EngineHolder {
    public Object jni;
}

package engine;

/** Stand-in for Flutter's FlutterApplicationInfo. */
public class EngineAppInfo {
    public Object nativeLibraryDir;
}

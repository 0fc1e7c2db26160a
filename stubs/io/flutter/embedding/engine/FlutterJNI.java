package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine's JNI bridge (no engine library here): no surface control without a native renderer. */
public class FlutterJNI {
    public void prefetchDefaultFontManager() {
    }

    public boolean IsSurfaceControlEnabled() {
        return false;
    }
}

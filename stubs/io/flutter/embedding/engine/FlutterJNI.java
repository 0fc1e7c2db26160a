package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine's JNI bridge (no engine library here): no surface control without a native renderer. */
public class FlutterJNI {
    /**
     * Does nothing; Flutter's FlutterJNI passes this to native code.
     */
    public void prefetchDefaultFontManager() {
    }

    /** No engine library ships here; loading it fails as a missing libflutter.so does. */
    public void loadLibrary(android.content.Context context) {
        throw new UnsatisfiedLinkError("dlopen failed: library \"libflutter.so\" not found");
    }

    public void updateRefreshRate() {
    }

    public boolean IsSurfaceControlEnabled() {
        return false;
    }
}

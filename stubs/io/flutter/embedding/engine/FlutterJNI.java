package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine's JNI bridge (no engine library here). */
public class FlutterJNI {
    public void prefetchDefaultFontManager() {
    }
}

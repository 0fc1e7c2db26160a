package io.flutter.embedding.engine;

/** Stand-in for the Flutter engine: a type the merged dispatchers name; called members only. */
public class FlutterJNI {
    public static void prefetchDefaultFontManager() {}
}

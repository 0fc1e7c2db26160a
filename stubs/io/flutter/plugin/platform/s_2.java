package io.flutter.plugin.platform;

/** Stand-in for the Flutter engine: a type the merged dispatchers name; called members only. */
public class s_2 {
    public static void e(boolean a0) {}
}

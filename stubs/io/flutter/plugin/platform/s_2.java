package io.flutter.plugin.platform;

/** Stand-in for a Flutter platform-views helper under its shipped name. */
public class s_2 {
    public boolean enabled;

    public void e(boolean enabled) {
        this.enabled = enabled;
    }
}

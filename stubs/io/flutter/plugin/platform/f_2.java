// Stand-in for the Flutter platform plugin: the activity whose window it styles and its delegate.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.Window;

import app.ui.OverlayStyle;

import id.PlatformDelegate;

public class f_2 {
    public final Activity c;
    public final PlatformDelegate e;
    public OverlayStyle style;
    public int uiFlags;
    // The platform view's ref-counted resource, as DelayedRunnable kind 17 releases it.
    public Object d;

    public f_2(Activity activity, PlatformDelegate delegate) {
        this.c = activity;
        this.e = delegate;
    }

    /** Re-applies the last system UI flags and style. */
    public void v() {
        c.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        if (style != null) {
            u(style);
        }
    }

    public void u(OverlayStyle overlayStyle) {
        // Only the two bar colors are applied here, while Flutter also sets icon brightness,
        // divider color and contrast enforcement.
        Window window = c.getWindow();
        if (overlayStyle.statusBarColor != null) {
            window.setStatusBarColor(overlayStyle.statusBarColor);
        }
        if (overlayStyle.systemNavigationBarColor != null) {
            window.setNavigationBarColor(overlayStyle.systemNavigationBarColor);
        }
        style = overlayStyle;
    }
}

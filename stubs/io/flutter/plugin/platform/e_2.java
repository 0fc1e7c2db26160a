// Stand-in for the Flutter platform plugin's system UI visibility listener: it keeps the flags the
// window last reported.
package io.flutter.plugin.platform;

import android.view.View;

public final class e_2 implements View.OnSystemUiVisibilityChangeListener {
    public final f_2 plugin;
    public final View view;

    public e_2(f_2 plugin, View view) {
        this.plugin = plugin;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // This stub only stores the flags, while Flutter's listener also tells Dart whether the
        // system chrome is shown.
        plugin.uiFlags = visibility;
    }
}

// Stand-in for the Flutter platform plugin's message handler: clipboard, system UI and haptics.
package io.flutter.plugin.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.channels.ClipboardFormat;

import java.util.List;

public class p_2 {
    public final f_2 b;

    public p_2(f_2 plugin) {
        this.b = plugin;
    }

    public CharSequence g(ClipboardFormat format) {
        ClipboardManager clipboard = (ClipboardManager) b.c.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(b.c);
    }

    /** Shows the listed overlays ("SystemUiOverlay.top" / ".bottom"), hiding the others. */
    public void i(List overlays) {
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (overlays.contains("SystemUiOverlay.top")) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (overlays.contains("SystemUiOverlay.bottom")) {
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        j(flags);
    }

    public void j(int flags) {
        b.uiFlags = flags;
        b.c.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void l(int feedbackConstant) {
        b.c.getWindow().getDecorView().performHapticFeedback(feedbackConstant);
    }
}

// Stand-in for the Flutter platform plugin's message handler: clipboard, system UI and haptics.
package io.flutter.plugin.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.channels.ClipboardFormat;

import java.util.List;

public class p_2 {
    // The platform plugin (f_2), or as the platform_views_2 handler its views controller (r_2).
    public final Object b;

    public p_2(Object plugin) {
        this.b = plugin;
    }

    public CharSequence g(ClipboardFormat format) {
        // The format argument is ignored here, while Flutter's platform plugin reads the clip only
        // for plain text.
        ClipboardManager clipboard = (ClipboardManager) ((f_2) b).c.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(((f_2) b).c);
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
        ((f_2) b).uiFlags = flags;
        ((f_2) b).c.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void l(int feedbackConstant) {
        ((f_2) b).c.getWindow().getDecorView().performHapticFeedback(feedbackConstant);
    }

    private g_2 view(int id) {
        g_2 view = ((r_2) b).i.get(id);
        if (view == null) {
            throw new IllegalStateException("No platform view with id: " + id);
        }
        return view;
    }

    /** Disposes the platform view with this id. */
    public void q(int id) {
        view(id);
        ((r_2) b).i.remove(id);
    }

    public void d(int id, int direction) {
        view(id).getView().setLayoutDirection(direction);
    }

    public void c(viewchannel.TouchData touch) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(touch.downTime.longValue(), touch.eventTime.longValue(),
                touch.action, 0f, 0f, touch.metaState);
        view(touch.viewId).getView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void m(int id) {
        view(id).getView().clearFocus();
    }
}

package app.content;

import android.view.ContentInfo;
import android.view.View;

/**
 * Stand-in for androidx.core's ViewCompat.performReceiveContent: a platform payload goes to the
 * view; a compat one has no receiver here and comes back unconsumed.
 */
public final class ViewContent {
    private ViewContent() {
    }

    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return payload;
    }
}

/*
 * Only the manager's state is held; no method here adds, finds or clears instances.
 */
package app.bridge3;

import android.os.Handler;
import android.os.Looper;

import holders.ApiHolder;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the webview_flutter_android Pigeon instance manager (no WebView here). */
public class WeakReferenceQueue {
    public boolean closed;
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Map references = new HashMap();
    public final Map instancesById = new HashMap();
    public final Map idsByIdentity = new HashMap();
    public ApiHolder api;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable removeRunnable;
    public long delay = 3000L;
}

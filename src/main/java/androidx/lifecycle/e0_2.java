/*
 * Callback for a push SDK request that packs its outcome into a QueryProfileIdsResp inside a
 * ResultBox and delivers it through the captured PigeonReplyHandler. The same class also carries
 * e, f and g, which treat the captured object as a j_2 and store input state into it.
 */
package androidx.lifecycle;

import app.state.PigeonReplyHandler;
import app.state.QueryProfileIdsResp;

import com.vivo.push.restructure.request.IPushRequestCallback;

import java.util.List;

import ke.ResultBox;

/**
 * Kind 10 answers vivo queryProfileIds: the ids on success, the SDK's code on failure, both as a
 * QueryProfileIdsResp.
 */
public final class e0_2 implements IPushRequestCallback {
    public final int kind;
    public final Object b;

    public e0_2(int kind, Object captured) {
        this.kind = kind;
        this.b = captured;
    }

    @Override
    public void onSuccess(Object result) {
        ((PigeonReplyHandler) b).deliver(new ResultBox(new QueryProfileIdsResp((List) result, null)));
    }

    @Override
    public void onError(int errorCode) {
        ((PigeonReplyHandler) b).deliver(new ResultBox(new QueryProfileIdsResp(null, (long) errorCode)));
    }

    // As Flutter's TextInputMethodHandler, b is the TextInputPlugin (j_2) these set up.
    public void e(int clientId, channels.InputConfig config) {
        // A later call replaces the client state and config set by an earlier one.
        io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) b;
        plugin.e = new util.EditState(2, clientId, 4);
        plugin.f = config;
    }

    public void f(double width, double height, double[] transform) {
        // transform is a column-major 4x4 matrix; its translation sits at 12 and 13.
        int left = (int) transform[12];
        // Casts truncate toward zero: translation 10.7 and 20.2 with width 100.9 and height 50.5
        // give Rect(10, 20, 110, 70).
        int top = (int) transform[13];
        ((io.flutter.plugin.editing.j_2) b).m = new android.graphics.Rect(left, top, left + (int) width, top + (int) height);
    }

    public void g(channels.EditingStateParser state) {
        ((io.flutter.plugin.editing.j_2) b).state = state;
    }
}

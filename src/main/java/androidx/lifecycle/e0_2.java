package androidx.lifecycle;

import app.state.PigeonReplyHandler;
import app.state.QueryProfileIdsResp;

import com.vivo.push.restructure.request.IPushRequestCallback;

import java.util.List;

import ke.f_2;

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
        ((PigeonReplyHandler) b).deliver(new f_2(new QueryProfileIdsResp((List) result, null)));
    }

    @Override
    public void onError(int errorCode) {
        ((PigeonReplyHandler) b).deliver(new f_2(new QueryProfileIdsResp(null, (long) errorCode)));
    }
}

/*
 * Adapts the vivo request callback to a ResultCallback2, which captured must be. Both outcomes
 * deliver a ResultBox holding a ResultResp, so Dart always gets a value rather than an error.
 */
package profiles;

import app.state.ResultResp;

import com.vivo.push.restructure.request.IPushRequestCallback;

import ke.ResultBox;
import unnamed.ResultCallback2;

/**
 * Kind 13 answers vivo deleteAllProfileId with a ResultResp: success, or failure with the SDK's code.
 */
public final class DeleteAllCallback implements IPushRequestCallback {
    public final int kind;
    public final Object captured;

    public DeleteAllCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public void onSuccess(Object result) {
        ((ResultCallback2) captured).deliver(new ResultBox(new ResultResp()));
    }

    /**
     * The SDK's int code is widened to long for ResultResp.
     */
    @Override
    public void onError(int errorCode) {
        ((ResultCallback2) captured).deliver(new ResultBox(new ResultResp(false, (long) errorCode)));
    }
}

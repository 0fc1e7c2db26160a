/*
 * captured must be a ResultCallback2. onResult casts its argument to TokenResult and delivers a
 * ResultBox holding a ResultResp, so Dart gets a value even when vivo reports a failure code.
 */
package tokens;

import app.state.ResultResp;

import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;

import ke.ResultBox;
import unnamed.ResultCallback2;

/**
 * Kind 9 answers vivo unregisterToken: return code 0 is a success, any other code a failed
 * ResultResp carrying it.
 */
public final class TokenListener implements UPSRegisterCallback {
    public final int kind;
    public final Object captured;

    public TokenListener(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public void onResult(Object obj) {
        int code = ((TokenResult) obj).getReturnCode();
        // A return code such as 10003 becomes ResultResp(false, 10003L).
        ResultResp resp = code == 0 ? new ResultResp() : new ResultResp(false, (long) code);
        ((ResultCallback2) captured).deliver(new ResultBox(resp));
    }
}

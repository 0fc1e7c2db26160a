/*
 * Wraps one method-call Result and answers it with a map of resultStatus, memo and success; each
 * report call answers that same Result, so one instance serves one reply.
 */
package app.alipay;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/** Answers one startAlipayOrderString call with Alipay's result status and memo. */
public final class AlipayCallback {
    public final MethodChannel.Result result;

    public AlipayCallback(MethodChannel.Result result) {
        this.result = result;
    }

    public final void report(String resultStatus, String memo, boolean success) {
        HashMap<String, Object> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("memo", memo);
        answer.put("success", success);
        result.success(answer);
    }
}

/*
 * Everything here is static and works on LegacyPayPlugin's share fields. finishWith takes and
 * nulls shareResult before answering, resets shareStartTime and cancels the pending runnables
 * through clear. After that, a later timeout or resume check cannot finish the same share a second
 * time.
 */
package app.share;

import app.bridge.DelayedRunnable;
import app.plugin2.LegacyPayPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Two roles under one name: MultiTypeHandler's datatransport payload transformer, and the pending
 * WeChat share of LegacyPayPlugin, which ends with WeChat's errCode (0 done, -1 failed, -2
 * cancelled) and drops the runnables waiting on it.
 */
public final class ShareManager {

    /** Answers the pending share, if any, with {errCode, errStr} and forgets it. */
    public static void finishWith(int errCode, String errStr) {
        MethodChannel.Result result = LegacyPayPlugin.shareResult;
        LegacyPayPlugin.shareResult = null;
        LegacyPayPlugin.shareStartTime = 0L;
        clear();
        // A share that has already finished has a null result, so a second finishWith only clears
        // state and sends nothing to Dart.
        if (result != null) {
            HashMap<String, Object> answer = new HashMap<>();
            answer.put("errCode", errCode);
            answer.put("errStr", errStr);
            result.success(answer);
        }
    }

    /** Drops the share's timeout and resume check. */
    public static void clear() {
        DelayedRunnable timeout = LegacyPayPlugin.shareTimeout;
        if (timeout != null) {
            // A runnable can only be removed from the handler it was queued on, which is
            // mainHandler here.
            LegacyPayPlugin.mainHandler.removeCallbacks(timeout);
            LegacyPayPlugin.shareTimeout = null;
        }
        DelayedRunnable resumeCheck = LegacyPayPlugin.shareResumeCheck;
        if (resumeCheck != null) {
            LegacyPayPlugin.mainHandler.removeCallbacks(resumeCheck);
            LegacyPayPlugin.shareResumeCheck = null;
        }
    }
}

/*
 * Handles Honor push callbacks by writing a line per message or new token to the Android debug log
 * under TAG. Nothing is logged when DeepEquality.logLevel.value is above 1.
 */
package com.welbezo.honor_push;

import android.util.Log;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import app.garvetro.DeepEquality;

import unnamed.FlutterChannelUtil;

public final class PushMessageReceiver extends HonorMessageService {

    private static final String TAG = "GarveTroPlugin";

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        // The superclass handles the message before the log-level check, so it is processed even
        // when logging is off.
        super.onMessageReceived(msg);
        String text = " onMessageReceived= " + msg;
        if (DeepEquality.logLevel.value > 1) {
            return;
        }
        String line;
        // String concatenation never yields null, so the "null" fallback is only reachable in
        // onNewToken.
        if (text == null || (line = text.toString()) == null) {
            line = "null";
        }
        Log.d(TAG, line);
    }

    @Override
    public void onNewToken(String token) {
        String text = FlutterChannelUtil.concat(" onNewToken= ", token);
        if (DeepEquality.logLevel.value > 1) {
            return;
        }
        String line;
        if (text == null || (line = text.toString()) == null) {
            line = "null";
        }
        Log.d(TAG, line);
    }
}

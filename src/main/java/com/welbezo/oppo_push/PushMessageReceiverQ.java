/*
 * Does the same pass-and-log work as the compatible receiver, but extends
 * DataMessageCallbackService instead.
 */
package com.welbezo.oppo_push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public final class PushMessageReceiverQ extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        push.bridge.PluginEvent.log(" processMessage= " + message);
    }
}

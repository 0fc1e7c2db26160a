/*
 * Starts the Honor and OPPO push receiver services with the intents their SDKs deliver and reads
 * Robolectric's ShadowLog to see what each logs. DeepEquality.logLevel is a static threshold for
 * the Honor logging, so tests change it and the @After method restores it.
 */
package com.welbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.garvetro.DeepEquality;
import app.garvetro.LogLevel;

import com.heytap.msp.push.service.DataMessageCallbackService;
import com.hihonor.push.sdk.HonorMessageService;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    @After
    public void resetLevel() {
        // The level is static and survives between tests; resetting to DEBUG keeps a lowered level
        // from silencing logs in the next test.
        DeepEquality.logLevel = LogLevel.DEBUG;
    }

    /**
     * Gives the newest message logged under the tag, or null when nothing was logged.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void honorServiceLogsMessagesAndTokensUpToThePluginLevel() {
        // msg_id is put as a long and data as a JSON string, and the receiver prints both in its
        // HonorPushDataMsg text.
        Intent message = new Intent(HonorMessageService.ACTION).putExtra("msg_id", 7L).putExtra("data", "{\"a\":1}");
        Robolectric.buildService(com.welbezo.honor_push.PushMessageReceiver.class, message).create().startCommand(0, 1);
        assertEquals(" onMessageReceived= HonorPushDataMsg{msgId=7, data={\"a\":1}}", lastLog("GarveTroPlugin"));

        // At INFO the token callback's log is dropped, so the tag still holds only the one DEBUG
        // entry from the message above.
        DeepEquality.logLevel = LogLevel.INFO;
        Intent token = new Intent(HonorMessageService.ACTION).putExtra("token", "t1");
        Robolectric.buildService(com.welbezo.honor_push.PushMessageReceiver.class, token).create().startCommand(0, 2);
        assertEquals(1, ShadowLog.getLogsForTag("GarveTroPlugin").size());
    }

    @Test
    public void oppoServicesLogTheDataMessage() {
        Intent intent = new Intent(DataMessageCallbackService.ACTION).putExtra("taskID", "9").putExtra("content", "hi");
        // The Q and the older OPPO receiver handle the same intent and each log once, which gives
        // the two entries counted below.
        Robolectric.buildService(com.welbezo.oppo_push.PushMessageReceiverQ.class, intent).create().startCommand(0, 1);
        Robolectric.buildService(com.welbezo.oppo_push.PushMessageReceiver.class, intent).create().startCommand(0, 2);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OppoPushPlugin");
        assertEquals(2, logs.size());
        // Only the start of the DataMessage text is pinned: taskID and content come first, and the
        // fields after them are not checked.
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith(" processMessage= DataMessage{taskID=9, content=hi,"));
    }
}

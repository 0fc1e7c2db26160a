/*
 * Checks that a token reported for the COS channel is stored for that channel and is later sent in
 * the RegInfo. The stored regId is also recorded as the last checked token. The report is saved
 * through the main looper, so the test idles it before reading.
 */
package push.assemble;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTokenUtilsTest {

    @Test
    public void reportedTokenIsStoredForItsChannelAndSentInTheRegInfo() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance(context).save("app", "key", "reg-1", "secret");

        // The report is "~"-separated key:value pairs; the token keeps its own colon ("abc:1")
        // because only the first colon splits the key from the value.
        PushTokenUtils.reportToken(context, PushChannel.ASSEMBLE_PUSH_COS, "brand:OPPO~token:abc:1~x:y");
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", 0);
        assertEquals("abc:1", PushTokenUtils.getToken(context, PushChannel.ASSEMBLE_PUSH_COS, true));
        // last_check_token takes the regId saved through ConfigManager, not the reported token.
        assertEquals("reg-1", prefs.getString("last_check_token", null));
        // RegInfo keeps brand and token, drops the unknown x:y pair and adds package_name.
        assertEquals("brand:OPPO~token:abc:1~package_name:" + context.getPackageName(),
                PushTokenUtils.buildRegInfo(context, PushChannel.ASSEMBLE_PUSH_COS).get("RegInfo"));
    }
}

// Stand-in for the Xiaomi push SDK's app info: the app id and key given at registration and the
// regId the push service handed back, kept on the device by ConfigManager.
package push.assemble;

import android.text.TextUtils;

public class ConfigEntry {
    public String appId;
    public String appKey;
    public String regId;
    public String regSecret;

    public boolean isValid() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(regId);
    }
}

// Stand-in for the vivo push SDK's token manager. No server is reached: registering with a
// complete app id, key and secret gives a token kept on the device (SharedPreferences "vivo_push")
// until it is unregistered. Callbacks are answered at once with a TokenResult.
package com.vivo.push.ups;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public final class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) throws VivoPushException {
        if (context == null) {
            throw new VivoPushException("context is null");
        }
        return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              UPSRegisterCallback callback) throws VivoPushException {
        SharedPreferences prefs = prefs(context);
        // Any non-empty app id, key and secret are accepted; the SDK checks them with the push
        // server.
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(appSecret)) {
            callback.onResult(new TokenResult(PushClient.CODE_BAD_ARGUMENT, null));
            return;
        }
        // The kept token is handed back whatever the ids, so registering again with other
        // non-empty ids gives the same token.
        String token = prefs.getString("upsToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("upsToken", token).apply();
        }
        callback.onResult(new TokenResult(PushClient.CODE_SUCCESS, token));
    }

    public void unRegisterToken(Context context, UPSRegisterCallback callback) throws VivoPushException {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString("upsToken", null) == null) {
            callback.onResult(new TokenResult(PushClient.CODE_NOT_FOUND, null));
            return;
        }
        prefs.edit().remove("upsToken").apply();
        callback.onResult(new TokenResult(PushClient.CODE_SUCCESS, null));
    }
}

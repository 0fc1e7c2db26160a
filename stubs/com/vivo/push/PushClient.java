// Stand-in for the vivo push SDK's client. No push server is reached: the client keeps its state on
// the device (SharedPreferences "vivo_push"): turning push on gives a regId that stays until it is
// deleted, and topics and profile ids are kept and read back. Listeners are answered at once with
// 0 or one of the failure codes below, from that state. Calls before initialize throw.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class PushClient {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_PUSH_OFF = 1;
    public static final int CODE_BAD_ARGUMENT = 2;
    public static final int CODE_NOT_FOUND = 3;

    /** Push types the stand-in can deliver: 0 notifications, 1 pass-through messages. */
    private static final int MAX_PUSH_TYPE = 1;

    private static PushClient instance;

    private final Context context;
    private final SharedPreferences prefs;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushClient getInstance(Context context) throws VivoPushException {
        if (context == null) {
            throw new VivoPushException("context is null");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushClient(app);
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.privacyAgreed) {
            throw new VivoPushException("privacy statement not agreed");
        }
        initialized = true;
    }

    private void checkInitialized() throws VivoPushException {
        if (!initialized) {
            throw new VivoPushException("PushClient is not initialized");
        }
    }

    private String regId() {
        return prefs.getString("regId", null);
    }

    private Set<String> strings(String key) {
        return new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
    }

    public void turnOnPush(IPushActionListener listener) throws VivoPushException {
        checkInitialized();
        SharedPreferences.Editor editor = prefs.edit().putBoolean("pushOn", true);
        if (regId() == null) {
            // The regId is made here as a random UUID without dashes, where the SDK gets one from
            // the push server.
            editor.putString("regId", UUID.randomUUID().toString().replace("-", ""));
        }
        editor.apply();
        listener.onStateChanged(CODE_SUCCESS);
    }

    public void turnOffPush(IPushActionListener listener) throws VivoPushException {
        checkInitialized();
        prefs.edit().putBoolean("pushOn", false).apply();
        listener.onStateChanged(CODE_SUCCESS);
    }

    private boolean pushOn() {
        return prefs.getBoolean("pushOn", false) && regId() != null;
    }

    /** The state is 1 while push is on with a regId, else 0. */
    public void querySubscribeState(IPushActionListener listener) throws VivoPushException {
        checkInitialized();
        listener.onStateChanged(pushOn() ? 1 : 0);
    }

    public void getRegId(IPushQueryActionListener listener) throws VivoPushException {
        checkInitialized();
        String regId = regId();
        if (regId == null) {
            listener.onFail(CODE_PUSH_OFF);
        } else {
            listener.onSuccess(regId);
        }
    }

    /** Drops the regId, its topics and its profile ids; the next turnOnPush gives a new one. */
    public void deleteRegid(IPushActionListener listener) throws VivoPushException {
        checkInitialized();
        if (regId() == null) {
            listener.onStateChanged(CODE_NOT_FOUND);
            return;
        }
        prefs.edit().remove("regId").remove("pushOn").remove("topics").remove("profileIds").apply();
        listener.onStateChanged(CODE_SUCCESS);
    }

    public void setTopic(String topic, IPushActionListener listener) throws VivoPushException {
        checkInitialized();
        listener.onStateChanged(edit("topics", topic, true));
    }

    public void deleteTopic(String topic, IPushActionListener listener) throws VivoPushException {
        checkInitialized();
        listener.onStateChanged(edit("topics", topic, false));
    }

    public ArrayList<String> getTopics() throws VivoPushException {
        checkInitialized();
        return new ArrayList<>(strings("topics"));
    }

    /** Push runs only on the maker's own devices. */
    public boolean isSupport() throws VivoPushException {
        checkInitialized();
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public boolean isPushSupport(int pushType) throws VivoPushException {
        checkInitialized();
        return pushOn() && pushType >= 0 && pushType <= MAX_PUSH_TYPE;
    }

    /** 0 when profile ids can be kept now (push on), else CODE_PUSH_OFF. */
    public int isSupportSyncProfileInfo() throws VivoPushException {
        checkInitialized();
        return pushOn() ? CODE_SUCCESS : CODE_PUSH_OFF;
    }

    public void addProfileId(String profileId, IPushRequestCallback callback) throws VivoPushException {
        checkInitialized();
        answer(callback, edit("profileIds", profileId, true), CODE_SUCCESS);
    }

    public void deleteProfileId(String profileId, IPushRequestCallback callback) throws VivoPushException {
        checkInitialized();
        answer(callback, edit("profileIds", profileId, false), CODE_SUCCESS);
    }

    public void deleteAllProfileId(IPushRequestCallback callback) throws VivoPushException {
        checkInitialized();
        int code = pushOn() ? CODE_SUCCESS : CODE_PUSH_OFF;
        if (code == CODE_SUCCESS) {
            prefs.edit().remove("profileIds").apply();
        }
        answer(callback, code, CODE_SUCCESS);
    }

    public void queryProfileIds(IPushRequestCallback callback) throws VivoPushException {
        checkInitialized();
        int code = pushOn() ? CODE_SUCCESS : CODE_PUSH_OFF;
        answer(callback, code, new ArrayList<>(strings("profileIds")));
    }

    private static void answer(IPushRequestCallback callback, int code, Object result) {
        if (code == CODE_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onError(code);
        }
    }

    /** Adds or removes one value of a kept set; needs push on and a non-empty value. */
    private int edit(String key, String value, boolean add) {
        if (!pushOn()) {
            return CODE_PUSH_OFF;
        }
        if (value == null || value.isEmpty()) {
            return CODE_BAD_ARGUMENT;
        }
        Set<String> values = strings(key);
        if (add) {
            values.add(value);
        } else if (!values.remove(value)) {
            return CODE_NOT_FOUND;
        }
        prefs.edit().putStringSet(key, values).apply();
        return CODE_SUCCESS;
    }
}

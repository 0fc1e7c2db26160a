package app.plugin2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.bridge.DelayedRunnable;
import app.bridge2.PluginBridge;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * The one-tap login channel: startOneClickLogin asks the carrier gateway SDK for a login token on
 * the main thread; the token or the failure comes back to Dart as onOneClickLoginResult
 * {token, code, msg}.
 */
public final class OneClickLoginHandler implements MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "zhikao/one_click_login";
    // The one kind of DelayedRunnable that none of its numbered branches takes: its login start.
    static final int START_KIND = 100;

    public final LegacyPayPlugin plugin;
    public final MethodChannel channel;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OneClickLoginHandler(LegacyPayPlugin plugin, BinaryMessenger messenger) {
        this.plugin = plugin;
        this.channel = new MethodChannel(messenger, CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"startOneClickLogin".equals(call.method)) {
            result.notImplemented();
            return;
        }
        Activity activity = plugin.activityBinding == null ? null : plugin.activityBinding.getActivity();
        if (activity == null) {
            result.error("no_activity", "无 Activity", null);
            return;
        }
        mainHandler.post(new DelayedRunnable(START_KIND, this, activity));
        result.success(null);
    }

    public void startLogin(Activity activity) {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(activity, new PluginBridge(this));
        helper.getLoginToken(activity, 5000);
    }

    public void notify(String token, String code, String msg) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("token", token);
        event.put("code", code);
        event.put("msg", msg);
        channel.invokeMethod("onOneClickLoginResult", event);
    }

    /** Bit 0 of defaults leaves the token out, as for a failure. */
    public static void notifyError(OneClickLoginHandler handler, String token, String code, String msg, int defaults) {
        handler.notify((defaults & 1) != 0 ? null : token, code, msg);
    }
}

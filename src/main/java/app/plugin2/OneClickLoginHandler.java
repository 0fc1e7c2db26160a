/*
 * Owns the login result channel and starts a token request through the gateway SDK helper, with a
 * PluginBridge wrapping this handler as the SDK's listener. Results reach Dart only through
 * notify, which builds the {token, code, msg} map and invokes onOneClickLoginResult without asking
 * for a reply. notifyWithDefaults is the entry point that TokenParseTask uses.
 */
package app.plugin2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.bridge2.PluginBridge;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * The one-tap login of the pay plugin: startLogin asks the carrier gateway SDK for a login token,
 * and the token or the failure goes to Dart as onOneClickLoginResult {token, code, msg} on its
 * channel.
 */
public final class OneClickLoginHandler {
    public static final String CHANNEL = "zhikao/one_click_login";
    // The kind of DelayedRunnable that starts the login: one that no numbered branch takes.
    public static final int START_KIND = 100;

    public final MethodChannel channel;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OneClickLoginHandler(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, CHANNEL);
    }

    public void startLogin(Activity activity) {
        // A new PluginBridge is passed on every call, and it is how the SDK's callbacks find this
        // handler.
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
    public static void notifyWithDefaults(OneClickLoginHandler handler, String token, String code, String msg, int defaults) {
        // For example, defaults 1 with token "abc" sends a null token, and defaults 0 sends "abc";
        // the other bits are ignored.
        handler.notify((defaults & 1) != 0 ? null : token, code, msg);
    }
}

/*
 * Answers method calls by name alone: only the support query gets a result, and every other method
 * is reported as not implemented.
 */
package app.callback;

import android.os.Build;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Kind 18 answers the flutter/sensitivecontent channel: only isSupported is served here (from API
 * 35 on), the content-sensitivity calls need a view and are not implemented. messenger is the
 * in_app_purchase callback API's messenger in that role.
 */
public final class SensitiveContentHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object owner;
    public BinaryMessenger messenger;

    public SensitiveContentHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("SensitiveContent.isSupported".equals(call.method)) {
            // True from API 35 upward, so false on API 34; kind and owner do not change the
            // answer.
            result.success(Build.VERSION.SDK_INT >= 35);
        } else {
            result.notImplemented();
        }
    }
}

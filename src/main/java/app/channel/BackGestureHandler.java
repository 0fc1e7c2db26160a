/*
 * Stateless handler that succeeds with null for any method, so Dart calls complete without an
 * error.
 */
package app.channel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The back-gesture channel only carries events to Dart; a call from Dart is answered with null.
 */
public final class BackGestureHandler implements MethodChannel.MethodCallHandler {
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.success(null);
    }
}

/*
 * Completes the pay call waiting in LegacyPayPlugin.payResult with true and clears that field. A
 * later invocation finds null and replies nothing, and every kind behaves the same here.
 */
package unnamed;

import app.plugin2.LegacyPayPlugin;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once WeChat has taken a pay request: the pending pay call answers true. The payment's own
 * outcome goes from WeChat's server to the order's notify URL, not through here. kind 13 is the V1
 * app pay, 14 the unified order.
 */
public final class PayRequestCallback implements Function0<Unit> {
    public final int kind;

    public PayRequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        MethodChannel.Result result = LegacyPayPlugin.payResult;
        // Cleared before replying, so the same Result is never answered twice.
        LegacyPayPlugin.payResult = null;
        if (result != null) {
            result.success(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

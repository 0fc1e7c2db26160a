/*
 * Routes a failure message by kind. The share kinds finish the pending share through ShareManager
 * with errCode -1, and every other kind fails LegacyPayPlugin.payResult with pay_failed. show is
 * an alias for report, so code that would display a message ends the Dart call instead.
 */
package app.report;

import app.plugin2.LegacyPayPlugin;
import app.share.ShareManager;

import io.flutter.plugin.common.MethodChannel;

import functions.Toaster;

/**
 * Ends a pending call of LegacyPayPlugin with a failure message. kind 6 and 7 are the WeChat pay
 * calls (V1 app pay, unified order), 8 and 9 the WeChat shares (webpage, file).
 */
public final class ErrorReporter implements Toaster {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    public final void report(String message) {
        switch (this.kind) {
            case 8:
            case 9:
                ShareManager.finishWith(-1, message);
                return;
            default:
                MethodChannel.Result result = LegacyPayPlugin.payResult;
                // The field is cleared before error is called, so a second report finds null and
                // cannot answer the same Result twice.
                LegacyPayPlugin.payResult = null;
                if (result != null) {
                    result.error("pay_failed", message, null);
                }
                return;
        }
    }

    @Override
    public final void show(String message) {
        report(message);
    }
}

/*
 * Registers two method channels when attached to an engine: the main one, handed to
 * ChannelDispatcher, and the one-click login channel, which is answered inline here. Pending Dart
 * results live in static fields so that callbacks outside this instance can answer them later.
 * Detaching from the engine nulls those fields and cancels the share's scheduled runnables. The
 * activity binding is held between onAttachedToActivity and onDetachedFromActivity, which also
 * register and remove an application-wide lifecycle tracker.
 */
package app.plugin2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.bridge.ActivityHolder;
import app.bridge.DelayedRunnable;
import app.bridge3.ChannelDispatcher;
import app.monitor.ActivityLifecycleTracker;
import app.share.ShareManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app's WeChat / Alipay pay, share and login plugin. ChannelDispatcher answers its method
 * channel; a call that waits for WeChat parks its result in one of the statics below.
 */
public final class LegacyPayPlugin implements FlutterPlugin, ActivityAware {
    public static final String CHANNEL = "zhikao/legacy_pay";

    // startWeChatMerchantTransfer
    public static MethodChannel.Result transferResult;
    // startWeChat and startWeChatV1AppPay
    public static MethodChannel.Result payResult;
    // startWeChatAuth
    public static MethodChannel.Result loginResult;
    // the shares
    public static MethodChannel.Result shareResult;
    /**
     * ShareManager.finishWith resets this to 0.
     */
    public static long shareStartTime;
    /**
     * The handler is static so that ShareManager can remove the share's runnables from the handler
     * they were queued on.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the share's 90 s timeout
    public static DelayedRunnable shareTimeout;
    // the check after the app comes back from WeChat
    public static DelayedRunnable shareResumeCheck;

    public ActivityPluginBinding activityBinding;
    private MethodChannel channel;
    private OneClickLoginHandler oneClickLogin;
    private ActivityLifecycleTracker tracker;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.binaryMessenger, CHANNEL);
        channel.setMethodCallHandler(new ChannelDispatcher(16, this));
        oneClickLogin = new OneClickLoginHandler(binding.binaryMessenger);
        // The login channel checks the method name itself, so only startOneClickLogin is served
        // and any other name gets notImplemented.
        oneClickLogin.channel.setMethodCallHandler((call, result) -> {
            if (!"startOneClickLogin".equals(call.method)) {
                result.notImplemented();
                return;
            }
            // activityBinding is null before onAttachedToActivity and after
            // onDetachedFromActivity, so a call in those windows fails with no_activity instead of
            // throwing.
            Activity activity = activityBinding == null ? null : activityBinding.getActivity();
            if (activity == null) {
                result.error("no_activity", "无 Activity", null);
                return;
            }
            // The login is started later on the main thread, so Dart gets success at once and the
            // token arrives afterwards as onOneClickLoginResult.
            mainHandler.post(new DelayedRunnable(OneClickLoginHandler.START_KIND, oneClickLogin, activity));
            result.success(null);
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The handlers are cleared first so that no new call arrives while the pending state below
        // is dropped.
        channel.setMethodCallHandler(null);
        oneClickLogin.channel.setMethodCallHandler(null);
        // Nothing can answer Dart once the engine is gone.
        transferResult = null;
        payResult = null;
        loginResult = null;
        // ShareManager.clear cancels the share timeout and the resume check, so neither fires
        // after detach.
        ShareManager.clear();
        shareResult = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityBinding = binding;
        Activity activity = binding.getActivity();
        tracker = new ActivityLifecycleTracker(new ActivityHolder(activity));
        // The tracker is registered on the Application, so it sees every activity of the process
        // until onDetachedFromActivity removes it.
        activity.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    @Override
    public void onDetachedFromActivity() {
        // The tracker is removed through the activity still held in activityBinding, so the
        // binding may only be cleared afterwards.
        if (tracker != null) {
            activityBinding.getActivity().getApplication().unregisterActivityLifecycleCallbacks(tracker);
            tracker = null;
        }
        activityBinding = null;
    }
}

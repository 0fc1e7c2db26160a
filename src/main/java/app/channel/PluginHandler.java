/*
 * Implements many unrelated callback and service interfaces, each method taking its backing object
 * from the single target field and casting it to the type that method needs. The constructor used
 * decides what target holds, so only the methods matching that object can run; the others fail
 * with ClassCastException. Flutter platform-channel calls are dispatched by method name to window,
 * clipboard, share and back-navigation actions. Other methods read and clean a map of cached
 * references, serialize a linked map to JSON, forward billing updates over a message channel,
 * complete a task with an error, hand a reply string to a thread waiting on a latch, wrap
 * push-token results and invoke a no-argument constructor reflectively.
 */
package app.channel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.SoundEffectConstants;
import android.view.View;
import android.window.BackEvent;

import app.activity.BackPressActivity;
import app.billing.BillingTranslator;
import app.boundary.BoundaryProxies;
import app.bridge.Callback;
import app.cache.ImageKey;
import app.cache.NamedImageKey;
import app.callback.SensitiveContentHandler;
import app.channels.ClipboardFormat;
import com.google.gson.internal.ObjectConstructor;
import app.emoji.MetadataLoader;
import app.emoji.NamedThreadFactory;
import io.flutter.plugin.common.BinaryMessenger;
import app.image.CachedReference;
import app.log.FrameworkLog;
import app.log.LogWriter;
import app.logging.ErrorReporter;
import app.memory.CacheReference;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import app.monitor.AppMonitorDelegate;
import io.flutter.embedding.engine.systemchannels.Options;
import app.pigeon.BillingResultMessage;
import app.pigeon.PigeonCodec;
import app.pigeon.PurchasesUpdate;
import app.plugin.PluginTask;
import app.purchase.PurchaseReply;
import unnamed.ResultCallback2;
import com.google.gson.internal.reflect.ReflectionHelper;
import app.state.TokenResp;
import app.storage.StateHolder;
import app.billing.BillingResult;
import app.bolts.Task;
import app.ui.OverlayStyle;
import app.webkit.ProviderFactory;

import com.vivo.push.listener.IPushQueryActionListener;

import id.ChannelEnums;
import id.DelegateHost;
import id.PlatformDelegate;

import io.flutter.plugin.platform.f_2;
import io.flutter.plugin.platform.p_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PluginHandler implements ObjectConstructor, io.flutter.plugin.editing.a_2, IPushQueryActionListener,
        BasicMessageChannel.Reply, MetadataLoader, MethodChannel.MethodCallHandler, ProviderFactory, IdResolver {

    /**
     * Backing object shared by every method; it may be null after the no-argument constructor or
     * the sensitive-content channel constructor, and each method casts it without checking its
     * type.
     */
    public Object target;

    /**
     * Only the resolver is kept, so resolveId can hand each unwrapped key to it.
     */
    public PluginHandler(ResolverOwner owner, IdResolver resolver) {
        this.target = resolver;
    }

    // The variant selects which backing object this handler wraps.
    public PluginHandler(int variant) {
        // Variant 7 gives the LinkedHashMap that toJsonString reads and variant 10 the Task that
        // setError completes. Variant 12 gives a SparseArray, and any other value falls back to a
        // StateHolder.
        switch (variant) {
            case 7:
                this.target = new LinkedHashMap<>();
                return;
            case 10:
                this.target = new Task();
                return;
            case 12:
                this.target = new SparseArray<>();
                return;
            default:
                this.target = new StateHolder();
                return;
        }
    }

    /**
     * The caller supplies the backing object, for example a HashMap for get, remove and logCount,
     * Options for onMethodCall or a Constructor for construct.
     */
    public PluginHandler(Object target) {
        this.target = target;
    }

    /**
     * Registers a handler for a channel on the given messenger. Variant 20 uses the
     * sensitive-content channel and passes this handler to the new SensitiveContentHandler while
     * leaving target unset; any other variant installs a BackGestureHandler on the back-gesture
     * channel.
     */
    public PluginHandler(BinaryMessenger messenger, int variant) {
        switch (variant) {
            case 20: {
                SensitiveContentHandler handler = new SensitiveContentHandler(18, this);
                new MethodChannel(messenger, "flutter/sensitivecontent", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
                return;
            }
            default: {
                BackGestureHandler handler = new BackGestureHandler();
                MethodChannel channel = new MethodChannel(messenger, "flutter/backgesture", StandardMethodCodec.INSTANCE, null);
                // The back-gesture channel is kept in target so it can be reached after
                // construction.
                this.target = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
        }
    }

    /**
     * Leaves target null, so it must be assigned before any method that casts it is called.
     */
    public PluginHandler() {}

    /**
     * Builds the map sent for a back gesture, with keys touchOffset, progress and swipeEdge.
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        HashMap map = new HashMap(3);
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();

        // The offset becomes a two-element list only when both coordinates are numbers: touch
        // (12.5, 40.0) gives [12.5, 40.0], while (12.5, NaN) gives null.
        List value = !Float.isNaN(touchX) && !Float.isNaN(touchY)
                ? Arrays.asList(touchX, touchY)
                : null;

        map.put("touchOffset", value);
        map.put("progress", backEvent.getProgress());
        map.put("swipeEdge", backEvent.getSwipeEdge());
        return map;
    }

    @Override
    public void initialize(AppMonitorDelegate monitor) {
        NamedThreadFactory factory = new NamedThreadFactory("EmojiCompatInitializer", 0);

        // With zero core threads, a maximum of one and an unbounded deque, queued work runs one
        // task at a time on a single thread. That thread ends after 15 idle seconds and is created
        // again on the next execute.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque(),
                factory
        );

        executor.allowCoreThreadTimeOut(true);

        // The loading work runs on the executor instead of the calling thread, and the runnable
        // receives this handler, the monitor and the executor itself.
        Runnable task = new androidx.fragment.app.e_2(this, monitor, executor, 6);

        executor.execute(task);
    }

    @Override
    public int resolveId(Object target) {
        // target here must be a CacheEntry. Its item key is resolved through the wrapped
        // resolver.
        CacheEntry entry = (CacheEntry) target;
        // Throws ClassCastException if the argument is not a CacheEntry; otherwise the result is
        // exactly what the wrapped resolver returns for the entry's item key.
        return ((IdResolver) this.target).resolveId(entry.item.getKey());
    }

    @Override
    public String[] getFeatures() {
        // Requires target to be the provider factory interface; its feature list is returned
        // unchanged.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    public String toJsonString() {
        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray();

            // Iteration follows the LinkedHashMap insertion order, so the JSON keeps the order in
            // which entries were added.
            Set<Map.Entry> entries = ((LinkedHashMap) this.target).entrySet();
            Iterator<Map.Entry> iter = entries.iterator();

            while (iter.hasNext()) {
                Map.Entry entry = iter.next();

                JSONArray pair = new JSONArray();
                // Each entry becomes a two-element array, so {"a"→1, "b"→2} serializes as
                // [["a",1],["b",2]].
                pair.put(entry.getKey()).put(entry.getValue());
                jsonArray.put(pair);
            }

            return jsonArray.toString();

        } catch (Throwable t) {
            // Any failure, including a target that is not a LinkedHashMap, is reported and yields
            // an empty array "[]" instead of propagating.
            ErrorReporter.report(t);
            return new JSONArray().toString();
        }
    }

    /**
     * Locks this handler, then the reference itself. A valid reference yields a clone the caller
     * then owns, a closed one is evicted and yields null, and a missing key also yields null.
     */
    public synchronized CachedReference get(NamedImageKey key) {
        CachedReference ref = (CachedReference) ((HashMap) this.target).get(key);

        if (ref != null) {
            synchronized (ref) {
                if (CachedReference.isValid(ref)) {
                    return CachedReference.cloneOrNull(ref);
                }

                // the cached reference is already closed, so it is dropped from the map
                ((HashMap) this.target).remove(key);

                // Identity hashes tell apart distinct objects that compare equal, so the log shows
                // which reference and which key instance were involved.
                int hash1 = System.identityHashCode(ref);
                String str1 = key.name;
                int hash2 = System.identityHashCode(key);

                // The message string is only built when level 5 is loggable, which avoids the
                // concatenation otherwise.
                if (FrameworkLog.logger.isLoggable(5)) {
                    String className = PluginHandler.class.getSimpleName();

                    LogWriter.write(
                            5,
                            className,
                            "Found closed reference " + hash1 + " for key " + str1 + " (" + hash2 + ")"
                    );
                }
            }

            return null;
        }

        // Reached only when the key was absent, so this returns null.
        return ref;
    }

    public synchronized void logCount() {
        Class clazz = PluginHandler.class;
        int size = ((HashMap) this.target).size();

        // Reports the current number of cached entries through the trace formatter.
        FrameworkLog.trace(clazz, size, "Count = %d");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The raw statics object from the provider is wrapped in a typed proxy, so callers get the
        // StaticsBoundaryInterface view.
        return (StaticsBoundaryInterface) BoundaryProxies.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The converter is wrapped in a typed proxy in the same way as getStatics.
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxies.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    /**
     * Converts the billing result and purchases into message types and wraps them in one
     * PurchasesUpdate. It then sends that update on the purchases-updated channel through the
     * messenger held by the SensitiveContentHandler in target.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingResultMessage billingRes = BillingTranslator.toResultMessage(billingResult);
        List purchases = BillingTranslator.toPurchaseMessages(list);
        SensitiveContentHandler callback = (SensitiveContentHandler) this.target;

        PurchasesUpdate update = new PurchasesUpdate();
        update.billingResult = billingRes;

        // A null converted list stops the update with IllegalStateException before anything is
        // sent.
        if (purchases == null) {
            throw new IllegalStateException("Nonnull field \"purchases\" is null.");
        }
        update.purchases = purchases;
        PurchaseReply reply = new PurchaseReply();

        // Fails fast with NullPointerException if target is null.
        callback.getClass();

        List singleList = Collections.singletonList(update);

        BasicMessageChannel messageChannel = new BasicMessageChannel(
                (BinaryMessenger) callback.messenger,
                "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated",
                PigeonCodec.INSTANCE,
                null
        );

        // The message body is a one-element list holding the single update.
        ArrayList args = new ArrayList(singleList);
        Callback invoke = new Callback(4, reply, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated");
        messageChannel.send(args, invoke);
    }

    /**
     * Removes the key only when the stored reference wraps the same underlying object, compared by
     * identity, as the given value. Every reference opened or looked up here is closed on each
     * path, and the count is logged only after an actual removal.
     */
    public synchronized void remove(ImageKey key, CachedReference value) {
        // Both arguments are null-checked up front through getClass.
        key.getClass();
        value.getClass();
        // A closed value is rejected before the map is read.
        if (!CachedReference.isValid(value)) {
            throw new IllegalArgumentException();
        }
        CachedReference oldRef = (CachedReference) ((HashMap) this.target).get(key);
        if (oldRef == null) {
            return;
        }
        // When either inner reference is null the identity check is skipped and the method falls
        // through to the quiet cleanup below.
        CacheReference oldValRef = CacheReference.of(oldRef.value);
        CacheReference valRef = CacheReference.of(value.value);
        if (oldValRef != null && valRef != null) {
            boolean sameValue;
            try {
                sameValue = oldValRef.get() == valRef.get();
                if (sameValue) {
                    ((HashMap) this.target).remove(key);
                }
            } catch (Throwable t) {
                // All three references are closed before the failure is rethrown, so an error
                // during comparison does not leave them open.
                valRef.close();
                oldValRef.close();
                oldRef.close();
                throw t;
            }
            if (sameValue) {
                valRef.close();
                oldValRef.close();
                oldRef.close();
                logCount();
                return;
            }
        }
        // closeQuietly is used here because either inner reference may be null on this path.
        CacheReference.closeQuietly(valRef);
        CacheReference.closeQuietly(oldValRef);
        oldRef.close();
    }

    @Override
    public void reply(Object obj) {
        // The reply must be a String; it is logged at warn level before being handed over.
        String argsJsonStr = (String) obj;

        StringBuilder sb = new StringBuilder();
        sb.append("[D->F] invokeFlutterCallback reply: ");
        sb.append(argsJsonStr);

        String message = sb.toString();

        Log.w("FlutterInvoke", message);

        PluginTask outer = (PluginTask) this.target;
        Object[] outerExtra = (Object[]) outer.extra;
        // The reply is stored in slot 0 of the task's extra array before the latch is released, so
        // a thread waiting on the latch reads the value once await returns.
        outerExtra[0] = argsJsonStr;

        CountDownLatch countDown = (CountDownLatch) outer.callback;
        countDown.countDown();
    }

    public void setError(Exception error) {
        Task task = (Task) this.target;
        // Completion happens under the task's lock. The first call records the error, wakes
        // threads blocked on the lock and notifies listeners; a later call finds the task complete
        // and throws IllegalStateException after the lock is released.
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.error = error;
                task.lock.notifyAll();
                task.notifyListeners();
                return;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    /**
     * Dispatches a platform call by method name, and each case ends by replying with success,
     * error or notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

        Options target = (Options) this.target;

        p_2 systemChannel = (p_2) target.value;

        // When no platform object is attached, the call returns without any reply.
        if (systemChannel == null) {
            return;
        }

        String method = call.method;
        Object arguments = call.arguments;

        try {
            switch (method) {

                case "SystemSound.play":
                    try {
                        if (false) {
                            throw (NoSuchFieldException) null;
                        }
                        // Only a mapped sound type of 1 plays a click on the activity's decor
                        // view; any other known type still replies success without sound.
                        int soundType = ChannelEnums.soundFromValue((String) arguments);
                        f_2 platform = (f_2) systemChannel.b;
                        if (soundType == 1) {
                            Activity activity = (Activity) platform.c;
                            activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                        }
                        result.success(null);
                    } catch (NoSuchFieldException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "HapticFeedback.vibrate":
                    try {
                        if (false) {
                            throw (NoSuchFieldException) null;
                        }
                        // The feedback name is mapped to an id before it is passed on, so an
                        // unknown name is answered with an error reply.
                        int feedbackId = ChannelEnums.hapticFeedbackFromValue((String) arguments);
                        systemChannel.l(feedbackId);
                        result.success(null);
                    } catch (NoSuchFieldException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "SystemChrome.setPreferredOrientations":
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (NoSuchFieldException) null;
                        }
                        Options platformChannel = (Options) this.target;
                        JSONArray jsonOrientations = (JSONArray) arguments;
                        // The JSON list of orientation names is folded into the single orientation
                        // value the activity accepts.
                        int androidOrientation = Options.orientationFrom(platformChannel, jsonOrientations);
                        Activity activity2 = (Activity) ((f_2) ((p_2) ((Options) this.target).value).b).c;
                        activity2.setRequestedOrientation(androidOrientation);
                        result.success(null);
                    } catch (JSONException | NoSuchFieldException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "SystemNavigator.pop":
                    Activity popActivity = (Activity) ((f_2) ((p_2) ((Options) this.target).value).b).c;
                    // Activities with a back-press dispatcher route the pop through it, so
                    // registered back handlers run; others are simply finished.
                    if (popActivity instanceof BackPressActivity) {
                        ((BackPressActivity) popActivity).getOnBackPressedDispatcher().get().onBackPressed();
                    } else {
                        popActivity.finish();
                    }
                    result.success(null);
                    return;

                case "SystemChrome.setApplicationSwitcherDescription":
                    try {
                        JSONObject description = (JSONObject) arguments;
                        int primaryColor = description.getInt("primaryColor");
                        // A non-zero color is forced fully opaque, so 0x2196F3 becomes 0xFF2196F3;
                        // zero stays 0.
                        if (primaryColor != 0) {
                            primaryColor |= 0xFF000000;
                        }
                        String label = description.getString("label");
                        Activity activity3 = (Activity) ((f_2) ((p_2) ((Options) this.target).value).b).c;
                        // Below API 28 the constructor taking a label, no icon and a color is
                        // used; newer versions build the description through a helper.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            activity3.setTaskDescription(new ActivityManager.TaskDescription(label, null, primaryColor));
                        } else {
                            ActivityManager.TaskDescription taskDesc = io.flutter.plugin.platform.d_2.a(primaryColor, label);
                            activity3.setTaskDescription(taskDesc);
                        }
                        result.success(null);
                    } catch (JSONException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "SystemChrome.setEnabledSystemUIMode":
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (NoSuchFieldException) null;
                        }
                        Options platformChannel = (Options) this.target;
                        String modeName = (String) arguments;
                        // The mode name is converted to flags, and an unknown name ends in an
                        // error reply.
                        int flags = Options.uiModeFrom(platformChannel, modeName);
                        systemChannel.j(flags);
                        result.success(null);
                    } catch (JSONException | NoSuchFieldException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "SystemChrome.setEnabledSystemUIOverlays":
                    try {
                        Options platformChannel = (Options) this.target;
                        JSONArray jsonOverlays = (JSONArray) arguments;
                        // The JSON overlay names are converted to a list before being applied.
                        ArrayList overlays = Options.overlaysFrom(platformChannel, jsonOverlays);
                        systemChannel.i(overlays);
                        result.success(null);
                    } catch (JSONException | NoSuchFieldException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "SystemChrome.restoreSystemUIOverlays":
                    ((f_2) systemChannel.b).v();
                    result.success(null);
                    return;

                case "SystemChrome.setSystemUIOverlayStyle":
                    try {
                        if (false) {
                            throw (NoSuchFieldException) null;
                        }
                        Options platformChannel = (Options) this.target;
                        JSONObject jsonStyle = (JSONObject) arguments;
                        // The JSON style object is parsed into an OverlayStyle before it is
                        // applied.
                        OverlayStyle overlayStyle = Options.overlayStyleFrom(platformChannel, jsonStyle);
                        ((f_2) systemChannel.b).u(overlayStyle);
                        result.success(null);
                    } catch (JSONException | NoSuchFieldException e) {
                        result.error("error", e.getMessage(), null);
                    }
                    return;

                case "SystemChrome.setSystemUIChangeListener":
                    f_2 platform = (f_2) systemChannel.b;
                    Activity activity = (Activity) platform.c;
                    View decorView = activity.getWindow().getDecorView();
                    // A listener is attached to the decor view so later visibility changes are
                    // observed.
                    io.flutter.plugin.platform.e_2 listener = new io.flutter.plugin.platform.e_2(platform, decorView);
                    decorView.setOnSystemUiVisibilityChangeListener(listener);
                    result.success(null);
                    return;

                case "Clipboard.getData":
                    ClipboardFormat clipboardType = null;
                    String typeName = (String) arguments;
                    // A null argument leaves the format null for the lookup; an unrecognized name
                    // replies with an error that includes the name.
                    if (typeName != null) {
                        try {
                            clipboardType = ClipboardFormat.fromValue(typeName);
                        } catch (NoSuchFieldException e) {
                            result.error("error", "No such clipboard content format: ".concat(typeName), null);
                            return;
                        }
                    }
                    CharSequence clip = systemChannel.g(clipboardType);
                    // Text is returned as {"text": ...}, and an empty clipboard replies with null.
                    if (clip != null) {
                        JSONObject clipboardResult = new JSONObject();
                        clipboardResult.put("text", clip);
                        result.success(clipboardResult);
                    } else {
                        result.success(null);
                    }
                    return;

                case "Clipboard.setData":
                    JSONObject jsonData = (JSONObject) arguments;
                    // A missing "text" key throws JSONException, which the outer catch turns into
                    // a "JSON error" reply.
                    String clipText = jsonData.getString("text");
                    Activity activity4 = (Activity) ((f_2) ((p_2) ((Options) this.target).value).b).c;
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    ClipboardManager clipboardManager = (ClipboardManager) activity4.getSystemService("clipboard");
                    ClipData clipData = ClipData.newPlainText("text label?", clipText);
                    clipboardManager.setPrimaryClip(clipData);
                    result.success(null);
                    return;

                case "Clipboard.hasStrings":
                    Activity activity5 = (Activity) ((f_2) ((p_2) ((Options) this.target).value).b).c;
                    ClipboardManager clipboardManager2 = (ClipboardManager) activity5.getSystemService("clipboard");
                    boolean hasStrings = false;
                    if (clipboardManager2.hasPrimaryClip()) {
                        ClipDescription description = clipboardManager2.getPrimaryClipDescription();
                        if (description != null) {
                            hasStrings = description.hasMimeType("text/*");
                        }
                    }
                    JSONObject clipboardHasStrings = new JSONObject();
                    clipboardHasStrings.put("value", hasStrings);
                    result.success(clipboardHasStrings);
                    return;

                case "Share.invoke":
                    String shareText = (String) arguments;
                    f_2 platform2 = (f_2) ((p_2) ((Options) this.target).value).b;
                    // Builds a plain-text ACTION_SEND intent and shows it through a chooser
                    // without a title.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                    Activity activity6 = (Activity) platform2.c;
                    activity6.startActivity(Intent.createChooser(shareIntent, null));
                    result.success(null);
                    return;

                case "SystemNavigator.setFrameworkHandlesBack":
                    // A null argument would throw NullPointerException on unboxing.
                    boolean enabled = (Boolean) arguments;
                    f_2 platform3 = (f_2) ((p_2) ((Options) this.target).value).b;
                    PlatformDelegate backEnabledListener = (PlatformDelegate) platform3.e;
                    // With no listener registered, the flag is dropped but the call still replies
                    // success.
                    if (backEnabledListener != null) {
                        ((DelegateHost) backEnabledListener).setFrameworkHandlesBack(enabled);
                    }
                    result.success(null);
                    return;

                default:
                    // Unknown method names are answered with notImplemented.
                    result.notImplemented();
            }
        } catch (JSONException e) {
            String errorMsg = "JSON error: " + e.getMessage();
            result.error("error", errorMsg, null);
        }
    }

    @Override
    public void onFail(Object obj) {
        Integer resultCode = (Integer) obj;
        ResultCallback2 cb = (ResultCallback2) this.target;
        // A failure carries only the result code, widened to long, or null when none was given;
        // the token slot is null.
        TokenResp resp = new TokenResp(resultCode == null ? null : (long) resultCode, null);
        cb.deliver(new ke.ResultBox(resp));
    }

    @Override
    public void onSuccess(Object obj) {
        String token = (String) obj;
        ResultCallback2 cb = (ResultCallback2) this.target;
        // A success carries only the token; the code slot is null.
        TokenResp resp = new TokenResp(null, token);
        cb.deliver(new ke.ResultBox(resp));
    }

    @Override
    public Object construct() {

        Constructor target = (Constructor) this.target;

        try {
            // A null argument array counts as zero arguments, so this calls the no-argument
            // constructor of the Constructor held in target.
            return target.newInstance(null);

        } catch (InstantiationException e) {
            throw new RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(target) + "' with no args",
                    e
            );

        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor itself, not its reflective wrapper,
            // becomes the cause.
            throw new RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(target) + "' with no args",
                    e.getCause()
            );

        } catch (IllegalAccessException e) {
            throw new RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
            );
        }
    }
}

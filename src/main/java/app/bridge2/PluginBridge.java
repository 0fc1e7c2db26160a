/*
 * Holds one untyped delegate field, and each instance method casts it to the type it needs: a
 * Context, a header collection, a map cache, a reply waiter, a platform-view handler, a result
 * callback, a login handler or a Class. Which methods work on an instance therefore depends on the
 * constructor used; a method whose expected type differs from the stored delegate fails with a
 * ClassCastException. The static network classifier needs no instance. Push callbacks build a log
 * line and then post a task to the main looper, so events reach listeners on the main thread.
 * Synchronous replies such as token results and boolean results are wrapped and handed straight to
 * the delegate.
 */
package app.bridge2;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;

import io.flutter.embedding.engine.FlutterJNI;

import app.app.bridge.SyncAdapterFactory;
import app.channel.UnregisterTask;
import app.convert.KeyedEntry;
import app.convert.PluginHandler;
import app.plugin.ReplyWaiter;
import app.network.MultiTypeHandler;
import io.flutter.plugin.common.MethodCall;
import app.garvetro.ResultResponse;
import app.state.PigeonReplyHandler;
import app.state.PluginUtils;
import app.state.TokenResp;
import app.plugin2.OneClickLoginHandler;
import app.plugin2.TokenParseTask;
import kotlin.jvm.internal.Intrinsics;
import codec.AdapterFactory;
import codec.CodecAdapter;
import codec.ThreadSupplier;
import collect.CompactMap;
import collect.EntryChecks;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import format.TrackFormat;
import format.TrackTypes;
import javax.inject.Provider;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;
import media.ContextHolder2;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import pay.LoadingHost;
import push.bridge.CallbackTask;
import push.bridge.EventDispatchTask;
import push.bridge.PluginEvent;
import rtsp.HeaderNames;
import tasks.DispatchRunnable;
import transport.EventStoreSchema;
import unnamed.ResultCallback2;
import util.CodecLog;
import mediautil.Util;
import viewchannel.TouchData;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements many unrelated callback and factory interfaces; only those whose delegate type
 * matches what was passed to the constructor can run without a cast failure.
 */
public final class PluginBridge implements LoadingHost, Provider, ObjectConstructor, HonorPushCallback, ICallBackResultService, UPSRegisterCallback, AdapterFactory, BasicMessageChannel.Reply, MethodChannel.MethodCallHandler, TokenResultListener {
    /**
     * Set once by a constructor and cast per method; the no-argument constructor leaves it null.
     */
    public Object delegate;
    // Set by events.StreamHandler while Dart listens to the OPPO event stream; the event tasks read it.
    public volatile events.EventSink eventSink;
    // A task queue's source snapshot (DelayedRunnable kind 23) is kept here.
    public Object value;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile PluginBridge instance;
    /**
     * Returns at least one label and never an empty list. "none" is returned when there are no
     * capabilities or the internet capability is absent, and several transports can be listed
     * together.
     */
    public static ArrayList getNetworkTypes(NetworkCapabilities networkCapabilities) {
        // Labels are appended in a fixed order: wifi, ethernet, vpn, mobile, bluetooth, satellite.
        // For example, a cellular network routed through a VPN yields ["vpn", "mobile"].
        ArrayList arrayList = new ArrayList();
        // A null capabilities object short-circuits before any hasCapability call, giving
        // ["none"].
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            arrayList.add("none");
        } else {
            // Wi-Fi Aware is reported under the same "wifi" label, so the list holds at most one
            // "wifi" entry.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                arrayList.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                arrayList.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                arrayList.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                arrayList.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                arrayList.add("bluetooth");
            }
            // The satellite transport is checked only from API 35.
            if (Build.VERSION.SDK_INT >= 35 && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                arrayList.add("satellite");
            }
            // The internet capability is present but no listed transport matched, so the network
            // is reported as "other" rather than "none".
            if (arrayList.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                arrayList.add("other");
            }
            if (arrayList.isEmpty()) {
                arrayList.add("none");
            }
        }
        return arrayList;
    }

    /**
     * The code picks the delegate type: 11 gives an AtomicInteger starting at 0, and 16 gives the
     * PluginHandler that addHeader fills. Any other value gives the insertion-ordered
     * LinkedHashMap that cacheEntry uses.
     */
    public PluginBridge(int i) {
        switch (i) {
            case 11:
                this.delegate = new AtomicInteger(0);
                return;
            case 16:
                this.delegate = new PluginHandler(19, false);
                return;
            default:
                this.delegate = new LinkedHashMap();
                return;
        }
    }

    /**
     * The unsynchronized first check avoids locking once the instance exists; the second check
     * inside the lock stops two racing threads from each creating one. The shared instance has a
     * null delegate.
     */
    public static PluginBridge getInstance() {
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Requires the delegate to be the PayTask supplied through the Object constructor.
     */
    @Override // pay.LoadingHost
    public void dismissLoading2() {
        ((PayTask) this.delegate).dismissLoading();
    }

    /**
     * The delegate here is a Context and may be null. Traced: API 30 with a null context uses the
     * synchronous factory. API 29 with the TV-screen feature goes asynchronous. Any API from 31 up
     * goes asynchronous without consulting the context.
     */
    @Override // codec.AdapterFactory
    public CodecAdapter createAdapter(ContextHolder2 contextHolder2) throws IOException {
        int i = Build.VERSION.SDK_INT;
        // Below API 31 the synchronous adapter is used, except on Amazon TV devices from API 28.
        if (i < 31 && (((Context) this.delegate) == null || i < 28 || !((Context) this.delegate).getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            return new SyncAdapterFactory().createAdapter(contextHolder2);
        }
        // The track type derived from the format's MIME type is passed to both thread suppliers
        // and to the log message.
        int i2 = TrackTypes.fromMimeType(((TrackFormat) contextHolder2.format).mimeType);
        CodecLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.trackTypeName(i2));
        AsyncAdapterFactory asyncFactory = new AsyncAdapterFactory(new ThreadSupplier(i2, 0), new ThreadSupplier(i2, 1));
        asyncFactory.enabled = true;
        return asyncFactory.createAdapter(contextHolder2);
    }

    /**
     * Entries are keyed by their first key only, and the first entry stored for a key wins; later
     * entries with the same first key are ignored. An entry with an empty key array is never
     * cached.
     */
    public void cacheEntry(KeyedEntry keyedEntry) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.delegate;
        long[] jArr = keyedEntry.keys;
        if (jArr.length <= 0 || linkedHashMap.containsKey(Long.valueOf(jArr[0]))) {
            return;
        }
        linkedHashMap.put(Long.valueOf(keyedEntry.keys[0]), keyedEntry);
    }

    /**
     * The name is trimmed and then normalized, and the value is trimmed; both pass EntryChecks
     * before storage. The header map inside the PluginHandler is created lazily on the first call.
     */
    public void addHeader(String str, String str2) {
        PluginHandler pluginHandler = (PluginHandler) this.delegate;
        String strA = HeaderNames.normalize(str.trim());
        String strTrim = str2.trim();
        pluginHandler.getClass();
        EntryChecks.checkEntry(strA, strTrim);
        CompactMap headerMap = (CompactMap) pluginHandler.delegate;
        if (headerMap == null) {
            headerMap = CompactMap.create();
            pluginHandler.delegate = headerMap;
        }
        // Each header name maps to a list builder. Values are appended in call order and
        // duplicates are kept, so two "Via" calls produce two values under one name.
        ImmutableCollection.Builder values = (ImmutableCollection.Builder) headerMap.get(strA);
        if (values == null) {
            ImmutableList emptyList = ImmutableList.of();
            EntryChecks.checkNonNegative(4, "expectedSize");
            // The first value for a name creates a builder sized for four values and registers it
            // in the map before the value is added below.
            values = ImmutableList.builderWithExpectedSize(4);
            CompactMap headerMap2 = (CompactMap) pluginHandler.delegate;
            if (headerMap2 == null) {
                headerMap2 = CompactMap.create();
                pluginHandler.delegate = headerMap2;
            }
            headerMap2.put(strA, values);
        }
        values.add(strTrim);
    }

    /**
     * Each line is split at its first colon, and one optional space after it is dropped. "CSeq: 3"
     * gives name "CSeq" and value "3", and "Range:npt=0-" gives "Range" and "npt=0-". A line
     * without a colon yields one part and is skipped.
     */
    public void addHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            // The split limit of 2 keeps any later colons inside the value, so "Host: a:80" gives
            // the value "a:80".
            String[] strArrSplit = str.split(":\\s?", 2);
            if (strArrSplit.length == 2) {
                addHeader(strArrSplit[0], strArrSplit[1]);
            }
        }
    }

    /**
     * The delegate must be a Provider of Context; a fresh schema object is built on every call,
     * using the current schema version and a fixed database name.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return new EventStoreSchema((Context) ((Provider) this.delegate).get(), Integer.valueOf(EventStoreSchema.version), "com.google.android.datatransport.events");
    }

    /**
     * Stores the reply in slot 0 before counting down the latch, so a thread blocked on the latch
     * finds the value in place when its await returns.
     */
    @Override // BasicMessageChannel.Reply
    public void reply(Object obj) {
        String str = (String) obj;
        Log.w("FlutterInvoke", "[D->F] invokeFlutterCallback reply: ".concat(String.valueOf(str)));
        ReplyWaiter replyWaiter = (ReplyWaiter) this.delegate;
        replyWaiter.replies[0] = str;
        replyWaiter.latch.countDown();
    }

    @Override // MethodChannel.MethodCallHandler
    public void onMethodCall(MethodCall options, MethodChannel.Result callResult) {
        MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.delegate;
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) multiTypeHandler.holder;
        if (controller == null) {
            return;
        }
        final String str = options.method;
        Object obj = options.arguments;
        final MethodChannel.Result methodResultWrapper = callResult;
        switch (str) {
            // Arguments are a map with "id", "viewType", "direction" and optional "params" bytes.
            // The bytes are wrapped and passed through the registered factory before the view is
            // created. An unregistered view type or a null view throws IllegalStateException,
            // which the catch below turns into an error reply.
            case "create":
                Map map = (Map) obj;
                ByteBuffer byteBufferWrap = map.containsKey("params") ? ByteBuffer.wrap((byte[]) map.get("params")) : null;
                try {
                    final int iIntValue = ((Integer) map.get("id")).intValue();
                    String str2 = (String) map.get("viewType");
                    final int iIntValue2 = ((Integer) map.get("direction")).intValue();
                    io.flutter.plugin.platform.r_2 viewsController = (io.flutter.plugin.platform.r_2) ((io.flutter.plugin.platform.p_2) multiTypeHandler.holder).b;
                    io.flutter.plugin.platform.h_2 viewFactory = (io.flutter.plugin.platform.h_2) ((HashMap) viewsController.a.b).get(str2);
                    if (viewFactory != null) {
                        final io.flutter.plugin.platform.g_2 platformView = viewFactory.g(viewsController.c, iIntValue, byteBufferWrap != null ? viewFactory.a.b(byteBufferWrap) : null);
                        View view = platformView.getView();
                        if (view == null) {
                            throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
                        }
                        // Direction is applied before the view is stored under its id, so a later
                        // lookup by id finds a view already laid out in that direction.
                        view.setLayoutDirection(iIntValue2);
                        viewsController.i.put(iIntValue, platformView);
                        methodResultWrapper.success(null);
                        break;
                    } else {
                        throw new IllegalStateException("Trying to create a platform view of unregistered type: " + str2);
                    }
                } catch (IllegalStateException e) {
                    final String stringStackTraceString = Log.getStackTraceString(e);
                    methodResultWrapper.error("error", stringStackTraceString, null);
                    break;
                }
            case "dispose":
                // The id is read before the try block, so a missing or non-integer id propagates
                // as an exception instead of becoming an error reply.
                final int iIntValue3 = ((Integer) ((Map) obj).get("id")).intValue();
                try {
                    controller.q(iIntValue3);
                    methodResultWrapper.success(null);
                } catch (IllegalStateException e2) {
                    final String stringStackTraceString2 = Log.getStackTraceString(e2);
                    methodResultWrapper.error("error", stringStackTraceString2, null);
                }
                break;
            case "isSurfaceControlEnabled":
                FlutterJNI flutterJNI = ((io.flutter.plugin.platform.r_2) controller.b).e;
                // Reports false when no FlutterJNI instance is attached.
                Boolean boolValueOf = flutterJNI != null ? flutterJNI.IsSurfaceControlEnabled() : false;
                methodResultWrapper.success(boolValueOf);
                break;
            case "setDirection":
                Map map2 = (Map) obj;
                final int iIntValue4 = ((Integer) map2.get("id")).intValue();
                final int iIntValue5 = ((Integer) map2.get("direction")).intValue();
                try {
                    controller.d(iIntValue4, iIntValue5);
                    methodResultWrapper.success(null);
                } catch (IllegalStateException e3) {
                    final String stringStackTraceString3 = Log.getStackTraceString(e3);
                    methodResultWrapper.error("error", stringStackTraceString3, null);
                }
                break;
            case "touch":
                List list = (List) obj;
                // The touch arguments are a positional list of 16 items. Items 9 and 10 must be
                // Doubles and are narrowed to float, and item 15 may be any Number and is read as
                // a long.
                final TouchData touchData = new TouchData((Integer) list.get(0), (Number) list.get(1), (Number) list.get(2), (Integer) list.get(3), (Integer) list.get(4), list.get(5), list.get(6), (Integer) list.get(7), (Integer) list.get(8), (float) ((Double) list.get(9)).doubleValue(), (float) ((Double) list.get(10)).doubleValue(), (Integer) list.get(11), (Integer) list.get(12), (Integer) list.get(13), (Integer) list.get(14), ((Number) list.get(15)).longValue());
                try {
                    controller.c(touchData);
                    methodResultWrapper.success(null);
                } catch (IllegalStateException e4) {
                    final String stringStackTraceString4 = Log.getStackTraceString(e4);
                    methodResultWrapper.error("error", stringStackTraceString4, null);
                }
                break;
            case "clearFocus":
                // Unlike the other calls, the argument here is a bare Integer view id rather than
                // a map.
                final int iIntValue6 = ((Integer) obj).intValue();
                try {
                    controller.m(iIntValue6);
                    methodResultWrapper.success(null);
                } catch (IllegalStateException e5) {
                    final String stringStackTraceString5 = Log.getStackTraceString(e5);
                    methodResultWrapper.error("error", stringStackTraceString5, null);
                }
                break;
            default:
                methodResultWrapper.notImplemented();
                break;
        }
    }

    @Override
    public void onError(int i, String str, String str2, String str3) {
        Intrinsics.checkNotNull(str, "message");
        Intrinsics.checkNotNull(str2, "packageName");
        Intrinsics.checkNotNull(str3, "miniProgramPkg");
        StringBuilder sb = new StringBuilder("PushEventListener:onError => errorCode:[");
        sb.append(i);
        sb.append("], message:[");
        sb.append(str);
        sb.append("], packageName:[");
        sb.append(str2);
        sb.append("], miniProgramPkg:[");
        String strBuild = sb.append(str3).append(']').toString();
        int i2 = PluginEvent.logLevel.value;
        if (i2 <= 3) {
            Log.w("OppoPushPlugin", String.valueOf(strBuild));
        }
        new Handler(Looper.getMainLooper()).post(new CallbackTask(this, i, str, str2, str3, 0));
    }

    @Override
    public void onFailure(int i, String str) {
        ((ResultCallback2) this.delegate).reply(new ke.ResultBox(new ResultResponse(false, Long.valueOf(i), str)));
    }

    @Override
    public void onGetNotificationStatus(int i, int i2) {
        StringBuilder sb = new StringBuilder("PushEventListener:onGetNotificationStatus => responseCode:[");
        sb.append(i);
        sb.append("], pushTime:[");
        String strBuild = sb.append(i2).append(']').toString();
        PluginEvent.log(strBuild);
        new Handler(Looper.getMainLooper()).post(new EventDispatchTask(this, i, i2, 0));
    }

    @Override
    public void onGetPushStatus(int i, int i2) {
        StringBuilder sb = new StringBuilder("PushEventListener:onGetPushStatus => responseCode:[");
        sb.append(i);
        sb.append("], pushTime:[");
        String strBuild = sb.append(i2).append(']').toString();
        PluginEvent.log(strBuild);
        new Handler(Looper.getMainLooper()).post(new EventDispatchTask(this, i, i2, 1));
    }

    @Override
    public void onRegister(int i, String str, String str2, String str3) {
        String strBuild = new StringBuilder("PushEventListener:onRegister => responseCode:[").append(i).append("], registerID:[").append(str).append("], packageName:[").append(str2).append("], miniPackageName:[").append(str3).append(']').toString();
        PluginEvent.log(strBuild);
        new Handler(Looper.getMainLooper()).post(new CallbackTask(this, i, str, str2, str3, 1));
    }

    @Override
    public void onResult(Object obj) {
        TokenResult tokenResult = (TokenResult) obj;
        PigeonReplyHandler pigeonReplyHandler = (PigeonReplyHandler) this.delegate;
        Intrinsics.checkNotNull(tokenResult, "tokenResult");
        if (tokenResult.getReturnCode() == 0) {
            String token = tokenResult.getToken();
            PluginUtils.logDebug("注册成功 regID=" + token);
            pigeonReplyHandler.reply(new ke.ResultBox(new TokenResp(null, tokenResult.getToken())));
            return;
        }
        PluginUtils.logWarn("注册失败");
        pigeonReplyHandler.reply(new ke.ResultBox(new TokenResp((long) tokenResult.getReturnCode(), null)));
    }

    @Override
    public void onSetPushTime(int i, String str) {
        StringBuilder sb = new StringBuilder("PushEventListener:onSetPushTime => responseCode:[");
        sb.append(i);
        sb.append("], pushTime:[");
        String strBuild = sb.append(str).append(']').toString();
        PluginEvent.log(strBuild);
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(i, 2, this, str));
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultCallback2) this.delegate).reply(new ke.ResultBox(new ResultResponse(obj != null ? ((Boolean) obj).booleanValue() : false, null, null)));
    }

    @Override
    public void onTokenFailed(String str) {
        OneClickLoginHandler oneClickLoginHandler = (OneClickLoginHandler) this.delegate;
        oneClickLoginHandler.mainHandler.post(new TokenParseTask(oneClickLoginHandler, str));
    }

    @Override
    public void onTokenSuccess(String str) {
        // A null token is dropped without posting anything to the login handler.
        if (str == null) {
            return;
        }
        OneClickLoginHandler oneClickLoginHandler = (OneClickLoginHandler) this.delegate;
        oneClickLoginHandler.mainHandler.post(new TokenParseTask(str, oneClickLoginHandler));
    }

    @Override
    public void onUnRegister(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder("PushEventListener:onUnRegister => responseCode:[");
        sb.append(i);
        sb.append("], packageName:[");
        sb.append(str);
        sb.append("], miniPackageName:[");
        String strBuild = sb.append(str2).append(']').toString();
        PluginEvent.log(strBuild);
        new Handler(Looper.getMainLooper()).post(new UnregisterTask(this, i, str, str2));
    }

    @Override // ObjectConstructor
    public Object construct() {
        Class cls = (Class) this.delegate;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + String.valueOf(cls) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Starts from the header-collection delegate and adds User-Agent, then CSeq from the sequence
     * number, then Session only when one is given. For example, (2, "agent", null) yields
     * User-Agent "agent" and CSeq "2" with no Session header.
     */
    public PluginBridge(int i, String str, String str2) {
        this(16);
        addHeader("User-Agent", str);
        addHeader("CSeq", String.valueOf(i));
        if (str2 != null) {
            addHeader("Session", str2);
        }
    }

    /**
     * Stores any caller-supplied object as the delegate; the callback and factory methods depend
     * on this form.
     */
    public PluginBridge(Object obj) {
        this.delegate = obj;
    }

    /**
     * Leaves the delegate null; getInstance builds the shared instance this way.
     */
    public PluginBridge() {
    }
}

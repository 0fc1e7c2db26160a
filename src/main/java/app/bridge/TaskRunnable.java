/*
 * Packs many unrelated small jobs into one Runnable: the int type picks a branch in run, and
 * target is cast to the class that branch expects, so a type paired with the wrong target fails
 * with ClassCastException only when run is called. The jobs include process lifecycle pause and
 * stop, player message delivery, audio session setup, draining a weak-reference queue and telling
 * the Flutter side, serial executor draining, reference-count release, activity recreation across
 * SDK levels and network telemetry updates. Type 17 runs loadFontMetadata, which fetches a font,
 * builds a typeface and emoji metadata and reports the outcome to the loader's listener. Some
 * branches keep work going: type 14 posts a fresh instance while its queue is non-empty, and type
 * 11 reposts its queue's removeRunnable after each drain. Both fields are final, so an instance
 * does the same job every time it runs.
 */
package app.bridge;

import session.PlayerState;

import app.bridge2.PluginBridge;
import app.bridge2.SwitchTask;

import receivers.ReceiverRegistration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import player.ExoPlayerTask;
import player.PlaybackException;
import player.PlayerHost;
import player.PlayerMessageTarget;

import playback.PlaybackState;
import playback.PlaybackTracker;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.s_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.plugin.ParameterizedRunnable;

import fonts.FontRequestLoader;

import kotlin.jvm.internal.TypeIntrinsics;

import common.AudioSessionUpdate;
import common.ErrorLogger;
import common.EventDispatcher;
import common.HandlerWrapper;
import common.LogTags;
import common.WeakCallbackHolder;

import video.FrameCounter;
import video.FrameScheduler;
import video.VsyncCallback;

import push.assemble.EmojiRepo;
import push.assemble.PushTokenUtils;

import tracing.TraceSupport;
import fontprovider.FontInfo;
import dispatch.MainThreadPoster;
import handlers.EventHandlerHolder;
import connectivity.NetworkCallbackHolder;
import components.LazyInitializer;
import components.PendingRunnable;
import analytics.AnalyticsCollector;
import analytics.EventRunnable;
import app.bridge3.IdentityWeakReference;
import app.bridge3.LongArgument;
import app.bridge3.PigeonApiHolder;
import app.bridge3.WeakReferenceQueue;
import holders.ApiHolder;
import executors.SerialExecutor;
import resources.RefCountedResource;
import kotlin.collections.CollectionsKt;
import engine.EngineLoader;
import app.monitor.AppMonitorDelegate;
import metadata.EmojiMetadataParser;
import queues.TaskRequest;
import printing.AsyncJob;
import render.RenderTarget;
import requests.PendingTask;
import recreate.ActivityCompatHelper;
import recreate.ActivityLifecycleRelay;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;
import channels.NetworkEventChannel;
import unnamed.ExtractorProvider;
import workers.DeleteAllCallback;
import kotlin.jvm.functions.Function0;
import compat.TypefaceSupport;
import audio.AudioSessionProvider;
import audio.ConnectivityReceiver;
import bandwidth.TelemetryHolder;
import bandwidth.TelemetryLogger;
import bandwidth.TelemetryStats;
import kotlin.jvm.internal.markers.KMappedMarker;
import typeface.FontFileMapper;
import typeface.TypefaceImpl;
import com.google.common.base.Ascii;

/**
 * Runnable that performs one of several small tasks on its target, selected by {@code type}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value not matched by cases 0 to 28 falls to the default
     * VsyncCallback branch.
     */
    public final int type;
    /**
     * Object the selected branch works on, cast inside run to whatever class that branch needs.
     */
    public final Object target;

    /**
     * General constructor; the caller must pair type with a target of the matching class.
     */
    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs on whichever thread executes type 17, and reports exactly one outcome (onLoaded or
     * onFailed) to the loader's listener, then calls cleanUp on both the success and the failure
     * path.
     */
    private final void loadFontMetadata() {
        FontRequestLoader loader = (FontRequestLoader) this.target;
        // With no listener there is nobody to report to, so the fetch is skipped entirely and
        // cleanUp is not called.
        synchronized (loader.lock) {
            if (loader.listener == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.fetchFonts();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code, including 2, ends in this exception, which the outer catch
            // turns into an onFailed call.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiRepo emojiRepo;
            try {
                // Trace sections are strictly nested: buildTypeface wraps createFromFontInfo and
                // MetadataRepo.create, and each section is ended on both the normal and the
                // throwing path so the nesting stays balanced.
                int traceMarker = TraceSupport.marker;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                // The typeface is built from a one-element array holding just the fetched font,
                // with style argument 0.
                FontInfo[] fonts = new FontInfo[]{font};
                TypefaceImpl impl = TypefaceSupport.impl;
                Trace.beginSection(PushTokenUtils.truncateString("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceSupport.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // Both the typeface and a memory-mapped copy of the font file are needed: the
                // typeface renders glyphs and the mapped buffer is parsed for emoji metadata.
                MappedByteBuffer mapFile = FontFileMapper.mapFile(loader.context, font.uri);
                if (mapFile == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiRepo = new EmojiRepo(typeface, EmojiMetadataParser.parse(mapFile));
                } catch (Throwable th) {
                    int createMarker = TraceSupport.marker;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                int endMarker = TraceSupport.marker;
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // The listener is read again under the lock because it may have been cleared since the
            // first check; a null listener means the result is silently dropped.
            synchronized (loader.lock) {
                AppMonitorDelegate appMonitorDelegate = loader.listener;
                if (appMonitorDelegate != null) {
                    appMonitorDelegate.onLoaded(emojiRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th3) {
            // Catches every Throwable from fetching, building or parsing, so callers of run never
            // see these errors; they reach only the listener.
            synchronized (loader.lock) {
                AppMonitorDelegate appMonitorDelegate2 = loader.listener;
                if (appMonitorDelegate2 != null) {
                    appMonitorDelegate2.onFailed(th3);
                }
            }
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Hands a CallbackTask of type 3 for this repo to the repo's callbacks holder through
            // post, rather than running it here.
            case 0: {
                EmojiRepo emojiRepo = (EmojiRepo) this.target;
                EventHandlerHolder eventHandlerHolder = (EventHandlerHolder) emojiRepo.callbacks;
                CallbackTask callbackTask = new CallbackTask(3, emojiRepo);
                ((MainThreadPoster) eventHandlerHolder).post(callbackTask);
                return;
            }
            case 1: {
                // Pause is sent only when no activity is resumed, and stop only after pause has
                // been sent and no activity is started, so ON_STOP never goes out before ON_PAUSE.
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry registry = processLifecycleOwner.registry;
                if (processLifecycleOwner.resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                }
                return;
            }
            case 2: {
                ExoPlayerTask exoPlayerTask = (ExoPlayerTask) this.target;
                PlayerState playerState = exoPlayerTask.playerState;
                Context context = exoPlayerTask.context;
                String tag = LogTags.tag;
                // An id of -1 from the manager becomes 0; for example -1 is stored as 0, while 42
                // stays 42.
                int generateAudioSessionId = AudioSessionProvider.getManager(context).generateAudioSessionId();
                Integer audioSessionId = generateAudioSessionId == -1 ? 0 : generateAudioSessionId;
                playerState.audioSessionId = audioSessionId;
                AudioSessionUpdate audioSessionUpdate = new AudioSessionUpdate(playerState, audioSessionId, 0);
                HandlerWrapper handlerWrapper = (HandlerWrapper) playerState.handlerWrapper;
                // The update is posted only while the handler's looper thread is alive; a dead
                // thread leaves the stored id set but the update undelivered.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(audioSessionUpdate);
                }
                return;
            }
            case 3: {
                AnalyticsCollector analytics = ((PlayerHost) this.target).analytics;
                // Reports an event with code 1034 stamped with a freshly generated event time.
                analytics.notifyListeners(analytics.generateEventTime(), 1034, new ExtractorProvider(27));
                return;
            }
            case 4: {
                PlayerMessageTarget playerMessageTarget = (PlayerMessageTarget) this.target;
                try {
                    synchronized (playerMessageTarget) {
                    }
                    try {
                        // Delivers the payload with its index, then marks the message processed
                        // whether or not delivery throws, so waiters are released either way.
                        playerMessageTarget.receiver.deliver(playerMessageTarget.payload, playerMessageTarget.index);
                    } catch (Throwable th) {
                        playerMessageTarget.markAsProcessed(true);
                        throw th;
                    }
                    playerMessageTarget.markAsProcessed(true);
                    return;
                } catch (PlaybackException e) {
                    ErrorLogger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                NetworkCallbackHolder networkCallbackHolder = (NetworkCallbackHolder) this.target;
                NetworkEventChannel channel = networkCallbackHolder.channel;
                // The context held here is cast directly to ConnectivityManager; the capabilities
                // of the currently active network are mapped to network types and sent over the
                // channel.
                ConnectivityManager connectivityManager = (ConnectivityManager) networkCallbackHolder.contextHolder.context;
                channel.send(PluginBridge.getNetworkTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            }
            case 6: {
                PendingRunnable pendingRunnable = (PendingRunnable) this.target;
                // Runs the pending task at most once; it is cleared only after it returns, so a
                // throwing task stays set.
                Runnable runnable = pendingRunnable.task;
                if (runnable != null) {
                    runnable.run();
                    pendingRunnable.task = null;
                }
                return;
            }
            case 7:
                LazyInitializer.initialize((LazyInitializer) this.target);
                return;
            case 8: {
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
                // Reports event code 1028, then flushes the dispatcher so the queued event goes
                // out now instead of waiting.
                analyticsCollector.notifyListeners(analyticsCollector.generateEventTime(), 1028, new EventRunnable(5));
                analyticsCollector.dispatcher.flush();
                return;
            }
            case 9:
                ((EventDispatcher) this.target).dispatch(-1, new EventRunnable(29));
                return;
            case 10: {
                PlaybackTracker playbackTracker = (PlaybackTracker) this.target;
                // Once elapsedSinceUpdate reaches 300000 the shared state is marked invalidated
                // and the counter restarts at 0; 299999 changes nothing.
                if (playbackTracker.elapsedSinceUpdate >= 300000L) {
                    ((PlaybackState) playbackTracker.stateHolder.state).invalidated = true;
                    playbackTracker.elapsedSinceUpdate = 0L;
                }
                return;
            }
            case 11: {
                WeakReferenceQueue weakReferenceQueue = (WeakReferenceQueue) this.target;
                // A closed queue is neither drained nor rescheduled, which ends the periodic
                // cleanup cycle.
                if (!weakReferenceQueue.closed) {
                    while (true) {
                        // Polls until the reference queue is empty, handling each collected
                        // reference in turn.
                        IdentityWeakReference identityWeakReference = (IdentityWeakReference) weakReferenceQueue.queue.poll();
                        if (identityWeakReference == null) {
                            break;
                        }
                        Map map = weakReferenceQueue.references;
                        // A Kotlin read-only map cannot be removed from, so this throws
                        // ClassCastException instead of attempting the removal.
                        if (map instanceof KMappedMarker) {
                            TypeIntrinsics.throwCce(map, "kotlin.collections.MutableMap");
                            throw null;
                        }
                        // Only references still registered have an id; for each one the id is
                        // dropped from both lookup maps and the Dart side is told to release its
                        // strong reference.
                        Long l = (Long) map.remove(identityWeakReference);
                        if (l != null) {
                            weakReferenceQueue.instancesById.remove(l);
                            weakReferenceQueue.idsByIdentity.remove(l);
                            ApiHolder apiHolder = weakReferenceQueue.api;
                            long longValue = l;
                            PigeonApiHolder pigeonApiHolder = (PigeonApiHolder) apiHolder.value;
                            LongArgument longArgument = new LongArgument(longValue);
                            // Sends the id as a one-element list, and the reply is handled by a
                            // CallbackTask of type 29 holding the same id.
                            new BasicMessageChannel(pigeonApiHolder.messenger,
                                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                    (MessageCodec) PigeonApiHolder.codec.getValue(), null).send(CollectionsKt.listOf(l), new CallbackTask(29, longArgument));
                        }
                    }
                    // After each drain the queue's removal runnable is posted again after its
                    // configured delay, so cleanup repeats for as long as the queue stays open.
                    weakReferenceQueue.handler.postDelayed(weakReferenceQueue.removeRunnable, weakReferenceQueue.delay);
                    return;
                }
                return;
            }
            case 12:
                ((s_2) this.target).e(false);
                return;
            case 13:
                ((DeleteAllCallback) this.target).execute();
                return;
            case 14: {
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue queue = serialExecutor.queue;
                AtomicBoolean running = serialExecutor.running;
                // Only one drain runs at a time: if another run already holds the flag, this one
                // returns at once and the holder's finally block reschedules any remaining work.
                if (running.compareAndSet(false, true)) {
                    try {
                        // Runs one queued task per turn; with two tasks queued, this turn runs the
                        // first, clears the flag, sees the queue non-empty and posts a new type 14
                        // instance to run the second.
                        Runnable poll = (Runnable) queue.poll();
                        if (poll != null) {
                            poll.run();
                        }
                    } finally {
                        // The flag is cleared and the queue rechecked in finally, so a task that
                        // throws does not leave the executor stuck as running.
                        running.set(false);
                        if (!queue.isEmpty()) {
                            executor.execute(new TaskRunnable(14, serialExecutor));
                        }
                    }
                }
                return;
            }
            case 15: {
                RefCountedResource refCountedResource = (RefCountedResource) this.target;
                // Each run drops one reference, and only while the resource is not yet released:
                // going from 1 to 0 calls release, while going from 0 to -1 records an
                // IllegalStateException as the failure instead.
                synchronized (refCountedResource.lock) {
                    if (!refCountedResource.released) {
                        long j = refCountedResource.refCount - 1L;
                        refCountedResource.refCount = j;
                        if (j <= 0L) {
                            if (j < 0L) {
                                IllegalStateException exc = new IllegalStateException();
                                synchronized (refCountedResource.lock) {
                                    refCountedResource.failure = exc;
                                }
                            } else {
                                refCountedResource.release();
                            }
                        }
                    }
                }
                return;
            }
            case 16:
                ((FlutterJNI) ((EngineLoader) ((SwitchTask) this.target).secondary).jni).prefetchDefaultFontManager();
                return;
            case 17:
                loadFontMetadata();
                return;
            case 18:
                ((HandlerThread) this.target).quit();
                return;
            case 19: {
                TaskRequest taskRequest = (TaskRequest) this.target;
                ArrayList queue = taskRequest.queue;
                // Runs queued tasks in order, removing each only after it returns, and stops
                // before the next task as soon as a failure has been recorded.
                while (!queue.isEmpty() && taskRequest.failure == null) {
                    ((PendingTask) queue.get(0)).runnable.run();
                    queue.remove(0);
                }
                return;
            }
            case 20: {
                AsyncJob asyncJob = (AsyncJob) this.target;
                try {
                    // A one-element array serves as the shared flag because the posted
                    // DelayedRunnable receives it by reference and can clear it.
                    boolean[] zArr = {true};
                    int i2 = 3000;
                    // Each round posts a check to the main looper and sleeps 200 ms while the flag
                    // stays set; the counter starts at 3000, so the 3000th round throws, after
                    // 2999 sleeps of roughly 600 seconds in total.
                    while (zArr[0]) {
                        new Handler(Looper.getMainLooper()).post(new DelayedRunnable(24, asyncJob, zArr));
                        if (--i2 <= 0) {
                            throw new Exception("Timeout waiting for the job to finish");
                        }
                        if (zArr[0]) {
                            Thread.sleep(200L);
                        }
                    }
                } catch (Exception e2) {
                    new Handler(Looper.getMainLooper()).post(new DelayedRunnable(25, asyncJob, e2));
                }
                // The job's result is cleared on both the success and the timeout path.
                asyncJob.result = null;
                return;
            }
            case 21:
                ((RenderTarget) this.target).release();
                return;
            case 22: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityCompatHelper.handler;
                    Method method = ActivityCompatHelper.recreateMethod;
                    int i3 = Build.VERSION.SDK_INT;
                    // From SDK 28 the platform recreate is used directly.
                    if (i3 >= 28) {
                        activity.recreate();
                    } else {
                        // The reflective path needs the relaunch method on SDK 26 and 27 and at
                        // least one of the two looked-up fields on every older level; otherwise
                        // control drops to the plain recreate.
                        if (((i3 != 26 && i3 != 27) || method != null)
                                && (ActivityCompatHelper.activityManagerField != null || ActivityCompatHelper.activityThreadField != null)) {
                            try {
                                // A null token or record from the activity also falls through to
                                // the plain recreate.
                                Object obj = ActivityCompatHelper.tokenMapField.get(activity);
                                if (obj != null) {
                                    Object obj2 = ActivityCompatHelper.recordMapField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        ActivityLifecycleRelay activityLifecycleRelay = new ActivityLifecycleRelay(activity);
                                        // A lifecycle relay for this activity is registered before
                                        // recreation, and a task carrying it and the token is
                                        // posted first, so it is queued ahead of the relaunch
                                        // work.
                                        application.registerActivityLifecycleCallbacks(activityLifecycleRelay);
                                        handler.post(new ParameterizedRunnable(activityLifecycleRelay, obj, 3, false));
                                        boolean needsRelaunch = i3 == 26 || i3 == 27;
                                        try {
                                            if (needsRelaunch) {
                                                // On SDK 26 and 27 the record is relaunched through
                                                // the reflected method, with the token and fixed
                                                // null and false arguments.
                                                method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // A follow-up task carrying the application and the
                                            // relay is posted in finally, so it is queued even if
                                            // recreation throws.
                                            handler.post(new ParameterizedRunnable(application, activityLifecycleRelay, 4, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable th) {
                                // Any failure falls back to a plain recreate below.
                            }
                        }
                        // Plain recreate, used whenever the reflective path does not apply or
                        // fails.
                        activity.recreate();
                    }
                }
                return;
            }
            case 23:
                ((Function0) this.target).invoke();
                return;
            case 24: {
                ReceiverRegistration receiverRegistration = (ReceiverRegistration) this.target;
                ((Context) receiverRegistration.context).unregisterReceiver((ConnectivityReceiver) receiverRegistration.receiver);
                return;
            }
            case 25: {
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                // Reports a state change only while the receiver's network state says connected.
                if (connectivityReceiver.networkState.connected) {
                    connectivityReceiver.owner.delegate.notifyStateChanged(3, false);
                }
                return;
            }
            case 26: {
                WeakCallbackHolder weakCallbackHolder = (WeakCallbackHolder) this.target;
                // The holder is weakly referenced; once it has been collected the update is
                // skipped.
                TelemetryHolder telemetryHolder = (TelemetryHolder) weakCallbackHolder.holderRef.get();
                if (telemetryHolder != null) {
                    int currentType = weakCallbackHolder.provider.currentType();
                    TelemetryLogger telemetryLogger = telemetryHolder.logger;
                    synchronized (telemetryLogger) {
                        int currentState = telemetryLogger.currentState;
                        // Updates only when the logger is in state 0 or a refresh is pending, and
                        // only when the type changed or no country is known yet.
                        if ((currentState == 0 || telemetryLogger.refreshPending) && (currentState != currentType || telemetryLogger.countryCode == null)) {
                            telemetryLogger.currentState = currentType;
                            // For types 0, 1 and 8 only the state is stored; every other type also
                            // refreshes the country, network type and counters.
                            if (currentType != 1 && currentType != 0 && currentType != 8) {
                                if (telemetryLogger.countryCode == null) {
                                    Context context2 = telemetryLogger.context;
                                    String tag = LogTags.tag;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO when a
                                    // context, a TelephonyManager and a non-empty ISO are all
                                    // available, and otherwise from the default locale; both are
                                    // upper-cased.
                                    if (context2 != null
                                            && (telephonyManager = (TelephonyManager) context2.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = Ascii.toUpperCase(networkCountryIso);
                                    } else {
                                        country = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    telemetryLogger.countryCode = country;
                                }
                                telemetryLogger.networkType = telemetryLogger.mapNetworkType(currentType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The interval since the last recorded event counts only after at
                                // least one session; with sessionCount 0 it is reported as 0.
                                int elapsed = telemetryLogger.sessionCount > 0 ? (int) (elapsedRealtime - telemetryLogger.lastElapsed) : 0;
                                telemetryLogger.recordEvent(telemetryLogger.accumulatedTime, telemetryLogger.networkType, elapsed);
                                telemetryLogger.lastElapsed = elapsedRealtime;
                                // After the event is recorded, the accumulated counters and the
                                // sample statistics are reset so the next interval starts empty.
                                telemetryLogger.accumulatedTime = 0L;
                                telemetryLogger.pendingBytes = 0L;
                                telemetryLogger.pendingTime = 0L;
                                TelemetryStats telemetryStats = telemetryLogger.stats;
                                telemetryStats.entries.clear();
                                telemetryStats.lastIndex = -1;
                                telemetryStats.sampleCount = 0;
                                telemetryStats.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 27:
                ((FrameScheduler) this.target).counter.tick();
                return;
            case 28:
                ((FrameCounter) this.target).pendingFrames--;
                return;
            default: {
                // Any type outside 0 to 28 lands here; the callback re-posts itself to its
                // choreographer for the next vsync.
                VsyncCallback vsyncCallback = (VsyncCallback) this.target;
                vsyncCallback.choreographer.postVsyncCallback(vsyncCallback);
                return;
            }
        }
    }

    /**
     * Always builds a type 3 task; variant is ignored.
     */
    public TaskRunnable(PlayerHost playerHost, int variant) {
        this.type = 3;
        this.target = playerHost;
    }

    /**
     * Builds a type 4 task whose target is the message target; playerHost is not stored.
     */
    public TaskRunnable(PlayerHost playerHost, PlayerMessageTarget playerMessageTarget) {
        this.type = 4;
        this.target = playerMessageTarget;
    }
}

/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an int kind and
 * two untyped objects, and run() switches on kind, casts target and argument to the types that
 * branch expects, and performs one action. Callers must pair each kind with matching objects,
 * because a wrong pairing fails with ClassCastException only when the task runs, not when it is
 * built. Branches cover job completion, thread priority, player state batching, media metrics,
 * audio routing, a Flutter channel message, download refreshes, RTSP message handling, task queue
 * dispatch, print job status, a push-id deletion and a login start. Kinds -1 and -2 come from the
 * single-int constructor, and any kind without its own case reaches the login branch.
 */
package app.bridge;

import app.bridge2.ListenerDispatch;
import app.bridge2.NetworkFetcher;
import app.bridge2.PluginBridge;
import app.bridge2.ProtocolError;
import app.bridge2.ResultSink;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.print.PrintJob;
import android.util.Log;
import android.util.SparseArray;

import com.google.common.base.Preconditions;

import com.google.common.base.Joiner;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.flutter.push.backgroundmessaging.BackgroundMessagingService;
import com.xiaomi.push.service.i2_2;
import com.xiaomi.push.service.v0_2;

import playback.ArrayTimeline;
import playback.ExoPlayerTask;
import playback.PeriodHolder;
import playback.PlaybackRequest;
import playback.PlaybackSnapshot;
import playback.PlayerHolder;
import playback.SyncLock;
import playback.UpdateMessage;

import network.NetworkCallbackHolder;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import activity.ObserverAdapter;

import analytics.AnalyticsCollector;
import analytics.EventRunnable;
import analytics.MetricsHolder;

import audio.AudioRouteState;
import audio.AudioRouter;
import audio.AudioRouterImpl;
import audio.ReplyCallback;
import audio.RouteBuilder;

import replies.CallbackWrapper;

import io.flutter.plugin.platform.f_2;

import download.DownloadCache;
import download.DownloadController;
import download.DownloadTask;

import wrappers.ApiHolder;

import entries.DownloadEntry;

import app.network.MultiTypeHandler;
import app.network.Options;

import kotlin.collections.CollectionsKt;

import rendering.RefCountedResource;
import rendering.ResultHolder;
import rendering.ViewController;

import rtsp.BodyParser;
import rtsp.KeepAliveTask;
import rtsp.PendingRequest;
import rtsp.PlaybackRange;
import rtsp.RtpInfoParser;
import rtsp.RtspHeaders;
import rtsp.RtspMessageChannel;
import rtsp.RtspParser;
import rtsp.SocketWriter;
import rtsp.TransportError;

import app.media.MediaCodecWrapper;

import push.assemble.ConfigManager;

import queue.TaskManager;
import queue.TaskNode;
import queue.TaskRequest;
import queue.TaskSnapshot;

import printing.AsyncJob;

import messaging.MonitorSwitch;

import logging.ErrorLogger;

import io.flutter.plugin.common.MethodChannel;

import app.plugin2.OneClickLoginHandler;
import app.share.ShareManager;

import source.MediaPeriodId;
import source.SeekHandler;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import unnamed.FlutterChannelUtil;

import pushlog.AaidLogger;
import pushclient.AaidClient;
import pushhandler.AaidHandler;
import pushresult.ResultReplies;

import app.convert.SeekMap;

import callbacks.DeleteAllCallback;

import pigeon.ApiRegistrar;

import common.ParserException;
import common.Period;
import common.Timeline;

import collect.HeaderMap;
import collect.MapUtils;
import com.google.common.collect.ImmutableList;

import mediautil.Util;
import util.StreamListener;

import kotlin.text.StringsKt;

import app.bridge3.ChannelApi;
import app.bridge3.ChannelHolder;
import app.bridge3.InstanceHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All three fields are final, so one instance always performs the same action. A different payload
 * needs a new instance, as case 13 does when it posts a kind-12 task.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * Second payload, cast in run() to a per-kind type, for example JobParameters for kind 0, a
     * Runnable for kind 1 or a byte array for kind 21. It is null for kinds -1 and -2.
     */
    public final Object argument;
    /**
     * Receiver of the action in most branches. Kind 1 ignores it, kinds -1 and -2 leave it null,
     * and kind 19 forwards it as an Intent.
     */
    public final Object target;
    /**
     * Selects the branch in run(). Values 0 to 28, -1 and -2 have their own cases, and anything
     * else reaches the default login branch.
     */
    public final int kind;

    /**
     * The parameter names fit only kind 0. For other kinds, params is the target and finishResult
     * the argument. Nothing is checked here, so a mismatch shows up only when run() casts the
     * values.
     */
    public DelayedRunnable(int jobID, Object params, Object finishResult) {
        kind = jobID;
        target = params;
        argument = finishResult;
    }

    /**
     * The pay plugin's own runnables: 1 checks a pending share once the app is back from WeChat,
     * 2 ends it after 90 s. They run as kinds -1 and -2, apart from the library branches.
     */
    public DelayedRunnable(int payKind) {
        // Negating the pay kind keeps it away from library cases 1 and 2: 1 becomes -1 and 2
        // becomes -2. Only those two values have matching cases.
        this(-payKind, null, null);
    }

    /**
     * Every branch returns right after its own work, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        // Only kind 2 uses these two values. By default no refresh is reported and the window
        // index is -1, and updateState receives these values unless a refresh is detected.
        boolean playbackNeedRefresh = false;
        int windowType = -1;
        switch (kind) {
            case 0: {
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                // The call below passes false as wantsReschedule, so the system treats the job as
                // finished and does not retry it.
                JobParameters jobParameters = (JobParameters) argument;
                int i = JobInfoSchedulerService.a;
                ((JobService) jobInfoSchedulerService).jobFinished(jobParameters, false);
                return;
            }
            case 1: {
                Runnable runnable = (Runnable) argument;
                try {
                    // 10 is the value of THREAD_PRIORITY_BACKGROUND. If the call throws, for
                    // example with a SecurityException, the failure is ignored and the wrapped
                    // task still runs at the current priority.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                // The wrapped task runs on the calling thread, so any exception it throws
                // propagates out of this run().
                runnable.run();
                return;
            }
            case 2: {
                ExoPlayerTask exoPlayerTask = (ExoPlayerTask) target;
                UpdateMessage updateMessage = (UpdateMessage) argument;
                // pendingOps counts queued operations. Each message subtracts its delta, and the
                // snapshot is applied only when the count reaches exactly zero. For example, with
                // 3 pending and a delta of 2 the count drops to 1 and the method returns without
                // updating.
                int pendingOps = exoPlayerTask.pendingOps;
                int delta = updateMessage.delta;
                exoPlayerTask.pendingOps = pendingOps - delta;
                // A position update is kept across messages even when this message does not finish
                // the batch. hasPendingUpdate stays true until the zero-count pass clears it.
                if (updateMessage.updatePosition) {
                    exoPlayerTask.pendingPosition = updateMessage.newPosition;
                    exoPlayerTask.hasPendingUpdate = true;
                }
                if (exoPlayerTask.pendingOps == 0) {
                    Timeline timeline = ((PlaybackSnapshot) updateMessage.snapshot).timeline;
                    // Going from a non-empty to an empty timeline resets the current index to -1
                    // and the position to 0, because no window remains to point into.
                    if (!exoPlayerTask.currentSnapshot.timeline.isEmpty() && timeline.isEmpty()) {
                        exoPlayerTask.currentIndex = -1;
                        exoPlayerTask.currentPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List periods = Arrays.asList(((ArrayTimeline) timeline).periods);
                        // The timeline's periods must match the holders one to one. If, say, 3
                        // periods arrive for 2 holders, checkState throws IllegalStateException
                        // before any holder is changed.
                        Preconditions.checkState(periods.size() == exoPlayerTask.periodHolders.size());
                        for (int index = 0; index < periods.size(); index++) {
                            ((PeriodHolder) exoPlayerTask.periodHolders.get(index)).timeline = (Timeline) periods.get(index);
                        }
                    }
                    // j is the position passed to updateState. When no refresh is reported it is
                    // -9223372036854775807L, which is Long.MIN_VALUE + 1.
                    long j;
                    if (exoPlayerTask.hasPendingUpdate) {
                        boolean bothEmpty = ((PlaybackSnapshot) updateMessage.snapshot).timeline.isEmpty() && exoPlayerTask.currentSnapshot.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackSnapshot) updateMessage.snapshot).periodId.equals(exoPlayerTask.currentSnapshot.periodId);
                        boolean samePosition = ((PlaybackSnapshot) updateMessage.snapshot).positionMs == exoPlayerTask.currentSnapshot.windowSeq;
                        // A refresh is flagged unless both timelines are empty, or unless the new
                        // snapshot keeps the same period id and its positionMs equals the current
                        // snapshot's windowSeq.
                        if (!bothEmpty && (!samePeriod || !samePosition)) {
                            playbackNeedRefresh = true;
                        }
                        if (playbackNeedRefresh) {
                            // The window index is read here, before updateState installs the new
                            // snapshot, so it is the old index.
                            windowType = exoPlayerTask.getCurrentIndex();
                            // For a non-ad period in a non-empty timeline, the position is shifted
                            // by the period's offset in its window: positionMs 5000 with
                            // positionInWindowUs 2000 gives 7000. Ads and empty timelines use
                            // positionMs unchanged.
                            if (!timeline.isEmpty() && !((PlaybackSnapshot) updateMessage.snapshot).periodId.isAd()) {
                                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) updateMessage.snapshot;
                                Period period = exoPlayerTask.period;
                                MediaPeriodId mediaPeriodId = playbackSnapshot.periodId;
                                // getPeriodByUid fills the shared Period object in place, and the
                                // next line reads its positionInWindowUs.
                                timeline.getPeriodByUid(mediaPeriodId.uid, period);
                                j = playbackSnapshot.positionMs + period.positionInWindowUs;
                            } else {
                                PlaybackSnapshot playbackSnapshot2 = (PlaybackSnapshot) updateMessage.snapshot;
                                j = playbackSnapshot2.positionMs;
                            }
                        } else {
                            j = -9223372036854775807L;
                        }
                    } else {
                        // Without a pending update, no refresh is reported even if the snapshot
                        // itself changed.
                        windowType = -1;
                        playbackNeedRefresh = false;
                        j = -9223372036854775807L;
                    }
                    // The flag is cleared before updateState runs, so the next batch starts
                    // without a stale position flag.
                    exoPlayerTask.hasPendingUpdate = false;
                    // The constant 1 is passed as is, together with the refresh flag, the pending
                    // position, the computed position j and the old window index.
                    exoPlayerTask.updateState((PlaybackSnapshot) updateMessage.snapshot, 1, playbackNeedRefresh, exoPlayerTask.pendingPosition, j, windowType);
                    return;
                }
                // While the count is non-zero, the message's snapshot is not applied; only the
                // counter and the pending position have changed.
                return;
            }
            // Forwards the list argument to the holder's callback on this thread.
            case 3:
                ((NetworkCallbackHolder) target).callback.onResult((ArrayList) argument);
                return;
            case 4: {
                LifecycleOwner owner = (LifecycleOwner) target;
                LifecycleObserver observer = (LifecycleObserver) argument;
                // The observer is wrapped, together with its owner, in an ObserverAdapter of kind
                // 0 before it is added, so the lifecycle registers the adapter rather than the
                // bare observer.
                owner.getLifecycle().addObserver(new ObserverAdapter(0, observer, owner));
                return;
            }
            // Kinds 5 to 9 each forward one android.media.metrics event to the holder's playback
            // session. Each kind has its own case because each report method takes a different
            // event type.
            case 5:
                ((MetricsHolder) target).playbackSession.reportTrackChangeEvent((TrackChangeEvent) argument);
                return;
            case 6:
                ((MetricsHolder) target).playbackSession.reportNetworkEvent((NetworkEvent) argument);
                return;
            case 7:
                ((MetricsHolder) target).playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) argument);
                return;
            case 8:
                ((MetricsHolder) target).playbackSession.reportPlaybackMetrics((PlaybackMetrics) argument);
                return;
            case 9:
                ((MetricsHolder) target).playbackSession.reportPlaybackStateEvent((PlaybackStateEvent) argument);
                return;
            case 10: {
                MultiTypeHandler handler = (MultiTypeHandler) target;
                PlaybackRequest request = (PlaybackRequest) argument;
                PlayerHolder playerHolder = (PlayerHolder) handler.holder;
                // The player object is reached through the handler's untyped holder field, then
                // the request goes to its event handler through ListenerDispatch.
                ListenerDispatch.dispatch(playerHolder.player.eventHandler, request);
                return;
            }
            case 11: {
                MultiTypeHandler handler = (MultiTypeHandler) target;
                // waits until the lock is free before reporting
                synchronized ((SyncLock) argument) {
                }
                PlayerHolder playerHolder = (PlayerHolder) handler.holder;
                AnalyticsCollector analytics = playerHolder.player.analytics;
                // Event 1013 is reported with an event time built for the current period of the
                // media period queue, and an EventRunnable of kind 12 as payload.
                analytics.notifyEvent(analytics.createEventTime((MediaPeriodId) analytics.mediaPeriodQueue.currentPeriod), 1013, new EventRunnable(12));
                return;
            }
            case 12: {
                ConfigManager configManager = (ConfigManager) target;
                AudioDeviceInfo device = (AudioDeviceInfo) argument;
                // When no route state is set, routing is skipped, so a device change that arrives
                // before configuration is dropped.
                if ((AudioRouteState) configManager.routeState != null) {
                    AudioRouter router = ((AudioRouterImpl) ((ApiHolder) configManager.api).target).router;
                    // Only a change of device triggers a rebuild, so reporting the same device
                    // twice does not cause a second update.
                    if (router != null && !device.equals(router.routedDevice)) {
                        router.routedDevice = device;
                        // The device is stored before update runs, so a repeated post with the
                        // same device during the update is ignored.
                        router.update(RouteBuilder.build(router.context, router.attributes, device));
                    }
                }
                return;
            }
            case 13: {
                ConfigManager configManager = (ConfigManager) target;
                // Asks the AudioRouting source for its current device. A null result, such as when
                // nothing is routed, posts nothing.
                AudioDeviceInfo routedDevice = ((AudioRouting) argument).getRoutedDevice();
                // Re-posts as kind 12 on the config handler, so the comparison and route update
                // run on that handler's thread.
                if (routedDevice != null) {
                    ((Handler) configManager.handler).post(new DelayedRunnable(12, configManager, routedDevice));
                }
                return;
            }
            case 14: {
                ChannelHolder channelHolder = (ChannelHolder) target;
                String message = (String) argument;
                ChannelApi api = channelHolder.api;
                CallbackWrapper callbackWrapper = new CallbackWrapper(1);
                ApiRegistrar registrar = api.registrar;
                // Only channels registered in the instance manager are sent. An unknown one
                // reports a missing-instance-error instead, and no message goes out.
                if (!((InstanceHolder) registrar.instances).contains(channelHolder)) {
                    FlutterChannelUtil.reportError("missing-instance-error",
                            "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.",
                            "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) registrar.messenger;
                    MessageCodec codec = registrar.codec();
                    // Sends the channel and the message as a two-element list. The reply goes to a
                    // ReplyCallback of kind 19 that wraps the fresh CallbackWrapper of kind 1.
                    new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec,
                            null).send(CollectionsKt.listOf(channelHolder, message), new ReplyCallback(19, callbackWrapper));
                }
                return;
            }
            case 15: {
                DownloadController downloadController = (DownloadController) target;
                DownloadTask downloadTask = (DownloadTask) argument;
                DeleteAllCallback callback = downloadController.callback;
                // An entry must already exist for the task's URI, because the result of the map
                // lookup is used directly to call refresh(true).
                Uri uri = downloadTask.uri;
                ((DownloadEntry) ((DownloadCache) callback.owner).tracker.entries.get(uri)).refresh(true);
                return;
            }
            case 16: {
                DownloadEntry downloadEntry = (DownloadEntry) target;
                Uri uri = (Uri) argument;
                // loadPending is cleared first and the URI is loaded afterwards, so the entry is
                // no longer marked pending while the load runs.
                downloadEntry.loadPending = false;
                downloadEntry.load(uri);
                return;
            }
            case 17: {
                // The controller held in e is released first. The count held in d is then
                // decremented, and the nested task runs while that resource's lock is still held,
                // so the nested task sees the lowered count.
                f_2 platformView = (f_2) target;
                DelayedRunnable delayedRunnable = (DelayedRunnable) argument;
                ((ViewController) platformView.e).release();
                RefCountedResource refCountedResource = (RefCountedResource) platformView.d;
                synchronized (refCountedResource.lock) {
                    refCountedResource.decrementRef();
                    delayedRunnable.run();
                }
                return;
            }
            case 18: {
                ResultHolder resultHolder = (ResultHolder) target;
                ResultSink resultSink = (ResultSink) argument;
                // applyResult is called with the holder's current state and 0, and its return
                // value is stored into the holder's result.
                resultHolder.result.set(resultHolder.applyResult(resultSink, resultHolder.state, 0));
                return;
            }
            case 19:
                // The Intent target and the CountDownLatch argument are forwarded together in one
                // call.
                BackgroundMessagingService.i.b((Intent) target, (CountDownLatch) argument);
                return;
            case 20: {
                v0_2 messageListener = (v0_2) target;
                ImmutableList lines = (ImmutableList) argument;
                // The channel reached through c holds the state, pending requests, URI and session
                // data that this branch reads and updates.
                RtspMessageChannel rtspMessageChannel = (RtspMessageChannel) messageListener.c;
                rtspMessageChannel.getClass();
                MonitorSwitch monitorSwitch = rtspMessageChannel.monitor;
                SparseArray pendingRequests = rtspMessageChannel.pendingRequests;
                Pattern pattern = RtspParser.responsePattern;
                // The first line decides the message type. A status line matching responsePattern
                // is handled as a response; anything else is parsed as a request from the server.
                if (pattern.matcher((CharSequence) lines.get(0)).matches()) {
                    // response to a request sent earlier
                    Matcher statusMatcher = pattern.matcher((CharSequence) lines.get(0));
                    Preconditions.checkArgument(statusMatcher.matches());
                    // Group 1 of the re-matched status line holds the numeric status code.
                    String statusGroup = statusMatcher.group(1);
                    statusGroup.getClass();
                    int statusCode = Integer.parseInt(statusGroup);
                    // Headers run from the second line up to the first empty line. Without a blank
                    // line indexOf gives -1, and with one right after the status line it gives 0.
                    // checkArgument rejects both, and the exception leaves run() because the try
                    // starts further down.
                    int headerEnd = lines.indexOf("");
                    Preconditions.checkArgument(headerEnd > 0);
                    List headerLines = lines.subList(1, headerEnd);
                    PluginBridge pluginBridge = new PluginBridge(16);
                    pluginBridge.addHeaders(headerLines);
                    RtspHeaders rtspHeaders = new RtspHeaders(pluginBridge);
                    // The lines after the blank line are joined with the protocol line delimiter
                    // to form the body, which for example is the SDP text of a method-2 reply.
                    String body = Joiner.on(RtspParser.lineDelimiter).join((List) lines.subList(headerEnd + 1, lines.size()));
                    String cseqHeader = rtspHeaders.get("CSeq");
                    cseqHeader.getClass();
                    // CSeq ties the response to its request. A missing header makes getClass throw
                    // NullPointerException and a non-numeric one throws NumberFormatException,
                    // both outside the try below.
                    int cseq = Integer.parseInt(cseqHeader);
                    ErrorLogger errorLogger = rtspMessageChannel.logger;
                    PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(cseq);
                    // Sequence numbers that are unknown or already answered are ignored. Removing
                    // the entry below means a duplicate response with the same CSeq is dropped
                    // too.
                    if (pendingRequest == null) {
                        return;
                    }
                    pendingRequests.remove(cseq);
                    int method = pendingRequest.method;
                    try {
                        if (statusCode == 200) {
                            // After a 200, methods 1, 3, 7, 8, 9, 11 and 12 need no follow-up.
                            // Methods 2, 4, 5, 6 and 10 continue the session below.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    // The body of a method-2 reply is parsed by BodyParser and
                                    // passed, together with the headers, in an Options of kind 9
                                    // to r.
                                    messageListener.r(new Options(9, rtspHeaders, BodyParser.parse(body)));
                                    return;
                                case 4: {
                                    // The Public header lists the methods the server allows. An
                                    // empty list counts as unknown, so only a non-empty list that
                                    // lacks method 2 stops here with a reported failure.
                                    ImmutableList supportedMethods = ImmutableList.copyOf(RtspParser.parseMethods(rtspHeaders.get("Public")));
                                    // Once a keep-alive task exists, this reply sends no further
                                    // request.
                                    if (rtspMessageChannel.keepAliveTask != null) {
                                        return;
                                    }
                                    if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                        errorLogger.reportFailure("DESCRIBE not supported.", null);
                                        return;
                                    }
                                    Uri requestUri = rtspMessageChannel.uri;
                                    String sessionId = rtspMessageChannel.sessionId;
                                    monitorSwitch.getClass();
                                    // Sends a method-2 request with an Accept: application/sdp
                                    // header to the current URI under the current session id.
                                    monitorSwitch.send(monitorSwitch.createRequest(2, sessionId, MapUtils.fromArray(1, new Object[]{"Accept", "application/sdp"}, null), requestUri));
                                    return;
                                }
                                case 5:
                                    messageListener.t();
                                    return;
                                case 6: {
                                    String rangeHeader = rtspHeaders.get("Range");
                                    // A missing Range header yields PlaybackRange.EMPTY. The range
                                    // start goes through usToMs before onPlay receives it.
                                    PlaybackRange range = rangeHeader == null ? PlaybackRange.EMPTY : PlaybackRange.parse(rangeHeader);
                                    ImmutableList rtpInfo;
                                    try {
                                        String rtpInfoHeader = rtspHeaders.get("RTP-Info");
                                        if (rtpInfoHeader == null) {
                                            rtpInfo = ImmutableList.of();
                                        } else {
                                            rtpInfo = RtpInfoParser.parse(rtspMessageChannel.uri, rtpInfoHeader);
                                        }
                                    } catch (ParserException e) {
                                        rtpInfo = ImmutableList.of();
                                    }
                                    ImmutableList trackInfos = ImmutableList.copyOf(rtpInfo);
                                    int state = rtspMessageChannel.state;
                                    // The reply is accepted only in state 1 or 2. Any other state
                                    // throws IllegalStateException, which the catch below does not
                                    // handle.
                                    Preconditions.checkState(state == 1 || state == 2);
                                    rtspMessageChannel.state = 2;
                                    if (rtspMessageChannel.keepAliveTask == null) {
                                        // Keep-alives are scheduled at half the session timeout,
                                        // for example after 30000 ms for a 60000 ms timeout, so
                                        // activity reaches the server before the timeout elapses.
                                        long j = rtspMessageChannel.timeoutMs / 2L;
                                        KeepAliveTask keepAliveTask = new KeepAliveTask(rtspMessageChannel, j);
                                        rtspMessageChannel.keepAliveTask = keepAliveTask;
                                        // The scheduled flag keeps the same task from being posted
                                        // twice on its handler.
                                        if (!keepAliveTask.scheduled) {
                                            keepAliveTask.scheduled = true;
                                            keepAliveTask.handler.postDelayed(keepAliveTask, j);
                                        }
                                    }
                                    // Resets the pending seek time to the marker value now that
                                    // the play reply has arrived.
                                    rtspMessageChannel.seekTimeUs = -9223372036854775807L;
                                    rtspMessageChannel.listener.onPlay(Util.usToMs(range.start), trackInfos);
                                    return;
                                }
                                case 10: {
                                    String sessionHeader = rtspHeaders.get("Session");
                                    String transportHeader = rtspHeaders.get("Transport");
                                    // A method-10 reply must carry both Session and Transport. A
                                    // missing one raises ParserException, which the catch turns
                                    // into a ProtocolError.
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException.create("Missing mandatory session or transport header", null);
                                    }
                                    i2_2 parseSessionInfo = RtspParser.parseSessionInfo(sessionHeader);
                                    // A channel in state -1 rejects the setup reply. Otherwise the
                                    // channel moves to state 1, takes sessionId and timeoutMs from
                                    // the parsed Session header, and then runs finishSetup.
                                    Preconditions.checkState(rtspMessageChannel.state != -1);
                                    rtspMessageChannel.state = 1;
                                    rtspMessageChannel.sessionId = parseSessionInfo.a;
                                    rtspMessageChannel.timeoutMs = parseSessionInfo.b;
                                    rtspMessageChannel.finishSetup();
                                    return;
                                }
                                default:
                                    // A 200 for a method number not listed above throws
                                    // IllegalStateException, which this catch does not handle.
                                    throw new IllegalStateException();
                            }
                        } else if (statusCode == 461) {
                            String format = RtspParser.methodName(method) + " " + statusCode;
                            String transport = pendingRequest.headers.get("Transport");
                            transport.getClass();
                            // A 461 for method 10 whose request Transport lacks TCP becomes a
                            // TransportError; every other 461 becomes a ProtocolError with text
                            // such as the method name followed by 461. A request without a
                            // Transport header makes getClass throw NullPointerException.
                            RtspMessageChannel.handleError(rtspMessageChannel, method == 10 && !transport.contains("TCP") ? new TransportError(format) : new ProtocolError(format));
                            return;
                        } else if (statusCode == 401) {
                            // A 401 is retried once with credentials, and only when a track is set
                            // and no retry has happened yet. Otherwise it is reported as a
                            // ProtocolError.
                            if (rtspMessageChannel.track != null && !rtspMessageChannel.authRetried) {
                                ImmutableList challenges = rtspHeaders.map.getAll(RtspHeaders.normalizeKey("WWW-Authenticate"));
                                if (challenges.isEmpty()) {
                                    throw ParserException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                // stops at the first challenge of scheme 2
                                for (int index = 0; index < challenges.size() && (rtspMessageChannel.authChallenge = RtspParser.parseAuthChallenge((String) challenges.get(index))).scheme != 2; index++) {
                                }
                                // If no challenge has scheme 2, the loop leaves authChallenge
                                // holding the last parsed challenge when the retry is sent.
                                monitorSwitch.retryWithAuth();
                                rtspMessageChannel.authRetried = true;
                                return;
                            }
                            RtspMessageChannel.handleError(rtspMessageChannel, new ProtocolError(RtspParser.methodName(method) + " " + statusCode));
                            return;
                        } else if (statusCode != 301 && statusCode != 302) {
                            RtspMessageChannel.handleError(rtspMessageChannel, new ProtocolError(RtspParser.methodName(method) + " " + statusCode));
                            return;
                        } else if (rtspMessageChannel.state != -1) {
                            rtspMessageChannel.state = 0;
                        }
                        String location = rtspHeaders.get("Location");
                        if (location == null) {
                            errorLogger.reportFailure("Redirection without new location.", null);
                            return;
                        }
                        rtspMessageChannel.uri = Uri.parse(location);
                        // The track is replaced only when the new URI yields one, so after a
                        // redirect to a URI that yields none the old track is kept.
                        MediaCodecWrapper mediaCodecWrapper = RtspParser.trackForUri(rtspMessageChannel.uri);
                        if (mediaCodecWrapper != null) {
                            rtspMessageChannel.track = mediaCodecWrapper;
                        }
                        Uri requestUri2 = rtspMessageChannel.uri;
                        String sessionId2 = rtspMessageChannel.sessionId;
                        monitorSwitch.getClass();
                        // After a redirect, the method-2 request is sent again to the new URI with
                        // the same session id.
                        monitorSwitch.send(monitorSwitch.createRequest(2, sessionId2, MapUtils.fromArray(1, new Object[]{"Accept", "application/sdp"}, null), requestUri2));
                        return;
                    } catch (IllegalArgumentException | ParserException e) {
                        // Parsing failures during response handling become a ProtocolError passed
                        // to handleError instead of escaping run().
                        RtspMessageChannel.handleError(rtspMessageChannel, new ProtocolError(e));
                        return;
                    }
                }
                // request from the server, answered with 405
                Matcher requestMatcher = RtspParser.requestPattern.matcher((CharSequence) lines.get(0));
                // A first line that matches neither pattern throws IllegalArgumentException out of
                // run().
                Preconditions.checkArgument(requestMatcher.matches());
                String methodGroup = requestMatcher.group(1);
                methodGroup.getClass();
                // The method name and the URI are checked by parsing them, even though every such
                // request is answered with 405.
                RtspParser.validateMethod(methodGroup);
                String uriGroup = requestMatcher.group(2);
                uriGroup.getClass();
                Uri.parse(uriGroup);
                int requestHeaderEnd = lines.indexOf("");
                Preconditions.checkArgument(requestHeaderEnd > 0);
                List requestHeaderLines = lines.subList(1, requestHeaderEnd);
                PluginBridge requestBridge = new PluginBridge(16);
                requestBridge.addHeaders(requestHeaderLines);
                RtspHeaders requestHeaders = new RtspHeaders(requestBridge);
                Joiner.on(RtspParser.lineDelimiter).join((List) lines.subList(requestHeaderEnd + 1, lines.size()));
                String requestCseqHeader = requestHeaders.get("CSeq");
                requestCseqHeader.getClass();
                int requestCseq = Integer.parseInt(requestCseqHeader);
                RtspMessageChannel session = (RtspMessageChannel) monitorSwitch.session;
                // The reply echoes the request's CSeq and adds the session's user agent and
                // session id.
                PluginBridge responseBridge = new PluginBridge(requestCseq, session.userAgent, session.sessionId);
                // Builds a 405 reply with an empty body. The switch below maps the code to its
                // reason phrase.
                NetworkFetcher networkFetcher = new NetworkFetcher(405, new RtspHeaders(responseBridge), "");
                RtspHeaders responseHeaders = (RtspHeaders) networkFetcher.headers;
                int code = networkFetcher.code;
                // The reply must carry a CSeq header, or checkArgument throws
                // IllegalArgumentException.
                Preconditions.checkArgument(responseHeaders.get("CSeq") != null);
                ImmutableList.Builder listBuilder = new ImmutableList.Builder();
                String reason;
                // Any code missing from this table throws IllegalArgumentException.
                switch (code) {
                    case 200:
                        reason = "OK";
                        break;
                    case 301:
                        reason = "Move Permanently";
                        break;
                    case 302:
                        reason = "Move Temporarily";
                        break;
                    case 400:
                        reason = "Bad Request";
                        break;
                    case 401:
                        reason = "Unauthorized";
                        break;
                    case 404:
                        reason = "Not Found";
                        break;
                    case 405:
                        reason = "Method Not Allowed";
                        break;
                    case 454:
                        reason = "Session Not Found";
                        break;
                    case 455:
                        reason = "Method Not Valid In This State";
                        break;
                    case 456:
                        reason = "Header Field Not Valid";
                        break;
                    case 457:
                        reason = "Invalid Range";
                        break;
                    case 461:
                        reason = "Unsupported Transport";
                        break;
                    case 500:
                        reason = "Internal Server Error";
                        break;
                    case 505:
                        reason = "RTSP Version Not Supported";
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                // The message is the status line, one "Name: value" line per header value, a blank
                // line and then the body. For example: "RTSP/1.0 405 Method Not Allowed", "CSeq:
                // 4", "", "".
                listBuilder.add("RTSP/1.0 " + code + " " + reason);
                HeaderMap headerMap = responseHeaders.map;
                Iterator it = headerMap.map.keySet().iterator();
                while (it.hasNext()) {
                    String headerName = (String) it.next();
                    ImmutableList values = headerMap.getAll(headerName);
                    for (int index = 0; index < values.size(); index++) {
                        // Locale.US keeps the header formatting independent of the device locale.
                        listBuilder.add(String.format(Locale.US, "%s: %s", headerName, values.get(index)));
                    }
                }
                listBuilder.add("");
                listBuilder.add((String) networkFetcher.body);
                ImmutableList responseLines = listBuilder.build();
                session.sender.send(responseLines);
                // The next client CSeq is moved past the server's. With nextCseq 3 and a server
                // CSeq of 5 it becomes 6, while a lower server CSeq leaves it unchanged.
                int nextCseq = monitorSwitch.nextCseq;
                requestCseq++;
                monitorSwitch.nextCseq = Math.max(nextCseq, requestCseq);
                return;
            }
            case 21: {
                SocketWriter socketWriter = (SocketWriter) target;
                byte[] data = (byte[]) argument;
                try {
                    // Any exception from the write is caught and dropped, so run() returns
                    // normally either way.
                    socketWriter.output.write(data);
                } catch (Exception ignored) {
                }
                return;
            }
            case 22: {
                TaskNode taskNode = (TaskNode) target;
                TaskRequest taskRequest = (TaskRequest) argument;
                // onStart runs before the node takes the request and onChanged runs after, so
                // anything onChanged triggers sees the new request in place.
                taskRequest.onStart.run();
                taskNode.request = taskRequest;
                taskNode.onChanged.run();
                return;
            }
            case 23: {
                TaskManager taskManager = (TaskManager) target;
                TaskNode taskNode = (TaskNode) argument;
                // All queue changes happen under the manager's monitor, so pending, running and
                // requestsByKey change together.
                synchronized (taskManager) {
                    // The copy is taken before the node is added, so after dispatching the node
                    // itself the loop re-dispatches only the tasks that were already running.
                    HashSet running = new HashSet<>(taskManager.running);
                    taskManager.pending.remove(taskNode);
                    taskManager.running.add(taskNode);
                    TaskRequest request = taskNode.request;
                    PluginBridge source;
                    // If the node has no request, no source, or a snapshot that is not running,
                    // the request's key is removed from requestsByKey whenever the key is
                    // non-null.
                    if (request == null || (source = request.source) == null || !((TaskSnapshot) source.value).isRunning()) {
                        TaskRequest current = taskNode.request;
                        if ((current != null ? current.key() : null) != null) {
                            HashMap requestsByKey = taskManager.requestsByKey;
                            TaskRequest latest = taskNode.request;
                            requestsByKey.remove(latest != null ? latest.key() : null);
                        }
                    }
                    taskManager.dispatch(taskNode);
                    for (TaskNode other : (HashSet<TaskNode>) running) {
                        taskManager.dispatch(other);
                    }
                }
                return;
            }
            case 24: {
                AsyncJob asyncJob = (AsyncJob) target;
                // The one-element array acts as a shared flag. It is set to false only when the
                // job reaches one of the three final states below.
                boolean[] pending = (boolean[]) argument;
                Options callback = asyncJob.callback;
                PrintJob printJob = asyncJob.printJob;
                int state;
                // A missing print job is treated as state 6, so it ends with the "Unable to print"
                // failure.
                if (printJob == null) {
                    state = 6;
                } else {
                    state = printJob.getInfo().getState();
                }
                // The PrintJobInfo states 5 (completed), 7 (canceled) and 6 (failed) complete the
                // callback with true, with false, or with false plus a message. Any other state
                // leaves the flag true.
                if (state == 5) {
                    callback.complete(asyncJob, true, null);
                    pending[0] = false;
                } else if (state == 7) {
                    callback.complete(asyncJob, false, null);
                    pending[0] = false;
                } else if (state == 6) {
                    callback.complete(asyncJob, false, "Unable to print");
                    pending[0] = false;
                }
                return;
            }
            case 25: {
                AsyncJob asyncJob = (AsyncJob) target;
                Exception error = (Exception) argument;
                Options callback = asyncJob.callback;
                PrintJob printJob = asyncJob.printJob;
                // Reports the error's message, with success set to true only if a print job exists
                // and has completed.
                callback.complete(asyncJob, printJob != null && printJob.isCompleted(), error.getMessage());
                return;
            }
            case 26: {
                AaidHandler aaidHandler = (AaidHandler) target;
                MethodChannel.Result result = (MethodChannel.Result) argument;
                AaidLogger logger = (AaidLogger) aaidHandler.logger;
                // Each call is logged as started, then as a success or as a failure carrying the
                // status code.
                logger.start("deleteAAID");
                try {
                    // deleteAaid runs on this thread. An ApiException goes back to the Dart side
                    // as an error whose code is the numeric status rendered as a string.
                    AaidClient.getInstance((Context) aaidHandler.context).deleteAaid();
                    ResultReplies.success(result);
                    logger.success("deleteAAID");
                } catch (ApiException e) {
                    ResultReplies.error(String.valueOf(e.getStatusCode()), e.getMessage(), result);
                    logger.failure("deleteAAID", String.valueOf(e.getStatusCode()));
                }
                return;
            }
            case 27:
                ((StreamListener) target).accept(argument);
                return;
            case 28:
                ((SeekHandler) target).applySeekMap((SeekMap) argument);
                return;
            case -1:
                // Back from WeChat with the share still open: WeChat no longer tells whether it was
                // sent, so the return counts as done.
                ShareManager.finishWith(0, "");
                return;
            case -2:
                // Ends the share with code -1 and a fixed message, whereas kind -1 finishes it
                // with code 0.
                ShareManager.finishWith(-1, "分享超时");
                return;
            default: {
                // Every kind without its own case arrives here, so the target must be a
                // OneClickLoginHandler and the argument an Activity.
                OneClickLoginHandler loginHandler = (OneClickLoginHandler) target;
                Activity activity = (Activity) argument;
                try {
                    loginHandler.startLogin(activity);
                } catch (Throwable e) {
                    Log.e("AppOneClick", "startOneClickLogin", e);
                    // A null or blank exception message is replaced with a fixed fallback text, so
                    // a message of "  " is not shown as is.
                    String message = e.getMessage();
                    if (message != null) {
                        if (StringsKt.isBlank(message)) {
                            message = null;
                        }
                        if (message == null) {
                            message = "\u4e00\u952e\u767b\u5f55\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u6539\u7528\u9a8c\u8bc1\u7801\u6216\u5bc6\u7801";
                        }
                    } else {
                        message = "\u4e00\u952e\u767b\u5f55\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u6539\u7528\u9a8c\u8bc1\u7801\u6216\u5bc6\u7801";
                    }
                    // The failure is reported as sdk_error with the chosen message; null and 1 are
                    // passed through unchanged.
                    OneClickLoginHandler.notifyWithDefaults(loginHandler, null, "sdk_error", message, 1);
                }
                return;
            }
        }
    }

    /**
     * Builds a kind-21 task directly; when run, it writes the data to the socket writer's output.
     */
    public DelayedRunnable(SocketWriter socketWriter, byte[] data, List list) {
        kind = 21;
        target = socketWriter;
        argument = data;
    }
}

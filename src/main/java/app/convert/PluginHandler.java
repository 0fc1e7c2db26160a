/*
 * One class serves many unrelated roles, chosen by the kind given at construction and the type
 * stored in delegate. It writes log records to SQLite, looks up routes, scans ID3 tags ahead of
 * MPEG audio, answers Flutter method calls, relays push token results, forwards a coroutine Flow
 * and answers a message reply. Most methods cast delegate to the type their role needs, so an
 * instance must be used only through the methods matching the constructor that built it.
 */
package app.convert;

import adapters.ForwardingCollector;
import io.flutter.plugin.common.MethodChannel;
import app.bridge2.HandlerAdapter;
import app.bridge2.ModeSetting;
import app.bridge2.PluginBridge;
import app.bridge2.ResultSink;
import app.holder.HolderRef;
import app.garvetro.TokenResponse;
import app.model.RouteBase;
import app.network.Options;
import app.plugin.InvokeLatch;
import io.flutter.plugin.common.MethodCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import io.flutter.embedding.engine.dart.DartExecutor;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import hosting.ContextHolder;
import events.FramePredicate;
import id3.TagDecoder;
import javax.inject.Provider;
import inputcontent.ContentInfoImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import jobs.AsyncJob;
import jobs.JobHolder;
import logging.Logger2;
import model.LogRecord;
import mediautil.ByteCursor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import meta.MetadataSet;
import events.StreamHandler;
import plugins.ProcessTextPlugin;
import app.state.PluginUtils;
import app.state.ResultResp;
import sink.SinkConfig;
import textproc.TextActionsHelper;
import unnamed.ResultCallback2;
import ut.log.LogDatabaseHelper;

import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.datastore.preferences.protobuf.LibraryHooks;

import com.hihonor.push.sdk.HonorPushCallback;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;

public final class PluginHandler implements MethodChannel.MethodCallHandler, HonorPushCallback, Flow, UPSRegisterCallback, BasicMessageChannel.Reply, Provider {
    public static PluginHandler primaryInstance;
    public static PluginHandler sharedInstance;
    /**
     * Only onMethodCall branches on kind; elsewhere it just records which constructor built the
     * instance.
     */
    public final int kind;
    /**
     * Holds the role-specific object; it is not final, so getSharedInstance can fill it after
     * construction.
     */
    public Object delegate;

    public PluginHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Adds "." plus instanceName to the channel name only when the name is non-empty, and returns
     * a kind 2 handler sharing the same Options as the bridge.
     */
    public static PluginHandler createVideoEventChannel(BinaryMessenger binaryMessenger, String instanceName) {
        Options options = new Options(6);
        PluginBridge bridge = new PluginBridge(options);
        String channelName = instanceName.length() > 0
                ? "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.".concat(instanceName)
                : "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        StreamHandler streamHandler = new StreamHandler(bridge);
        new EventChannel(binaryMessenger, channelName, StandardMethodCodec.INSTANCE).setStreamHandler(streamHandler);
        return new PluginHandler(2, (Object) options);
    }

    /**
     * Creates the instance on first use with kind 17 and an empty route list for findRoute; later
     * calls return that same object.
     */
    public static PluginHandler getSharedInstance() {
        if (PluginHandler.sharedInstance == null) {
            PluginHandler handler = new PluginHandler(17, false);
            handler.delegate = new ArrayList(3);
            PluginHandler.sharedInstance = handler;
        }
        return PluginHandler.sharedInstance;
    }

    /**
     * Inserts every non-null record into the "log" table inside one transaction; synchronized so
     * that callers do not interleave transactions on this helper.
     */
    public synchronized void insertLogs(ArrayList arrayList) {
        SQLiteDatabase database = null;
        // An empty list returns before the database is opened, so closeDatabase is not called
        // either.
        if (arrayList.size() == 0) {
            return;
        }
        try {
            database = ((LogDatabaseHelper) this.delegate).getWritableDatabase();
            if (database != null) {
                database.beginTransaction();
                long rowId = -1;
                for (int index = 0; index < arrayList.size(); index++) {
                    LogRecord logRecord = (LogRecord) arrayList.get(index);
                    if (logRecord != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("eventId", logRecord.eventId);
                        contentValues.put("priority", logRecord.priority);
                        contentValues.put("content", logRecord.content);
                        contentValues.put("time", logRecord.time);
                        contentValues.put("_index", logRecord.index);
                        rowId = database.insert("log", "", contentValues);
                        // insert returns -1 on failure; the loop stops there, but the finally
                        // block still marks the transaction successful, so rows inserted before
                        // the failure are committed.
                        if (rowId == -1) {
                            break;
                        }
                        Logger2.debug("UTSqliteLogStore", "[insert] ", logRecord.index, " isSuccess:", Boolean.TRUE, "ret", Long.valueOf(rowId));
                    }
                }
            } else {
                Logger2.debug("UTSqliteLogStore", "db is null");
            }
        } catch (Throwable th) {
            Logger2.error("UTSqliteLogStore", "insert error", th);
            LibraryHooks.reportSwallowed(th);
        } finally {
            if (database != null) {
                try {
                    database.setTransactionSuccessful();
                } catch (Throwable ignored) {
                }
                try {
                    database.endTransaction();
                } catch (Throwable ignored) {
                }
            }
            ((LogDatabaseHelper) this.delegate).closeDatabase(database);
        }
    }

    /**
     * Returns the first route, in list order, whose service name and region both equal the
     * arguments; null arguments, a null list or no match give null.
     */
    public RouteBase findRoute(String serviceName, String region) {
        ArrayList routes = (ArrayList) this.delegate;
        if (serviceName == null || region == null || routes == null) {
            return null;
        }
        int size = routes.size();
        for (int index = 0; index < size; index++) {
            RouteBase route = (RouteBase) routes.get(index);
            if (route != null && route.serviceName.equals(serviceName) && route.region.equals(region)) {
                return route;
            }
        }
        return null;
    }

    /**
     * Sends "onHtmlError" with the error text and the job id over the channel in the job's
     * options, passing no result callback.
     */
    public void reportHtmlError(String error) {
        AsyncJob job = ((JobHolder) this.delegate).job;
        Options options = job.options;
        HashMap hashMap = new HashMap();
        hashMap.put("error", error);
        hashMap.put("job", job.id);
        ((MethodChannel) options.second).invokeMethod("onHtmlError", hashMap, null);
    }

    /**
     * Scans from the peek position, decoding the first ID3 tag with frameFilter and skipping later
     * ones, until a valid audio frame header, more than maxSearchBytes misses, or end of input. It
     * then rewinds and advances the peek position past the tag bytes counted, and returns the tag
     * or null.
     */
    public MetadataSet readId3Tag(PeekableInput input, FramePredicate frameFilter, int maxSearchBytes) throws EOFException {
        ByteCursor scratch = (ByteCursor) this.delegate;
        MetadataSet tag = null;
        int peekedId3Bytes = 0;
        while (true) {
            // Reset after each tag, so the next search starts again with a full 10-byte peek.
            int searchedBytes = 0;
            while (true) {
                // scratch.data holds a sliding 10-byte window starting at bufferOffset; e.g. at
                // searchedBytes 13 the window is data[3..12], and only the new byte is peeked into
                // data[12].
                int bufferOffset = searchedBytes % 10;
                int peekEnd = bufferOffset + 10;
                // When the offset wraps to 0, bytes 10-18 of the previous window move to 0-8, so
                // the new byte lands at index 9 and the window stays contiguous.
                if (bufferOffset == 0 && searchedBytes != 0) {
                    // Move the unread tail to the front of the buffer.
                    byte[] data = scratch.data;
                    System.arraycopy(data, 10, data, 0, 9);
                }
                int peekLength;
                if (searchedBytes == 0) {
                    peekLength = 10;
                } else {
                    peekLength = 1;
                }
                try {
                    input.peek(peekEnd - peekLength, peekLength, scratch.data);
                } catch (EOFException e) {
                    input.resetPeekPosition();
                    input.advancePeekPosition(peekedId3Bytes);
                    return tag;
                }
                scratch.setPosition(bufferOffset);
                scratch.setLimit(peekEnd);
                if (scratch.bytesLeft() < 3) {
                    throw new IndexOutOfBoundsException("position=" + scratch.position + ", limit=" + scratch.limit);
                }
                int id = scratch.readUnsignedInt24();
                int tagStart = scratch.position -= 3;
                // 0x494433 is "ID3".
                if (id == 4801587) {
                    scratch.skipBytes(6);
                    // Skipping 6 bytes from tagStart passes the marker, version and flags to the
                    // synchsafe size, which excludes the 10-byte header, hence the + 10.
                    int tagLength = scratch.readSynchSafeInt();
                    int totalLength = tagLength + 10;
                    if (tag == null) {
                        byte[] tagData = new byte[totalLength];
                        System.arraycopy(scratch.data, tagStart, tagData, 0, 10);
                        // The 10 header bytes already in the window are copied, and the body is
                        // peeked in after them, so the decoder gets the whole tag.
                        input.peek(10, tagLength, tagData);
                        tag = new TagDecoder(frameFilter).decode(tagData, totalLength);
                    } else {
                        input.advancePeekPosition(tagLength);
                    }
                    // Counts every tag, decoded or not, so the final advance moves past all of
                    // them.
                    peekedId3Bytes += totalLength;
                    break;
                }
                // Keep searching byte by byte until an audio frame header is found.
                if (Converter.getFrameSize(scratch.readInt()) == -1) {
                    if (searchedBytes == 0) {
                        // On the first miss, room for 20 bytes is requested, since windows
                        // starting at offsets 1 to 9 reach index 18.
                        scratch.ensureCapacity(20);
                    }
                    if (++searchedBytes <= maxSearchBytes) {
                        continue;
                    }
                }
                input.resetPeekPosition();
                input.advancePeekPosition(peekedId3Bytes);
                return tag;
            }
        }
    }

    /**
     * Builds a new ResultSink on each call from the held context, a ModeSetting(4) and a fresh
     * SinkConfig.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.delegate).context;
        ModeSetting modeSetting = new ModeSetting(4);
        SinkConfig sinkConfig = new SinkConfig();
        return new ResultSink(context, modeSetting, sinkConfig);
    }

    /**
     * The parsed reply is stored in result[0] before the countdown, so the thread waiting on the
     * latch reads it once released; any text other than "true", ignoring case, gives false.
     */
    @Override
    public void reply(Object obj) {
        String reply = (String) obj;
        Log.w("FlutterInvoke", "[D->F] invokeFlutterCallback reply: " + reply);
        InvokeLatch invokeLatch = (InvokeLatch) this.delegate;
        invokeLatch.result[0] = Boolean.parseBoolean(reply);
        invokeLatch.latch.countDown();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Kind 1 answers only "check", and kind 14 the keyboard state. Every other kind is handled
        // as the process-text plugin.
        switch (this.kind) {
            case 1:
                String str = call.method;
                if ("check".equals(str)) {
                    // Kind 1 reports the network types taken from the capabilities of the active
                    // network.
                    ConnectivityManager connectivityManager = (ConnectivityManager) ((PluginBridge) this.delegate).delegate;
                    result.success(PluginBridge.getNetworkTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                    return;
                }
                result.notImplemented();
                return;
            case 14:
                // No key handler is kept (delegate stays null), so no key is reported pressed.
                result.success(new HashMap());
                return;
            default:
                // processTextAction receives the first two list elements as strings and the third
                // as a Boolean, and answers result itself; an IllegalStateException from either
                // helper call becomes an "error" reply.
                ProcessTextPlugin plugin = (ProcessTextPlugin) this.delegate;
                TextActionsHelper helper = (TextActionsHelper) plugin.helper;
                if (helper != null) {
                    String method = call.method;
                    Object arguments = call.arguments;
                    if (method.equals("ProcessText.processTextAction")) {
                        try {
                            ArrayList arrayList = (ArrayList) arguments;
                            ((TextActionsHelper) plugin.helper).processTextAction((String) arrayList.get(0), (String) arrayList.get(1), (Boolean) arrayList.get(2), result);
                            return;
                        } catch (IllegalStateException e) {
                            result.error("error", e.getMessage(), null);
                            return;
                        }
                    } else if (method.equals("ProcessText.queryTextActions")) {
                        try {
                            result.success(helper.queryTextActions());
                            return;
                        } catch (IllegalStateException e) {
                            result.error("error", e.getMessage(), null);
                            return;
                        }
                    } else {
                        result.notImplemented();
                    }
                }
                return;
        }
    }

    /**
     * Delivers a TokenResponse with no token and the error code widened to Long.
     */
    @Override
    public void onFailure(int errorCode, String message) {
        ((ResultCallback2) this.delegate).deliver(new ke.ResultBox(new TokenResponse(null, Long.valueOf((long) errorCode), 4)));
    }

    /**
     * Return code 0 delivers a default ResultResp; any other code delivers ResultResp(false,
     * code), carrying that code.
     */
    @Override
    public void onResult(Object obj) {
        TokenResult tokenResult = (TokenResult) obj;
        ResultCallback2 callback = (ResultCallback2) this.delegate;
        if (tokenResult.getReturnCode() == 0) {
            PluginUtils.logDebug("\u89e3\u6ce8\u518c\u6210\u529f regID=" + tokenResult.getToken());
            ResultResp unregisterResult = new ResultResp();
            callback.deliver(new ke.ResultBox(unregisterResult));
            return;
        }
        PluginUtils.logWarn("\u89e3\u6ce8\u518c\u5931\u8d25");
        ResultResp unregisterResult = new ResultResp(false, Long.valueOf(tokenResult.getReturnCode()));
        callback.deliver(new ke.ResultBox(unregisterResult));
    }

    /**
     * Delivers the token string as a TokenResponse with no error code.
     */
    @Override
    public void onSuccess(Object obj) {
        ((ResultCallback2) this.delegate).deliver(new ke.ResultBox(new TokenResponse((String) obj, null, 6)));
    }

    /**
     * Following the coroutine convention, COROUTINE_SUSPENDED is passed up while the wrapped
     * collection suspends, and Unit is returned once it completes.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = ((HandlerAdapter) delegate).collect(new ForwardingCollector(collector, 1), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves delegate null; getSharedInstance fills it afterwards.
     */
    public PluginHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 16 holds a JSON message channel named "flutter/system" on the given executor.
     */
    public PluginHandler(DartExecutor executor) {
        this.kind = 16;
        this.delegate = new BasicMessageChannel(executor, "flutter/system", JSONMessageCodec.INSTANCE, null);
    }

    /**
     * Kind 8 holds an empty HashMap; any other kind gets a 10-byte ByteCursor, the size of
     * readId3Tag's first peek.
     */
    public PluginHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.delegate = new HashMap();
                return;
            default:
                this.delegate = new ByteCursor(10);
                return;
        }
    }

    /**
     * Kind 14 registers itself, through a HandlerAdapter, as the "flutter/keyboard" handler and
     * leaves delegate null.
     */
    public PluginHandler(BinaryMessenger binaryMessenger) {
        this.kind = 14;
        HandlerAdapter handlerAdapter = new HandlerAdapter(this);

        new MethodChannel(binaryMessenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handlerAdapter);
    }

    /**
     * Kind 3 uses ContentInfoImpl on API level 25 and above, and on older versions a HolderRef
     * built from the same three values.
     */
    public PluginHandler(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 3;
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new ContentInfoImpl(contentUri, clipDescription, linkUri);
        } else {
            this.delegate = new HolderRef(contentUri, clipDescription, linkUri, 6);
        }
    }
}

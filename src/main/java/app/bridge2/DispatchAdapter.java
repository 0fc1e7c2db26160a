/*
 * Serves many unrelated roles from one class, picked by how an instance is built. The type field
 * steers onMethodCall and the int-only constructor, and every method that touches delegate casts
 * it to the one type it needs: BinaryMessenger, MediaCodec, ContentInfo.Builder, MutableStateFlow,
 * SharedFlow, CodecRenderer, ResultCallback, SurfaceHolderOwner, List or RangedUri. An instance
 * therefore works only through the methods that match its delegate's runtime class, and the others
 * throw ClassCastException. The segment and renderer methods that ignore delegate return fixed
 * values. onMethodCall answers Flutter channel calls for a string lookup, a byte store, or text
 * input and autofill.
 */
package app.bridge2;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import adapters.ForwardingCollector;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import channels.EditingStateParser;
import channels.InputConfig;
import channels.ResultStore;
import codec.CodecRenderer;
import codec.MediaSink;
import com.hihonor.push.sdk.HonorPushCallback;
import compat.ContentBuilder;
import compat.ContentInfoCompat;
import compat.ContentInfoHelper;
import compat.ViewCompat;
import compat.ViewCompatHelper;
import compat.WindowInsetsCompat;
import kotlin.coroutines.Continuation;
import crypto.CryptoData;
import dash.RangedUri;
import app.convert.MpegFrameHeader;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import imaging.ImageDecoderListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;
import io.flutter.plugin.common.BinaryMessenger.TaskQueueOptions;
import app.garvetro.ResultResponse;
import segments.SurfaceProducer;
import state.CompleteState;
import state.FailedState;
import state.IdleState;
import state.PendingState;
import state.State;
import subtitles.Renderer;
import surface.EventSink;
import surface.SurfaceHolderOwner;
import io.flutter.plugin.common.BinaryMessenger.TaskQueue;
import timing.SharedClock;
import unnamed.ResultCallback;
import util.EditState;
import kotlinx.coroutines.internal.Symbol;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchAdapter implements SharedFlow, ContentBuilder, MediaSink, HonorPushCallback, EventSink, BinaryMessenger, Renderer, MethodChannel.MethodCallHandler, SurfaceProducer {
    public final int type;
    /**
     * The one backing object for all methods; each method casts it without checking, so its
     * runtime class decides which methods an instance can serve.
     */
    public Object delegate;
    // The pool that ListPoolHolder keeps in a (type, flag) instance.
    public List items;

    public DispatchAdapter(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Sets no delegate, so it stays null and only the methods that ignore delegate, plus the items
     * list, can be used.
     */
    public DispatchAdapter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Counts how many full groups of limit items fit in count items and drops a trailing partial
     * group: with count 7 and limit 3, filled runs 1, 2 and hits 3 twice, giving frames 2 with
     * filled 1 left over, so 2 is returned. With limit 1 every item closes a group and the result
     * equals count.
     */
    public static int countFrames(int count, int limit) {
        int filled = 0;
        int frames = 0;
        for (int index = 0; index < count; index = 1 + index) {
            int next = filled + 1;
            if (next == limit) {
                frames++;
                filled = 0;
            } else {
                if (next > limit) {
                    frames++;
                    filled = 1;
                } else {
                    filled = next;
                }
            }
        }
        // For a positive limit filled is always below limit here, so this adds one only when limit
        // is 0 or less; count 3 with limit 0 counts each item and then adds one, returning 4.
        return filled + 1 > limit ? frames + 1 : frames;
    }

    @Override
    public long getPosition() {
        return 0L;
    }

    /**
     * Forwards to the delegate messenger with the given reply; the two-argument send and both
     * setMessageHandler overloads forward the same way, with a null reply or a null task queue.
     */
    @Override
    public void send(String channelName, ByteBuffer message, BinaryReply reply) {
        ((BinaryMessenger) this.delegate).send(channelName, message, reply);
    }

    /**
     * Fixes type to 3 and builds the delegate through ContentInfoHelper from the clip and its
     * source; build and the setters then cast that delegate to ContentInfo.Builder.
     */
    public DispatchAdapter(ClipData clipData, int source) {
        this.type = 3;
        this.delegate = ContentInfoHelper.create(clipData, source);
    }

    /**
     * This and the other segment methods below ignore delegate and return constants: scale and
     * scaleRange 1, offset, getSize and getTimeout 0, clamp its periodDurationUs argument,
     * getDelay a fixed sentinel.
     */
    @Override
    public long scale(long periodDurationUs) {
        return 1L;
    }

    @Override
    public long scaleRange(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions channel) {
        return ((BinaryMessenger) this.delegate).makeBackgroundTaskQueue(channel);
    }

    /**
     * Decodes the whole buffer with the platform ImageDecoder, passing this to
     * ImageDecoderListener; an IOException is logged and yields null, so callers must handle a
     * null Bitmap.
     */
    public Bitmap decodeImage(ByteBuffer byteBuffer, MpegFrameHeader mpegFrameHeader) {
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        try {
            return ImageDecoder.decodeBitmap(source, new ImageDecoderListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
    }

    /**
     * Works only when delegate is the MutableStateFlow made by the int constructor's default
     * branch; returns its current value without waiting.
     */
    public State getState() {
        return (State) ((MutableStateFlow) this.delegate).getValue();
    }

    /**
     * Reads the shared clock and pushes the result into the CodecRenderer delegate before asking
     * it to update with true.
     */
    public void syncTimestamp() {
        CodecRenderer renderer = (CodecRenderer) this.delegate;
        long timestampUs;
        // The lock makes enabled and timeUs read as one consistent pair; without it another thread
        // could change one between the two reads.
        synchronized (SharedClock.lock) {
            // When the clock is disabled the renderer gets a fixed sentinel instead of a time.
            timestampUs = SharedClock.enabled ? SharedClock.timeUs : -9223372036854775807L;
        }
        renderer.lastTimestampUs = timestampUs;
        renderer.update(true);
    }

    /**
     * Moves the state flow to newState by a rule that depends on the current state, through a
     * read, decide and compareAndSet loop so that concurrent updates are not lost.
     */
    public void updateState(State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.delegate;
        Object expected;
        Object updated;
        // If another thread changes the value between getValue and compareAndSet, the swap fails
        // and the decision is made again from the fresh value.
        do {
            expected = mutableStateFlow.getValue();
            State current = (State) expected;
            updated = current;
            // Idle and Complete are always replaced by newState.
            if (!(updated instanceof CompleteState) && !Intrinsics.areEqual(updated, IdleState.INSTANCE)) {
                if (!(updated instanceof PendingState)) {
                    // A Failed state is kept, so newState is dropped; any State outside these four
                    // kinds throws NoWhenBranchMatchedException.
                    if (!(updated instanceof FailedState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (newState.level > current.level) {
                    updated = newState;
                }
            } else {
                updated = newState;
            }
            // the flow stores null as a marker symbol
            Symbol nullMarker = NullSurrogateKt.NULL;
            if (expected == null) {
                expected = nullMarker;
            }
            if (updated == null) {
                updated = nullMarker;
            }
        } while (!mutableStateFlow.compareAndSet(expected, updated));
    }

    @Override
    public long offset(long segmentNum) {
        return 0L;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    /**
     * Builds the platform ContentInfo from the delegate builder and wraps it in ContentWrapper and
     * then ContentInfoCompat.
     */
    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new ContentWrapper(((ContentInfo.Builder) this.delegate).build()));
    }

    /**
     * Queues from offset 0 with the framework CryptoInfo held in cryptoData; queueInputBuffer
     * below likewise uses offset 0 with the given size.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, cryptoData.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public int checkPosition(long timeUs) {
        return timeUs >= 0 ? -1 : 0;
    }

    @Override
    public void setMessageHandler(String channelName, BinaryMessageHandler handler, TaskQueue taskQueue) {
        ((BinaryMessenger) this.delegate).setMessageHandler(channelName, handler, taskQueue);
    }

    @Override
    public void flush() {
    }

    @Override
    public long clamp(long segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    /**
     * Guava's checkArgument throws IllegalArgumentException for any index other than 0, so only
     * index 0 is accepted.
     */
    @Override
    public long check(int index) {
        com.google.common.base.Preconditions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public long getSize(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public void setMessageHandler(String channelName, BinaryMessageHandler handler) {
        ((BinaryMessenger) this.delegate).setMessageHandler(channelName, handler, null);
    }

    @Override
    public long getDelay(long periodDurationUs, long nowUnixTimeUs) {
        return -9223372036854775807L;
    }

    /**
     * Returns delegate itself as the RangedUri for every segment number.
     */
    @Override
    public RangedUri getOutput(long segmentNum) {
        return (RangedUri) this.delegate;
    }

    @Override
    public void release() {
    }

    /**
     * Dispatches a Flutter method call by type; each handled path ends in success, error or
     * notImplemented, apart from the early returns when required state is null, which send no
     * reply.
     */
    @Override
    public void onMethodCall(MethodCall options, MethodChannel.Result methodResult) {
        switch (this.type) {
            case 16: {
                com.xiaomi.push.service.v0_2 localization = (com.xiaomi.push.service.v0_2) this.delegate;
                // With no ContentWrapper in c the call returns without replying.
                if ((ContentWrapper) localization.c == null) {
                    return;
                }
                if (!((String) options.method).equals("Localization.getStringResource")) {
                    methodResult.notImplemented();
                    return;
                }
                JSONObject arguments = (JSONObject) options.arguments;
                try {
                    String key = arguments.getString("key");
                    // locale is optional and passed as null when absent, while a missing key
                    // throws JSONException and is reported as an error.
                    String locale = arguments.has("locale") ? arguments.getString("locale") : null;
                    ContentWrapper contentWrapper = (ContentWrapper) localization.c;
                    String value = contentWrapper.lookup(key, locale);
                    methodResult.success(value);
                    return;
                } catch (JSONException e) {
                    String message = e.getMessage();
                    methodResult.error("error", message, null);
                    return;
                }
            }
            case 17: {
                // The ResultStore delegate holds the bytes and the flags that decide whether a get
                // is answered now or later.
                ResultStore resourceName = (ResultStore) this.delegate;
                String method = (String) options.method;
                Object arguments = options.arguments;
                if (!method.equals("get")) {
                    if (!method.equals("put")) {
                        methodResult.notImplemented();
                        return;
                    } else {
                        // put replaces the stored bytes with the argument, which must be a byte
                        // array, and acknowledges with null.
                        resourceName.data = (byte[]) arguments;
                        methodResult.success(null);
                        return;
                    }
                } else {
                    resourceName.listening = true;
                    // get first marks a listener; then, while ready is set and done is not, the
                    // Result is parked in pendingResult for a later answer, otherwise the current
                    // bytes are sent at once as the map from ResultStore.toMap.
                    if (!resourceName.done && resourceName.ready) {
                        resourceName.pendingResult = methodResult;
                        return;
                    } else {
                        methodResult.success(ResultStore.toMap(resourceName.data));
                        return;
                    }
                }
            }
            default: {
                EditorInputHelper editorInputHelper = (EditorInputHelper) this.delegate;
                // The input session in the helper's context must exist for any text-input call;
                // when it is null the call returns without a reply.
                androidx.lifecycle.e0_2 inputSession = (androidx.lifecycle.e0_2) editorInputHelper.context;
                if (inputSession == null) {
                    return;
                }
                String method = (String) options.method;
                Object arguments = options.arguments;
                // Each case replies success with null when it completes; JSON and field lookup
                // failures become an error with the code error and the exception's message.
                switch (method) {
                    case "TextInput.setPlatformViewClient": {
                        try {
                            JSONObject json = (JSONObject) arguments;
                            int platformViewId = json.getInt("platformViewId");
                            boolean usesVirtualDisplay = json.optBoolean("usesVirtualDisplay", false);
                            io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) ((androidx.lifecycle.e0_2) editorInputHelper.context).b;
                            View targetView = plugin.a;
                            // For a virtual display the view takes focus, the state becomes
                            // EditState(3, platformViewId, 4) and input restarts on that view;
                            // otherwise EditState(4, platformViewId, 4) is stored and j is cleared
                            // with no restart.
                            if (usesVirtualDisplay) {
                                targetView.requestFocus();
                                plugin.e = new EditState(3, platformViewId, 4);
                                plugin.b.restartInput(targetView);
                                plugin.i = false;
                            } else {
                                plugin.e = new EditState(4, platformViewId, 4);
                                plugin.j = null;
                            }
                            methodResult.success(null);
                            return;
                        } catch (JSONException e) {
                            String message = e.getMessage();
                            methodResult.error("error", message, null);
                            return;
                        }
                    }
                    case "TextInput.setEditingState": {
                        try {
                            // The JSON object is parsed by EditingStateParser and handed to the
                            // session's g.
                            inputSession.g(EditingStateParser.parse((JSONObject) arguments));
                            methodResult.success(null);
                            return;
                        } catch (JSONException e) {
                            String message = e.getMessage();
                            methodResult.error("error", message, null);
                            return;
                        }
                    }
                    case "TextInput.setClient": {
                        try {
                            // Arguments are a two-element array: index 0 is the client id and
                            // index 1 the configuration object, which InputConfig.fromJson
                            // converts and which may also raise NoSuchFieldException.
                            JSONArray json = (JSONArray) arguments;
                            int clientId = json.getInt(0);
                            JSONObject configuration = json.getJSONObject(1);
                            ((androidx.lifecycle.e0_2) editorInputHelper.context).e(clientId, InputConfig.fromJson(configuration));
                            methodResult.success(null);
                            return;
                        } catch (JSONException | NoSuchFieldException e) {
                            String message = e.getMessage();
                            methodResult.error("error", message, null);
                            return;
                        }
                    }
                    case "TextInput.hide": {
                        io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) inputSession.b;
                        // When the stored EditState has type 4 only d runs; otherwise the view is
                        // read first and the soft keyboard is also hidden through its application
                        // window token.
                        if (plugin.e.type == 4) {
                            plugin.d();
                        } else {
                            View view = plugin.a;
                            plugin.d();
                            plugin.b.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        }
                        methodResult.success(null);
                        return;
                    }
                    case "TextInput.show": {
                        io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) inputSession.b;
                        InputMethodManager inputMethodManager = plugin.b;
                        View view = plugin.a;
                        InputConfig config = plugin.f;
                        // An input type of 11 in the current configuration turns show into a hide;
                        // with no configuration or any other type the view takes focus and the
                        // soft keyboard is shown.
                        if (config != null && config.inputType.type == 11) {
                            plugin.d();
                            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        } else {
                            view.requestFocus();
                            inputMethodManager.showSoftInput(view, 0);
                        }
                        methodResult.success(null);
                        return;
                    }
                    case "TextInput.sendAppPrivateCommand": {
                        try {
                            JSONObject json = (JSONObject) arguments;
                            String action = json.getString("action");
                            // Both action and data must be present, since getString throws
                            // JSONException for a missing key; an empty data string is sent as a
                            // null Bundle.
                            String data = json.getString("data");
                            Bundle bundle;
                            if (data != null && !data.isEmpty()) {
                                bundle = new Bundle();
                                bundle.putString("data", data);
                            } else {
                                bundle = null;
                            }
                            io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) ((androidx.lifecycle.e0_2) editorInputHelper.context).b;
                            plugin.b.sendAppPrivateCommand(plugin.a, action, bundle);
                            methodResult.success(null);
                            return;
                        } catch (JSONException e) {
                            String message = e.getMessage();
                            methodResult.error("error", message, null);
                            return;
                        }
                    }
                    case "TextInput.setEditableSizeAndTransform": {
                        try {
                            JSONObject json = (JSONObject) arguments;
                            double width = json.getDouble("width");
                            double height = json.getDouble("height");
                            JSONArray transformJson = json.getJSONArray("transform");
                            // Only the first 16 entries of transform are read; a shorter array
                            // throws JSONException and yields an error reply, and extra entries
                            // are ignored.
                            double[] transform = new double[16];
                            for (int index = 0; index < 16; index++) {
                                transform[index] = transformJson.getDouble(index);
                            }
                            ((androidx.lifecycle.e0_2) editorInputHelper.context).f(width, height, transform);
                            methodResult.success(null);
                            return;
                        } catch (JSONException e) {
                            String message = e.getMessage();
                            methodResult.error("error", message, null);
                            return;
                        }
                    }
                    case "TextInput.finishAutofillContext": {
                        // The argument is unboxed as a Boolean: true commits the autofill session
                        // and false cancels it.
                        boolean shouldSave = (Boolean) arguments;
                        // AutofillManager exists only from API 26, so on older devices the call
                        // just succeeds with no effect, as it also does when no manager is held.
                        if (Build.VERSION.SDK_INT >= 26) {
                            AutofillManager autofillManager = ((io.flutter.plugin.editing.j_2) inputSession.b).c;
                            if (autofillManager != null) {
                                if (shouldSave) {
                                    autofillManager.commit();
                                } else {
                                    autofillManager.cancel();
                                }
                            }
                        }
                        methodResult.success(null);
                        return;
                    }
                    case "TextInput.clearClient": {
                        io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) inputSession.b;
                        View view = plugin.a;
                        // When the stored EditState has type 3 nothing is reset and the call only
                        // succeeds; otherwise h.e, d and e(null) run, f and m are cleared and the
                        // state becomes EditState(1, 0, 4).
                        if (plugin.e.type != 3) {
                            plugin.h.e(plugin);
                            plugin.d();
                            plugin.f = null;
                            plugin.e(null);
                            plugin.e = new EditState(1, 0, 4);
                            plugin.m = null;
                            // reading the field makes sure ViewCompat is initialised
                            WeakHashMap weakHashMap = ViewCompat.a;
                            WindowInsetsCompat rootWindowInsets = ViewCompatHelper.getRootWindowInsets(view);
                            // Input is restarted only when root window insets exist and report
                            // type 8 as not visible; a view with no insets skips the restart.
                            if (rootWindowInsets != null && !rootWindowInsets.mImpl.isVisible(8)) {
                                plugin.b.restartInput(view);
                            }
                        }
                        methodResult.success(null);
                        return;
                    }
                    case "TextInput.requestAutofill": {
                        io.flutter.plugin.editing.j_2 plugin = (io.flutter.plugin.editing.j_2) inputSession.b;
                        View view = plugin.a;
                        // Autofill is requested only from API 26 with both c and g present; m is
                        // copied into a new Rect and shifted by the view's on-screen position into
                        // screen coordinates.
                        if (Build.VERSION.SDK_INT >= 26 && plugin.c != null && plugin.g != null) {
                            String autofillId = (String) plugin.f.autofill.uniqueIdentifier;
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);
                            Rect rect = new Rect(plugin.m);
                            rect.offset(location[0], location[1]);
                            // The virtual child id is the hashCode of the autofill unique
                            // identifier, so two fields with equal identifiers get the same id.
                            plugin.c.notifyViewEntered(view, autofillId.hashCode(), rect);
                        }
                        methodResult.success(null);
                        return;
                    }
                    default:
                        methodResult.notImplemented();
                        return;
                }
            }
        }
    }

    /**
     * Wraps the failure as a ResultResponse of false, the error code widened to long and the
     * message, and hands it to the ResultCallback delegate; onSuccess sends true with null code
     * and message.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ResultCallback callback = (ResultCallback) this.delegate;
        ResultResponse response = new ResultResponse(false, (long) errorCode, errorMessage);
        callback.reply(new ke.ResultBox(response));
    }

    @Override
    public void onSuccess(Object result) {
        ResultCallback callback = (ResultCallback) this.delegate;
        ResultResponse response = new ResultResponse(true, null, null);
        callback.reply(new ke.ResultBox(response));
    }

    @Override
    public void send(String channelName, ByteBuffer message) {
        ((BinaryMessenger) this.delegate).send(channelName, message, null);
    }

    /**
     * A non-negative time returns the delegate list itself, so callers see later changes to it; a
     * negative time gets the shared immutable empty list.
     */
    @Override
    public List getSnapshot(long timeUs) {
        if (timeUs >= 0L) {
            return (List) this.delegate;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * setLinkUri, setExtras and setFlags pass straight to ContentInfoHelper with the delegate cast
     * to ContentInfo.Builder, the same builder build uses.
     */
    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    /**
     * Collects the delegate SharedFlow through a ForwardingCollector wrapped around the caller's
     * collector.
     */
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        ForwardingCollector adapter = new ForwardingCollector(flowCollector, 0);
        Object result = ((SharedFlow) this.delegate).collect(adapter, continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the coroutine machinery suspends
        // the caller; any other completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public List getReplayCache() {
        return ((SharedFlow) this.delegate).getReplayCache();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    /**
     * setSurface and clearSurface only store into, or null out, the SurfaceHolderOwner delegate's
     * surface field.
     */
    @Override
    public void setSurface(io.flutter.embedding.engine.renderer.i_2 surface) {
        ((SurfaceHolderOwner) this.delegate).surface = surface;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, flags);
    }

    @Override
    public long getTimeout(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override
    public void clearSurface() {
        ((SurfaceHolderOwner) this.delegate).surface = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Builds the delegate from type: 14 gets an empty SparseIntArray, 19 an empty LinkedHashSet,
     * and any other value a MutableStateFlow starting at IdleState, which getState and updateState
     * need.
     */
    public DispatchAdapter(int type) {
        this.type = type;
        switch (type) {
            case 14:
                this.delegate = new SparseIntArray();
                break;
            case 19:
                this.delegate = new LinkedHashSet<>();
                break;
            default:
                this.delegate = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
                break;
        }
    }
}

/*
 * Runs one background job picked by the type code fixed at construction, with the three Object
 * fields holding that job's inputs cast to job-specific types. The type also decides which field
 * is the receiver and which are arguments, so a caller must fill target, first and second in the
 * layout its case expects. The jobs include saving config or tokens, trimming and flushing a
 * shared log list, fetching an image stream, completing a task with a continuation's result,
 * writing a bitmap and answering Flutter method calls. Several jobs catch and log failures instead
 * of letting them escape run().
 */
package app.push;

import app.bridge.Callback;
import app.bridge.MultiTaskCallback;

import app.bridge2.AppContext;
import app.bridge2.ClassLoaderUtils;
import app.bridge2.DbFactory;
import app.bridge2.DeliveryRunnable;
import app.bridge2.LogBuffer;
import app.bridge2.NetworkFetcher;
import app.bridge2.PluginBridge;
import app.bridge2.ReflectUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.billing.AndroidLogger;
import app.billing.Dispatcher;
import app.billing.Params;

import app.grs.local.LocalManager;

import io.flutter.plugin.common.MethodCall;

import app.plugin.BasePlayer;
import app.plugin.BitmapTarget;

import app.channel.PluginHandler;

import app.async.TaskFuture;

import app.config.ConfigWriter;

import app.cashier.ConfigHolder;
import app.connect.ConnectResult;
import app.request.ConnectRequest;
import app.transport.Connector;

import app.dialog.DialogClickListener;
import app.dialog.DialogKeyListener;

import logging.PushLog;

import app.util.StringUtils2;

import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.imagepipeline.producers.BaseProducerContext;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetchCallback;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.support.api.ErrorResultImpl;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtils;
import com.huawei.hms.support.log.HMSLog;

import app.tasks.Continuation;
import app.bolts.Task;

import app.common.ContextHolder2;
import logging.Logger2;
import app.common.Storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;

import app.queue.TaskRegistry;
import app.queue.TaskRequest;

import io.flutter.plugin.common.MethodChannel.Result;

import unnamed.FlutterChannelUtil;

import push.assemble.ConfigEntry;
import push.assemble.ConfigManager;
import push.assemble.PushChannel;
import push.assemble.PushTokenUtils;

import app.prefs.PrefsUtils;

import app.share.ShareHelper;

public final class PushTaskRunner implements Runnable {
    /**
     * Selects the branch in run(); being final, one instance always performs the same job.
     */
    public final int type;
    /**
     * Job inputs whose runtime types depend on type; a wrong layout fails with ClassCastException
     * when run() reaches the cast.
     */
    public Object target;
    public Object first;
    public Object second;

    /**
     * Defaults to the case 2 job but leaves every input null, so target, first and second must be
     * assigned before run() is called.
     */
    public PushTaskRunner() {
        this.type = 2;
    }

    /**
     * Stores the arguments in order as first, second, target, whereas the four-argument
     * constructor puts its first argument in target.
     */
    public PushTaskRunner(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.target = obj3;
    }

    /**
     * Stores the first argument in target, then first and second, the receiver-first layout.
     */
    public PushTaskRunner(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Case 0 serializes the local config to JSON and stores it under the package name
                // plus "#localConfig".
                LocalManager localManager = (LocalManager) this.first;
                String packageName = ((Context) ((ContextHolder) this.target).context).getPackageName();
                ConfigWriter configWriter = (ConfigWriter) this.second;
                // Default message covers JSONException, which falls through to the warning with
                // this text; other Throwables replace it with an anonymized message.
                String str = "save local config encounter JSONException.";
                try {
                    configWriter.put(packageName + "#localConfig", localManager.localManager.toJsonObject().toString());
                    // Returning here skips the warning, so it is logged only on failure.
                    return;
                } catch (JSONException unused) {
                } catch (Throwable th) {
                    str = "save local config encounter Throwable:" + StringUtils.anonymizeMessage(th.getMessage());
                }
                Logger.w("LocalManagerProxy", str);
                return;
            }
            case 1: {
                // Case 1 appends a timestamped line and its optional Throwable to the shared
                // static list, then flushes it.
                List list = LogBuffer.logs;
                String format = LogBuffer.dateFormat.format(new Date());
                LogBuffer logBuffer = (LogBuffer) this.target;
                list.add(new Pair(String.format("%1$s %2$s %3$s ", format, logBuffer.tag, (String) this.first), (Throwable) this.second));
                // Caps growth by dropping the oldest entries down to 19950: at 20001 entries, i2
                // is 51, so 51 are removed and a note line is appended, giving 19951.
                if (list.size() > 20000) {
                    int i2 = list.size() - 19950;
                    for (int i4 = 0; i4 < i2; i4++) {
                        try {
                            // Size check and the caught IndexOutOfBoundsException keep removal
                            // from failing if the list shrinks during the loop.
                            if (list.size() > 0) {
                                list.remove(0);
                            }
                        } catch (IndexOutOfBoundsException unused2) {
                        }
                    }
                    list.add(new Pair(String.format("%1$s %2$s %3$s ", LogBuffer.dateFormat.format(new Date()), logBuffer.tag, FlutterChannelUtil.concat(i2, "flush ", " lines logs.")), null));
                }
                try {
                    // Flush errors are logged under the buffer's tag rather than thrown.
                    LogBuffer.flush(logBuffer);
                    return;
                } catch (Exception e2) {
                    Log.e(logBuffer.tag, "", e2);
                    return;
                }
            }
            case 2: {
                // Case 2 runs the Callable off the handler's thread; if it throws, null is
                // delivered as the result.
                Object obj = null;
                try {
                    obj = ((Callable) this.first).call();
                } catch (Exception e3) {
                }
                ((Handler) this.target).post(new DeliveryRunnable((TaskFuture) this.second, obj, 7, false));
                return;
            }
            // Cases 3 to 5 only forward their inputs to the Dispatcher.
            case 3:
                ((Dispatcher) this.first).dispatch((PluginBridge) this.second, (Callback) this.target);
                return;
            case 4:
                ((Dispatcher) this.first).queryProducts((MultiTaskCallback) this.target, (Params) this.second);
                return;
            case 5:
                ((Dispatcher) this.first).queryPurchases((AndroidLogger) this.second, (MultiTaskCallback) this.target);
                return;
            case 6: {
                // Case 6 opens a connection for the image request's source URI and passes the
                // response stream to the fetch callback.
                NetworkFetcher networkFetcher = (NetworkFetcher) this.target;
                FetchState fetchState = (FetchState) this.first;
                NetworkFetchCallback callback = (NetworkFetchCallback) this.second;
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;
                try {
                    httpURLConnection = networkFetcher.open(((BaseProducerContext) fetchState.context).imageRequest.sourceUri, 5);
                    // Response time is stamped once the connection is opened, before the body is
                    // read.
                    fetchState.responseTime = ((RealtimeSinceBootClock) networkFetcher.clock).now();
                    if (httpURLConnection != null) {
                        inputStream = httpURLConnection.getInputStream();
                        // The callback reads the stream here; it is closed in finally once this
                        // returns.
                        callback.onResponse(inputStream);
                    }
                } catch (IOException e) {
                    // On IOException the failure is reported to the producer listener, the request
                    // is tagged with network "default", and the consumer is failed, so the
                    // pipeline learns of the error without an exception leaving run().
                    FetchState failedState = (FetchState) callback.fetchState;
                    ProducerListener2 listener = failedState.getListener();
                    ProducerContext context = failedState.context;
                    listener.onProducerFinishWithFailure(context, "NetworkFetchProducer", e, null);
                    failedState.getListener().onUltimateProducerReached(context, "NetworkFetchProducer", false);
                    ((BaseProducerContext) context).putOriginExtra("network", "default");
                    failedState.consumer.onFailure(e);
                } finally {
                    // Stream and connection are released on both success and failure; a close
                    // error is ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e4) {
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            }
            case 7:
                ((ResultCallback) this.first).onResult(((ErrorResultImpl) this.target).a(((ErrorResultImpl) this.target).h, (ErrorResultImpl) this.second));
                return;
            case 8: {
                // Case 8 runs a continuation on the antecedent task in target and completes the
                // task held by the handler with its outcome.
                PluginHandler pluginHandler = (PluginHandler) this.first;
                Task task = (Task) pluginHandler.target;
                try {
                    Object result = ((Continuation) this.second).continueWith((Task) this.target);
                    // trySetResult returns false when the task is already finished; that is
                    // treated as a broken state and thrown.
                    if (!task.trySetResult(result)) {
                        throw new IllegalStateException("Cannot set the result of a completed task.");
                    }
                } catch (CancellationException unused3) {
                    // A CancellationException from the continuation cancels the task instead of
                    // failing it.
                    if (!task.trySetCancelled()) {
                        throw new IllegalStateException("Cannot cancel a completed task.");
                    }
                } catch (Exception e8) {
                    // Any other exception becomes the task's error, so callers see it through the
                    // task.
                    pluginHandler.setError(e8);
                }
                return;
            }
            case 9: {
                // Case 9 fetches remote config, applies its "st_sdk_config" object, then persists
                // the holder's full state to preferences.
                ConfigHolder configHolder = (ConfigHolder) this.target;
                try {
                    ConnectResult connectResult = new Connector(1).connect((ConnectRequest) this.first, (Context) this.second, "");
                    if (connectResult != null) {
                        String content = connectResult.content;
                        if (!TextUtils.isEmpty(content)) {
                            try {
                                JSONObject sdkConfig = new JSONObject(content).optJSONObject("st_sdk_config");
                                if (sdkConfig != null) {
                                    // Only a non-empty body with that object changes the config; a
                                    // parse error is logged and saving still proceeds.
                                    configHolder.applyConfig(sdkConfig);
                                }
                            } catch (Throwable th7) {
                                Logger2.error(th7);
                            }
                        }
                        try {
                            // Saving runs for any non-null connect result, so the current config
                            // is rewritten even when the body is empty.
                            JSONObject e9 = configHolder.toJson();
                            PrefsUtils.put(AppContext.getInstance().context, "alipay_cashier_dynamic_config", e9.toString(), null);
                        } catch (Exception e10) {
                            Logger2.error(e10);
                        }
                    }
                } catch (Throwable th62) {
                    Logger2.error(th62);
                }
                return;
            }
            case 10: {
                Result methodResult = (Result) this.first;
                ShareHelper shareHelper = (ShareHelper) this.target;
                // Case 10 unboxes the "toAlbum" argument, so a missing argument fails here with
                // NullPointerException before any result is sent.
                boolean toAlbum = (Boolean) ((MethodCall) this.second).argument("toAlbum");
                methodResult.success(shareHelper.getResult(toAlbum));
                return;
            }
            case 11: {
                // Case 11 stores the token in second under the key in first only when it differs
                // from the stored value, avoiding a redundant write.
                Context context3 = (Context) ((ContextHolder2) this.target).context;
                if (!Storage.getInstance(context3).get((String) this.first).equals((String) this.second)) {
                    HMSLog.i("HmsInstanceId", "receive a new token, refresh the local token");
                    Storage instance = Storage.getInstance(context3);
                    String str2 = (String) this.first;
                    String str3 = (String) this.second;
                    instance.put(str2, str3);
                }
                return;
            }
            case 12: {
                // Case 12 replaces the file at the player's path with the bitmap as lossless PNG
                // at quality 100.
                BasePlayer basePlayer = ((BitmapTarget) this.target).player;
                Bitmap bitmap = (Bitmap) this.first;
                if (bitmap != null) {
                    String str4 = basePlayer.path;
                    File file = new File(str4);
                    // Deleting first ensures a stale file does not remain if writing fails.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (FileNotFoundException e11) {
                        e11.printStackTrace();
                    } catch (IOException e12) {
                        e12.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e13) {
                                e13.printStackTrace();
                            }
                        }
                    }
                }
                // The handler is notified whether or not the bitmap was null or written.
                basePlayer.handler.post(new DbFactory(8, this));
                return;
            }
            case 13: {
                // Case 13 compares the new token with the stored one and writes it to the
                // "push_client_self_info" storage only on change.
                Context applicationContext = ((HmsMessageService) this.target).getApplicationContext();
                String str5 = (String) this.first;
                String storedToken = StringUtils2.getStoredToken(applicationContext, str5);
                if (((String) this.second).equals(storedToken)) {
                    return;
                }
                HMSLog.i("HmsMessageService", "receive a new token, refresh the local token");
                Storage storage = new Storage(applicationContext, "push_client_self_info");
                storage.context = applicationContext;
                storage.put(str5, (String) this.second);
                return;
            }
            case 14:
                // Case 14 registers the request under the shared registry lock, then acknowledges
                // the Flutter call with a null success outside it.
                synchronized (TaskRegistry.lock) {
                    TaskRegistry.addTask((TaskRegistry) this.target, (TaskRequest) this.first);
                }
                ((Result) this.second).success(null);
                return;
            case 15: {
                // Case 15 shows a modal warning dialog with one button that cannot be closed by
                // touching outside; a failure to show is swallowed.
                Activity activity = (Activity) this.first;
                DialogClickListener dialogClickListener = new DialogClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", dialogClickListener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                AlertDialog create = builder.create();
                create.setCanceledOnTouchOutside(false);
                // The key listener is attached before show so key presses are handled from the
                // first frame.
                create.setOnKeyListener(new DialogKeyListener());
                try {
                    create.show();
                    return;
                } catch (Throwable th10) {
                    StringWriter stringWriter = new StringWriter();
                    th10.printStackTrace(new PrintWriter(stringWriter));
                    stringWriter.toString();
                    return;
                }
            }
            case 16:
                // Case 16 reports an analytics event with context, second and target as its
                // arguments.
                HiAnalyticsUtils.getInstance().onEvent2((Context) this.first, (String) this.second, (String) this.target);
                return;
            default:
                // Default case parses a token from first and saves it for the push channel in
                // target; an empty input does nothing.
                if (!TextUtils.isEmpty((String) this.first)) {
                    String token = "";
                    // Segments are split on "~" and the text after the first colon of the first
                    // "token:" segment is taken: "a:1~token:xyz" gives "xyz".
                    for (String part : ((String) this.first).split("~")) {
                        if (!TextUtils.isEmpty(part) && part.startsWith("token:")) {
                            token = part.substring(part.indexOf(":") + 1);
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(token)) {
                        PushLog.debug("ASSEMBLE_PUSH : receive incorrect token");
                        return;
                    }
                    PushLog.debug("ASSEMBLE_PUSH : receive correct token");
                    Context context = (Context) this.second;
                    PushChannel pushChannel = (PushChannel) this.target;
                    // Locking on PushTokenUtils serializes key lookup and preference edits with
                    // other code holding that lock.
                    synchronized (PushTokenUtils.class) {
                        String tokenKey = PushTokenUtils.getTokenKey(pushChannel);
                        if (TextUtils.isEmpty(tokenKey)) {
                            PushLog.debug("ASSEMBLE_PUSH : can not find the key of token used in sp file");
                        } else {
                            SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
                            // The token is saved together with the current registration id as the
                            // last checked token.
                            edit.putString(tokenKey, token).putString("last_check_token", ((ConfigEntry) ConfigManager.getInstance(context).config).regId);
                            // For these two channels the version code is also stored, read by
                            // reflection and defaulting to 0 when the field cannot be read.
                            if (pushChannel == PushChannel.ASSEMBLE_PUSH_FTOS || pushChannel == PushChannel.ASSEMBLE_PUSH_FCM) {
                                String str8 = PushTokenUtils.getTokenKey(pushChannel) + "_version";
                                HashMap hashMap = ReflectUtils.cache;
                                Object obj4 = null;
                                try {
                                    obj4 = ReflectUtils.getStaticField(ClassLoaderUtils.forName(null, "com.xiaomi.assemble.control.AssembleConstants"), null, "ASSEMBLE_VERSION_CODE");
                                } catch (Exception e16) {
                                    Log.w("JavaCalls", "Meet exception when call getStaticField 'ASSEMBLE_VERSION_CODE' in com.xiaomi.assemble.control.AssembleConstants, " + e16);
                                }
                                Integer num = (Integer) obj4;
                                edit.putInt(str8, num != null ? num.intValue() : 0);
                            }
                            // Clearing "syncingToken" and calling apply writes all edits together
                            // asynchronously.
                            edit.putString("syncingToken", "");
                            edit.apply();
                            PushLog.debug("ASSEMBLE_PUSH : update sp file success!");
                        }
                    }
                    // Third parties are notified even when no key was found and nothing was saved.
                    PushTokenUtils.notifyThirdParty((Context) this.second);
                    return;
                }
                return;
        }
    }
}

/*
 * Runs one of several background jobs, chosen by an integer kind and given two untyped operands
 * whose types depend on that kind. Kinds 0 and 1 turn the notification settings of an app or of
 * one notification channel into a decimal string of bit flags. Kinds 2 to 4 take a snapshot of a
 * billing connection's service binding, issue one call on it and report any failure through the
 * connection. Any other kind loads the Flutter native library and resolves the engine's data
 * directories. Callers build the task with the constructor that matches the kind and then invoke
 * Callable.call.
 */
package app.bridge2;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Trace;
import android.text.TextUtils;

import app.billing.BillingConnection;
import app.billing.BillingResults;
import app.billing.ServiceCallback;
import app.bridge.MultiTaskCallback;
import app.bridge.TaskRunnable;
import engine.EngineAppInfo;
import engine.EngineInitResult;
import engine.EngineLoader;
import logging.Logger2;
import purchases.ListenerRegistry;
import tracing.TraceHelper;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class SwitchTask implements Callable {
    /**
     * Selects the branch of call: 0 and 1 for notification flags, 2, 3 and 4 for billing calls,
     * and any other value for Flutter engine initialisation (the engine constructor uses 5).
     */
    public final int kind;
    /**
     * The runtime type depends on kind: a Context for 0 and 5, a NotificationChannel for 1 and a
     * BillingConnection for 2 to 4. In the same way, secondary holds a package name, a
     * MultiTaskCallback or an EngineLoader.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * General constructor. The caller must pass operands of the types that the chosen kind casts
     * to, or call throws ClassCastException.
     */
    public SwitchTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                String packageName = (String) this.secondary;
                Context context = (Context) this.primary;
                com.xiaomi.push.service.a0_2 defaultSettings = com.xiaomi.push.service.b0_2.a;
                int flags = 0;
                // TextUtils.isEmpty also treats null as empty, so a missing package name skips
                // every lookup, logs and returns "0".
                if (!TextUtils.isEmpty(packageName)) {
                    int state = NotificationHelper.getNotificationState(context, packageName, true);
                    // The low two bits carry the overall notification state: state 2 maps to 1,
                    // state 3 maps to 2 and any other state maps to 0.
                    flags = state == 2 ? 1 : state == 3 ? 2 : 0;
                    // Each setting sets one of two bits: one when allowed, the other when denied.
                    if (com.xiaomi.push.service.h0_2.A()) {
                        // The bundle starts empty, so if the settings query throws, no key is
                        // present and only the state bits survive.
                        BaseBundle bundle = new Bundle();
                        Context appContext = AppContextHolder.context;
                        try {
                            bundle = com.xiaomi.push.service.h0_2.i(appContext, "getNotificationSettings", packageName, null, null);
                        } catch (Exception ignored) {
                        }
                        // The bit pairs are badge 4/8, keyguard 16/32, float 64/128, sound
                        // 256/512, vibrate 1024/2048 and ongoing 4096/8192, with the lower bit
                        // meaning allowed. A missing key leaves both bits of its pair clear. For
                        // example, state 2 with badge allowed and sound denied gives 1|4|512 =
                        // 517.
                        if (bundle.containsKey("canShowBadge")) {
                            flags |= !bundle.getBoolean("canShowBadge") ? 8 : 4;
                        }
                        if (bundle.containsKey("canShowOnKeyguard")) {
                            flags |= bundle.getBoolean("canShowOnKeyguard") ? 16 : 32;
                        }
                        if (bundle.containsKey("canShowFloat")) {
                            flags |= bundle.getBoolean("canShowFloat") ? 64 : 128;
                        }
                        if (bundle.containsKey("canSound")) {
                            flags |= bundle.getBoolean("canSound") ? 256 : 512;
                        }
                        if (bundle.containsKey("canVibrate")) {
                            flags |= bundle.getBoolean("canVibrate") ? 1024 : 2048;
                        }
                        if (bundle.containsKey("canShowOngoing")) {
                            // When the ongoing key is present the result returns here. Otherwise
                            // control falls through to the shared return below with only the bits
                            // gathered so far.
                            return String.valueOf(flags | (bundle.getBoolean("canShowOngoing") ? 4096 : 8192));
                        }
                    } else {
                        // The second argument is the only thing that differs between these six
                        // lookups. A result of 1 sets the allowed bit and 0 sets the denied bit,
                        // while any other value sets neither, leaving that setting unreported.
                        int badge = com.xiaomi.push.service.b0_2.a(packageName, 1);
                        if (badge == 1) {
                            flags |= 4;
                        } else if (badge == 0) {
                            flags |= 8;
                        }
                        int keyguard = com.xiaomi.push.service.b0_2.a(packageName, 4);
                        if (keyguard == 1) {
                            flags |= 16;
                        } else if (keyguard == 0) {
                            flags |= 32;
                        }
                        int floating = com.xiaomi.push.service.b0_2.a(packageName, 2);
                        if (floating == 1) {
                            flags |= 64;
                        } else if (floating == 0) {
                            flags |= 128;
                        }
                        int sound = com.xiaomi.push.service.b0_2.a(packageName, 8);
                        if (sound == 1) {
                            flags |= 256;
                        } else if (sound == 0) {
                            flags |= 512;
                        }
                        int vibrate = com.xiaomi.push.service.b0_2.a(packageName, 16);
                        if (vibrate == 1) {
                            flags |= 1024;
                        } else if (vibrate == 0) {
                            flags |= 2048;
                        }
                        int ongoing = com.xiaomi.push.service.b0_2.a(packageName, 32);
                        if (ongoing == 1) {
                            flags |= 4096;
                        } else if (ongoing == 0) {
                            flags |= 8192;
                        }
                    }
                } else {
                    Logger2.d("context | packageName must not be null");
                }
                return String.valueOf(flags);
            }
            case 1: {
                String packageName = (String) this.secondary;
                NotificationChannel channel = (NotificationChannel) this.primary;
                int[] channelFlags = com.xiaomi.push.service.q1_2.a;
                // The base bit is 1 when the channel's importance is non-zero and 2 when it is 0
                // (notifications off). The assignment below replaces 2 with 1 rather than adding
                // to it.
                int flags = 2;
                int result;
                // Channels exist only from API 26, so older systems and empty package names yield
                // "0".
                if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(packageName)) {
                    if (channel.getImportance() != 0) {
                        flags = 1;
                    }
                    if (com.xiaomi.push.service.h0_2.A()) {
                        String channelId = channel.getId();
                        BaseBundle bundle = new Bundle();
                        Context appContext = AppContextHolder.context;
                        try {
                            bundle = com.xiaomi.push.service.h0_2.i(appContext, "getNotificationSettings", packageName, channelId, null);
                        } catch (Exception ignored) {
                        }
                        if (bundle.containsKey("canShowFloat")) {
                            // Floating display counts as allowed (4) only when the setting permits
                            // it and importance is at least 4, the high level; in every other case
                            // 8 is set.
                            flags |= !bundle.getBoolean("canShowFloat") || channel.getImportance() < 4 ? 8 : 4;
                        }
                        if (bundle.containsKey("canShowOnKeyguard")) {
                            flags |= bundle.getBoolean("canShowOnKeyguard") ? 16 : 32;
                        }
                    } else {
                        // This applies the same rule as the bundle path: an allowed float setting
                        // still sets 8 when importance is below 4. A lookup result other than 0 or
                        // 1 sets neither bit.
                        int floating = com.xiaomi.push.service.q1_2.a(packageName, channel.getId(), 8);
                        if (floating == 1) {
                            if (channel.getImportance() >= 4) {
                                flags |= 4;
                            } else {
                                flags |= 8;
                            }
                        } else if (floating == 0) {
                            flags |= 8;
                        }
                        int keyguard = com.xiaomi.push.service.q1_2.a(packageName, channel.getId(), 16);
                        if (keyguard == 1) {
                            flags |= 16;
                        } else if (keyguard == 0) {
                            flags |= 32;
                        }
                    }
                    // On this path the sound and vibration bits are always set, and they sit at
                    // 64/128 and 256/512, unlike the layout used by kind 0. For example,
                    // importance 4 with float and keyguard allowed, a sound and no vibration gives
                    // 1|4|16|64|512 = 597.
                    result = (channel.getSound() != null ? flags | 64 : flags | 128) | (channel.shouldVibrate() ? 256 : 512);
                } else {
                    Logger2.d("context|packageName|channel must not be null ");
                    result = 0;
                }
                return String.valueOf(result);
            }
            case 2: {
                // This branch returns null, so the outcome reaches the caller only through the
                // callback, either via ServiceCallback or via one of the connection's failure
                // methods.
                BillingConnection connection = (BillingConnection) this.primary;
                MultiTaskCallback callback = (MultiTaskCallback) this.secondary;
                try {
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    com.google.android.gms.internal.play_billing.d_2 service;
                    // The binding is read under the connection's lock and then used as a local
                    // copy, so a concurrent disconnect cannot null it between the check and the
                    // call. A binding that dies anyway surfaces as DeadObjectException.
                    synchronized (connection.lock) {
                        service = connection.service;
                    }
                    // With no binding, the task reports service-disconnected with code 119 and
                    // never calls the service.
                    if (service == null) {
                        connection.onServiceCallFailed(callback, BillingResults.serviceDisconnected, 119, null);
                    } else {
                        String packageName = connection.context.getPackageName();
                        String version = connection.version;
                        long timestamp = connection.sessionTimestamp;
                        int ignoredLevel = com.google.android.gms.internal.play_billing.q1_2.a;
                        Bundle extras = new Bundle();
                        // Fills the request extras from the connection's version string and
                        // session timestamp before the call.
                        com.google.android.gms.internal.play_billing.q1_2.b(extras, version, timestamp);
                        ListenerRegistry listeners = connection.listeners;
                        int apiVersion = connection.apiVersion;
                        ServiceCallback serviceCallback = new ServiceCallback(callback, listeners, apiVersion, '\0');
                        ((com.google.android.gms.internal.play_billing.b_2) service).p(packageName, extras, serviceCallback);
                    }
                } catch (DeadObjectException e) {
                    // A dead remote binder maps to service-disconnected, and any other exception
                    // maps to service-error. Both are tagged with this operation's code, 69.
                    connection.onServiceCallFailed(callback, BillingResults.serviceDisconnected, 69, e);
                } catch (Exception e) {
                    connection.onServiceCallFailed(callback, BillingResults.serviceError, 69, e);
                }
                return null;
            }
            case 3: {
                // Follows the same pattern as kind 2, but failures go to onServiceQueryFailed with
                // operation code 62, and the service's o method is called.
                BillingConnection connection = (BillingConnection) this.primary;
                MultiTaskCallback callback = (MultiTaskCallback) this.secondary;
                try {
                    com.google.android.gms.internal.play_billing.d_2 service;
                    synchronized (connection.lock) {
                        service = connection.service;
                    }
                    if (service == null) {
                        connection.onServiceQueryFailed(callback, BillingResults.serviceDisconnected, 119, null);
                    } else {
                        String packageName = connection.context.getPackageName();
                        String version = connection.version;
                        long timestamp = connection.sessionTimestamp;
                        Bundle extras = new Bundle();
                        com.google.android.gms.internal.play_billing.q1_2.b(extras, version, timestamp);
                        ListenerRegistry listeners = connection.listeners;
                        int apiVersion = connection.apiVersion;
                        // The trailing byte selects a different ServiceCallback constructor
                        // overload from the char used by kind 2 and the three-argument form used
                        // by kind 4.
                        ServiceCallback serviceCallback = new ServiceCallback(callback, listeners, apiVersion, (byte) 0);
                        ((com.google.android.gms.internal.play_billing.b_2) service).o(packageName, extras, serviceCallback);
                    }
                } catch (DeadObjectException e) {
                    connection.onServiceQueryFailed(callback, BillingResults.serviceDisconnected, 62, e);
                } catch (Exception e) {
                    connection.onServiceQueryFailed(callback, BillingResults.serviceError, 62, e);
                }
                return null;
            }
            case 4: {
                // Follows the same pattern again, reporting through onServiceRequestFailed with
                // operation code 70 and calling the service's m method.
                BillingConnection connection = (BillingConnection) this.primary;
                MultiTaskCallback callback = (MultiTaskCallback) this.secondary;
                try {
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    com.google.android.gms.internal.play_billing.d_2 service;
                    synchronized (connection.lock) {
                        service = connection.service;
                    }
                    if (service == null) {
                        connection.onServiceRequestFailed(callback, BillingResults.serviceDisconnected, 119, null);
                    } else {
                        String packageName = connection.context.getPackageName();
                        String version = connection.version;
                        long timestamp = connection.sessionTimestamp;
                        int ignoredLevel = com.google.android.gms.internal.play_billing.q1_2.a;
                        Bundle extras = new Bundle();
                        com.google.android.gms.internal.play_billing.q1_2.b(extras, version, timestamp);
                        ListenerRegistry listeners = connection.listeners;
                        int apiVersion = connection.apiVersion;
                        ServiceCallback serviceCallback = new ServiceCallback(callback, listeners, apiVersion);
                        ((com.google.android.gms.internal.play_billing.b_2) service).m(packageName, extras, serviceCallback);
                    }
                } catch (DeadObjectException e) {
                    connection.onServiceRequestFailed(callback, BillingResults.serviceDisconnected, 70, e);
                } catch (Exception e) {
                    connection.onServiceRequestFailed(callback, BillingResults.serviceError, 70, e);
                }
                return null;
            }
            default: {
                // This branch runs for kind 5 and for every kind not listed above. The secondary
                // operand must be an EngineLoader and the primary a Context, or the casts throw.
                EngineLoader loader = (EngineLoader) this.secondary;
                Context context = (Context) this.primary;
                // Every exit closes the trace section: the success path does so at the end, and
                // the catch below does so before rethrowing the original error. If endSection
                // itself fails there, that failure is attached as a suppressed exception.
                TraceHelper.begin("FlutterLoader initTask");
                EngineInitResult initResult;
                try {
                    FlutterJNI flutterJNI;
                    try {
                        flutterJNI = (FlutterJNI) loader.jni;
                        flutterJNI.loadLibrary(context);
                    } catch (UnsatisfiedLinkError error) {
                        // Only the two messages meaning libflutter.so was not found are rewrapped.
                        // For any other link error knownCause stays null and the error is rethrown
                        // unchanged.
                        String knownCause = error.toString().contains("couldn't find \"libflutter.so\"") ? "" : null;
                        if (error.toString().contains("dlopen failed: library \"libflutter.so\" not found")) {
                            knownCause = "";
                        }
                        if (knownCause == null) {
                            throw error;
                        }
                        String property = System.getProperty("os.arch");
                        String nativeLibraryDir = (String) ((EngineAppInfo) loader.appInfo).nativeLibraryDir;
                        File file = new File(nativeLibraryDir);
                        String[] files = file.list();
                        ArrayList libraryPaths = new ArrayList();
                        // Collects the in-APK library paths for every supported ABI, listing split
                        // APKs before the base APK. For example, the base APK /data/app/x/base.apk
                        // with ABI arm64-v8a gives /data/app/x/base.apk!/lib/arm64-v8a.
                        for (String abi : Build.SUPPORTED_ABIS) {
                            String separator = File.separator;
                            String abiSuffix = "!" + separator + "lib" + separator + abi;
                            String[] splitSourceDirs = context.getApplicationInfo().splitSourceDirs;
                            ArrayList splitPaths = new ArrayList();
                            if (splitSourceDirs != null) {
                                for (String splitSourceDir : splitSourceDirs) {
                                    splitPaths.add(splitSourceDir + abiSuffix);
                                }
                                libraryPaths.addAll(splitPaths);
                            }
                            String sourceDir = context.getApplicationInfo().sourceDir;
                            if (sourceDir != null && !sourceDir.isEmpty()) {
                                libraryPaths.add(sourceDir + abiSuffix);
                            }
                        }
                        // The message reports the CPU architecture, the native library directory
                        // with its file listing or "does not exist", and the APK library paths
                        // when any were found. The original link error is kept as the cause.
                        String contents = file.exists() ? "contains the following files: " + Arrays.toString(files) : "does not exist";
                        String splitInfo = libraryPaths.isEmpty() ? "" : ", and the split and source libraries directory (with path(s) " + libraryPaths + ")";
                        StringBuilder sb = new StringBuilder();
                        sb.append("Could not load libflutter.so this is possibly because the application is running on an architecture that Flutter Android does not support (e.g. x86) see https://docs.flutter.dev/deployment/android#what-are-the-supported-target-architectures for more detail.\nApp is using cpu architecture: ");
                        sb.append(property);
                        sb.append(", and the native libraries directory (with path ");
                        sb.append(file.getAbsolutePath());
                        sb.append(") ");
                        sb.append(contents);
                        sb.append(splitInfo);
                        sb.append(".");
                        throw new UnsupportedOperationException(sb.toString(), error);
                    }
                    // Native calls can be made only after loadLibrary has succeeded, which is why
                    // the refresh-rate update follows it.
                    flutterJNI.updateRefreshRate();
                    ((ExecutorService) loader.executor).execute(new TaskRunnable(16, this));
                    // Each directory falls back when the platform returns null. Files falls back
                    // to <dataDir>/files, the code cache to the cache dir and then
                    // <dataDir>/cache, and the flutter dir to <dataDir>/app_flutter.
                    File filesDir = context.getFilesDir();
                    if (filesDir == null) {
                        filesDir = new File(context.getDataDir().getPath(), "files");
                    }
                    String path = filesDir.getPath();
                    File codeCacheDir = context.getCodeCacheDir();
                    if (codeCacheDir == null) {
                        codeCacheDir = context.getCacheDir();
                    }
                    if (codeCacheDir == null) {
                        codeCacheDir = new File(context.getDataDir().getPath(), "cache");
                    }
                    String path2 = codeCacheDir.getPath();
                    File dir = context.getDir("flutter", 0);
                    if (dir == null) {
                        dir = new File(context.getDataDir().getPath(), "app_flutter");
                    }
                    dir.getPath();
                    // The result carries the files path and the code cache path.
                    initResult = new EngineInitResult(path, path2);
                } catch (Throwable throwable) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    throw throwable;
                }
                Trace.endSection();
                return initResult;
            }
        }
    }

    /**
     * Builds the engine-initialisation task; kind 5 falls into the default branch of call.
     */
    public SwitchTask(EngineLoader loader, Context context) {
        this.kind = 5;
        this.secondary = loader;
        this.primary = context;
    }

    /**
     * Builds the channel-flags task of kind 1 from a package name and a notification channel.
     */
    public SwitchTask(Context context, String packageName, NotificationChannel channel) {
        this.kind = 1;
        this.secondary = packageName;
        this.primary = channel;
    }
}

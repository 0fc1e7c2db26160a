/*
 * Gathers static helpers for the push layer along with a few general utilities. Per-channel push
 * tokens live in the private "mipush_extra" preferences under keys from getTokenKey. getToken and
 * notifyThirdParty read them, and buildRegInfo puts the value from getToken into its registration
 * string. Other helpers check app-op permissions, read JSON values with defaults, copy JSON into a
 * Bundle, apply a server SYSTEM config to GlobalConfig, parse version strings and register Flutter
 * asset channels. isTraceTagEnabled caches its reflective lookup in static fields.
 */
package push.assemble;

import logging.Logger2;
import util.TaskScheduler;
import app.bridge2.CleanTask;
import app.bridge2.ClassLoaderUtils;
import app.bridge2.ReflectUtils;
import app.bridge3.AssetCallHandler;
import app.bridge3.AssetHost;
import app.holder.HolderRef;
import app.network.MultiTypeHandler;
import app.push.PushTaskRunner;
import config.GlobalConfig;
import app.AppContext;
import event.report.EventReporter;
import logging.PushLog;
import config.ConfigManager;
import trace.TraceHelper;
import unnamed.PigeonCodec;
import version.VersionInfo;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.support.log.HMSLog;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract only because of the four reflection hooks declared further down; every other member is
 * static and needs no instance.
 */
public abstract class PushTokenUtils {
    public static MultiTypeHandler tokenCache;
    /**
     * Cached reflective handle to the hidden Trace.isTagEnabled; null means the lookup has not
     * succeeded yet, so isTraceTagEnabled tries it again.
     */
    public static Method isTagEnabledMethod;
    /**
     * Value of Trace.TRACE_TAG_APP, passed to isTagEnabledMethod on each call.
     */
    public static long traceTag;
    public static Method traceTagCacheMethod;
    public static Method traceTagMethod;

    /**
     * Synchronized on the class. With isRealValue true, a non-empty shared syncingToken wins over
     * every channel's stored token; otherwise the channel's own key is read. Example: syncingToken
     * "abc" with hms_push_token "old" gives "abc" for true and "old" for false. Returns an empty
     * string when nothing is stored; a null category throws NullPointerException in getTokenKey's
     * switch.
     */
    public static synchronized String getToken(Context context, PushChannel category,
            boolean isRealValue) {
        // Mode 0 is Context.MODE_PRIVATE, and notifyThirdParty opens the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        if (isRealValue) {
            String token_syncing = sharedPreferences.getString("syncingToken", "");
            if (!TextUtils.isEmpty(token_syncing)) {
                return token_syncing;
            }
        }
        String token = getTokenKey(category);
        if (!TextUtils.isEmpty(token)) {
            return sharedPreferences.getString(token, "");
        }
        return "";
    }

    /**
     * Maps each channel to the preferences key its token is stored under. A constant added to
     * PushChannel without a case here gets null, and getToken then returns an empty string for it.
     */
    public static String getTokenKey(PushChannel category) {
        String token;
        switch (category) {
            case ASSEMBLE_PUSH_HUAWEI:
                token = "hms_push_token";
                break;
            case ASSEMBLE_PUSH_FCM:
                token = "fcm_push_token_v2";
                break;
            case ASSEMBLE_PUSH_COS:
                token = "cos_push_token";
                break;
            case ASSEMBLE_PUSH_FTOS:
                token = "ftos_push_token";
                break;
            default:
                token = null;
                break;
        }
        return token;
    }

    /**
     * Decodes as UTF-8. A null array gives an empty string, and malformed byte sequences become
     * replacement characters instead of throwing.
     */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" :
                new String(bytes, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Returns a one-entry map whose "RegInfo" value is the text built up by a HolderRef created
     * with a "~" separator: brand, token and package name, plus extras for some channels. In each
     * appendPair call the value comes before its name. HUAWEI adds the manifest app id, FCM and
     * FTOS may add a version, and COS adds nothing more.
     */
    public static HashMap buildRegInfo(Context context, PushChannel type) {
        HashMap<String, Object> regInfo = new HashMap<>();
        HolderRef builder;
        Object jSONObject;
        Integer versionCode;
        switch (type) {
            case ASSEMBLE_PUSH_HUAWEI:
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, which metaData needs in order to
                    // be filled in. A failed lookup is logged and leaves the app id at -1.
                    jSONObject = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Exception e2) {
                    PushLog.error(e2.toString());
                    jSONObject = null;
                }
                // Bundle.getInt returns 0 when the manifest meta-data lacks the app id, so 0 and
                // -1 mark different failures.
                int i = jSONObject != null ? ((ApplicationInfo) jSONObject).metaData.getInt("com.huawei.hms.client.appid") : -1;
                builder = new HolderRef("~", 1);
                builder.appendPair("HUAWEI", "brand");
                // HUAWEI, COS and FTOS pass true so that an in-flight syncingToken is preferred;
                // FCM below passes false and reports only the stored FCM token.
                builder.appendPair(getToken(context, type, true), "token");
                builder.appendPair(context.getPackageName(), "package_name");
                builder.appendPair(i, "app_id");
                jSONObject = ((StringBuilder) builder.builder).toString();
                break;
            case ASSEMBLE_PUSH_FCM:
                builder = new HolderRef("~", 1);
                builder.appendPair("FCM", "brand");
                builder.appendPair(getToken(context, type, false), "token");
                builder.appendPair(context.getPackageName(), "package_name");
                try {
                    // The version constant is read reflectively, so a missing class or field is
                    // only logged and then treated as 0.
                    jSONObject = ReflectUtils.getStaticField(
                            ClassLoaderUtils.findClass(null, "com.xiaomi.assemble.control.AssembleConstants"), null,
                            "ASSEMBLE_VERSION_CODE");
                } catch (Exception e3) {
                    Log.w("JavaCalls",
                            "Meet exception when call getStaticField 'ASSEMBLE_VERSION_CODE' in com.xiaomi.assemble.control.AssembleConstants, "
                            + e3);
                    jSONObject = null;
                }
                Integer valueOf = (Integer) jSONObject;
                if (valueOf == null) {
                    valueOf = 0;
                }
                // FCM always carries a version: the reflected code when it is non-zero, otherwise
                // 60001. Example: with the constant absent, the version is 60001.
                if (valueOf.intValue() != 0) {
                    builder.appendPair(valueOf.intValue(), "version");
                } else {
                    builder.appendPair(60001, "version");
                }
                jSONObject = ((StringBuilder) builder.builder).toString();
                break;
            case ASSEMBLE_PUSH_COS:
                builder = new HolderRef("~", 1);
                builder.appendPair("OPPO", "brand");
                builder.appendPair(getToken(context, type, true), "token");
                builder.appendPair(context.getPackageName(), "package_name");
                jSONObject = ((StringBuilder) builder.builder).toString();
                break;
            case ASSEMBLE_PUSH_FTOS:
                builder = new HolderRef("~", 1);
                builder.appendPair("VIVO", "brand");
                builder.appendPair(getToken(context, type, true), "token");
                builder.appendPair(context.getPackageName(), "package_name");
                try {
                    jSONObject = ReflectUtils.getStaticField(
                            ClassLoaderUtils.findClass(null, "com.xiaomi.assemble.control.AssembleConstants"), null,
                            "ASSEMBLE_VERSION_CODE");
                } catch (Exception e4) {
                    Log.w("JavaCalls",
                            "Meet exception when call getStaticField 'ASSEMBLE_VERSION_CODE' in com.xiaomi.assemble.control.AssembleConstants, "
                            + e4);
                    jSONObject = null;
                }
                versionCode = (Integer) jSONObject;
                if (versionCode == null) {
                    versionCode = 0;
                }
                // Unlike FCM, FTOS leaves the version out when the reflected code is absent or 0.
                if (versionCode.intValue() != 0) {
                    builder.appendPair(versionCode.intValue(), "version");
                }
                jSONObject = ((StringBuilder) builder.builder).toString();
                break;
            default:
                jSONObject = null;
                break;
        }
        // The key is always present; an unmatched channel maps it to null.
        regInfo.put("RegInfo", jSONObject);
        return regInfo;
    }

    /**
     * Sends the third-party notice only when an hms_push_token is stored but no FCM token is.
     * Example: hms "t1" with an empty FCM token sends; hms "t1" with FCM "t2", or an empty hms
     * token, returns without sending.
     */
    public static void notifyThirdParty(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        String mKeyHms = getTokenKey(PushChannel.ASSEMBLE_PUSH_HUAWEI);
        String mKeyFcm = getTokenKey(PushChannel.ASSEMBLE_PUSH_FCM);
        String preHmsToken = sharedPreferences.getString(mKeyHms, "");
        String preFcmToken = sharedPreferences.getString(mKeyFcm, "");
        if (TextUtils.isEmpty(preHmsToken) || !TextUtils.isEmpty(preFcmToken)) {
            return;
        }
        ThirdPartyNotifier thirdPartyNotifier = ThirdPartyNotifier.getInstance(context);
        Intent newIntent = thirdPartyNotifier.newIntent();
        newIntent.setAction("com.xiaomi.mipush.thirdparty");
        newIntent.putExtra("com.xiaomi.mipush.thirdparty_LEVEL", 2);
        // The description extra carries the preferences key name, not the token value.
        newIntent.putExtra("com.xiaomi.mipush.thirdparty_DESC", mKeyHms);
        thirdPartyNotifier.send(newIntent);
    }

    /**
     * Hands the value and channel to a PushTaskRunner run through app.bridge2.TaskScheduler, which
     * is a different class from the util.TaskScheduler used by updateSystemConfig. Nothing is
     * written to preferences here.
     */
    public static void reportToken(Context context, PushChannel category, String value) {
        app.bridge2.TaskScheduler.getInstance(context).schedule(new PushTaskRunner(
                        value, context, category, 17, false), 0);
    }

    /**
     * Returns 0 when granted, -1 when the permission is denied and -2 when the app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // Context.PERMISSION_DENIED is -1, so a permission that is not granted returns -1 before
        // any app-op check.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String mPermissionToOp = AppOpsManager.permissionToOp(permission);
        // A permission with no app op has nothing further to check, so the granted result stands.
        if (mPermissionToOp == null) {
            return 0;
        }
        // When the context reports no package name, the first package sharing this uid is used; a
        // uid with no packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int noteProxyOpNoThrow;
        int myUid2 = Process.myUid();
        String packageName2 = context.getPackageName();
        // The uid and package are read again and compared with the ones captured above. A
        // mismatch, such as a package taken from the uid fallback while getPackageName is still
        // null, goes through noteProxyOpNoThrow.
        if (myUid2 != myUid || !Objects.equals(packageName2, packageName)) {
            noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(mPermissionToOp, packageName);
        } else if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            int callingUid = Binder.getCallingUid();
            int checkOpNoThrow = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(mPermissionToOp, callingUid, packageName);
            if (checkOpNoThrow == 0) {
                checkOpNoThrow = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(mPermissionToOp, myUid, compat.PackageNameUtils.getSelfPackage(context));
            }
            noteProxyOpNoThrow = checkOpNoThrow;
        } else {
            noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(mPermissionToOp, packageName);
        }
        // Any mode other than 0 (ignored, errored or default) maps to -2.
        return noteProxyOpNoThrow != 0 ? -2 : 0;
    }

    public abstract String[] getFieldNames(Class cls);

    public abstract boolean isAvailable(Class cls);

    public abstract Constructor findConstructor(Class cls);

    public abstract Method findMethod(Class cls, Field field);

    /**
     * The default comes first. It is returned for a null object, a missing key, or a value getInt
     * cannot convert; that last case is also logged. getInt coerces numbers and numeric text, so
     * "12" gives 12 and 12.7 gives 12.
     */
    public static int getJsonInt(int i, String str, JSONObject jsonObject) {
        try {
            return (jsonObject == null || !jsonObject.has(str)) ? i : jsonObject.getInt(str);
        } catch (JSONException e) {
            HMSLog.w("JsonUtil", "JSONException: get " + str + " error.");
            return i;
        }
    }

    /**
     * Values of any type come back through String.valueOf, so 5 gives "5". JSONObject.NULL is a
     * non-null object and gives "null", not the default.
     */
    public static String getJsonString(String key, String defaultValue, JSONObject jsonObject) {
        try {
            return (jsonObject == null || !jsonObject.has(key) || jsonObject.get(key) == null) ? defaultValue : String.valueOf(jsonObject.get(key));
        } catch (JSONException e) {
            HMSLog.w("JsonUtil", "JSONException: get " + key + " error.");
            return defaultValue;
        }
    }

    /**
     * An InvocationTargetException means the reflected method itself threw. A RuntimeException
     * cause is rethrown as is, and any other cause is wrapped in a RuntimeException. Lookup and
     * access failures are only logged at verbose level, and the caller carries on.
     */
    public static void handleReflectionException(String str, Exception exc) {
        if (exc instanceof InvocationTargetException) {
            Throwable cause = exc.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + str + " via reflection", exc);
    }

    /**
     * API 29 and later delegate to TraceHelper. Below that, any lookup or access failure gives
     * false, while an exception thrown by isTagEnabled itself comes out unchecked through
     * handleReflectionException.
     */
    public static boolean isTraceTagEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceHelper.isEnabled();
        }
        boolean result = false;
        try {
            // Trace.isTagEnabled is hidden below API 29, so it is looked up reflectively once.
            if (isTagEnabledMethod == null) {
                // Assigned before the method handle, so a non-null handle always comes with a
                // loaded tag. If getMethod fails, the next call repeats both lookups.
                traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
            }
            Boolean enabled = (Boolean) isTagEnabledMethod.invoke(null, new Object[] {Long.valueOf(traceTag)});
            return enabled.booleanValue();
        } catch (Exception e) {
            handleReflectionException("isTagEnabled", e);
            return result;
        }
    }

    /**
     * Scales each side by 1.3333334, truncates it to int and requires both results to reach 2048.
     * Example: 1536 scales to 2048 and passes, while 1535 gives 2046 and fails, so in effect each
     * side must be at least 1536.
     */
    public static final boolean isLargeScreen(int width, int height) {
        int width2 = (int)(width * 1.3333334f);
        int height2 = (int)(height * 1.3333334f);
        return width2 >= 2048.0f && height2 >= 2048;
    }

    /**
     * Applies the SYSTEM object of a server config: the two intervals, the discard switch and a
     * CleanTask trigger. Each setting has its own try block, so a bad value in one is swallowed
     * without stopping the rest. Only unparseable JSON reaches the outer catch and is logged.
     * Empty input, or a config without a SYSTEM object, changes nothing.
     */
    public static void updateSystemConfig(final String configJson) {
        int bg;
        int fg;
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        try {
            final JSONObject jSONObject = new JSONObject(configJson);
            if (jSONObject.has("SYSTEM")) {
                Logger2.info("SystemConfig", "server system config ", configJson);
                final JSONObject optJSONObject = jSONObject.optJSONObject("SYSTEM");
                if (optJSONObject == null) {
                    return;
                }
                try {
                    // Intervals arrive in seconds and are stored multiplied by 1000, so 30 becomes
                    // 30000. A value of -1, or a non-integer that makes getInt throw, leaves the
                    // period unchanged.
                    if (optJSONObject.has("bg_interval")) {
                        bg = optJSONObject.getInt("bg_interval");
                        final String str = bg + "";
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                bg = Integer.valueOf(str).intValue();
                            } catch (final Exception e) {
                                bg = -1;
                            }
                            if (bg != -1) {
                                GlobalConfig.backgroundPeriod = bg * 1000;
                            }
                        }
                    }
                }
                catch (final Throwable t) {}
                try {
                    // Same rules as bg_interval, applied to the foreground period.
                    if (optJSONObject.has("fg_interval")) {
                        fg = optJSONObject.getInt("fg_interval");
                        final String string = fg + "";
                        if (!TextUtils.isEmpty(string)) {
                            try {
                                fg = Integer.valueOf(string).intValue();
                            } catch (final Exception e2) {
                                fg = -1;
                            }
                            if (fg != -1) {
                                GlobalConfig.foregroundPeriod = fg * 1000;
                            }
                        }
                    }
                }
                catch (final Throwable t2) {}
                Logger2.info("SystemConfig", "UTDC.bSendToNewLogStore:", AppContext.sendToNewLogStore);
                Logger2.info("SystemConfig", "Config.BACKGROUND_PERIOD:", GlobalConfig.backgroundPeriod);
                Logger2.info("SystemConfig", "Config.FOREGROUND_PERIOD:", GlobalConfig.foregroundPeriod);
                // The cdb assumed for the stored config when it has no SYSTEM cdb or cannot be
                // parsed.
                int cdb = 0;
                try {
                    // A discard of 1 turns discarding on and, under the instance's lock, disables
                    // the ConfigManager instance and sets util.TaskScheduler's mode to 2. A
                    // discard of 0 turns it off and resets the manager. Other values change
                    // nothing, while a config without the key switches an active discard back off.
                    if (optJSONObject.has("discard")) {
                        final int discardValue = optJSONObject.getInt("discard");
                        if (discardValue == 1) {
                            GlobalConfig.discard = true;
                            final ConfigManager instance = ConfigManager.instance;
                            synchronized (instance) {
                                instance.enabled = false;
                                TaskScheduler.getInstance().setMode(2);
                            }
                        }
                        else if (discardValue == 0) {
                            GlobalConfig.discard = false;
                            ConfigManager.instance.reset();
                        }
                    }
                    else if (GlobalConfig.discard) {
                        GlobalConfig.discard = false;
                        ConfigManager.instance.reset();
                    }
                }
                catch (final Throwable t3) {}
                try {
                    if (optJSONObject.has("cdb")) {
                        final int newCdb = optJSONObject.getInt("cdb");
                        // The new cdb is compared with the one in GlobalConfig's stored config
                        // JSON, which falls back to 0. Only a strictly larger value submits
                        // CleanTask(4). Example: stored 3 with new 4 cleans; new 3 does not.
                        final String storedConfig = GlobalConfig.getConfigJson();
                        int storedCdb = cdb;
                        if (!TextUtils.isEmpty(storedConfig)) {
                            try {
                                final JSONObject storedObject = new JSONObject(storedConfig);
                                if (storedObject.has("SYSTEM")) {
                                    final JSONObject systemObject = storedObject.getJSONObject("SYSTEM");
                                    if (systemObject != null && systemObject.has("cdb")) {
                                        storedCdb = systemObject.getInt("cdb");
                                    }
                                }
                            }
                            catch (final Throwable t4) {}
                        }
                        if (newCdb > storedCdb) {
                            TaskScheduler.getInstance().submit(new CleanTask(4));
                        }
                    }
                }
                catch (final Throwable t5) {}
            }
        }
        catch (final Throwable t6) {
            Logger2.error("SystemConfig", "updateconfig", t6);
        }
    }

    public static VersionInfo parseVersion(final String s) {
        if (s != null && !TextUtils.isEmpty(s)) {
            final Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(s);
            if (matcher.matches()) {
                final String group = matcher.group(1);
                if (group != null) {
                    final int major = Integer.parseInt(group);
                    final String group2 = matcher.group(2);
                    if (group2 != null) {
                        final int minor = Integer.parseInt(group2);
                        final String group3 = matcher.group(3);
                        if (group3 != null) {
                            final int patch = Integer.parseInt(group3);
                            String group4;
                            if (matcher.group(4) != null) {
                                group4 = matcher.group(4);
                            }
                            else {
                                group4 = "";
                            }
                            return new VersionInfo(group4, major, minor, patch);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * For every key in hashMap, copies the JSON value into the bundle. Each entry's default value
     * serves both as the fallback and as the type selector. String, Integer, int[], long[] and
     * String[] are handled; null defaults and other types are only logged and skipped. Keys that
     * are not in hashMap are never copied.
     */
    public static void jsonToBundle(final JSONObject jsonObject, final Bundle bundle, final HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            final String key = (String) entry.getKey();
            final Object value = entry.getValue();
            if (value == null) {
                HMSLog.w("JsonUtil", "transfer jsonObject to bundle failed, defaultValue is null.");
            }
            else if (value instanceof String) {
                final String s = (String) value;
                // An empty default is stored as null, so a missing key gives a null string, not an
                // empty one.
                if (TextUtils.isEmpty(s)) {
                    bundle.putString(key, getJsonString(key, (String) null, jsonObject));
                }
                else {
                    bundle.putString(key, getJsonString(key, s, jsonObject));
                }
            }
            else if (value instanceof Integer) {
                bundle.putInt(key, getJsonInt((Integer) value, key, jsonObject));
            }
            else if (value instanceof int[]) {
                int[] defaultInts = (int[]) value;
                // An empty default array counts as no default, so a missing key or a value that is
                // not an array stores null.
                if (defaultInts.length == 0) {
                    defaultInts = null;
                }
                int[] parsedInts = null;
                try {
                    if (jsonObject != null && jsonObject.has(key)) {
                        final JSONArray jsonArray = jsonObject.getJSONArray(key);
                        parsedInts = new int[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            parsedInts[i] = (Integer) jsonArray.get(i);
                        }
                    }
                }
                catch (JSONException ex) {
                    HMSLog.w("JsonUtil", "JSONException: get " + key + " error.");
                }
                // A parsed array, even an empty one, replaces the default.
                if (parsedInts != null) {
                    defaultInts = parsedInts;
                }
                bundle.putIntArray(key, defaultInts);
            }
            else if (value instanceof long[]) {
                long[] defaultLongs = (long[]) value;
                if (defaultLongs.length == 0) {
                    defaultLongs = null;
                }
                long[] parsedLongs = null;
                try {
                    if (jsonObject != null && jsonObject.has(key)) {
                        final JSONArray jsonArray2 = jsonObject.getJSONArray(key);
                        parsedLongs = new long[jsonArray2.length()];
                        for (int j = 0; j < jsonArray2.length(); ++j) {
                            parsedLongs[j] = jsonArray2.getLong(j);
                        }
                    }
                }
                catch (JSONException ex2) {
                    HMSLog.w("JsonUtil", "JSONException: get " + key + " error.");
                }
                if (parsedLongs != null) {
                    defaultLongs = parsedLongs;
                }
                bundle.putLongArray(key, defaultLongs);
            }
            else if (value instanceof String[]) {
                final String[] defaultStrings = (String[]) value;
                String[] parsedStrings = null;
                if (jsonObject != null) {
                    try {
                        if (jsonObject.has(key)) {
                            final JSONArray jsonArray3 = jsonObject.getJSONArray(key);
                            parsedStrings = new String[jsonArray3.length()];
                            for (int k = 0; k < jsonArray3.length(); ++k) {
                                parsedStrings[k] = (String) jsonArray3.get(k);
                            }
                        }
                    }
                    catch (JSONException ex3) {
                        HMSLog.w("JsonUtil", "JSONException: get " + key + " error.");
                    }
                }
                // Stores the parsed array, or null when the object is null, the key is missing or
                // the value is not an array.
                bundle.putStringArray(key, parsedStrings);
            }
            else {
                HMSLog.w("JsonUtil", "transfer jsonObject to bundle failed, invalid data type.");
            }
        }
    }

    /**
     * Registers handlers on the three FlutterAssetManager pigeon channels, whose names must match
     * the Dart side exactly. The codec comes from the host's reporter when the host and reporter
     * are both non-null; otherwise it is a new PigeonCodec(4). A null host clears all three
     * handlers instead, which detaches any earlier handler on those names.
     */
    public static void setupPigeonHandlers(final BinaryMessenger binaryMessenger, final AssetHost assetHost) {
        EventReporter reporter;
        MessageCodec codec;
        if (assetHost != null && (reporter = assetHost.reporter) != null) {
            codec = reporter.getHelper();
        }
        else {
            codec = new PigeonCodec(4);
        }
        BasicMessageChannel basicMessageCall = new BasicMessageChannel(binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.instance", codec, null);
        if (assetHost != null) {
            // Each AssetCallHandler gets the host plus an index: 0, 1 and 2 in the order instance,
            // list, getAssetFilePathByName.
            basicMessageCall.setMessageHandler(new AssetCallHandler(assetHost, 0));
        }
        else {
            basicMessageCall.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageCall2 = new BasicMessageChannel(binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.list", codec, null);
        if (assetHost != null) {
            basicMessageCall2.setMessageHandler(new AssetCallHandler(assetHost, 1));
        }
        else {
            basicMessageCall2.setMessageHandler(null);
        }
        BasicMessageChannel basicMessageCall3 = new BasicMessageChannel(binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.getAssetFilePathByName", codec, null);
        if (assetHost != null) {
            basicMessageCall3.setMessageHandler(new AssetCallHandler(assetHost, 2));
            return;
        }
        basicMessageCall3.setMessageHandler(null);
    }

    /**
     * Keeps at most the first 127 UTF-16 chars, so a 200-char string comes back as its first 127.
     * A null argument throws NullPointerException, and the cut can split a surrogate pair.
     */
    public static String truncateString(final String s) {
        if (s.length() <= 127) {
            return s;
        }
        return s.substring(0, 127);
    }
}

/*
 * Combines an abstract MessageSink adapter with a set of standalone static helpers. Subclasses
 * supply sink(), field() and getName(); error and success forward to sink(), while isNoResult,
 * createStatement and toString read the "noResult", "sql" and "arguments" fields. The static
 * helpers cover IV building, HTTPS connection setup and body writing, okhttp task log formatting,
 * argument checks, push frame encoding and decoding with AES, hex digests, gated monitor commits
 * and a throwable summary. buildRequest and decodeRequest both key on the regSecret held by
 * ConfigManager, so an encrypted frame decodes only while that secret is unchanged.
 */
package app.transport;

import app.bridge2.AckMessage;
import app.bridge2.ChannelMessage;
import app.bridge2.ClientInfoMessage;
import app.bridge2.CipherConstants;
import app.bridge2.MessageType;
import app.bridge2.NotifyMessage;
import app.bridge2.ProbeMessage;
import app.bridge2.StructException;
import app.bridge2.RegisterMessage;
import app.bridge2.ReportMessage;
import app.bridge2.RequestExtras;
import app.bridge2.RequestFrame;
import app.bridge2.RequestHeader;
import app.bridge2.RevokeMessage;
import app.bridge2.StatusMessage;
import app.bridge2.StorageUtils;
import app.bridge2.PushStruct;
import app.bridge2.UnregisterMessage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.datastore.preferences.protobuf.LibraryHooks;

import app.grs.GrsSslFactory;
import app.monitor.AppMonitorDelegate;
import app.media.MediaCodecWrapper;
import app.media.MonitorEventType;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;


import applog.MonitorLog;

import callback.MessageSink;

import query.SqlCommand;

import sampling.MonitorSwitch;

import logging.Logger2;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskRunner;

import config.GlobalConfig;

import lock.MonitorLock;

import push.assemble.ConfigEntry;
import push.assemble.ConfigManager;
import push.assemble.MessageTypeSwitchMap;
import push.assemble.PushChannel;
import push.assemble.PushException;
import push.assemble.PushTokenUtils;

public abstract class ProtocolUtils implements MessageSink {
    public static volatile boolean ready;
    /**
     * The only constructor fixes queryType at 7, so toString always takes its case 7 branch.
     */
    public final int queryType;

    public ProtocolUtils() {
        this.queryType = 7;
    }

    public abstract MessageSink sink();

    public abstract boolean isEnabled();

    public abstract Object field(String str);

    public abstract String getName();

    /**
     * sink() is called afresh on every forward, so whatever it returns at that moment receives the
     * result.
     */
    @Override
    public void error(Object value, String message) {
        sink().error(value, message);
    }

    @Override
    public void success(Object o) {
        sink().success(o);
    }

    /**
     * Only a Boolean TRUE counts; a missing field, null or any other value gives false.
     */
    public boolean isNoResult() {
        return Boolean.TRUE.equals(field("noResult"));
    }

    /**
     * The casts throw ClassCastException if a subclass returns a non-String sql or a non-List
     * arguments; nulls pass through as they are.
     */
    public SqlCommand createStatement() {
        return new SqlCommand((String) field("sql"), (List) field("arguments"));
    }

    @Override
    public String toString() {
        switch(this.queryType) {
            case 7:
                return getName() + " " + (String) field("sql") + " " + (List) field("arguments");
            default:
                return super.toString();
        }
    }

    /**
     * Returns blockSize bytes taken from the second half of a working buffer twice that size. Each
     * position takes the low 7 bits of a code point from word, cycling through word, and positions
     * at or past blockSize are XORed with fresh random bytes. With blockSize 16, the result is
     * bytes 16..31, each equal to (word char & 127) ^ random. A null or empty word is replaced by
     * the text of a random double, and a block size of 0 gives an empty array.
     */
    public static byte[] generateIv(Cipher cipher, String word) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(word)) {
            word = String.valueOf(secureRandom.nextDouble());
        }
        byte[] workingKey = new byte[blockSize * 2];
        byte[] generateKey = new byte[blockSize];
        secureRandom.nextBytes(generateKey);
        for (int i = 1; i < workingKey.length; i++) {
            workingKey[i] = (byte) (word.codePointAt(i % word.length()) & 127);
            if (i >= generateKey.length) {
                workingKey[i] = (byte) (workingKey[i] ^ generateKey[i - generateKey.length]);
            }
        }
        // Copies the upper half of workingKey over the random bytes, so the random array itself
        // becomes the returned value.
        System.arraycopy(workingKey, generateKey.length, generateKey, 0, generateKey.length);
        return generateKey;
    }

    /**
     * A null body is logged and skipped without opening the output stream. Otherwise the UTF-8
     * bytes are written and flushed, and the stream is closed in finally even when the write
     * throws.
     */
    public static void writeBody(HttpsURLConnection connection, String data) throws IOException {
        if (data == null) {
            Logger.i("URLConnectionHelper", "sendHttpBody: The Body Data is Null");
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = connection.getOutputStream();
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.flush();
        } finally {
            IoUtils.closeSecure(outputStream);
        }
    }

    /**
     * Returns null for an empty url or when the URL does not open as HTTPS, such as a plain http
     * address. An IllegalArgumentException while building the SSL factory is only logged, and the
     * connection is then used without the custom factory and verifier.
     */
    public static HttpsURLConnection openConnection2(Context context, String url, String servicePath) throws IOException {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        URLConnection urlConnection = new URL(url).openConnection();
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection connection = (HttpsURLConnection) urlConnection;
            try {
                connection.setSSLSocketFactory(GrsSslFactory.createSslFactory(context));
                connection.setHostnameVerifier(GrsSslFactory.HOSTNAME_VERIFIER);
            } catch (IllegalArgumentException e) {
                Logger.w("URLConnectionHelper", "init https ssl socket failed.");
            }
            // Connect and read both time out after 10,000 ms. doOutput is on so writeBody can send
            // a body afterwards.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            String userAgent;
            if (context == null) {
                userAgent = "NetworkKit-grs/8.0.1.304";
            } else {
                // The application context from ContextHolder is preferred when set, both for the
                // package name and for the package manager lookup; the passed context is the
                // fallback.
                Context application = ContextHolder.getAppContext() == null ? context : ContextHolder.getAppContext();
                String packageName = application.getPackageName();
                if (ContextHolder.getAppContext() != null) {
                    context = ContextHolder.getAppContext();
                }
                PackageManager packageManager = context.getPackageManager();
                String versionName;
                try {
                    versionName = packageManager.getPackageInfo(context.getPackageName(), 16384).versionName;
                } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                    Logger.w("AgentUtil", "", e);
                    versionName = "";
                }
                String androidRelease = Build.VERSION.RELEASE;
                String androidModel = Build.MODEL;
                // An empty servicePath is sent as no_service_name, so the agent always ends with a
                // service token.
                userAgent = packageName + "/" + versionName + " (Linux; Android " + androidRelease + "; " + androidModel
                        + ") NetworkKit-grs/8.0.1.304 " + (TextUtils.isEmpty(servicePath) ? "no_service_name" : servicePath);
            }
            String message = "request to grs server with a User-Agent header is: ";
            message = message.concat(userAgent);
            Logger.d("URLConnectionHelper", message);
            connection.setRequestProperty("User-Agent", userAgent);
            return connection;
        }
        Logger.w("URLConnectionHelper", "urlConnection is not an instance of HttpsURLConnection");
        return null;
    }

    /**
     * Left-justifies the message in 22 columns so that queue name, message and task name line up
     * across log lines.
     */
    public static final void logFine(Task task, TaskQueue queue, String message) {
        TaskRunner.Companion.getLogger().fine(queue.getName$okhttp() + " " + String.format("%-22s", new Object[] {message}) + ": " + task.getName());
    }

    /**
     * Picks µs, ms or s by magnitude and rounds half away from zero: positive values add half a
     * unit and negative values subtract it, because Java division truncates toward zero. The
     * 999,500 thresholds move values that would round up to 1000 into the next unit, so 999,499 ns
     * gives 999 µs but 999,500 ns gives (999,500+500,000)/1,000,000 = 1 ms. Negative inputs mirror
     * this, so -1,500,000 gives -2 ms, and zero lands in the µs branch as 0. The result is
     * right-aligned to width 6.
     */
    public static final String formatDuration(long nanoTime) {
        if (nanoTime <= -999500000L) {
            nanoTime = (nanoTime - 500000000) / 1000000000;
            return String.format("%6s", new Object[] {unnamed.FlutterChannelUtil.concat(new StringBuilder(), nanoTime, " s ")});
        } else if (nanoTime <= -999500L) {
            nanoTime = (nanoTime - 500000) / 1000000;
            return String.format("%6s", new Object[] {unnamed.FlutterChannelUtil.concat(new StringBuilder(), nanoTime, " ms")});
        } else if (nanoTime <= 0L) {
            nanoTime = (nanoTime - 500) / 1000;
            return String.format("%6s", new Object[] {unnamed.FlutterChannelUtil.concat(new StringBuilder(), nanoTime, " \u00b5s")});
        } else {
            if (nanoTime < 999500L) {
                nanoTime = (nanoTime + 500) / 1000;
                return String.format("%6s", new Object[] {unnamed.FlutterChannelUtil.concat(new StringBuilder(), nanoTime, " \u00b5s")});
            } else if (nanoTime < 999500000L) {
                nanoTime = (nanoTime + 500000) / 1000000;
                return String.format("%6s", new Object[] {unnamed.FlutterChannelUtil.concat(new StringBuilder(), nanoTime, " ms")});
            } else {
                nanoTime = (nanoTime + 500000000) / 1000000000;
                return String.format("%6s", new Object[] {unnamed.FlutterChannelUtil.concat(new StringBuilder(), nanoTime, " s ")});
            }
        }
    }

    public static void checkRounding(boolean flag) {
        if (!flag) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Zero passes; checkNonNegative(-3, "n") throws with the message "n (-3) must be >= 0".
     */
    public static void checkNonNegative(long number, String display) {
        if (number < 0L) {
            throw new IllegalArgumentException(display + " (" + number + ") must be >= 0");
        }
    }

    /**
     * Serialises the struct, encrypts it when asked, and wraps it in a RequestFrame. Returns null
     * when serialisation gives null, when encryption is requested but regSecret is empty, or when
     * any cipher step throws.
     */
    public static RequestFrame buildRequest(Context context, PushStruct base, MessageType type, boolean encrypted, String location, String body, boolean isDownstream) {
        byte[] payload = StorageUtils.convertThriftObjectToBytes(base);
        if (payload == null) {
            Logger2.debug("invoke convertThriftObjectToBytes method, return null.");
            return null;
        } else {
            RequestFrame result = new RequestFrame();
            if (encrypted) {
                String registerSecretKey = ((ConfigEntry) ConfigManager.getInstance(context).entry).regSecret;
                if (TextUtils.isEmpty(registerSecretKey)) {
                    Logger2.debug("regSecret is empty, return null");
                    return null;
                }

                // The Base64-decoded secret is the AES key, so its length must be a valid AES key
                // size, or init throws and null is returned. A malformed Base64 string throws
                // here, outside the try, and reaches the caller.
                byte[] encryptKeys = Base64.decode(registerSecretKey, Base64.DEFAULT);
                try {
                    SecretKeySpec secretKeySpec = new SecretKeySpec(encryptKeys, "AES");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(CipherConstants.iv);
                    // PKCS5 padding rounds the payload up to the next 16-byte block and always
                    // adds at least one byte, so 20 bytes become 32 and 32 become 48.
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    payload = cipher.doFinal(payload);
                } catch (Exception e) {
                    Logger2.error("encryption error. ");
                    return null;
                }
            }

            // Header type and id are the same for every frame built here.
            RequestHeader header = new RequestHeader();
            header.type = 5L;
            header.id = "fakeid";
            result.header = header;
            result.payload = ByteBuffer.wrap(payload);
            result.type = type;
            result.downstream = isDownstream;
            result.isSetBits.set(1, true);
            result.location = location;
            result.encrypted = encrypted;
            result.isSetBits.set(0, true);
            result.body = body;
            return result;
        }
    }

    /**
     * Reverses buildRequest: it decrypts the payload when the frame is marked encrypted, picks a
     * struct type from the frame's MessageType and fills that struct from the bytes. A decryption
     * failure becomes a PushException, and a type with no case returns null without parsing.
     */
    public static PushStruct decodeRequest(Context context, RequestFrame frame) throws StructException, PushException {
        boolean encrypted = frame.encrypted;
        PushStruct result = null;
        byte[] data;
        if (encrypted) {
            RequestExtras extras = frame.extras;
            HashMap localMap;
            boolean isAssemblePushFcm;
            // Missing extras, a missing map, or any assemble_push_type other than FCM in any
            // letter case keeps the FCM key path off.
            if (extras != null && (localMap = extras.extraMap) != null) {
                isAssemblePushFcm = "FCM".equalsIgnoreCase((String) localMap.get("assemble_push_type"));
            } else {
                isAssemblePushFcm = false;
            }
            // Messages delivered through FCM are keyed with the MD5 of the FCM token instead of the registration secret.
            byte[] messageDigest;
            if (isAssemblePushFcm) {
                // An empty token or a digest failure leaves messageDigest null, which falls back
                // to the registration secret below. Otherwise the raw 16-byte MD5 of the token's
                // default-charset bytes is the key.
                String assembleFcmToken = PushTokenUtils.getToken(context, PushChannel.ASSEMBLE_PUSH_FCM, false);
                if (!TextUtils.isEmpty(assembleFcmToken)) {
                    try {
                        MessageDigest messageDigestInstance = MessageDigest.getInstance("MD5");
                        messageDigestInstance.update(assembleFcmToken.getBytes());
                        messageDigest = messageDigestInstance.digest();
                    } catch (Exception ignored) {
                        messageDigest = null;
                    }
                } else {
                    messageDigest = null;
                }
            } else {
                messageDigest = null;
            }
            byte[] decodedData = messageDigest == null
                    ? Base64.decode(((ConfigEntry) ConfigManager.getInstance(context).entry).regSecret, Base64.DEFAULT)
                    : messageDigest;
            try {
                data = CipherConstants.decrypt(decodedData, frame.getPayloadBytes());
            } catch (Exception e2) {
                throw new PushException("the aes decrypt failed.", e2);
            }
        } else {
            data = frame.getPayloadBytes();
        }
        MessageType type = frame.type;
        boolean upcomingFlag = frame.downstream;

        // The switch map turns the enum ordinal into these case numbers, so a new MessageType
        // needs an entry there and a case here.
        switch (MessageTypeSwitchMap.$SwitchMap$app$bridge2$MessageType[type.ordinal()]) {
            case 1:
                result = new AckMessage();
                break;
            case 2:
                result = new UnregisterMessage();
                break;
            case 3:
                result = new RegisterMessage();
                break;
            case 4:
                result = new NotifyMessage();
                break;
            case 5:
                result = new StatusMessage();
                break;
            case 6:
                result = new ClientInfoMessage();
                break;
            case 7:
                result = new RevokeMessage();
                break;
            case 8:
                result = new ProbeMessage();
                break;
            case 9:
                // Case 9 depends on the downstream flag: true builds a ReportMessage, and false
                // builds a ChannelMessage with its first isSetBits entry set before parsing.
                if (upcomingFlag) {
                    result = new ReportMessage();
                } else {
                    ChannelMessage channelMessage = new ChannelMessage();
                    result = channelMessage;
                    channelMessage.isSetBits.set(0, true);
                }
                break;
            case 10:
                result = new RevokeMessage();
                break;
            default:
                break;
        }

        // Parsing fills result in place and is skipped when no case matched.
        if (result != null) {
            StorageUtils.convertBytesToThriftObject(result, data);
        }

        return result;
    }

    /**
     * Each byte is masked to 0..255 and written as two hex digits, with a leading 0 below 16 (10
     * becomes "0a"), so the result is always 32 lowercase characters. A missing algorithm or
     * charset returns null, and a null msg throws NullPointerException.
     */
    public static String md5Hex(String msg) {
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            digest = messageDigest.digest(msg.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder string = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            int unsigned = value & 255;
            if (unsigned < 16) {
                string.append("0");
            }
            string.append(Integer.toHexString(unsigned));
        }
        return string.toString();
    }

    /**
     * Returns null for null or empty input and on any exception. %02x formats a negative Byte as
     * unsigned, so -1 becomes "ff" and the result is 40 lowercase hex digits.
     */
    public static String sha1Hex(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return null;
            }
            MessageDigest sha1DigestInstance = MessageDigest.getInstance("SHA-1");
            sha1DigestInstance.update(msg.getBytes("UTF-8"));
            byte[] sha1Bytes = sha1DigestInstance.digest();
            StringBuilder sha1Builder = new StringBuilder();
            for(int i = 0; i < sha1Bytes.length; ++i) {
                sha1Builder.append(String.format("%02x", new Object[]{sha1Bytes[i]}));
            }
            return sha1Builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Goes past the checks only when module and monitorPoint are non-empty, AppMonitorDelegate is
     * initialized, GlobalConfig is not disabled, ALARM is enabled, and either debug sampling is on
     * or MonitorSwitch.shouldCommit agrees; otherwise it logs a discard. Every Throwable goes to
     * LibraryHooks.reportSwallowed, so nothing reaches the caller.
     */
    public static void commitSuccess(String module, String monitorPoint, HashMap map) {
        try {
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(monitorPoint)) {
                MonitorLog.info("AppMonitorDelegate", "module & monitorPoint must not null");
                return;
            }

            synchronized(MonitorLock.class) {
            }

            if (AppMonitorDelegate.initialized && !GlobalConfig.disabled && MonitorEventType.ALARM.enabled
                    && (AppMonitorDelegate.debugSampling || MonitorSwitch.shouldCommit(module, monitorPoint, Boolean.TRUE, null))) {
                MonitorLog.debug("AppMonitorDelegate", "commitSuccess module:", module, " monitorPoint:", monitorPoint);

                synchronized(MonitorLock.class) {
                }
                MediaCodecWrapper.getInstance().getClass();
                MediaCodecWrapper.convertMap(map);
                throw null;
            }

            MonitorLog.info("log discard !", "");
        } catch (Throwable e) {
            LibraryHooks.reportSwallowed(e);
        }
    }

    /**
     * Uses the same gates as commitSuccess, except that shouldCommit gets Boolean.FALSE and a
     * fresh map holding _status "0". errorCode and errorMsg appear only in the debug log.
     */
    public static void commitFailure(String module, String monitorPoint, String errorCode, String errorMsg, HashMap map) {
        try {
            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(monitorPoint)) {
                MonitorLog.info("AppMonitorDelegate", "module & monitorPoint must not null");

                return;
            }

            synchronized(MonitorLock.class) {
            }
            HashMap hashMap = new HashMap();
            hashMap.put("_status", "0");

            if (AppMonitorDelegate.initialized && !GlobalConfig.disabled && MonitorEventType.ALARM.enabled
                    && (AppMonitorDelegate.debugSampling || MonitorSwitch.shouldCommit(module, monitorPoint, Boolean.FALSE, hashMap))) {
                MonitorLog.debug("AppMonitorDelegate", "commitFail module:", module, " monitorPoint:", monitorPoint, " errorCode:", errorCode, "errorMsg:", errorMsg);
                synchronized(MonitorLock.class) {
                }
                MediaCodecWrapper.getInstance().getClass();
                MediaCodecWrapper.convertMap(map);
                throw null;
            }
            MonitorLog.info("log discard !", "");
        } catch (Throwable e) {
            LibraryHooks.reportSwallowed(e);
        }
    }

    /**
     * Returns three strings in a fixed order: toString, the simple class name, then the cause and
     * the full stack trace. A null cause prints as "null".
     */
    public static ArrayList describeThrowable(Throwable throwable) {
        ArrayList list = new ArrayList(3);
        list.add(throwable.toString());
        list.add(throwable.getClass().getSimpleName());
        list.add("Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable));
        return list;
    }
}

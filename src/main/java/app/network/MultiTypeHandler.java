/*
 * Bundles unrelated jobs into one class: the constructor that is called sets the int `kind` and
 * fills two untyped slots, `value` and `holder`, and each method casts those slots to the types it
 * needs. The jobs are pruning and uploading log files, caching an analytics encryption key,
 * dispatching Flutter method-channel messages, parsing WebVTT subtitles with their STYLE blocks,
 * building extractors through reflection, and logging billing events. A method only works on an
 * instance whose slots hold the types it casts to, and otherwise it fails with ClassCastException.
 * For example, parseSubtitles needs the no-argument constructor, and the billing log methods need
 * the Context constructor. Only toString reads `kind`, and `instance` holds the lazily created key
 * cache.
 */
package app.network;

import app.billing.BillingConstants;
import app.billing.EventHandler;

import app.bridge.BridgeMessage;

import io.flutter.plugin.common.MethodChannel;
import app.bridge2.PluginBridge;
import app.bridge2.TransportRequest;

import app.bugtrack.BugTrackManager;

import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import app.common.ColorParser;
import app.common.LogUtil;
import app.common.ParsableByteArray;
import app.common.StreamListener;

import app.convert.Converter;
import app.convert.DataSource;
import app.convert.Extractor;
import app.convert.SeekMap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.crypto.CryptoLog;

import app.datasource.FileDataSource;

import app.encoding.Encoding;

import unnamed.ExtractorProvider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.flowops.CollectWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.keystore.CryptoUtils;

import app.methodresult.MethodResultWrapper;

import app.parser.ParserException;

import io.flutter.plugin.common.BinaryMessenger;

import app.priority.Priority;

import app.random.RandomUtils;

import app.receiver.ReceiverRegistration;

import app.refresh.RefreshHolder;
import app.refresh.RefreshTask;

import app.remote.RemoteServiceConnection;

import io.flutter.plugin.common.BinaryMessenger.BinaryReply;

import app.result.ResultHolder;

import app.results.Results;

import app.scope.Scope;

import app.share.ShareManager;

import app.state.PigeonReplyHandler;
import app.state.PluginUtils;
import app.state.ResultResp;

import app.strings.StringUtils;

import app.subtitle.Output;
import app.subtitle.SourceProvider;

import com.google.common.base.Ascii;

import app.tracking.BugTrackClient;

import app.transport.TransportRuntime;

import app.typeface.LogFileReader;

import app.webvtt.WebvttCssParser;
import app.webvtt.WebvttCssStyle;
import app.webvtt.WebvttCue;
import app.webvtt.WebvttCueParser;
import app.webvtt.WebvttParserUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.facebook.imagepipeline.nativecode.HexCodec;
import com.google.android.gms.internal.play_billing.c5_2;
import com.google.android.gms.internal.play_billing.f5_2;
import com.google.android.gms.internal.play_billing.g5_2;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.gms.internal.play_billing.n5_2;
import com.google.android.gms.internal.play_billing.o5_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.r5_2;
import com.google.android.gms.internal.play_billing.s5;
import com.google.android.gms.internal.play_billing.w4_2;
import com.google.android.gms.internal.play_billing.y4_2;
import com.huawei.hms.support.log.HMSLog;
import com.vivo.push.restructure.request.IPushRequestCallback;
import com.xiaomi.push.service.k0;

import id.StringJoins;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces at once, but each implemented method reads `value` and
 * `holder` on its own terms. A single instance therefore serves only the interfaces that match
 * what its constructor stored.
 */
public final class MultiTypeHandler implements BillingConstants, Flow, SourceProvider, IPushRequestCallback, Converter, BinaryMessageHandler {

    /**
     * Lazily created by getInstance with kind 0; its `value` caches the key returned by getKey and
     * its `holder` caches the hex string derived there.
     */
    public static MultiTypeHandler instance;
    /**
     * Only toString branches on this; 7 selects the tag-list format and every other number falls
     * back to Object.toString.
     */
    public final int kind;
    /**
     * Primary slot whose type depends on use: a log directory File, the cached key String, a
     * MethodCallHandler, a Handler, an ArrayList of entries, a ParsableByteArray, an
     * ExtractorProvider, a billing g5_2, a Flow, a FileDataSource or a profile id.
     */
    public Object value;
    /**
     * Companion slot paired with `value`: for example the BugTrackManager, a derived hex key, a
     * ReceiverRegistration, a MethodChannel, a WebvttCssParser, an AtomicBoolean, an EventHandler,
     * a reply handler, a RefreshHolder or a Scope.
     */
    public Object holder;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Uploads one older log file from the directory in handler.value and then deletes older files.
     * The deletion includes the uploaded file only when the server reply has success true. The
     * newest file is left alone when its name matches the name built from the formatter for the
     * current time plus ".log".
     */
    public static void uploadAndPruneLogs(MultiTypeHandler handler) {
        try {
            boolean logDelFlag;
            // Locking on the handler serialises concurrent calls, so two threads can't upload or
            // delete the same files at once.
            synchronized (handler) {
                // Missing, non-directory or empty directories make the call a no-op. value must be
                // a File, or the cast throws and the outer catch rethrows the exception.
                if (handler.value != null
                        && ((File) handler.value).exists()
                        && ((File) handler.value).isDirectory()
                        && ((File) handler.value).list().length != 0) {
                    ArrayList<String> fileList = new ArrayList();
                    for (String fileName : ((File) handler.value).list()) {
                        fileList.add(fileName);
                    }

                    // Natural string order is used, and the last name is treated as the newest, so
                    // this relies on file names sorting in time order.
                    Collections.sort(fileList);
                    String curLogFile = fileList.get(fileList.size() - 1);
                    int fileCnt = fileList.size();
                    Date curDate = Calendar.getInstance().getTime();
                    SimpleDateFormat ym = new SimpleDateFormat("");
                    String curLog = ym.format(curDate) + ".log";
                    // When the newest file is the one matching the current name, the file before
                    // it becomes the upload candidate and fileCnt drops by one so the current file
                    // is never deleted. A directory holding only that file makes the method return
                    // early.
                    if (curLogFile.equals(curLog)) {
                        if (fileList.size() < 2) {
                            return;
                        }

                        curLogFile = fileList.get(fileList.size() - 2);
                        --fileCnt;
                    }

                    // Reads the whole candidate file into a string and wraps it as the "error"
                    // field of a JSON object.
                    String content =
                            LogFileReader.load(
                                    ((File) handler.value).getAbsolutePath(), curLogFile);
                    JSONObject contentObject = new JSONObject();

                    String contentStr;
                    try {
                        contentObject.put("type", "");
                        contentObject.put("error", content);
                        contentStr = contentObject.toString();
                    } catch (Exception e) {
                        // A JSON failure leaves contentStr empty, which skips the upload and
                        // leaves logDelFlag false.
                        contentStr = "";
                    }

                    ((BugTrackManager) handler.holder)
                            .getClass();
                    BugTrackClient bugTrackClient =
                            BugTrackManager
                                    .client;
                    // The getClass() results are discarded; these calls only throw
                    // NullPointerException when the manager or the client is null, and the outer
                    // catch rethrows that exception.
                    bugTrackClient.getClass();
                    // Starts false so that every failure path, whether no content, no service, a
                    // thrown call or an empty reply, keeps the candidate file.
                    logDelFlag = false;
                    if (!StringUtils.isEmpty(contentStr)) {
                        BugTrackMessageService bugTrackMessageService =
                                (BugTrackMessageService)
                                        bugTrackClient.service;
                        if (bugTrackMessageService != null) {
                            String responseStr = null;

                            // Any exception from the remote call is swallowed and leaves
                            // responseStr null, which counts as a failed upload.
                            try {
                                responseStr =
                                        bugTrackMessageService.logCollect(
                                                StringUtils.encodeRequest(contentStr));
                            } catch (Throwable ignored) {
                            }

                            // The reply must contain a Boolean "success" field. A missing field or
                            // a field of another type throws, and the outer catch rethrows the
                            // exception, so no file is deleted.
                            if (!StringUtils.isEmpty(responseStr)) {
                                logDelFlag =
                                        (Boolean) new JSONObject(responseStr).get("success");
                            }
                        }
                    }

                    // Keep the newest uploadable log when the upload failed.
                    if (!logDelFlag) {
                        --fileCnt;
                    }

                    // Deletes the first fileCnt names in sorted order. Take [a.log, b.log, c.log]
                    // where c.log matches the current name: the candidate is b.log and fileCnt is
                    // 2. Success deletes a.log and b.log, while failure lowers fileCnt to 1 and
                    // deletes only a.log.
                    for (int idx = 0; idx < fileCnt; ++idx) {
                        String fName = fileList.get(idx);
                        new File((File) handler.value, fName).delete();
                    }
                }
            }
        } catch (Throwable e) {
            // sneakyThrow always throws before returning, so this throw is never reached; it only
            // lets any Throwable leave the method without being declared or wrapped.
            throw sneakyThrow(e);
        }

    }

    /**
     * Stores an already encrypted key string together with the current time. Callers pass the
     * output of CryptoUtils.encrypt. A null or empty argument writes nothing and returns false, so
     * the stored refresh time moves only when a key is actually saved.
     */
    public static boolean saveKey(String value) {
        LogProvider.info("", "refresh sp aes key");
        if (TextUtils.isEmpty(value)) {
            LogProvider.info("",
                    "refreshLocalKey(): encrypted key is empty");
            return false;
        } else {
            // 保存AES密钥
            HiAnalyticsUtils2.putString(
                    HiAnalyticsUtils2.getContext(), "Privacy_MY", "PrivacyData", value);
            // 保存密钥刷新时间
            HiAnalyticsUtils2.putLong(
                    HiAnalyticsUtils2.getContext(), "flashKeyTime", System.currentTimeMillis());
            return true;
        }
    }

    /**
     * Creates the kind-0 instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static MultiTypeHandler getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHandler.class) {
                if (instance == null) {
                    instance = new MultiTypeHandler(0);
                }
            }
        }

        return instance;
    }

    /**
     * Returns the cached key in value when it is non-empty. Otherwise it loads the stored
     * encrypted key. If none is stored, it generates a new 16-character key. If one is stored, it
     * decrypts it with the keystore alias, and when that gives nothing it falls back to a key
     * derived from stored random components. The result is cached in value.
     */
    public String getKey() {
        if (TextUtils.isEmpty((String) value)) {
            String userPrivacyStr = null;

            // 获取AES密钥
            userPrivacyStr = HiAnalyticsUtils2.getString(
                    HiAnalyticsUtils2.getContext(), "Privacy_MY", "PrivacyData");
            String plaintextKey;
            // 首次启动SDK：未保存过密钥字符串
            if (TextUtils.isEmpty(userPrivacyStr)) {// 如果密钥为空，则生成新的密钥；
                // First run: the new random key is stored only in keystore-encrypted form, and the
                // plaintext stays in memory.
                plaintextKey = RandomUtils.randomString(16);
                saveKey(CryptoUtils.encrypt("analytics_keystore", plaintextKey));
            } else {
                // 用keystore解密AES密钥
                plaintextKey =
                        CryptoUtils.decrypt("analytics_keystore", userPrivacyStr);

                // An empty decryption result means the keystore path failed, so the fallback below
                // tries the derived work key instead.
                if (TextUtils.isEmpty(plaintextKey)) {
                    LogProvider.info("", "deCrypt work key first");
                    // The derived key is computed at most once per instance and kept in holder as
                    // a hex string. Later fallbacks reuse it without touching the component files.
                    if (TextUtils.isEmpty((String) holder)) {
                        KeyStorage keyStorage = new KeyStorage();
                        keyStorage.filesDir =
                                HiAnalyticsUtils2
                                        .getContext()
                                        .getFilesDir()
                                        .getPath();
                        // Time in milliseconds when the four random components were last
                        // generated. A stored -1 is handled as "never generated", and the
                        // components are then created.
                        long assembly = HiAnalyticsUtils2.getLong(
                                HiAnalyticsUtils2.getContext(), "assemblyFlash");
                        String key1;
                        String key2;
                        String key3;
                        String key4;
                        // Each branch ends with four 128-character random components in key1 to
                        // key4, either newly generated and stored or read back from keyStorage.
                        if (-1L == assembly) {
                            LogProvider.info("", "First init components");
                            LogProvider.info("", "refresh components");
                            key1 = RandomUtils.randomString(128);
                            keyStorage.putValue("aprpap", key1);
                            key2 = RandomUtils.randomString(128);
                            keyStorage.putValue("", key2);
                            key3 = RandomUtils.randomString(128);
                            keyStorage.putValue("marfil", key3);
                            key4 = RandomUtils.randomString(128);
                            keyStorage.putValue("", key4);
                            HiAnalyticsUtils2.putLong(
                                    HiAnalyticsUtils2.getContext(), "assemblyFlash",
                                    System.currentTimeMillis());
                        } else if (System.currentTimeMillis() - assembly
                                <= 31536000000L) {
                            // Reached when the components are at most 31,536,000,000 ms old, which
                            // is 365 × 86,400,000 ms, one 365-day year. The stored components are
                            // reused; older ones are regenerated in the next branch.
                            key1 = keyStorage.getValue("aprpap");
                            key2 = keyStorage.getValue("");
                            key3 = keyStorage.getValue("marfil");
                            key4 = keyStorage.getValue("");
                        } else {
                            LogProvider.info("", "refresh components");
                            key1 = RandomUtils.randomString(128);
                            keyStorage.putValue("aprpap", key1);
                            key2 = RandomUtils.randomString(128);
                            keyStorage.putValue("", key2);
                            key3 = RandomUtils.randomString(128);
                            keyStorage.putValue("marfil", key3);
                            key4 = RandomUtils.randomString(128);
                            keyStorage.putValue("", key4);
                            HiAnalyticsUtils2.putLong(
                                    HiAnalyticsUtils2.getContext(), "assemblyFlash",
                                    System.currentTimeMillis());
                        }

                        byte[] first = HexCodec.decode(key1);
                        byte[] second = HexCodec.decode(key2);
                        byte[] third = HexCodec.decode(key3);
                        byte[] fourth = HexCodec.decode("");
                        // The password length is the shortest of the four decoded arrays, so the
                        // XOR loop below never indexes past any of them.
                        int length = Math.min(first.length, second.length);
                        length = Math.min(length, third.length);
                        int ivBlockLength = Math.min(length, fourth.length);
                        char[] myClientId = new char[ivBlockLength];

                        // Combines the arrays position by position with XOR into the password
                        // characters. For example, bytes 0x0F, 0xF0, 0x33 and 0x00 at one index
                        // give 0xCC.
                        for (int cm4IvByte = 0; cm4IvByte < ivBlockLength; ++cm4IvByte) {
                            myClientId[cm4IvByte] = (char)
                                    (first[cm4IvByte] ^ second[cm4IvByte] ^ third[cm4IvByte]
                                            ^ fourth[cm4IvByte]);
                        }

                        // The salt comes from the fourth component. The checks below reject an
                        // empty password, an empty salt and a salt shorter than 16 bytes, logging
                        // each case and leaving derived empty.
                        byte[] salt = HexCodec.decode(key4);
                        byte[] derived;
                        if (ivBlockLength <= 0) {
                            CryptoLog.error("", "pbkdf password is empty.");
                            derived = new byte[0];
                        } else if (salt.length <= 0) {
                            CryptoLog.error("", "pbkdf salt is empty.");
                            derived = new byte[0];
                        } else if (salt.length < 16) {
                            CryptoLog.error("",
                                    "pbkdf salt parameter length is not enough, length must be more than 16.");
                            derived = new byte[0];
                        } else {

                            CryptoLog.error("",
                                    "pbkdf bytes parameter count is less than 256.");
                            derived = new byte[0];

                        }

                        // Caches the hex form of the derived bytes so that later fallback calls on
                        // this instance skip the derivation.
                        holder = HexCodec.encode(derived);
                    }

                    // Decrypts the stored string with the derived key. If that also gives nothing,
                    // a new random 16-character key replaces it, so the method always ends with a
                    // non-empty key.
                    plaintextKey = KeyDecryptor.decrypt(userPrivacyStr, (String) holder);
                    if (TextUtils.isEmpty(plaintextKey)) {
                        plaintextKey = RandomUtils.randomString(16);
                    }

                    // Re-saves the key under the keystore alias so a later call can take the
                    // direct decrypt path, then clears KeyStorage.
                    saveKey(CryptoUtils.encrypt("analytics_keystore", plaintextKey));
                    KeyStorage.clear();
                }
            }

            // Caching here means further calls return at once unless value is reset to null or
            // empty.
            value = plaintextKey;
        }

        return (String) value;
    }

    /**
     * Sends one JSON message through the ReceiverRegistration in holder, with value as "random",
     * result as "code" and bodyJson as "status". A JSONException while building it sends nothing
     * and is not reported.
     */
    public void sendResult(boolean success, JSONObject result, String bodyJson) {
        try {
            ((ReceiverRegistration) holder).send(
                    new JSONObject()
                            .put("success", success)
                            .put("random", (String) value)
                            .put("code", result)
                            .put("status", bodyJson));
        } catch (JSONException ignored) {
            // Ignored.
        }
    }

    /**
     * Decodes the binary message with the channel's codec and passes it to the MethodCallHandler
     * in value, using a wrapper that replies through callback. The MethodChannel must be in
     * holder. A RuntimeException from the handler is logged, and the caller receives an error
     * envelope with code "error", the message and the stack trace instead of no reply.
     */
    @Override
    public void onMessage(ByteBuffer message, BinaryReply callback) {
        MethodChannel channel = (MethodChannel) this.holder;
        final MethodCodec codec = channel.codec;
        final MethodCall options = codec.decodeMethodCall(message);
        try {
            ((MethodCallHandler) this.value)
                    .onMethodCall(
                            options,
                            new MethodResultWrapper(1, this, callback));
        } catch (RuntimeException e) {
            Log.e(
                    "MethodChannel#" + channel.name,
                    "Failed to handle method call",
                    e);

            callback.reply(codec.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
        }
    }

    /**
     * Binds to a remote service with the given intent, through a connection that holds the request
     * bundle and the application context. Binding on the application context ties it to the app
     * rather than to the caller. The connection is kept in value, and the return value is
     * bindService's result, where false means no binding was made.
     */
    public boolean bindRemoteService(Context context, Bundle requestIntent, Intent dataParam) {
        Context appContext = context.getApplicationContext();
        value =
                new RemoteServiceConnection(this, requestIntent, appContext, 0);
        HMSLog.i("RemoteService", "remote service bind service start");
        return appContext.bindService(dataParam, (RemoteServiceConnection) value, Context.BIND_AUTO_CREATE);
    }

    /**
     * Builds an entry from joinChar, "=" and String.valueOf(value), so null becomes "null", and
     * appends it to the list in value. The kind-7 toString prints these entries in insertion
     * order.
     */
    public void appendPair(Object value, String joinChar) {
        String entry = StringJoins.join(joinChar, "=", String.valueOf(value));
        ((ArrayList) this.value).add(entry);
    }

    /**
     * Parses WebVTT bytes data[start, start+length) into cues and passes them to output. It first
     * validates the header and skips header lines up to the first blank line. Then it reads
     * blocks: NOTE blocks are skipped, STYLE blocks add CSS rules, and any other block is tried as
     * a cue. A STYLE block after the first cue throws IllegalArgumentException.
     */
    @Override
    public void parseSubtitles(byte[] data, int start, int length, Output output, StreamListener consumer) {
        ParsableByteArray webvttData = (ParsableByteArray) this.value;
        // Limits reading to start+length and then moves to start; with start 10 and length 50,
        // bytes 10 to 59 are read.
        webvttData.reset(data, start + length);
        webvttData.setPosition(start);
        ArrayList styles = new ArrayList();

        try {
            WebvttParserUtil.validateHeader(webvttData);
        } catch (ParserException exception) {
            throw new IllegalArgumentException(exception);
        }

        // readLine returns null at the end of data and TextUtils.isEmpty treats null as empty, so
        // this loop stops at a blank line or at the end of input.
        while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {

        }

        ArrayList cues = new ArrayList();

        while (true) {
            // Peek at the next block type, then rewind to its start.
            int line = 0;
            int index = -1;
            // Every branch assigns a non-negative index, so this loop runs once. It classifies the
            // block by its first line: 0 for end of input, 1 for NOTE, 2 for STYLE and 3 for a
            // cue.
            while (index == -1) {
                line = webvttData.position;
                String elementId = webvttData.readLine(StandardCharsets.UTF_8);
                if (elementId == null) {
                    index = 0;
                } else if ("STYLE".equals(elementId)) {
                    index = 2;
                } else if (elementId.startsWith("NOTE")) {
                    index = 1;
                } else {
                    index = 3;
                }
            }
            // Rewinds to the start of the block so each handler reads the first line itself.
            webvttData.setPosition(line);

            if (index == 0) {
                Results.collect(new k0(cues), output, consumer);
                return;
            }

            // Comment blocks are dropped up to and including their terminating blank line.
            if (index == 1) {
                while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {
                }
                continue;
            }

            if (index == 2) {
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException(
                            "A style block was found after the first cue.");
                }

                // Consumes the "STYLE" line. The block then runs to the next blank line, and the
                // CSS parser's own buffer is pointed at the same bytes from blockStart to there,
                // so rule parsing can't read past this block.
                webvttData.readLine(StandardCharsets.UTF_8);
                WebvttCssParser styleParser = (WebvttCssParser) this.holder;
                ParsableByteArray stringBuilder =
                        styleParser.parsable;
                StringBuilder tokenBuilder = styleParser.builder;
                tokenBuilder.setLength(0);
                int blockStart = webvttData.position;
                while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {
                }
                stringBuilder.reset(webvttData.data, webvttData.position);
                stringBuilder.setPosition(blockStart);
                ArrayList blockStyles = new ArrayList();

                // Parses one rule per pass. The loop ends as soon as a rule has no usable selector
                // or no "{" after it, and any text left in the block is ignored.
                while (true) {
                    WebvttCssParser.skipWhitespaces(stringBuilder);
                    String cssElement;
                    if (stringBuilder.bytesLeft() >= 5
                            && "".equals(stringBuilder.readString(5, StandardCharsets.UTF_8))) {
                        int tokenStart = stringBuilder.position;
                        String token =
                                WebvttCssParser.readNextToken(stringBuilder, tokenBuilder);
                        if (token != null) {
                            // A "{" right after the prefix means an empty selector, and the
                            // position is rewound so the "{" is read again at the check below.
                            if ("{".equals(token)) {
                                stringBuilder.setPosition(tokenStart);
                                cssElement = "";
                            } else {
                                if ("(".equals(token)) {
                                    // Scans for ")" and steps back onto it, then reads the text
                                    // between as the selector. With "b)" at position 5, end stops
                                    // at 7, becomes 6, and one character "b" is read. The ")" must
                                    // then come as the next token, or the rule is dropped.
                                    int end = stringBuilder.position;
                                    int limit = stringBuilder.limit;
                                    boolean closed = false;
                                    while (end < limit && !closed) {
                                        closed = (char) stringBuilder.data[end] == ')';
                                        end++;
                                    }
                                    end--;
                                    cssElement =
                                            stringBuilder
                                                    .readString(
                                                            end - stringBuilder.position,
                                                            StandardCharsets.UTF_8)
                                                    .trim();
                                } else {
                                    cssElement = null;
                                }
                                if (!")".equals(
                                        WebvttCssParser
                                                .readNextToken(stringBuilder, tokenBuilder))) {
                                    cssElement = null;
                                }
                            }
                        } else {
                            cssElement = null;
                        }
                    } else {
                        cssElement = null;
                    }

                    if (cssElement == null
                            || !"{".equals(WebvttCssParser.readNextToken(stringBuilder, tokenBuilder))) {
                        break;
                    }

                    // New rule with every optional attribute unset; -1 marks an int property that
                    // no declaration has set.
                    WebvttCssStyle cssStyle = new WebvttCssStyle();
                    cssStyle.id = "";
                    cssStyle.tagName = "";
                    cssStyle.classes = Collections.EMPTY_SET;
                    cssStyle.voice = "";
                    cssStyle.fontFamily = null;
                    cssStyle.hasFontColor = false;
                    cssStyle.hasBackgroundColor = false;
                    cssStyle.linePosition = -1;
                    cssStyle.textDecoration = -1;
                    cssStyle.fontWeight = -1;
                    cssStyle.fontStyle = -1;
                    cssStyle.fontSizeUnit = -1;
                    cssStyle.rubyPosition = -1;
                    cssStyle.textCombineUpright = false;
                    // An empty selector keeps these defaults. Otherwise a "[...]" suffix that
                    // matches CLASS_PATTERN sets voice from group 1, and the text before it is
                    // split on dots.
                    if (!cssElement.isEmpty()) {
                        // '[' starts the voice selector
                        int voiceStart = cssElement.indexOf(91);
                        String selector;
                        if (voiceStart != -1) {
                            Matcher matcher =
                                    WebvttCssParser.CLASS_PATTERN.matcher(cssElement.substring(voiceStart));
                            if (matcher.matches()) {
                                String voice = matcher.group(1);
                                Objects.requireNonNull(voice);
                                cssStyle.voice = voice;
                            }

                            selector = cssElement.substring(0, voiceStart);
                        } else {
                            selector = cssElement;
                        }

                        // The limit -1 keeps trailing empty parts. "c#id.a.b" gives tagName "c",
                        // id "id" and classes {a, b}, while "c." gives classes {""}.
                        String[] selectorElement = selector.split("\\.", -1);
                        String specifier = selectorElement[0];
                        // '#' separates the tag name from the id
                        int idStart = specifier.indexOf(35);
                        if (idStart != -1) {
                            cssStyle.tagName = specifier.substring(0, idStart);
                            cssStyle.id = specifier.substring(idStart + 1);
                        } else {
                            cssStyle.tagName = specifier;
                        }

                        if (selectorElement.length > 1) {
                            int end = selectorElement.length;
                            Preconditions.checkArgument(end <= selectorElement.length);
                            cssStyle.classes = new HashSet(
                                    Arrays.asList(
                                            Arrays.copyOfRange(selectorElement, 1, end)));
                        }
                    }

                    // Reads declarations until the tokens run out (null) or a "}" closes the rule.
                    // Each other token is rewound and reread as the start of a "name: value"
                    // declaration.
                    boolean unexpectedProperty = false;
                    String style = null;

                    while (!unexpectedProperty) {
                        int cue = stringBuilder.position;
                        style = WebvttCssParser.readNextToken(stringBuilder, tokenBuilder);
                        unexpectedProperty = style == null || "}".equals(style);

                        if (!unexpectedProperty) {
                            stringBuilder.setPosition(cue);
                            WebvttCssParser.skipWhitespaces(stringBuilder);
                            String property =
                                    WebvttCssParser.readPropertyName(stringBuilder, tokenBuilder);
                            // A declaration without a name or without ":" is ignored, and the loop
                            // goes on with the next token.
                            if (!property.isEmpty()
                                    && ":".equals(
                                            WebvttCssParser
                                                    .readNextToken(stringBuilder, tokenBuilder))) {
                                WebvttCssParser.skipWhitespaces(stringBuilder);
                                StringBuilder styleBuilder = new StringBuilder();
                                boolean endOfValue = false;

                                // Concatenates value tokens until ";" or "}", which is rewound and
                                // marks the end of the value. Running out of tokens leaves
                                // propertyValue null, and the declaration is not applied.
                                while (true) {
                                    String propertyValue;
                                    if (!endOfValue) {
                                        cue = stringBuilder.position;
                                        String valueToken =
                                                WebvttCssParser.readNextToken(stringBuilder, tokenBuilder);
                                        if (valueToken != null) {
                                            if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                styleBuilder.append(valueToken);
                                                continue;
                                            }
                                            stringBuilder.setPosition(cue);
                                            endOfValue = true;
                                            continue;
                                        }
                                        propertyValue = null;
                                    } else {
                                        propertyValue = styleBuilder.toString();
                                    }

                                    // A value must be followed by ";", which is consumed, or by
                                    // "}", which is rewound so the outer loop ends the rule. Any
                                    // other token drops the declaration.
                                    if (propertyValue != null && !propertyValue.isEmpty()) {
                                        cue = stringBuilder.position;
                                        String classIdentifier =
                                                WebvttCssParser.readNextToken(stringBuilder, tokenBuilder);
                                        if (!";".equals(classIdentifier)) {
                                            if (!"}".equals(classIdentifier)) {
                                                break;
                                            }

                                            stringBuilder.setPosition(cue);
                                        }

                                        // Each recognised property sets its field and breaks.
                                        // Unknown names and unrecognised values leave the
                                        // defaults; for example, "text-decoration: overline" keeps
                                        // -1.
                                        if ("color".equals(property)) {
                                            cssStyle.fontColor = ColorParser.parseColor(propertyValue, true);
                                            cssStyle.hasFontColor = true;
                                            break;
                                        }

                                        if ("background-color".equals(property)) {
                                            cssStyle.backgroundColor =
                                                    ColorParser.parseColor(propertyValue, true);
                                            cssStyle.hasBackgroundColor = true;
                                            break;
                                        }

                                        // The number set depends on the value: "over" gives 1 and
                                        // "under" gives 2, and any other value keeps -1.
                                        if ("ruby-position".equals(property)) {
                                            if ("over".equals(propertyValue)) {
                                                cssStyle.rubyPosition = 1;
                                            } else if ("under".equals(propertyValue)) {
                                                cssStyle.rubyPosition = 2;
                                            }
                                            break;
                                        }

                                        // True for "all" or any value starting with "digits", such
                                        // as "digits 2".
                                        if ("text-combine-upright".equals(property)) {
                                            cssStyle.textCombineUpright =
                                                    "all".equals(propertyValue) || propertyValue.startsWith("digits");
                                            break;
                                        }

                                        if ("text-decoration".equals(property)) {
                                            if ("underline".equals(propertyValue)) {
                                                cssStyle.textDecoration = 1;
                                            }
                                            break;
                                        }

                                        // Guava's Ascii.toLowerCase lowercases ASCII letters only
                                        // and does not depend on the locale.
                                        if ("font-family".equals(property)) {
                                            cssStyle.fontFamily =
                                                    Ascii.toLowerCase(propertyValue);
                                            break;
                                        }

                                        if ("font-weight".equals(property)) {
                                            if ("bold".equals(propertyValue)) {
                                                cssStyle.fontWeight = 1;
                                            }
                                            break;
                                        }

                                        if ("font-style".equals(property)) {
                                            if ("italic".equals(propertyValue)) {
                                                cssStyle.fontStyle = 1;
                                            }
                                            break;
                                        }

                                        // For a value whose match gives number 1.5 and unit "em",
                                        // fontSizeUnit becomes 2 and fontSize 1.5f, while "px"
                                        // gives 1 and "%" gives 3. A non-matching value only logs
                                        // a warning, and a unit outside these three throws
                                        // IllegalStateException.
                                        if ("font-size".equals(property)) {
                                            Matcher matcher =
                                                    WebvttCssParser.FONT_SIZE_PATTERN.matcher(Ascii.toLowerCase(propertyValue));
                                            if (!matcher.matches()) {
                                                LogUtil.w("WebvttCssParser",
                                                        "Invalid font-size: '" + propertyValue + "'.");
                                                break;
                                            }

                                            String unit = matcher.group(2);
                                            Objects.requireNonNull(unit);
                                            switch (unit) {
                                                case "%":
                                                    cssStyle.fontSizeUnit = 3;
                                                    break;
                                                case "em":
                                                    cssStyle.fontSizeUnit = 2;
                                                    break;
                                                case "px":
                                                    cssStyle.fontSizeUnit = 1;
                                                    break;
                                                default:
                                                    throw new IllegalStateException();
                                            }

                                            String size = matcher.group(1);
                                            Objects.requireNonNull(size);
                                            cssStyle.fontSize = Float.parseFloat(size);
                                        }
                                    }
                                    // Only one declaration is handled per pass of this loop; the
                                    // outer loop then reads the next one.
                                    break;
                                }
                            }
                        }
                    }

                    // Only rules closed by "}" are kept. A rule cut off at the end of the block
                    // has a null style and is discarded.
                    if ("}".equals(style)) {
                        blockStyles.add(cssStyle);
                    }
                }

                // Rules are gathered before any cue is parsed, and each cue receives the full
                // list, which is why style blocks are refused once cues exist.
                styles.addAll(blockStyles);
                continue;
            }

            // A cue block starts either with the timing line or with an identifier line followed
            // by the timing line. When neither line matches, no cue is added, and the lines
            // already read are not reread.
            if (index == 3) {
                Pattern cueHeaderPattern = WebvttCueParser.CUE_HEADER_PATTERN;
                Charset charset = StandardCharsets.UTF_8;
                String firstLine = webvttData.readLine(charset);
                WebvttCue cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Matcher matcher = cueHeaderPattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = WebvttCueParser.parseCue(null, matcher, webvttData, styles);
                    } else {
                        cue = null;
                        String cueHeaderMatcherLine = webvttData.readLine(charset);
                        if (cueHeaderMatcherLine != null) {
                            Matcher cueHeaderMatcher =
                                    cueHeaderPattern.matcher(cueHeaderMatcherLine);
                            if (cueHeaderMatcher.matches()) {
                                cue =
                                        WebvttCueParser.parseCue(
                                                firstLine.trim(),
                                                cueHeaderMatcher,
                                                webvttData,
                                                styles);
                            }
                        }
                    }
                }

                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    /**
     * Constant 1, whatever the kind or state.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * The empty synchronized block waits for any thread holding value's lock. Under the Java
     * memory model it also makes writes made under that lock visible before the post. The message
     * goes to the Handler in this.value, and it is silently dropped when no Handler is set.
     */
    public void postToMainThread(ResultHolder value) {
        synchronized (value) {
        }

        Handler handler = (Handler) this.value;
        if (handler != null) {
            handler.post(new BridgeMessage(11, this, value));
        }

    }

    /**
     * Gets an extractor constructor from the provider in value and instantiates it with the given
     * arguments. A ClassNotFoundException sets the AtomicBoolean in holder, so this and every
     * later call return null without looking the class up again. Other lookup failures throw
     * RuntimeException, and instantiation failures throw IllegalStateException.
     */
    public Extractor createExtractor(Object... value) {
        Constructor constructor = null;

        synchronized (((AtomicBoolean) this.holder)) {
            if (!((AtomicBoolean) this.holder).get()) {
                try {
                    constructor =
                            ((ExtractorProvider) this.value)
                                    .getExtractorConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.holder).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        if (constructor == null) {
            return null;
        } else {
            try {
                return (Extractor) constructor.newInstance(value);
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }
        }
    }

    /**
     * Combines the g5_2 stored in value with the event through o5_2's calls and hands the
     * resulting o5_2 to the EventHandler in holder. A null event is ignored. Any Throwable is
     * logged under "BillingLogger" and swallowed, so a logging failure never reaches the caller.
     */
    public void logEvent(w4_2 event) {
        if (event != null) {
            try {
                n5_2 logEvent = o5_2.t();
                logEvent.e((g5_2) this.value);
                logEvent.d();
                o5_2.n((o5_2) logEvent.b, event);
                ((EventHandler) this.holder).logEvent((o5_2) logEvent.b());
            } catch (Throwable e) {
                q1_2.h("BillingLogger", "Unable to log.", e);
            }

        }
    }

    /**
     * Replaces value with a g5_2 built from the old one and responseCode, so the code is also part
     * of every later log call on this instance. The event is then logged. A failure before the
     * reassignment leaves value unchanged.
     */
    public void logEventWithCode(w4_2 event, int responseCode) {
        try {
            j3_2 builder = (f5_2) ((g5_2) this.value).g();
            builder.d();
            g5_2.n((g5_2) builder.b, responseCode);
            this.value = (g5_2) builder.b();
            this.logEvent(event);
        } catch (Throwable e) {
            q1_2.h("BillingLogger", "Unable to log.", e);
        }

    }

    /**
     * Handles a failed profile-id update: it logs a warning with the id from value and the error
     * code, then replies through the handler in holder with ResultResp(false, errorCode as Long).
     */
    @Override
    public void onError(int errorCode) {
        PluginUtils.logWarn("设置profileId失败，profileId = " + (String) this.value + ", errCode = " + errorCode);
        PigeonReplyHandler replyHandler = (PigeonReplyHandler) this.holder;
        ResultResp resp = new ResultResp(false, Long.valueOf(errorCode));
        replyHandler.send(new ke.ResultBox(resp));
    }

    @Override
    public void onSuccess(Object result) {
        PluginUtils.logDebug("设置profileId成功，profileId = ".concat((String) this.value));
        PigeonReplyHandler replyHandler = (PigeonReplyHandler) this.holder;
        ResultResp resp = new ResultResp();
        replyHandler.send(new ke.ResultBox(resp));
    }

    /**
     * Same steps as logEvent, except that the event is attached through o5_2.o; a null event is
     * ignored.
     */
    public void logPurchaseEvent(y4_2 event) {
        if (event != null) {
            try {
                n5_2 logEvent = o5_2.t();
                logEvent.e((g5_2) this.value);
                logEvent.d();
                o5_2.o((o5_2) logEvent.b, event);
                ((EventHandler) this.holder).logEvent((o5_2) logEvent.b());
            } catch (Throwable e) {
                q1_2.h("BillingLogger", "Unable to log.", e);
            }

        }
    }

    /**
     * Same steps through o5_2.p, but with no null check, so a null event reaches o5_2.p and any
     * failure is only logged.
     */
    public void logBillingEvent(c5_2 event) {
        try {
            n5_2 logEvent = o5_2.t();
            logEvent.e((g5_2) this.value);
            logEvent.d();
            o5_2.p((o5_2) logEvent.b, event);
            o5_2 built = (o5_2) logEvent.b();
            ((EventHandler) this.holder).logEvent(built);
        } catch (Throwable e) {
            q1_2.h("BillingLogger", "Unable to log.", e);
        }

    }

    /**
     * Posts a RefreshTask to the holder's Handler, so the refresh runs on that Handler's thread
     * after the call returns, not inline.
     */
    @Override
    public void scheduleRefresh() {
        RefreshHolder holder = (RefreshHolder) this.holder;
        holder.handler.post(new RefreshTask(holder, 0));
    }

    /**
     * Collects the upstream Flow in value through a CollectWrapper that carries the scope from
     * holder. If upstream suspends, the COROUTINE_SUSPENDED marker is passed back so the coroutine
     * resumes later; otherwise collection has finished and Unit is returned.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = ((Flow) this.value).collect(
                new CollectWrapper(
                        collector,
                        (Scope) this.holder,
                        3),
                continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    /**
     * Seek maps are ignored.
     */
    @Override
    public void onReceive(SeekMap seekMap) {
    }

    /**
     * For kind 7 this prints holder's simple class name and the appendPair entries, for example
     * "Foo{a=1, b=2}". The builder's starting capacity of 100 only sizes the buffer and does not
     * limit the text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 7:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.holder.getClass().getSimpleName());
                sb.append('{');
                ArrayList<String> tagList = (ArrayList) this.value;
                int size = tagList.size();
                for (int i = 0; i < size; i++) {
                    sb.append(tagList.get(i));

                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');

                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Same steps through o5_2.r, with no null check on the event.
     */
    public void logSettingsEvent(r5_2 event) {
        try {
            EventHandler eventHandler = (EventHandler) this.holder;
            n5_2 logEvent = o5_2.t();
            logEvent.e((g5_2) this.value);
            logEvent.d();
            o5_2.r((o5_2) logEvent.b, event);
            eventHandler.logEvent((o5_2) logEvent.b());
        } catch (Throwable e) {
            q1_2.h("BillingLogger", "Unable to log.", e);
        }

    }

    /**
     * Same steps through o5_2.s; a null event is ignored.
     */
    public void logErrorEvent(s5 event) {
        if (event != null) {
            try {
                n5_2 logEvent = o5_2.t();
                logEvent.e((g5_2) this.value);
                logEvent.d();
                o5_2.s((o5_2) logEvent.b, event);
                ((EventHandler) this.holder).logEvent((o5_2) logEvent.b());
            } catch (Throwable e) {
                q1_2.h("BillingLogger", "Unable to log.", e);
            }

        }
    }

    /**
     * Ignores id and type and always returns the one FileDataSource stored in value.
     */
    @Override
    public DataSource getSource(int id, int type) {
        return (FileDataSource) this.value;
    }

    /**
     * General constructor that stores the three fields as given, with no checks.
     */
    public MultiTypeHandler(int kind, Object value, Object holder) {
        this.kind = kind;
        this.value = value;
        this.holder = holder;
    }

    /**
     * flag is not used, and the argument order differs from the three-argument constructor: holder
     * comes first.
     */
    public MultiTypeHandler(Object holder, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    /**
     * Billing logger (kind 3). It sets up a transport that needs the "proto" encoding and attaches
     * it to a new EventHandler. Any failure in this setup, including an unsupported encoding, sets
     * finished on the handler. holder and value are assigned after the try, so both are always
     * set.
     */
    public MultiTypeHandler(Context context, g5_2 billingInfo) {
        this.kind = 3;
        EventHandler eventHandler =
                new EventHandler(0);

        try {
            TransportRuntime.initialize(context);
            TransportRequest transportRequest =
                    TransportRuntime.getInstance()
                            .newFactory(Priority.DEFAULT);
            Encoding encoding = new Encoding("proto");
            ShareManager shareInfo =
                    new ShareManager();
            Set set = transportRequest.encodings;
            if (set.contains(encoding)) {
                k0 transport = new k0(
                        transportRequest.backend,
                        encoding,
                        shareInfo,
                        transportRequest.transport);
                eventHandler.target = transport;
            } else {
                String message = String.format(
                        "%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding,
                        set);
                throw new IllegalArgumentException(message);
            }
        } catch (Throwable e) {
            eventHandler.finished = true;
        }

        this.holder = eventHandler;
        this.value = billingInfo;
    }

    /**
     * Tag-list form (kind 7): holder's class name heads the toString output, and value starts as
     * an empty list filled by appendPair.
     */
    public MultiTypeHandler(Object holder) {
        this.kind = 7;
        this.holder = holder;
        this.value = new ArrayList();
    }

    /**
     * Creates a method channel named "flutter/platform_views_2" with the standard codec, handled
     * by a PluginBridge that refers back to this object, and keeps the channel in value. onMessage
     * expects the channel in holder instead, so it needs an instance from the three-argument
     * constructor.
     */
    public MultiTypeHandler(BinaryMessenger registrar) {
        this.kind = 12;
        PluginBridge handler = new PluginBridge(this);
        MethodChannel channel = new MethodChannel(registrar, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, null);
        this.value = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * WebVTT form (kind 6): a reusable byte buffer and CSS parser. parseSubtitles resets both on
     * each call, so calls on one instance must not overlap.
     */
    public MultiTypeHandler() {
        this.kind = 6;
        this.value = new ParsableByteArray();
        this.holder = new WebvttCssParser();
    }

    /**
     * Extractor form (kind 2): the flag starts false, so the first createExtractor call tries the
     * lookup.
     */
    public MultiTypeHandler(ExtractorProvider provider) {
        this.kind = 2;
        this.value = provider;
        this.holder = new AtomicBoolean(false);
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Bundles several unrelated jobs behind five untyped slots, first to fifth, whose meaning depends
 * on which constructor built the instance. The jobs are uploading cached analytics events,
 * assembling an OkHttp request, lazily holding a message codec, serving timed-text cues for a
 * timestamp, supplying an event scheduler, and setting up shared storage singletons. Each method
 * casts the slots to the types its own job expects. A method called on an instance built for
 * another job fails with a ClassCastException or reads the wrong data. For the request job, use
 * the no-argument constructor, then setMethod and setHeader, then buildRequest.
 */
package event.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;


import analytics.AnalyticsState;
import analytics.AnalyticsUtils;
import app.network.CachedEvent;
import analytics.DeviceIdProvider;
import analytics.DeviceIdSwitch;
import app.network.DeviceInfoCache;
import app.network.EventListener;
import app.network.EventPayload;
import analytics.LogPrinter;
import app.network.LogProvider;
import app.network.PublicKeyRequest;
import app.network.ReportConfig;
import app.network.RetryTask;
import app.network.TaskDispatcher;
import app.network.UploadTask;
import analytics.WorkKeyHandler;

import backend.BackendLookup;

import bridge.DeviceIdInfo;
import okhttp3.RequestBody;
import app.bridge2.TransportRequest;

import codec.ReporterCodec;

import kotlin.collections.MapsKt;

import config.StorageOptions;

import crypto.KeyCipher;

import cues.Caption;
import cues.CaptionBuilder;

import enums.IntEnums;

import javax.inject.Provider;

import files.DirectorySupplier;

import hashing.Hashes;

import header.DeviceHeader;

import app.holder.HolderRef;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import okhttp3.Request;

import id.StringJoins;

import javax.inject.Provider;

import io.flutter.view.q_2;

import mediautil.Util;

import io.flutter.plugin.common.MessageCodec;

import random.RandomStrings;

import request.UploadBody;

import scheduler.EventScheduler;

import share.ShareCache;
import share.ShareManager;

import storage.StorageTracker;

import store.EventStorage;

import kotlin.text.StringsKt;

import subtitles.CueTimeline;

import sync.SynchronizationGuard;

import ttml.DeleteSpan;
import ttml.TextNode;
import ttml.TextRegion;

import validation.HeaderChecks;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cue timeline is served through indexOfTimestamp, getTimestamp, size and buildTextLayouts,
 * and Provider through get; each reads the slots only as the matching constructor laid them out.
 */
public final class EventReporter implements CueTimeline, Provider {
  /**
   * Slot one holds the event tag, request URL, timed-text segment, executor provider or directory
   * supplier, depending on the constructor.
   */
  public Object first;

  /**
   * Slot two holds the event type, HTTP method (GET by default), sorted cue times, backend
   * provider or storage options.
   */
  public Object second;

  /**
   * Slot three holds the app version, Headers.Builder, lazily created codec, unmodifiable original
   * styles, HolderRef or share cache.
   */
  public Object third;

  /**
   * Slot four holds the event list, request body, text-key style map, storage provider or share
   * manager; runOnMainThread reads it as a Context.
   */
  public Object fourth;

  /**
   * Slot five holds the request id, request tag map, image map, guard provider or Context.
   */
  public Object fifth;

  /**
   * Stores the values in slot order. reportEvents expects tag, type, app version, event list and
   * request id in that order, and get expects Providers with a HolderRef in third.
   */
  public EventReporter(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
    this.fourth = obj4;
    this.fifth = obj5;
  }

  /**
   * Writes one error-level line with the class's simple name, message and full stack trace; a null
   * message is appended as the text null by StringBuilder.
   */
  public static void logException(Throwable th) {
    StringBuilder builder = new StringBuilder();
    builder.append(th.getClass().getSimpleName());
    builder.append(", Message: ");
    builder.append(th.getMessage());
    builder.append(", Stacktrace: ");
    builder.append(Log.getStackTraceString(th));
    Log.e("WebChromeClientImpl", builder.toString());
  }

  /**
   * Sends one batch of cached events. It resolves the collect URL from config and backs the batch
   * up to shared storage. It then picks a cached public key or requests a new one, ensures a work
   * key, and builds a body from header, device info and environment. The compressed body goes to
   * the upload dispatcher; without an encrypted work key the events go to the retry dispatcher
   * instead.
   */
  public final void reportEvents() {
    String requestId = (String) this.fifth;
    ArrayList events = (ArrayList) this.fourth;
    String tag = (String) this.first;
    String type = (String) this.second;
    ReportConfig config = AnalyticsUtils.getConfig(tag, type);
    // Stays empty unless a config exists and supplies extraParams further down.
    String extraParams = "";
    String baseUrl;
    // Without a config for this tag and type the base URL is empty, which leads to the
    // no-report-address log below.
    if (config != null) {
      baseUrl = config.collectUrl;
    } else {
      baseUrl = "";
    }
    String collectUrl;
    // Each known type gets its own path under the base URL; for example base B with type maint
    // gives B/common/hmshimaintqrt.
    if (!TextUtils.isEmpty(baseUrl)) {
      if ("oper".equals(type)) {
        collectUrl = "{url}/common/hmshioperqrt".replace("{url}", baseUrl);
      } else if ("maint".equals(type)) {
        collectUrl = "{url}/common/hmshimaintqrt".replace("{url}", baseUrl);
      } else if ("diffprivacy".equals(type)) {
        collectUrl = "{url}/common/common2".replace("{url}", baseUrl);
      } else {
        collectUrl = "";
      }
    } else {
      if (LogProvider.printer.isLoggable(4)) {
        LogPrinter.println(4, "hmsSdk", "No report address,TAG : " + tag + ",TYPE: " + type + " ");
      }
      collectUrl = "";
    }
    // An empty URL ends the report, except for preins, which continues. preins never gets a path
    // from the branches above, so its upload task always carries an empty URL.
    if (TextUtils.isEmpty(collectUrl) && !"preins".equals(type)) {
      LogPrinter.println(5, "hmsSdk", "collectUrl is empty");
      return;
    }
    // The two config tags are never backed up. For other tags the backup store is checked against
    // 5242880 (5 × 1024 × 1024); when over, the whole backup is deleted and this batch is not
    // backed up either.
    if (!"_hms_config_tag".equals(tag) && !"_openness_config_tag".equals(tag)) {
      if (AnalyticsUtils.isFileOverLimit(AnalyticsUtils.getContext(), 5242880, "backup_event")) {
        LogPrinter.println(4, "hmsSdk", "backup file reach max limited size, delete it");
        AnalyticsUtils.deleteFile(AnalyticsUtils.getContext(), "backup_event");
      } else {
        JSONArray jSONArray = new JSONArray();
        Iterator it = events.iterator();
        while (it.hasNext()) {
          CachedEvent cachedEvent = (CachedEvent) it.next();
          // An event that fails to serialise is skipped on its own; the rest of the array is still
          // written.
          try {
            jSONArray.put(cachedEvent.toJson());
          } catch (JSONException unused) {
            LogProvider.info("hmsSdk", "handleEvents: json error,Abandon this data");
          }
        }
        String spKey = AnalyticsUtils.buildSpKey(tag, type, requestId);
        StringBuilder builder = new StringBuilder("Update data cached into backup,spKey: ");
        builder.append(spKey);
        LogProvider.info("hmsSdk", builder.toString());
        AnalyticsUtils.putString(AnalyticsUtils.getContext(), "backup_event", spKey, jSONArray.toString());
      }
    }
    String appVersion = (String) this.third;
    // Snapshot of the work-key state taken before any refresh below. keyTime decides between
    // creating and rotating the key.
    q_2 keyState = WorkKeyHandler.instance.keyState;
    long keyTime = keyState.a;
    WorkKeyHandler keyHandler = (WorkKeyHandler) keyState.d;
    // This field and the key fields below are cached in the shared device info. Each empty one is
    // loaded once from the Privacy_MY preferences and stored back.
    String keyVersion = AnalyticsState.getInstance().deviceInfo.keyVersion;
    if (TextUtils.isEmpty(keyVersion)) {
      keyVersion = AnalyticsUtils.getString(AnalyticsUtils.getContext(), "Privacy_MY", "public_key_version");
      AnalyticsState.getInstance().deviceInfo.keyVersion = keyVersion;
    }
    String publicKey = null;
    boolean keyIsFresh = false;
    // A cached public key is considered only for key version 2.0. Any other version leaves
    // keyIsFresh false, so a key request is always dispatched and no work key is made here.
    if ("2.0".equals(keyVersion)) {
      String storedKey;
      // Maint reports use their own key; every other type, including diffprivacy and preins,
      // shares the oper key.
      if ("maint".equals(type)) {
        storedKey = AnalyticsState.getInstance().deviceInfo.maintPublicKey;
        if (TextUtils.isEmpty(storedKey)) {
          // The stored key is decrypted with KeyCipher on first use and then kept decrypted in the
          // device info cache.
          storedKey =
              KeyCipher.decrypt(
                  "HiAnalytics_Sdk_Public_Sp_Key",
                  AnalyticsUtils.getString(AnalyticsUtils.getContext(), "Privacy_MY", "public_key_maint"));
          AnalyticsState.getInstance().deviceInfo.maintPublicKey = storedKey;
        }
      } else {
        storedKey = AnalyticsState.getInstance().deviceInfo.operPublicKey;
        if (TextUtils.isEmpty(storedKey)) {
          storedKey =
              KeyCipher.decrypt(
                  "HiAnalytics_Sdk_Public_Sp_Key",
                  AnalyticsUtils.getString(AnalyticsUtils.getContext(), "Privacy_MY", "public_key_oper"));
          AnalyticsState.getInstance().deviceInfo.operPublicKey = storedKey;
        }
      }
      if (!TextUtils.isEmpty(storedKey)) {
        String interval = AnalyticsState.getInstance().deviceInfo.keyInterval;
        if (TextUtils.isEmpty(interval)) {
          interval = AnalyticsUtils.getString(AnalyticsUtils.getContext(), "Privacy_MY", "public_key_time_interval");
          AnalyticsState.getInstance().deviceInfo.keyInterval = interval;
        }
        String lastTime = AnalyticsState.getInstance().deviceInfo.keyLastTime;
        if (TextUtils.isEmpty(lastTime)) {
          lastTime = AnalyticsUtils.getString(AnalyticsUtils.getContext(), "Privacy_MY", "public_key_time_last");
          AnalyticsState.getInstance().deviceInfo.keyLastTime = lastTime;
        }
        if (!TextUtils.isEmpty(interval) && !TextUtils.isEmpty(lastTime)) {
          try {
            // Example: interval 3600000 with a last time 1000 ms before now gives 1000 <= 3600000,
            // so the key is fresh. A non-numeric value is only logged, and the key counts as
            // stale.
            int iValueOf = Integer.valueOf(interval).intValue();
            long jLongValue = Long.valueOf(lastTime).longValue();
            // The cached public key is reused while it is younger than the stored interval.
            if (System.currentTimeMillis() - jLongValue <= (long) iValueOf) {
              keyIsFresh = true;
            }
          } catch (NumberFormatException e) {
            LogProvider.warn("GetPublicKey", "checkCachePubKey NumberFormatException :" + e.getMessage());
          }
        }
      }
      if (keyIsFresh) {
        publicKey = storedKey;
      }
    }
    // A stale or missing key starts a separate key fetch through the dispatcher, and this upload
    // still goes on with whatever work key already exists.
    if (!keyIsFresh) {
      PublicKeyRequest keyRequest = new PublicKeyRequest();
      keyRequest.tag = tag;
      keyRequest.type = type;
      TaskDispatcher.keyDispatcher.dispatch(keyRequest);
    }
    if (publicKey != null && !publicKey.isEmpty()) {
      // A new work key is made when none exists or the current one is older than twelve hours.
      if (keyTime == 0L) {
        long now = System.currentTimeMillis();
        // The 16-character random work key is RSA-encrypted with the public key. If UTF-8 encoding
        // fails, the encrypted key becomes empty.
        String workKey = RandomStrings.generate(16);
        String encryptedKey;
        try {
          encryptedKey = AnalyticsUtils.rsaEncrypt(publicKey, workKey.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
          LogProvider.info("hmsSdk", "Unsupported encoding exception,utf-8");
          encryptedKey = "";
        }
        q_2 state = keyHandler.keyState;
        state.a = now;
        state.b = workKey;
        state.c = encryptedKey;
      } else if (System.currentTimeMillis() - keyTime > 43200000L) {
        String workKey = RandomStrings.generate(16);
        String encryptedKey;
        try {
          encryptedKey = AnalyticsUtils.rsaEncrypt(publicKey, workKey.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
          LogProvider.info("hmsSdk", "Unsupported encoding exception,utf-8");
          encryptedKey = "";
        }
        q_2 state = keyHandler.keyState;
        state.a = keyTime;
        state.b = workKey;
        state.c = encryptedKey;
      }
    } else {
      LogPrinter.println(5, "WorkKeyHandler", "get rsa pubkey config error");
    }
    // Without a non-empty encrypted work key in the current key state, uploadData stays null and
    // the events are handed to the retry dispatcher at the end.
    q_2 currentKey = WorkKeyHandler.instance.keyState;
    UploadBody uploadData;
    if (TextUtils.isEmpty((String) currentKey.c)) {
      LogProvider.error("hmsSdk", "event chifer is empty");
      uploadData = null;
    } else {
      String workKey = (String) currentKey.b;
      uploadData = new UploadBody(1);
      uploadData.extraParams = "";
      uploadData.workKey = workKey;
    }
    if (uploadData != null) {
      String encryptedKey = (String) currentKey.c;
      EventPayload eventPayload = new EventPayload();
      eventPayload.sign = "";
      eventPayload.encryptedKey = encryptedKey;
      eventPayload.appId = AnalyticsUtils.getAppId();
      eventPayload.tag = tag;
      eventPayload.requestId = requestId;
      // Wraps the type, so type maint gives hmshimaintqrt, the same token used in the collect
      // path.
      eventPayload.serviceTag = new StringBuffer("hmshi").append(type).append("qrt").toString();
      DeviceIdProvider idProvider = DeviceIdProvider.getInstance();
      ReportConfig signConfig = AnalyticsUtils.getConfig(tag, type);
      // With no config the uuid is requested with uuid enabled.
      String uuid = idProvider.getUuid(signConfig != null ? signConfig.uuidEnabled : true);
      long jCurrentTimeMillis = System.currentTimeMillis();
      // The signature digests app id, uuid and the sent timestamp joined with no separator; app id
      // A, uuid U and time 1700 give the digest of AU1700.
      String sign = Hashes.digest(AnalyticsUtils.getAppId() + uuid + jCurrentTimeMillis);
      eventPayload.timestamp = String.valueOf(jCurrentTimeMillis);
      eventPayload.sign = sign;
      uploadData.header = eventPayload;
      // The second payload carries device identifiers and reuses fields: encryptedKey holds the
      // uuid, requestId the channel tag and sign the product id.
      EventPayload eventPayload2 = new EventPayload();
      eventPayload2.appId = "";
      eventPayload2.timestamp = "";
      eventPayload2.tag = "";
      eventPayload2.serviceTag = "";
      eventPayload2.requestId = "";
      eventPayload2.encryptedKey = "";
      DeviceIdProvider.getInstance();
      String androidId;
      if (!TextUtils.isEmpty(AnalyticsUtils.getConfigByType(tag, type) != null ? null : "")) {
        androidId = AnalyticsUtils.getConfigByType(tag, type) != null ? null : "";
      } else {
        LogProvider.debug("getAndroidId(): to getConfigByType()");
        AnalyticsUtils.getConfigByType(tag, type);
        androidId = "";
      }
      eventPayload2.appId = androidId;
      DeviceIdProvider.getInstance();
      String preferredId = AnalyticsUtils.getConfigByType(tag, type) != null ? null : "";
      DeviceIdInfo deviceId;
      if (!TextUtils.isEmpty(preferredId)) {
        deviceId = new DeviceIdInfo(2, 4, preferredId);
      } else {
        String fallbackId = AnalyticsUtils.getConfigByType(tag, type) != null ? null : "";
        if (!TextUtils.isEmpty(fallbackId)) {
          deviceId = new DeviceIdInfo(1, 4, fallbackId);
        } else {
          // When no id came from config, the ro.build.version.emui property is read once and
          // cached. It is read through android.os.SystemProperties first and the
          // SystemPropertiesEx class second.
          DeviceInfoCache deviceInfo = AnalyticsState.getInstance().deviceInfo;
          if (TextUtils.isEmpty(deviceInfo.emuiVersion)) {
            String emuiVersion;
            if (TextUtils.isEmpty("ro.build.version.emui")) {
              emuiVersion = "";
            } else {
              emuiVersion = AnalyticsUtils.getSystemProperty("android.os.SystemProperties", "ro.build.version.emui");
              if (TextUtils.isEmpty(emuiVersion)) {
                emuiVersion =
                    AnalyticsUtils.getSystemProperty(
                        "com.huawei.android.os.SystemPropertiesEx", "ro.build.version.emui");
              }
            }
            deviceInfo.emuiVersion = emuiVersion;
          }
          // Whether that property exists decides the id form: a raw id when it exists, a digested
          // id when it doesn't, and an empty id when there is none.
          boolean noEmui = TextUtils.isEmpty(deviceInfo.emuiVersion);
          String serialId = AnalyticsUtils.getConfigByType(tag, type) != null ? null : "";
          if (!TextUtils.isEmpty(serialId)) {
            if (!noEmui) {
              deviceId = new DeviceIdInfo(3, 4, serialId);
            } else {
              deviceId = new DeviceIdInfo(2, 4, Hashes.digest(serialId));
            }
          } else if (!noEmui) {
            AnalyticsUtils.getConfigByType(tag, type);
            AnalyticsUtils.getConfigByType(tag, type);
            AnalyticsUtils.getConfigByType(tag, type);
            deviceId = new DeviceIdInfo(4, 4, "");
          } else {
            AnalyticsUtils.getConfigByType(tag, type);
            AnalyticsUtils.getConfigByType(tag, type);
            AnalyticsUtils.getConfigByType(tag, type);
            deviceId = new DeviceIdInfo(4, 4, "");
          }
        }
      }
      String idValue = deviceId.value;
      DeviceIdProvider uuidProvider = DeviceIdProvider.getInstance();
      ReportConfig uuidConfig = AnalyticsUtils.getConfig(tag, type);
      eventPayload2.encryptedKey = uuidProvider.getUuid(uuidConfig != null ? uuidConfig.uuidEnabled : true);
      ReportConfig channelConfig = AnalyticsUtils.getConfig(tag, type);
      eventPayload2.requestId = channelConfig != null ? channelConfig.channelTag : "";
      DeviceIdProvider.getInstance();
      ReportConfig productConfig = AnalyticsUtils.getConfig(tag, type);
      eventPayload2.sign = productConfig != null ? productConfig.productId : "";
      // DeviceIdSwitch.typeMapping turns the id type into the payload field that receives the id;
      // any other result leaves tag, timestamp and serviceTag empty.
      switch (DeviceIdSwitch.typeMapping[IntEnums.ordinal(deviceId.type)]) {
        case 1:
          eventPayload2.tag = idValue;
          break;
        case 2:
          eventPayload2.timestamp = idValue;
          break;
        case 3:
          eventPayload2.serviceTag = idValue;
          break;
        default:
          break;
      }
      uploadData.deviceInfo = eventPayload2;
      // The environment header collects the ROM property, model, app version, channel, an empty
      // extra pair, ROM display id and package version.
      DeviceHeader v = new DeviceHeader();
      v.emuiVersion = AnalyticsState.getInstance().deviceInfo.emuiVersion;
      v.model = AnalyticsState.getInstance().deviceInfo.model;
      v.appVersion = appVersion;
      Context context = (Context) DeviceIdProvider.getInstance().context;
      String channel;
      // The channel is fetched only for the four known types; any other type logs an error and
      // uses an empty channel.
      if (type.equals("oper") || type.equals("maint") || type.equals("diffprivacy") || type.equals("preins")) {
        channel = AnalyticsUtils.getChannel(context, tag, type);
      } else {
        LogProvider.error("hmsSdk", "getChannel(): Invalid type: ".concat(type));
        channel = "";
      }
      v.channel = channel;
      DeviceIdProvider.getInstance();
      AnalyticsState.getInstance();
      // A listener registered for this tag is called with the type here, before the body is
      // serialised.
      EventListener eventListener = (EventListener) AnalyticsState.listeners.get(tag);
      if (eventListener != null) {
        eventListener.onReport(type);
      }
      Pair pair = new Pair<>("", "");
      v.extraKey = (String) pair.first;
      v.extraValue = (String) pair.second;
      // Reads the display id property and falls back to Build.DISPLAY when it is empty.
      String romVersion =
          AnalyticsUtils.getSystemProperty("com.huawei.android.os.SystemPropertiesEx", "ro.huawei.build.display.id");
      LogProvider.debug("SystemPropertiesEx: get rom_ver: ".concat(romVersion));
      if (TextUtils.isEmpty(romVersion)) {
        romVersion = Build.DISPLAY;
        StringBuilder builder3 = new StringBuilder("SystemProperties: get rom_ver: ");
        builder3.append(romVersion);
        LogProvider.info("hmsSdk", builder3.toString());
      }
      v.romVersion = romVersion;
      DeviceIdProvider.getInstance();
      ReportConfig versionConfig = AnalyticsUtils.getConfig(tag, type);
      v.packageVersion = versionConfig != null ? versionConfig.packageVersion : "";
      uploadData.environment = v;
      ReportConfig extraConfig = AnalyticsUtils.getConfig(tag, type);
      if (extraConfig != null) {
        extraParams = extraConfig.extraParams;
      }
      // A config with null extraParams keeps the empty string set when the body was created.
      if (extraParams != null) {
        uploadData.extraParams = extraParams;
      }
      uploadData.events = events;
    }
    if (uploadData != null) {
      // The body is the upload JSON as UTF-8, compressed. Any serialisation failure yields an
      // empty array, which ends the call with nothing dispatched, not even a retry.
      byte[] bArrV;
      try {
        JSONObject jSONObjectA = uploadData.toJson();
        if (jSONObjectA != null) {
          bArrV = AnalyticsUtils.compress(jSONObjectA.toString().getBytes("UTF-8"));
        } else {
          LogPrinter.println(5, "hmsSdk", "uploadEvents is null");
          bArrV = new byte[0];
        }
      } catch (JSONException unused2) {
        LogPrinter.println(5, "hmsSdk", "uploadEvents to json error");
        bArrV = new byte[0];
      } catch (UnsupportedEncodingException unused3) {
        LogPrinter.println(5, "hmsSdk", "sendData(): getBytes - Unsupported coding format!!");
        bArrV = new byte[0];
      }
      if (bArrV.length == 0) {
        LogPrinter.println(5, "hmsSdk", "request body is empty");
        return;
      }
      UploadTask uploadTask = new UploadTask();
      // The task gets its own copy of the compressed bytes.
      uploadTask.data = bArrV.clone();
      uploadTask.url = collectUrl;
      uploadTask.tag = tag;
      uploadTask.type = type;
      uploadTask.requestId = requestId;
      uploadTask.events = events;
      TaskDispatcher.uploadDispatcher.dispatch(uploadTask);
    } else {
      // The same events, tag, request id and type are queued again so the batch can be sent later.
      RetryTask retryTask = new RetryTask(events, tag, requestId, type);
      TaskDispatcher.retryDispatcher.dispatch(retryTask);
    }
  }

  /**
   * Needs a URL in slot one, set by initUnifiedOrderUrl or directly, and throws
   * IllegalStateException without it. Headers are built fresh from the builder on each call. Tags
   * are copied into an unmodifiable map, or the shared empty map when there are none, so later
   * changes to the builder's map don't reach a built request.
   */
  public final Request buildRequest() {
    HttpUrl url = (HttpUrl) this.first;
    if (url == null) {
      throw new IllegalStateException("url == null");
    }
    String str = (String) this.second;
    Headers headers = ((Headers.Builder) this.third).build();
    RequestBody networkFetcher = (RequestBody) this.fourth;
    Map map = (LinkedHashMap) this.fifth;
    // Reading the shared empty array makes sure its holder class is initialised.
    byte[] bArr = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
    if (map.isEmpty()) {
      map = MapsKt.emptyMap();
    } else {
      map = Collections.unmodifiableMap(new LinkedHashMap(map));
    }
    return new Request(url, str, headers, networkFetcher, map);
  }

  /**
   * Creates the codec on first call, caches it in slot three and returns the same instance
   * afterwards. Slot three must be null or a ReporterCodec.
   */
  public final MessageCodec getHelper() {
    if (((ReporterCodec) this.third) == null) {
      this.third = new ReporterCodec(this);
    }
    ReporterCodec codec = (ReporterCodec) this.third;
    return codec;
  }

  /**
   * Validates name and value, then drops every existing value for that name first. Setting the
   * same header twice therefore keeps only the second value.
   */
  public final void setHeader(String name, String value) {
    Headers.Builder builder = (Headers.Builder) this.third;
    HeaderChecks.checkName(name);
    HeaderChecks.checkValue(value, name);
    builder.removeAll(name);
    builder.addLenient$okhttp(name, value);
  }

  @Override
  public final int indexOfTimestamp(long timestamp) {
    // Uses a ceiling binary search over the sorted cue times; a result equal to the array length
    // means no such time. Example: times [0, 500, 1000] and timestamp 1200 give 3, returned as -1.
    int i = Util.binarySearchCeil((long[]) this.second, timestamp, false);
    if (i < ((long[]) this.second).length) {
      return i;
    } else {
      return -1;
    }
  }

  /**
   * The method must be non-empty. The listed methods need a body, and a body is allowed only when
   * HttpMethod.permitsRequestBody accepts the method. Both fields change only after the checks pass.
   */
  public final void setMethod(String method, RequestBody networkFetcher) {
    boolean z;
    int length = method.length();
    if (length <= 0) {
      z = false;
    } else {
      z = true;
    }
    if (!z) {
      throw new IllegalArgumentException("method.isEmpty() == true");
    }
    // Example: PUT with a null body throws. GET with a body throws because OkHttp's
    // permitsRequestBody rejects GET.
    if (networkFetcher == null) {
      if (method.equals("POST")
          || method.equals("PUT")
          || method.equals("PATCH")
          || method.equals("PROPPATCH")
          || method.equals("REPORT")) {
        throw new IllegalArgumentException(
            StringJoins.join("method ", method, " must have a request body.").toString());
      }
    } else if (!okhttp3.internal.http.HttpMethod.permitsRequestBody(method)) {
      throw new IllegalArgumentException(
          StringJoins.join("method ", method, " must not have a request body.").toString());
    }
    this.second = method;
    this.fourth = networkFetcher;
  }

  /**
   * Each call builds a new scheduler and pulls a fresh value from every provider; slot three is
   * read through HolderRef instead of Provider.
   */
  @Override
  public final Object get() {
    return new EventScheduler(
        (Executor) ((Provider) this.first).get(),
        (BackendLookup) ((Provider) this.second).get(),
        (TransportRequest) ((HolderRef) this.third).get(),
        (EventStorage) ((Provider) this.fourth).get(),
        (SynchronizationGuard) ((Provider) this.fifth).get());
  }

  /**
   * Activities use runOnUiThread, which runs the task at once when already on the UI thread. Any
   * other context posts to the main looper, so the task runs later even from the main thread.
   */
  public final void runOnMainThread(Runnable runnable) {
    Context context = (Context) this.fourth;
    if (context instanceof Activity) {
      ((Activity) context).runOnUiThread(runnable);
    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }

  @Override
  public final long getTimestamp(int index) {
    return ((long[]) this.second)[index];
  }

  /**
   * Rewrites ws: and wss: prefixes to http: and https:, ignoring case, before parsing. The parsed
   * URL goes into slot one for buildRequest. The fixed URL here has neither prefix, so it passes
   * through unchanged.
   */
  public final void initUnifiedOrderUrl() {
    String strSubstring;
    String string = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    if (StringsKt.startsWith(string, "ws:", true)) {
      strSubstring = "http:".concat(string.substring(3));
    } else if (StringsKt.startsWith(string, "wss:", true)) {
      strSubstring = "https:".concat(string.substring(4));
    } else {
      strSubstring = string;
    }
    HttpUrl.Builder builder = new HttpUrl.Builder();
    builder.parse$okhttp((HttpUrl) null, strSubstring);
    this.first = builder.build();
  }

  /**
   * Builds the cues shown at one timestamp. Image cues come first, in collection order, followed
   * by text cues in the TreeMap's key order. Images whose key has no base64 entry are skipped, and
   * a text key without a style fails requireNonNull.
   */
  @Override
  public final List buildTextLayouts(long targetTimestamp) {
    TextNode segment = (TextNode) this.first;
    Map originalStyles = (Map) this.third;
    HashMap textKeyToStyleMap = (HashMap) this.fourth;
    HashMap textImageKeyToBase64ImageMap = (HashMap) this.fifth;
    ArrayList arrayList2 = new ArrayList();
    segment.collectImages(targetTimestamp, segment.regionId, arrayList2);
    TreeMap textKeyToTextLayoutMap = new TreeMap();
    segment.collectText(targetTimestamp, false, segment.regionId, textKeyToTextLayoutMap);
    segment.applyStyles(targetTimestamp, originalStyles, textKeyToStyleMap, segment.regionId, textKeyToTextLayoutMap);
    ArrayList arrayList = new ArrayList();
    for (Object item : arrayList2) {
      Pair imageKeyAndStyle = (Pair) item;
      String imageBase64 = (String) textImageKeyToBase64ImageMap.get(imageKeyAndStyle.second);
      if (imageBase64 == null) {
        continue;
      }
      // The base64 image is decoded to bytes and then to a bitmap; position, line, anchor, width,
      // height and vertical type come from the region style and the rest are fixed values.
      byte[] imageBytes = Base64.decode(imageBase64, 0);
      Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
      // An image that has base64 data but no style for its region throws NullPointerException on
      // the next line.
      TextRegion style = (TextRegion) textKeyToStyleMap.get(imageKeyAndStyle.first);
      float position = style.position;
      float line = style.line;
      int lineAnchor = style.lineAnchor;
      float width = style.width;
      float height = style.height;
      int verticalType = style.verticalType;
      Caption caption = new Caption(
          null,
          null,
          null,
          bitmap,
          line,
          0,
          lineAnchor,
          position,
          0,
          Integer.MIN_VALUE,
          -3.4028235E38f,
          width,
          height,
          false,
          -16777216,
          verticalType,
          0.0f,
          0);
      arrayList.add(caption);
    }
    Iterator it = textKeyToTextLayoutMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      Object key = entry.getKey();
      TextRegion style2 = (TextRegion) textKeyToStyleMap.get(key);
      Objects.requireNonNull(style2);
      CaptionBuilder textCutRunnable = (CaptionBuilder) entry.getValue();
      CharSequence charSequence = textCutRunnable.text;
      Objects.requireNonNull(charSequence);
      SpannableStringBuilder text = (SpannableStringBuilder) charSequence;
      // Deleted spans lose their text before whitespace cleanup, so the spaces around them are
      // collapsed too.
      for (DeleteSpan characterStyle : text.getSpans(0, text.length(), DeleteSpan.class)) {
        text.replace(text.getSpanStart(characterStyle), text.getSpanEnd(characterStyle), "");
      }
      // Collapse runs of spaces and trim spaces and line breaks around the text.
      for (int i2 = 0; i2 < text.length(); i2++) {
        if (text.charAt(i2) == ' ') {
          // Example: for "a", three spaces, "b", i2=1 finds k=4 and l=2 and deletes two spaces,
          // leaving "a b".
          int j = i2 + 1;
          int k = j;
          while (k < text.length() && text.charAt(k) == ' ') {
            k++;
          }
          int l = k - j;
          if (l > 0) {
            text.delete(i2, l + i2);
          }
        }
      }
      if (text.length() > 0 && text.charAt(0) == ' ') {
        text.delete(0, 1);
      }
      // After collapsing there is at most one space after a line break, and this loop removes it.
      for (int i3 = 0; i3 < text.length() - 1; i3++) {
        if (text.charAt(i3) == '\n' && text.charAt(i3 + 1) == ' ') {
          text.delete(i3 + 1, i3 + 2);
        }
      }
      if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
        text.delete(text.length() - 1, text.length());
      }
      // Removes a single space that sits before a line break.
      for (int i4 = 0; i4 < text.length() - 1; i4++) {
        if (text.charAt(i4) == ' ' && text.charAt(i4 + 1) == '\n') {
          text.delete(i4, i4 + 1);
        }
      }
      // Only one trailing line break is dropped; a run of trailing breaks keeps all but the last.
      if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
        text.delete(text.length() - 1, text.length());
      }
      // Copies the region's line, anchor, position, width (as size), text size and vertical type
      // onto the builder before it builds the cue.
      float line2 = style2.line;
      int lineType2 = style2.lineType;
      textCutRunnable.line = line2;
      textCutRunnable.lineType = lineType2;
      textCutRunnable.lineAnchor = style2.lineAnchor;
      textCutRunnable.position = style2.position;
      textCutRunnable.size = style2.width;
      float textSize = style2.textSize;
      int textSizeType = style2.textSizeType;
      textCutRunnable.textSize = textSize;
      textCutRunnable.textSizeType = textSizeType;
      textCutRunnable.verticalType = style2.verticalType;
      arrayList.add(textCutRunnable.build());
    }
    return arrayList;
  }

  @Override
  public final int size() {
    return ((long[]) this.second).length;
  }

  /**
   * Collects every event time of the segment into a TreeSet, so the array is sorted ascending
   * without duplicates; times 500, 0, 500 become [0, 500]. The original styles are wrapped
   * unmodifiable, while the other maps are kept as given.
   */
  public EventReporter(
      TextNode segment, HashMap originalStyles, HashMap textKeyToStyleMap, HashMap textImageKeyToBase64Image) {
    this.first = segment;
    this.fourth = textKeyToStyleMap;
    this.fifth = textImageKeyToBase64Image;
    this.third = Collections.unmodifiableMap(originalStyles);
    TreeSet treeSet = new TreeSet();
    segment.collectEventTimes(treeSet, false);
    long[] jArr = new long[treeSet.size()];
    Iterator it = treeSet.iterator();
    int i = 0;
    while (it.hasNext()) {
      jArr[i++] = ((Long) it.next()).longValue();
    }
    this.second = jArr;
  }

  /**
   * Needs a context or a directory supplier and throws otherwise. With only a context, a default
   * supplier owned by this instance is created and written back to the request. The share cache
   * and share manager are process-wide singletons created lazily under a class lock, so every
   * instance shares one of each.
   */
  public EventReporter(TransportRequest transportRequest) {
    Context context = (Context) transportRequest.context;
    this.fifth = context;
    DirectorySupplier supplier = (DirectorySupplier) transportRequest.directorySupplier;
    int iIntValue = 0;
    if (supplier != null || context != null) {
      iIntValue = 1;
    }
    if (iIntValue == 0) {
      throw new IllegalStateException(
          "Either a non-null context or a base directory path or supplier must be provided.");
    }
    if (supplier == null && context != null) {
      DirectorySupplier defaultSupplier = new DirectorySupplier();
      defaultSupplier.owner = this;
      transportRequest.directorySupplier = defaultSupplier;
    }
    DirectorySupplier activeSupplier = (DirectorySupplier) transportRequest.directorySupplier;
    Objects.requireNonNull(activeSupplier);
    this.first = activeSupplier;
    this.second = (StorageOptions) transportRequest.storageOptions;
    ShareCache shareCache;
    synchronized (ShareCache.class) {
      if (ShareCache.instance == null) {
        ShareCache.instance = new ShareCache(0);
      }
      shareCache = ShareCache.instance;
    }
    this.third = shareCache;
    ShareManager shareManager;
    synchronized (ShareManager.class) {
      if (ShareManager.instance == null) {
        ShareManager.instance = new ShareManager();
      }
      shareManager = ShareManager.instance;
    }
    this.fourth = shareManager;
    // The tracker is only made sure to exist; no slot keeps it.
    synchronized (StorageTracker.class) {
      if (StorageTracker.instance == null) {
        StorageTracker.instance = new StorageTracker();
      }
    }
  }

  /**
   * Request-builder defaults: method GET, empty header builder and empty tag map. Slot one stays
   * null until a URL is set.
   */
  public EventReporter() {
    this.fifth = new LinkedHashMap();
    this.second = "GET";
    this.third = new Headers.Builder();
  }

  /**
   * Leaves every slot null.
   */
  public EventReporter(int i) {}
}

package app.bridge3

import unnamed.FlutterChannelUtil
import unnamed.PayRequestCallback as PayDoneCallback
import unnamed.ResultCallback2
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.e_2
import app.alipay.AlipayCallback
import app.billing.EventHandler
import app.bridge.DelayedRunnable
import app.bridge3.PushException as CertificateInfo
import app.bridge2.ProtoEncoder
import app.bridge2.TransportRequest
import io.flutter.plugin.common.BasicMessageChannel.Reply as ReplyListener
import app.convert.ConvertItem
import app.convert.Converter
import app.encode.EncodeException
import ke.ResultBox as IntegerEvent
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import app.flutter.PluginChannel
import io.flutter.plugin.common.MethodChannel.Result as PluginResult
import app.holder.HolderRef
import app.http.BackendResponse
import app.io.Payload
import app.io.PayloadReader
import app.json.JsonSettings
import app.json.JsonWriter
import app.logging.Logger2
import app.media.TrackInput
import io.flutter.plugin.common.MethodCall as Options
import app.parse.StreamListener
import app.parse.StreamSink
import app.plugin2.LegacyPayPlugin
import app.plugin2.ShareFileCopier
import app.plugin2.WxPayHelper
import app.plugin2.WxUnifiedOrderTask
import app.report.ErrorReporter
import io.flutter.plugin.common.MethodChannel.Result as MethodResultWrapper
import app.share.ShareManager
import app.state.PigeonReplyHandler
import app.state.PluginUtils
import app.subtitle.BatchEvent
import app.subtitle.BatchRecord
import app.subtitle.BatchSink
import app.text.TextConcat
import app.trackselect.MediaSource
import app.trackselect.StateListener
import app.trackselect.TrackSegment
import app.transport.BackendConfig
import app.view.ViewMatcher
import com.google.common.collect.ImmutableList
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vivo.push.IPushActionListener
import com.wy.zhikao.MainActivity
import com.xiaomi.push.service.d_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * 按 [kind] 分派的多接口回调；[captured] 为对应分支所用的对象。
 */
class ChannelDispatcher(
    val kind: Int,
    val captured: Any,
) : PluginChannel, ViewMatcher, ReplyListener, IPushActionListener, MethodCallHandler, StateListener, StreamListener {
    /**
     * captured must be an Array<Class<*>>. The view matches if it is an instance of any listed
     * class, and an empty array never matches.
     */
    override fun matches(view: View): Boolean {
        val cls = captured

        @Suppress("UNCHECKED_CAST")
        val arr = cls as Array<Class<*>>
        return arr.any { it.isInstance(view) }
    }

    /**
     * Kind 18 appends to a BatchSink; every other kind adds to an ImmutableList.Builder. The event
     * must be a BatchEvent in both cases.
     */
    override fun accept(event: Any?) {
        when (kind) {
            18 -> {
                val sink = captured as BatchSink
                event as BatchEvent
                val record = BatchRecord(event.timestamp, ProtoEncoder.encode(event.data, event.format))
                sink.pending.add(record)
                // The record is already in pending when flush runs. It is flushed at once when
                // duration equals that exact value or the event time has reached duration;
                // otherwise it waits in pending.
                if (sink.duration == -9223372036854775807L || event.time >= sink.duration) {
                    sink.flush(record)
                }
                return
            }

            else -> {
                val builder = captured as ImmutableList.Builder<Any>
                builder.add(event as BatchEvent)
            }
        }
    }

    /**
     * Builds one TrackSegment per track, in index order. trackInput must be non-null, and
     * inputStreamStates needs at least trackCount entries. A trackCount of 0 gives an empty group.
     */
    override fun createTrackGroup(
        trackType: Int,
        trackInput: TrackInput?,
        inputStreamStates: IntArray,
    ): ImmutableList<Any> {
        val source = captured as MediaSource
        val trackGroupBuilder = com.google.common.collect.ImmutableList.builder<Any>()
        for (trackIndex in 0..<trackInput!!.trackCount) {
            trackGroupBuilder.add(TrackSegment(trackType, trackInput, trackIndex, source, inputStreamStates[trackIndex]))
        }
        return trackGroupBuilder.build()
    }

    /**
     * Kind 1 converts the HolderRef items; every other kind converts the TransportRequest payload.
     */
    override fun onPayload(replyId: Long, reply: StreamSink?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> Converter.convertPrimary(replyId, reply, (captured as HolderRef).items as Array<ConvertItem>)
            else -> Converter.convertSecondary(replyId, reply, (captured as TransportRequest).payload as Array<ConvertItem>)
        }
    }

    /**
     * Posts the payload as gzipped JSON. Connection and encoding failures while writing become 500
     * or 400 responses instead of exceptions. Failures from getResponseCode or from reading the
     * body still throw.
     */
    @Throws(IOException::class)
    fun sendRequest(request: TransportRequest): BackendResponse {
        val backendConfig = captured as BackendConfig
        val url = request.url as URL
        val tag = Logger2.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val httpConnection = url.openConnection() as HttpURLConnection
        httpConnection.setConnectTimeout(30000)
        httpConnection.setReadTimeout(backendConfig.readTimeout)
        httpConnection.setDoOutput(true)
        // Redirects are not followed here. 301, 302 and 307 come back to the caller with the
        // Location URL; any other non-200 code, 308 included, returns just the code.
        httpConnection.setInstanceFollowRedirects(false)
        httpConnection.setRequestMethod("POST")
        httpConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        httpConnection.setRequestProperty("Content-Encoding", "gzip")
        httpConnection.setRequestProperty("Content-Type", "application/json")
        httpConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when a key is present.
        val s = request.apiKey as String?
        if (s != null) {
            httpConnection.setRequestProperty("X-Goog-Api-Key", s)
        }

        try {
            // The nested use blocks close the gzip stream first and the connection's output stream
            // second, so the compressed body is complete before the request is sent.
            httpConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { out ->
                    val handler = backendConfig.handler
                    val payload = request.payload as Payload
                    val writer = BufferedWriter(OutputStreamWriter(out))
                    val settings = handler.settings as JsonSettings
                    val jsonWriter =
                        JsonWriter(
                            writer,
                            settings.objectEncoders,
                            settings.valueEncoders,
                            settings.fallbackEncoder,
                            settings.ignoreNullValues,
                        )
                    jsonWriter.write(payload)
                    jsonWriter.finish()
                    // The BufferedWriter is never closed, so this flush is what pushes buffered
                    // JSON into the gzip stream before the inner use block closes it and writes
                    // the gzip trailer.
                    jsonWriter.writer.flush()
                }
            }
        } catch (e2: ConnectException) {
            Logger2.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return BackendResponse(500, null, 0L)
        } catch (e3: UnknownHostException) {
            Logger2.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e3)
            return BackendResponse(500, null, 0L)
        } catch (e4: EncodeException) {
            Logger2.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            Logger2.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        val responseCode = httpConnection.getResponseCode()
        val statusTag = Logger2.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logger2.logFormatted("CctTransportBackend", "Content-Type: %s", httpConnection.getHeaderField("Content-Type"))
        Logger2.logFormatted("CctTransportBackend", "Content-Encoding: %s", httpConnection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return BackendResponse(responseCode, URL(httpConnection.getHeaderField("Location")), 0L)
        }

        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }

        // The body is decompressed only when the response says gzip. Only a 200 response carries
        // nextRequestMillis; every other path returns 0.
        return httpConnection.getInputStream().use { inputStream ->
            val gZIPInputStream: InputStream =
                if ("gzip" == httpConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            gZIPInputStream.use { stream ->
                val read = PayloadReader.read(BufferedReader(InputStreamReader(stream)))
                BackendResponse(responseCode, null, read.nextRequestMillis)
            }
        }
    }

    override fun reply(arguments: Any?) {
        when (kind) {
            0 -> {
                val channel = (captured as Callback).channel
                // A list reply with fewer than two elements sends nothing back. A non-list reply,
                // null included, is answered with channel-error.
                if (arguments is List<*>) {
                    if (arguments.size > 1) {
                        FlutterChannelUtil.reply(
                            CertificateInfo(
                                arguments.get(0) as String,
                                arguments.get(1) as String,
                                arguments.get(2) as String?,
                            ),
                            "X509Certificate",
                            channel,
                        )
                    }
                } else {
                    FlutterChannelUtil.replyError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "",
                        "X509Certificate",
                        channel,
                    )
                }
            }

            else -> {
                // captured here is another ChannelDispatcher whose captured value is an
                // EventHandler. handled defaults to false when the reply is null or its JSON
                // cannot be read, and onKeyEventHandled is called exactly once either way.
                val profileChannel = captured as ChannelDispatcher
                var wasHandled = false
                if (arguments != null) {
                    try {
                        wasHandled = (arguments as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        val message = "Unable to unpack JSON message: $e"
                        Log.e("KeyEventChannel", message)
                    }
                }
                (profileChannel.captured as EventHandler).onKeyEventHandled(wasHandled)
            }
        }
    }

    override fun onMethodCall(
        methodCall: Options,
        result: PluginResult,
    ) {
        when (kind) {
            15 -> {
                val mainActivity = captured as MainActivity
                val xVar = result as MethodResultWrapper
                if (methodCall.method == "setPrivacyAgreed") {
                    // Any argument that is not a Boolean, null included, is stored as false.
                    val bool = methodCall.arguments as? Boolean ?: false
                    // apply() writes to disk asynchronously, but the in-memory value is updated at
                    // once, so an isPrivacyAgreed call right after sees the new value.
                    mainActivity.applicationContext.getSharedPreferences(
                        "zhikao_privacy",
                        0,
                    ).edit().putBoolean("privacy_policy_agreed", bool).apply()
                    xVar.success(null)
                } else if (methodCall.method == "isPrivacyAgreed") {
                    xVar.success(
                        java.lang.Boolean.valueOf(
                            mainActivity.applicationContext.getSharedPreferences(
                                "zhikao_privacy",
                                0,
                            ).getBoolean("privacy_policy_agreed", false),
                        ),
                    )
                } else {
                    xVar.notImplemented()
                }
            }

            else -> {
                // Without an attached Activity every method fails with no_activity, unknown method
                // names included.
                val target = captured as LegacyPayPlugin
                val res = result as MethodResultWrapper
                val activityPluginBinding = target.activityBinding
                val activity2 = activityPluginBinding?.activity as Activity?
                if (activity2 == null) {
                    res.error("no_activity", "无 Activity", null as Any?)
                    return
                }
                when (methodCall.method) {
                    "startWeChatMerchantTransfer" -> {
                        val argument11 = methodCall.argument<String?>("mchId")?.trim() ?: ""
                        val argument12 = methodCall.argument<String?>("appId")?.trim() ?: ""
                        val str3 = argument12.ifEmpty { "YOUR_WECHAT_APP_ID" }
                        val argument13 = methodCall.argument<String?>("packageInfo")?.trim() ?: ""
                        if (argument11.isEmpty() || argument13.isEmpty()) {
                            res.error("bad_args", "缺少 mchId / packageInfo", null as Any?)
                        } else if (LegacyPayPlugin.secondaryResult != null) {
                            res.error("busy", "已有进行中的微信转账确认", null as Any?)
                        } else {
                            val createWXAPI2 =
                                WXAPIFactory.createWXAPI(activity2, str3, true)
                            createWXAPI2.registerApp(str3)
                            if (!createWXAPI2.isWXAppInstalled) {
                                res.error("not_installed", "未安装微信", null as Any?)
                            } else if (createWXAPI2.wxAppSupportAPI < 671100211) {
                                res.error("wx_version", "请升级微信后重试", null as Any?)
                            } else {
                                // The result is stored before sendReq so the later response can
                                // reach it. It is cleared again if sendReq returns false, so the
                                // next call is not rejected as busy.
                                LegacyPayPlugin.secondaryResult = res
                                val req4 = WXOpenBusinessView.Req()
                                req4.businessType = "requestMerchantTransfer"
                                // Only packageInfo is URI-encoded before it goes into the query
                                // string; mchId and appId are inserted as given.
                                val encode = Uri.encode(argument13)
                                req4.query =
                                    "mchId=" + argument11 + "&appId=" + str3 + "&package=" + encode
                                if (!createWXAPI2.sendReq(req4)) {
                                    LegacyPayPlugin.secondaryResult = null
                                    res.error("send_failed", "调起微信收款页失败", null as Any?)
                                }
                            }
                        }
                    }

                    "startWeChat" -> {
                        val argument = methodCall.argument<String?>("ordernum")
                        val obj = methodCall.argument<Any?>("zzprice")
                        // zzprice accepts any Number; null or any other type ends in bad_args.
                        val sysConfigStore =
                            when (obj) {
                                is Int -> obj.toDouble()
                                is Long -> obj.toDouble()
                                is Float -> obj.toDouble()
                                is Double -> obj
                                is Number -> obj.toDouble()
                                else -> null
                            }
                        val argument2 = methodCall.argument<String?>("subjectBody")
                        val argument3 = methodCall.argument<String?>("notifyUrl")
                        // A blank or missing notifyUrl falls back to the fixed URL.
                        val str = if (!argument3.isNullOrBlank()) argument3 else "http://payments.example/shipin/cccmd2ali.php"
                        if (argument.isNullOrBlank() || sysConfigStore == null || argument2.isNullOrBlank()) {
                            res.error("bad_args", "缺少 ordernum / zzprice / subjectBody", null as Any?)
                        } else if (LegacyPayPlugin.oneClickResult != null) {
                            res.error("busy", "已有进行中的微信支付", null as Any?)
                        } else {
                            LegacyPayPlugin.oneClickResult = res
                            val doubleValue = sysConfigStore
                            val reportError = ErrorReporter(7)
                            val done = PayDoneCallback(14)
                            WxPayHelper.executor.execute(
                                WxUnifiedOrderTask(
                                    argument,
                                    doubleValue,
                                    argument2,
                                    str,
                                    reportError,
                                    activity2,
                                    done,
                                ),
                            )
                        }
                    }

                    "startWeChatV1AppPay" -> {
                        val map = methodCall.arguments as? Map<*, *>
                        if (map.isNullOrEmpty()) {
                            res.error("bad_args", "缺少 appPay 参数", null as Any?)
                        } else if (LegacyPayPlugin.oneClickResult != null) {
                            res.error("busy", "已有进行中的微信支付", null as Any?)
                        } else {
                            LegacyPayPlugin.oneClickResult = res
                            val reportError = ErrorReporter(6)
                            val done = PayDoneCallback(13)
                            // Each field is looked up under several key spellings. A missing
                            // package falls back to "Sign=WXPay".
                            val firstNonEmpty = WxPayHelper.firstNonEmpty(map, "appid", "appId", "appID")
                            val firstNonEmpty2 = WxPayHelper.firstNonEmpty(map, "partnerid", "partnerId", "mch_id", "mchId")
                            val firstNonEmpty3 = WxPayHelper.firstNonEmpty(map, "prepayid", "prepayId", "prepay_id")
                            val firstNonEmpty4 = WxPayHelper.firstNonEmpty(map, "package", "packageValue")
                            val firstNonEmpty5 =
                                firstNonEmpty4.ifEmpty {
                                    "Sign=WXPay"
                                }
                            val firstNonEmpty6 = WxPayHelper.firstNonEmpty(map, "noncestr", "nonceStr", "nonce_str")
                            val firstNonEmpty7 = WxPayHelper.firstNonEmpty(map, "timestamp", "timeStamp", "time_stamp")
                            val firstNonEmpty8 = WxPayHelper.firstNonEmpty(map, "sign", "paySign")
                            // Incomplete parameters are reported through reportError after
                            // oneClickResult has already been set.
                            if (firstNonEmpty.isEmpty() || firstNonEmpty2.isEmpty() || firstNonEmpty3.isEmpty() || firstNonEmpty6.isEmpty() || firstNonEmpty7.isEmpty() || firstNonEmpty8.isEmpty()) {
                                reportError.report("微信支付参数不完整")
                            } else {
                                WxPayHelper.launchWxPay(
                                    activity2,
                                    firstNonEmpty,
                                    firstNonEmpty2,
                                    firstNonEmpty3,
                                    firstNonEmpty5,
                                    firstNonEmpty6,
                                    firstNonEmpty7,
                                    firstNonEmpty8,
                                    reportError,
                                    done,
                                    false,
                                    firstNonEmpty3,
                                )
                            }
                        }
                    }

                    "startWeChatAuth" -> {
                        // Login needs the same privacy flag that setPrivacyAgreed writes under
                        // zhikao_privacy/privacy_policy_agreed. Renaming either side breaks this
                        // check.
                        if (LegacyPayPlugin.loginResult != null) {
                            res.error("busy", "已有进行中的微信登录", null as Any?)
                        } else if (!activity2.applicationContext.getSharedPreferences("zhikao_privacy", 0)
                                .getBoolean("privacy_policy_agreed", false)
                        ) {
                            res.error("privacy", "请先同意隐私政策", null as Any?)
                        } else {
                            val registerApp = WXAPIFactory.createWXAPI(activity2, "YOUR_WECHAT_APP_ID", true)
                            registerApp.registerApp("YOUR_WECHAT_APP_ID")
                            if (!registerApp.isWXAppInstalled()) {
                                res.error("not_installed", "未安装微信", null as Any?)
                            } else {
                                LegacyPayPlugin.loginResult = res
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                req.state = TextConcat.concatMillis(java.lang.System.currentTimeMillis(), "zhikao_login_")
                                if (!registerApp.sendReq(req)) {
                                    LegacyPayPlugin.loginResult = null
                                    res.error("send_failed", "调起微信登录失败", null as Any?)
                                }
                            }
                        }
                    }

                    "shareWeChatWebpage" -> {
                        val argument4 = methodCall.argument<String?>("title")
                        val v = argument4?.trim() ?: ""
                        val argument5 = methodCall.argument<String?>("description")
                        val v2 = argument5?.trim() ?: ""
                        val argument6 = methodCall.argument<String?>("url")
                        val v3 = argument6?.trim() ?: ""
                        val argument7 = methodCall.argument<Any?>("timeline")
                        // Only a real Boolean TRUE selects scene 1. A string "true" or a missing
                        // value gives scene 0.
                        val clip = if (java.lang.Boolean.TRUE == argument7) 1 else 0
                        if (v3.isEmpty()) {
                            res.error("bad_args", "缺少 url", null as Any?)
                        } else {
                            // A new share first finishes any pending one with -2, then takes over
                            // payResult.
                            if (LegacyPayPlugin.payResult != null) {
                                ShareManager.finishWith(-2, "已取消上次分享")
                            }
                            LegacyPayPlugin.payResult = res
                            LegacyPayPlugin.lastEventTime =
                                java.lang.System.currentTimeMillis()
                            ShareManager.clear()
                            // A 90 s timeout runnable is posted on the main handler and kept in
                            // loginHelper.
                            val delayed = DelayedRunnable(2)
                            LegacyPayPlugin.mainHandler.postDelayed(delayed, 90000L)
                            LegacyPayPlugin.loginHelper = delayed
                            val fail = ErrorReporter(8)
                            val v4 = "YOUR_WECHAT_APP_ID".trim()
                            if (v4.isEmpty()) {
                                fail.report("微信 AppId 未配置")
                            } else {
                                val v5 = v3.trim()
                                if (v5.isEmpty()) {
                                    fail.report("分享链接为空")
                                } else {
                                    val createWXAPI =
                                        WXAPIFactory.createWXAPI(activity2, v4, true)
                                    createWXAPI.registerApp(v4)
                                    if (!createWXAPI.isWXAppInstalled()) {
                                        fail.report("未安装微信客户端")
                                    } else {
                                        val wXWebpageObject = WXWebpageObject()
                                        wXWebpageObject.webpageUrl = v5
                                        val wXMediaMessage = WXMediaMessage(wXWebpageObject)
                                        // An empty title becomes the fixed default, and an empty
                                        // description falls back to the title.
                                        var v6 = v.trim()
                                        if (v6.isEmpty()) {
                                            v6 = "智考520"
                                        }
                                        wXMediaMessage.title = v6
                                        var v7 = v2.trim()
                                        if (v7.isEmpty()) {
                                            v7 = wXMediaMessage.title
                                        }
                                        wXMediaMessage.description = v7
                                        try {
                                            // 用应用启动图标作缩略图，压缩到 32KB 以内
                                            val context = activity2
                                            val icon = context.applicationInfo.icon
                                            val decodeResource =
                                                BitmapFactory.decodeResource(
                                                    context.resources,
                                                    icon,
                                                )
                                            if (decodeResource != null) {
                                                val createScaledBitmap =
                                                    Bitmap.createScaledBitmap(
                                                        decodeResource,
                                                        120,
                                                        120,
                                                        true,
                                                    )
                                                var quality = 90
                                                var byteArray = byteArrayOf()
                                                // Worked example: qualities 90, 80, 70, 60, 50 and
                                                // 40 are tried. The loop stops once quality drops to
                                                // 30, so there are at most six encodes. If the
                                                // result is still over 32768 bytes, no thumbnail is
                                                // attached.
                                                do {
                                                    val byteArrayOutputStream =
                                                        ByteArrayOutputStream()
                                                    createScaledBitmap.compress(
                                                        Bitmap.CompressFormat.JPEG,
                                                        quality,
                                                        byteArrayOutputStream,
                                                    )
                                                    byteArray = byteArrayOutputStream.toByteArray()
                                                    quality -= 10
                                                    if (byteArray.size <= 32768) {
                                                        break
                                                    }
                                                } while (quality > 30)

                                                if (byteArray.size <= 32768) {
                                                    wXMediaMessage.thumbData = byteArray
                                                }
                                            }
                                        } catch (_: Exception) {
                                        }
                                        val req2 = SendMessageToWX.Req()
                                        req2.transaction =
                                            TextConcat.concatMillis(
                                                java.lang.System.currentTimeMillis(),
                                                "share",
                                            )
                                        req2.message = wXMediaMessage
                                        req2.scene = clip
                                        // On a successful dispatch the method returns early,
                                        // leaving payResult and the 90 s timeout in place for the
                                        // later outcome.
                                        if (createWXAPI.sendReq(req2)) {
                                            android.util.Log.d(
                                                "ZhikaoLegacyPay",
                                                "WeChat share sendReq dispatched",
                                            )
                                            return
                                        }
                                        fail.report("调起微信分享失败")
                                    }
                                }
                            }
                            // This cleanup runs only when the share was not dispatched. It is
                            // skipped if payResult no longer holds this call's result, for example
                            // after a newer share has replaced it.
                            if (LegacyPayPlugin.payResult == res) {
                                ShareManager.clear()
                                LegacyPayPlugin.payResult = null
                                LegacyPayPlugin.lastEventTime = 0L
                            }
                        }
                    }

                    "shareWeChatFile" -> {
                        val argument8 = methodCall.argument<String?>("path")
                        val v8 = argument8?.trim() ?: ""
                        val argument9 = methodCall.argument<String?>("title")
                        val v9 = argument9?.trim() ?: ""
                        if (v8.isEmpty()) {
                            res.error("bad_args", "缺少 path", null as Any?)
                        } else {
                            if (LegacyPayPlugin.payResult != null) {
                                ShareManager.finishWith(-2, "已取消上次分享")
                            }
                            LegacyPayPlugin.payResult = res
                            LegacyPayPlugin.lastEventTime =
                                java.lang.System.currentTimeMillis()
                            ShareManager.clear()
                            val delayed2 = DelayedRunnable(2)
                            LegacyPayPlugin.mainHandler.postDelayed(delayed2, 90000L)
                            LegacyPayPlugin.loginHelper = delayed2
                            val fail2 = ErrorReporter(9)
                            val v10 = "YOUR_WECHAT_APP_ID".trim()
                            run share@{
                                if (v10.isEmpty()) {
                                    fail2.report("微信 AppId 未配置")
                                } else {
                                    val file = File(v8.trim())
                                    if (!file.exists() || !file.isFile) {
                                        fail2.report("文件不存在")
                                    } else if (file.length() <= 0L) {
                                        fail2.report("文件为空")
                                    } else if (file.length() > 10485760L) {
                                        fail2.report("文件过大，微信限制约 10MB")
                                    } else {
                                        val createWXAPI2 =
                                            WXAPIFactory.createWXAPI(activity2, v10, true)
                                        createWXAPI2.registerApp(v10)
                                        if (!createWXAPI2.isWXAppInstalled()) {
                                            fail2.report("未安装微信客户端")
                                        } else {
                                            // The file is shared from a copy, not from the
                                            // caller's path. A copy failure jumps to the shared
                                            // cleanup through return@share.
                                            val copyToShareDir =
                                                try {
                                                    ShareFileCopier.copyToShareDir(
                                                        activity2,
                                                        file,
                                                        v9,
                                                    )
                                                } catch (_: Exception) {
                                                    fail2.report("无法准备分享文件")
                                                    return@share
                                                }
                                            val filePath: String
                                            // At or above this API value the file is shared as a
                                            // FileProvider content URI with a read grant for the
                                            // com.tencent.mm package; below it, the copy's
                                            // absolute path is sent. The authority built here must
                                            // match the app's FileProvider authority.
                                            if (createWXAPI2.getWXAppSupportAPI() >= 654314752) {
                                                val authority =
                                                    TextConcat.concat(
                                                        activity2.packageName,
                                                        ".fileprovider",
                                                    )
                                                val uriForFile =
                                                    try {
                                                        FileProvider.d(
                                                            activity2,
                                                            copyToShareDir,
                                                            authority,
                                                        )
                                                    } catch (_: Exception) {
                                                        fail2.report("无法准备分享文件")
                                                        return@share
                                                    }
                                                try {
                                                    activity2.grantUriPermission(
                                                        "com.tencent.mm",
                                                        uriForFile,
                                                        1,
                                                    )
                                                } catch (_: Exception) {
                                                }
                                                filePath = uriForFile.toString()
                                            } else {
                                                filePath = copyToShareDir.absolutePath
                                            }
                                            // 除直接赋值外，再尝试通过反射调用 setFilePath
                                            val wXFileObject = WXFileObject()
                                            wXFileObject.filePath = filePath
                                            try {
                                                val declaredMethod =
                                                    WXFileObject::
                                                        class.java
                                                        .getMethod(
                                                            "setFilePath",
                                                            String::class.java,
                                                        )
                                                declaredMethod.invoke(
                                                    wXFileObject,
                                                    filePath,
                                                )
                                            } catch (_: Exception) {
                                            }
                                            val wXMediaMessage2 = WXMediaMessage(wXFileObject)
                                            var v11 = v9.trim()
                                            // An empty title falls back to the copied file's name,
                                            // which then serves as both title and description.
                                            if (v11.isEmpty()) {
                                                v11 = copyToShareDir.name
                                            }
                                            wXMediaMessage2.title = v11
                                            wXMediaMessage2.description = v11
                                            val req3 = SendMessageToWX.Req()
                                            req3.transaction =
                                                TextConcat.concatMillis(
                                                    java.lang.System.currentTimeMillis(),
                                                    "file",
                                                )
                                            req3.message = wXMediaMessage2
                                            req3.scene = 0
                                            if (createWXAPI2.sendReq(req3)) {
                                                android.util.Log.d(
                                                    "ZhikaoLegacyPay",
                                                    "WeChat file share sendReq dispatched",
                                                )
                                                return
                                            }
                                            fail2.report("调起微信分享失败")
                                        }
                                    }
                                }
                            }
                            if (LegacyPayPlugin.payResult == res) {
                                ShareManager.clear()
                                LegacyPayPlugin.payResult = null
                                LegacyPayPlugin.lastEventTime = 0L
                            }
                        }
                    }

                    "startAlipayOrderString" -> {
                        val argument10 = methodCall.argument<String?>("orderString")
                        if (argument10.isNullOrBlank()) {
                            res.error("bad_args", "缺少 orderString", null as Any?)
                        } else {
                            val callback = AlipayCallback(res)
                            val text = argument10
                            if (TextUtils.isEmpty(text)) {
                                callback.report("", "empty orderString", false)
                            } else {
                                // The order string is handed to a new thread, not run on the
                                // caller's thread.
                                Thread(e_2(activity2, text, d_2(Looper.getMainLooper(), callback), 9)).start()
                            }
                        }
                    }

                    "startAlipay" ->
                        res.error(
                            "deprecated",
                            "请使用服务端下单串支付（startAlipayOrderString）",
                            null as Any?,
                        )

                    else -> res.notImplemented()
                }
            }
        }
    }

    /**
     * The state is widened to Long in the event. Kinds 5, 7, 8 and 9 go to a ResultCallback2;
     * every other kind goes to a PigeonReplyHandler, and kinds other than 6 also log the state.
     */
    override fun onStateChanged(state: Int) {
        when (kind) {
            5, 7, 8, 9 -> {
                val callback = captured as ResultCallback2
                callback.send(IntegerEvent(state.toLong()))
            }

            6 -> {
                val translator = captured as PigeonReplyHandler
                translator.send(IntegerEvent(state.toLong()))
            }

            else -> {
                val obj = captured as PigeonReplyHandler
                PluginUtils.logDebug(" substate= $state")
                obj.send(IntegerEvent(state.toLong()))
            }
        }
    }
}

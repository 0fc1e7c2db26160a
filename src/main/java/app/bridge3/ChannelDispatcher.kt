/*
 * ChannelDispatcher routes callbacks from Flutter channels, track setup, event batching, transport
 * uploads and state changes through one class: kind picks a branch and captured is cast to
 * whatever that branch needs, so a kind paired with the wrong captured type fails with
 * ClassCastException. Pay, login and share calls park their MethodChannel.Result in static slots
 * on LegacyPayPlugin before handing work to the WeChat or Alipay SDK, and clear a slot again only
 * when dispatch fails. Share calls also cancel any earlier pending share and post a 90 s timeout
 * on the main handler. sendRequest uploads gzip-compressed JSON and turns connect and encoding
 * failures into 500 or 400 responses. Login reads the privacy flag that kind 15 writes, so
 * setPrivacyAgreed(true) must run before startWeChatAuth can proceed.
 */
package app.bridge3

import unnamed.FlutterChannelUtil
import unnamed.PayRequestCallback
import unnamed.ResultCallback2
import android.content.Context
import android.content.Intent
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
import app.bridge2.ProtoEncoder
import app.bridge2.TransportRequest
import io.flutter.plugin.common.BasicMessageChannel
import com.google.common.collect.ImmutableList
import app.convert.ConvertItem
import app.convert.Converter
import app.encode.EncodeException
import ke.ResultBox
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import app.flutter.PluginChannel
import io.flutter.plugin.common.MethodChannel
import app.holder.HolderRef
import app.http.BackendResponse
import app.io.Payload
import app.io.PayloadReader
import app.json.JsonSettings
import app.json.JsonWriter
import app.logging.Logger2
import app.media.TrackInput
import io.flutter.plugin.common.MethodCall
import app.parse.StreamListener
import app.parse.StreamSink
import app.plugin2.LegacyPayPlugin
import app.plugin2.ShareFileCopier
import app.plugin2.WxPayHelper
import app.plugin2.WxUnifiedOrderTask
import app.report.ErrorReporter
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
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vivo.push.IPushActionListener
import com.wy.zhikao.MainActivity
import com.xiaomi.push.service.AlipayResultHandler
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
) : PluginChannel, ViewMatcher, BasicMessageChannel.Reply, IPushActionListener, MethodCallHandler, StateListener, StreamListener {
    /**
     * Ignores kind and casts captured to an array of classes, returning true when the view is an
     * instance of at least one of them; an empty array yields false.
     */
    override fun matches(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val arr = captured as Array<Class<*>>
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
                // The record pairs the event timestamp with the data encoded by ProtoEncoder in
                // the event's format, and it is queued in sink.pending before the flush check
                // runs.
                val record = BatchRecord(event.timestamp, ProtoEncoder.encode(event.data, event.format))
                sink.pending.add(record)
                // Flushes when duration holds the sentinel -9223372036854775807 or the event time
                // has reached duration; for example with duration 5000 an event at time 4999 is
                // only queued, while one at 5000 is also flushed.
                if (sink.duration == -9223372036854775807L || event.time >= sink.duration) {
                    sink.flush(record)
                }
                return
            }

            else -> {
                val builder = captured as ImmutableList.Builder<Any>
                // Kotlin's cast throws for any event that is not a BatchEvent, and a null event
                // fails the cast as well, so nothing is added in either case.
                builder.add(event as BatchEvent)
            }
        }
    }

    /**
     * Ignores kind and builds one TrackSegment per track index from 0 to trackCount - 1, each
     * carrying the matching entry of inputStreamStates; with trackCount 3 the list holds segments
     * for indexes 0, 1 and 2. A null trackInput throws at the !!, and inputStreamStates needs at
     * least trackCount entries or indexing throws.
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
     * Kind 1 converts the items of a HolderRef with convertPrimary, and every other kind converts
     * the payload of a TransportRequest with convertSecondary; both pass replyId and reply through
     * unchanged.
     */
    override fun onPayload(replyId: Long, reply: StreamSink?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> Converter.convertPrimary(replyId, reply, (captured as HolderRef).items as Array<ConvertItem>)
            else -> Converter.convertSecondary(replyId, reply, (captured as TransportRequest).payload as Array<ConvertItem>)
        }
    }

    /**
     * POSTs request.payload as gzip-compressed JSON to request.url and maps the outcome to a
     * BackendResponse; captured must be a BackendConfig, which supplies the read timeout and the
     * JSON encoder settings. Failures while opening or writing are returned as status codes, but
     * an IOException while reading the status or the body still propagates to the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: TransportRequest): BackendResponse {
        val backendConfig = captured as BackendConfig
        val url = request.url as URL
        val tag = Logger2.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val httpConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the config.
        httpConnection.setConnectTimeout(30000)
        httpConnection.setReadTimeout(backendConfig.readTimeout)
        httpConnection.setDoOutput(true)
        // Redirects are not followed automatically, so a 301, 302 or 307 can be handed back to the
        // caller with its Location further down.
        httpConnection.setInstanceFollowRedirects(false)
        httpConnection.setRequestMethod("POST")
        httpConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The gzip Content-Encoding matches the GZIPOutputStream wrapping below. Accept-Encoding
        // gzip is why the response body is unwrapped only when the server labels it gzip.
        httpConnection.setRequestProperty("Content-Encoding", "gzip")
        httpConnection.setRequestProperty("Content-Type", "application/json")
        httpConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key; a null key sends no
        // header at all.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            httpConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // so the compressed trailer is written before the body ends.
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
                    // finish completes the JSON and this flush pushes the BufferedWriter's buffer
                    // into the gzip stream; the BufferedWriter itself is never closed, so without
                    // the flush the tail of the JSON would be lost when the gzip stream closes.
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so these
            // branches must stay ahead of the IOException catch. A connect or host lookup failure
            // reports 500, while EncodeException and any other IOException report 400, each with
            // no redirect URL and 0 as the next-request time.
            Logger2.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logger2.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodeException) {
            Logger2.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            Logger2.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // getResponseCode sits outside the try, so a failure here is thrown to the caller rather
        // than mapped to a status.
        val responseCode = httpConnection.getResponseCode()
        val statusTag = Logger2.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logger2.logFormatted("CctTransportBackend", "Content-Type: %s", httpConnection.getHeaderField("Content-Type"))
        Logger2.logFormatted("CctTransportBackend", "Content-Encoding: %s", httpConnection.getHeaderField("Content-Encoding"))
        // Redirect codes return the Location header as the redirect URL, so the caller can retry
        // against it.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return BackendResponse(responseCode, URL(httpConnection.getHeaderField("Location")), 0L)
        }

        // Any other non-200 code, such as 404 or 503, returns with no URL and 0.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }

        // The body is gunzipped only when Content-Encoding is exactly gzip. PayloadReader parses
        // it, and only nextRequestMillis is kept in the returned response; both streams are closed
        // by the nested use blocks.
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

    /**
     * Kind 0 handles the reply to a Pigeon pigeon_newInstance message for X509Certificate on the
     * channel of the captured Callback. Every other kind treats captured as another
     * ChannelDispatcher whose own captured object is an EventHandler.
     */
    override fun reply(arguments: Any?) {
        when (kind) {
            0 -> {
                val channel = (captured as Callback).channel
                // A List reply with more than one element is forwarded as a FlutterError built
                // from code, message and optional details. A List of zero or one element triggers
                // no call, and any non-List reply, null included, is reported as channel-error.
                if (arguments is List<*>) {
                    if (arguments.size > 1) {
                        FlutterChannelUtil.reply(
                            FlutterError(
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
                // The nested dispatcher serves only as a holder; its captured EventHandler is the
                // one that receives the handled flag.
                val keyEventDispatcher = captured as ChannelDispatcher
                // handled stays false when the reply is null or its JSON has no readable handled
                // boolean, so the handler is still notified with false in those cases.
                var wasHandled = false
                if (arguments != null) {
                    try {
                        wasHandled = (arguments as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        val message = "Unable to unpack JSON message: $e"
                        Log.e("KeyEventChannel", message)
                    }
                }
                (keyEventDispatcher.captured as EventHandler).onKeyEventHandled(wasHandled)
            }
        }
    }

    /**
     * Kind 15 serves the privacy-consent flag for MainActivity. Every other kind serves
     * LegacyPayPlugin methods, which first need an attached activity and otherwise reply
     * no_activity.
     */
    override fun onMethodCall(
        methodCall: MethodCall,
        result: MethodChannel.Result,
    ) {
        when (kind) {
            15 -> {
                val mainActivity = captured as MainActivity
                if (methodCall.method == "setPrivacyAgreed") {
                    // A missing or non-Boolean argument stores false.
                    val agreed = methodCall.arguments as? Boolean ?: false
                    // apply writes in the background, so success is returned before the write
                    // reaches disk. A later isPrivacyAgreed read still sees the new value because
                    // SharedPreferences updates its in-memory copy at once.
                    mainActivity.applicationContext.getSharedPreferences(
                        "zhikao_privacy",
                        Context.MODE_PRIVATE,
                    ).edit().putBoolean("privacy_policy_agreed", agreed).apply()
                    result.success(null)
                } else if (methodCall.method == "isPrivacyAgreed") {
                    // An unset flag reads as false, which also blocks startWeChatAuth below, since
                    // that reads the same file and key.
                    result.success(
                        java.lang.Boolean.valueOf(
                            mainActivity.applicationContext.getSharedPreferences(
                                "zhikao_privacy",
                                Context.MODE_PRIVATE,
                            ).getBoolean("privacy_policy_agreed", false),
                        ),
                    )
                } else {
                    result.notImplemented()
                }
            }

            else -> {
                // captured must be a LegacyPayPlugin. Its static slots transferResult, payResult,
                // loginResult and shareResult hold a pending Result that this method leaves
                // uncompleted once the SDK request has been dispatched.
                val target = captured as LegacyPayPlugin
                val activity = target.activityBinding?.activity
                if (activity == null) {
                    result.error("no_activity", "无 Activity", null)
                    return
                }
                when (methodCall.method) {
                    "startWeChatMerchantTransfer" -> {
                        // Arguments are trimmed and null becomes empty. An empty appId falls back
                        // to the built-in constant, but mchId and packageInfo have no fallback,
                        // and either one being empty fails with bad_args.
                        val mchId = methodCall.argument<String?>("mchId")?.trim() ?: ""
                        val appIdArgument = methodCall.argument<String?>("appId")?.trim() ?: ""
                        val appId = appIdArgument.ifEmpty { "YOUR_WECHAT_APP_ID" }
                        val packageInfo = methodCall.argument<String?>("packageInfo")?.trim() ?: ""
                        if (mchId.isEmpty() || packageInfo.isEmpty()) {
                            result.error("bad_args", "缺少 mchId / packageInfo", null)
                        } else if (LegacyPayPlugin.transferResult != null) {
                            result.error("busy", "已有进行中的微信转账确认", null)
                        } else {
                            val wxApi =
                                WXAPIFactory.createWXAPI(activity, appId, true)
                            wxApi.registerApp(appId)
                            if (!wxApi.isWXAppInstalled) {
                                result.error("not_installed", "未安装微信", null)
                            } else if (wxApi.wxAppSupportAPI < 671100211) {
                                result.error("wx_version", "请升级微信后重试", null)
                            } else {
                                // The result is parked before sendReq so it is already in place
                                // when a response arrives. If sendReq returns false the slot is
                                // cleared again, so a retry is not refused as busy.
                                LegacyPayPlugin.transferResult = result
                                val req = WXOpenBusinessView.Req()
                                req.businessType = "requestMerchantTransfer"
                                // Only packageInfo is URI-encoded because it is embedded as a
                                // query value; mchId and appId go in raw. For mchId 123, appId A
                                // and packageInfo a=b, the query is
                                // mchId=123&appId=A&package=a%3Db.
                                val encodedPackage = Uri.encode(packageInfo)
                                req.query =
                                    "mchId=" + mchId + "&appId=" + appId + "&package=" + encodedPackage
                                if (!wxApi.sendReq(req)) {
                                    LegacyPayPlugin.transferResult = null
                                    result.error("send_failed", "调起微信收款页失败", null)
                                }
                            }
                        }
                    }

                    "startWeChat" -> {
                        val orderNum = methodCall.argument<String?>("ordernum")
                        val zzprice = methodCall.argument<Any?>("zzprice")
                        // zzprice may arrive as any Dart number. Int, Long, Float, Double or any
                        // other Number becomes a Double, while anything else, including a String
                        // such as "9.9", leaves price null and fails with bad_args.
                        val price =
                            when (zzprice) {
                                is Int -> zzprice.toDouble()
                                is Long -> zzprice.toDouble()
                                is Float -> zzprice.toDouble()
                                is Double -> zzprice
                                is Number -> zzprice.toDouble()
                                else -> null
                            }
                        val subjectBody = methodCall.argument<String?>("subjectBody")
                        val notifyUrlArgument = methodCall.argument<String?>("notifyUrl")
                        // A null, empty or blank notifyUrl falls back to the fixed default
                        // address.
                        val notifyUrl = if (!notifyUrlArgument.isNullOrBlank()) notifyUrlArgument else "http://payments.example/shipin/cccmd2ali.php"
                        if (orderNum.isNullOrBlank() || price == null || subjectBody.isNullOrBlank()) {
                            result.error("bad_args", "缺少 ordernum / zzprice / subjectBody", null)
                        } else if (LegacyPayPlugin.payResult != null) {
                            result.error("busy", "已有进行中的微信支付", null)
                        } else {
                            // payResult is set before the order task is queued on
                            // WxPayHelper.executor. The task runs off the calling thread, with
                            // reportError and done as the hooks it is given for failure and
                            // completion.
                            LegacyPayPlugin.payResult = result
                            val reportError = ErrorReporter(7)
                            val done = PayRequestCallback(14)
                            WxPayHelper.executor.execute(
                                WxUnifiedOrderTask(
                                    orderNum,
                                    price,
                                    subjectBody,
                                    notifyUrl,
                                    reportError,
                                    activity,
                                    done,
                                ),
                            )
                        }
                    }

                    "startWeChatV1AppPay" -> {
                        // The whole arguments map is the order, so a non-map value or an empty map
                        // fails with bad_args before payResult is touched.
                        val map = methodCall.arguments as? Map<*, *>
                        if (map.isNullOrEmpty()) {
                            result.error("bad_args", "缺少 appPay 参数", null)
                        } else if (LegacyPayPlugin.payResult != null) {
                            result.error("busy", "已有进行中的微信支付", null)
                        } else {
                            LegacyPayPlugin.payResult = result
                            val reportError = ErrorReporter(6)
                            val done = PayRequestCallback(13)
                            // Each field is looked up under several key spellings through
                            // firstNonEmpty. Only package gets a default (Sign=WXPay) when it
                            // comes back empty, which is why it is left out of the completeness
                            // check below.
                            val appId = WxPayHelper.firstNonEmpty(map, "appid", "appId", "appID")
                            val partnerId = WxPayHelper.firstNonEmpty(map, "partnerid", "partnerId", "mch_id", "mchId")
                            val prepayId = WxPayHelper.firstNonEmpty(map, "prepayid", "prepayId", "prepay_id")
                            val packageArgument = WxPayHelper.firstNonEmpty(map, "package", "packageValue")
                            val packageValue =
                                packageArgument.ifEmpty {
                                    "Sign=WXPay"
                                }
                            val nonceStr = WxPayHelper.firstNonEmpty(map, "noncestr", "nonceStr", "nonce_str")
                            val timeStamp = WxPayHelper.firstNonEmpty(map, "timestamp", "timeStamp", "time_stamp")
                            val sign = WxPayHelper.firstNonEmpty(map, "sign", "paySign")
                            // Incomplete parameters are reported through reportError after
                            // payResult has already been set.
                            if (appId.isEmpty() || partnerId.isEmpty() || prepayId.isEmpty() || nonceStr.isEmpty() || timeStamp.isEmpty() || sign.isEmpty()) {
                                reportError.report("微信支付参数不完整")
                            } else {
                                WxPayHelper.launchWxPay(
                                    activity,
                                    appId,
                                    partnerId,
                                    prepayId,
                                    packageValue,
                                    nonceStr,
                                    timeStamp,
                                    sign,
                                    reportError,
                                    done,
                                    false,
                                    prepayId,
                                )
                            }
                        }
                    }

                    "startWeChatAuth" -> {
                        // Login needs no pending login and a stored privacy flag of true. The flag
                        // is read from the same preferences file and key that setPrivacyAgreed
                        // writes.
                        if (LegacyPayPlugin.loginResult != null) {
                            result.error("busy", "已有进行中的微信登录", null)
                        } else if (!activity.applicationContext.getSharedPreferences("zhikao_privacy", Context.MODE_PRIVATE)
                                .getBoolean("privacy_policy_agreed", false)
                        ) {
                            result.error("privacy", "请先同意隐私政策", null)
                        } else {
                            val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
                            wxApi.registerApp("YOUR_WECHAT_APP_ID")
                            if (!wxApi.isWXAppInstalled()) {
                                result.error("not_installed", "未安装微信", null)
                            } else {
                                // loginResult is parked before sendReq and cleared again if
                                // dispatch fails, in the same way as the transfer flow.
                                LegacyPayPlugin.loginResult = result
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                // state is built by TextConcat.concatMillis from the current time
                                // in milliseconds and the fixed prefix, so it changes from one
                                // request to the next.
                                req.state = TextConcat.concatMillis(java.lang.System.currentTimeMillis(), "zhikao_login_")
                                if (!wxApi.sendReq(req)) {
                                    LegacyPayPlugin.loginResult = null
                                    result.error("send_failed", "调起微信登录失败", null)
                                }
                            }
                        }
                    }

                    "shareWeChatWebpage" -> {
                        val titleArgument = methodCall.argument<String?>("title")
                        val title = titleArgument?.trim() ?: ""
                        val descriptionArgument = methodCall.argument<String?>("description")
                        val description = descriptionArgument?.trim() ?: ""
                        val urlArgument = methodCall.argument<String?>("url")
                        val url = urlArgument?.trim() ?: ""
                        val timeline = methodCall.argument<Any?>("timeline")
                        // Only a Boolean true selects the timeline scene. False, null or a
                        // non-Boolean such as the string "true" all share to a chat session.
                        val scene = if (java.lang.Boolean.TRUE == timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                        // Only an empty url is rejected through result.error; every later failure
                        // goes through fail.report after shareResult has been set.
                        if (url.isEmpty()) {
                            result.error("bad_args", "缺少 url", null)
                        } else {
                            // A new share first finishes any pending one with -2, then takes over
                            // shareResult.
                            if (LegacyPayPlugin.shareResult != null) {
                                ShareManager.finishWith(BaseResp.ErrCode.ERR_USER_CANCEL, "已取消上次分享")
                            }
                            LegacyPayPlugin.shareResult = result
                            LegacyPayPlugin.shareStartTime =
                                java.lang.System.currentTimeMillis()
                            ShareManager.clear()
                            // A 90 s timeout runnable is posted on the main handler and kept in
                            // shareTimeout.
                            val timeout = DelayedRunnable(2)
                            LegacyPayPlugin.mainHandler.postDelayed(timeout, 90000L)
                            LegacyPayPlugin.shareTimeout = timeout
                            val fail = ErrorReporter(8)
                            val appId = "YOUR_WECHAT_APP_ID".trim()
                            if (appId.isEmpty()) {
                                fail.report("微信 AppId 未配置")
                            } else {
                                val webpageUrl = url.trim()
                                if (webpageUrl.isEmpty()) {
                                    fail.report("分享链接为空")
                                } else {
                                    val wxApi =
                                        WXAPIFactory.createWXAPI(activity, appId, true)
                                    wxApi.registerApp(appId)
                                    if (!wxApi.isWXAppInstalled()) {
                                        fail.report("未安装微信客户端")
                                    } else {
                                        val wXWebpageObject = WXWebpageObject()
                                        wXWebpageObject.webpageUrl = webpageUrl
                                        val wXMediaMessage = WXMediaMessage(wXWebpageObject)
                                        // An empty title falls back to the fixed app name, and an
                                        // empty description to the final title, so neither is sent
                                        // empty.
                                        var messageTitle = title.trim()
                                        if (messageTitle.isEmpty()) {
                                            messageTitle = "智考520"
                                        }
                                        wXMediaMessage.title = messageTitle
                                        var messageDescription = description.trim()
                                        if (messageDescription.isEmpty()) {
                                            messageDescription = wXMediaMessage.title
                                        }
                                        wXMediaMessage.description = messageDescription
                                        // Any exception while building the thumbnail is swallowed
                                        // by the empty catch, and the share continues without
                                        // thumbData.
                                        try {
                                            // 用应用启动图标作缩略图，压缩到 32KB 以内
                                            val icon = activity.applicationInfo.icon
                                            val decodeResource =
                                                BitmapFactory.decodeResource(
                                                    activity.resources,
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
                                                // Compression starts at quality 90 and drops by 10
                                                // per pass, stopping once the JPEG fits in 32768
                                                // bytes or after the pass at quality 40, which is at
                                                // most six passes. For example, if 90 gives 40000
                                                // bytes and 80 gives 30000, the loop stops after the
                                                // second pass.
                                                var quality = 90
                                                var byteArray = byteArrayOf()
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

                                                // If even the quality-40 pass is over 32768 bytes,
                                                // thumbData is left unset rather than sending an
                                                // oversized image.
                                                if (byteArray.size <= 32768) {
                                                    wXMediaMessage.thumbData = byteArray
                                                }
                                            }
                                        } catch (_: Exception) {
                                        }
                                        // The transaction is a time-based string with the share
                                        // prefix, built the same way as the login state.
                                        val req = SendMessageToWX.Req()
                                        req.transaction =
                                            TextConcat.concatMillis(
                                                java.lang.System.currentTimeMillis(),
                                                "share",
                                            )
                                        req.message = wXMediaMessage
                                        req.scene = scene
                                        // On a successful dispatch the method returns early,
                                        // leaving shareResult and the 90 s timeout in place for the
                                        // later outcome.
                                        if (wxApi.sendReq(req)) {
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
                            // skipped if shareResult no longer holds this call's result, for example
                            // after a newer share has replaced it.
                            if (LegacyPayPlugin.shareResult == result) {
                                ShareManager.clear()
                                LegacyPayPlugin.shareResult = null
                                LegacyPayPlugin.shareStartTime = 0L
                            }
                        }
                    }

                    "shareWeChatFile" -> {
                        val pathArgument = methodCall.argument<String?>("path")
                        val path = pathArgument?.trim() ?: ""
                        val titleArgument = methodCall.argument<String?>("title")
                        val title = titleArgument?.trim() ?: ""
                        if (path.isEmpty()) {
                            result.error("bad_args", "缺少 path", null)
                        } else {
                            // As with the webpage share, a pending share is first finished as
                            // cancelled, then this call takes the slot and posts its own 90 s
                            // timeout.
                            if (LegacyPayPlugin.shareResult != null) {
                                ShareManager.finishWith(BaseResp.ErrCode.ERR_USER_CANCEL, "已取消上次分享")
                            }
                            LegacyPayPlugin.shareResult = result
                            LegacyPayPlugin.shareStartTime =
                                java.lang.System.currentTimeMillis()
                            ShareManager.clear()
                            val timeout = DelayedRunnable(2)
                            LegacyPayPlugin.mainHandler.postDelayed(timeout, 90000L)
                            LegacyPayPlugin.shareTimeout = timeout
                            val fail = ErrorReporter(9)
                            val appId = "YOUR_WECHAT_APP_ID".trim()
                            // The labelled run block lets the copy and file-provider failures jump
                            // to the shared cleanup below with return@share, instead of leaving
                            // the method.
                            run share@{
                                if (appId.isEmpty()) {
                                    fail.report("微信 AppId 未配置")
                                } else {
                                    val file = File(path.trim())
                                    // The path must name an existing regular file of 1 to 10485760
                                    // bytes (10 MiB). A directory, an empty file or a larger one
                                    // is reported through fail.
                                    if (!file.exists() || !file.isFile) {
                                        fail.report("文件不存在")
                                    } else if (file.length() <= 0L) {
                                        fail.report("文件为空")
                                    } else if (file.length() > 10485760L) {
                                        fail.report("文件过大，微信限制约 10MB")
                                    } else {
                                        val wxApi =
                                            WXAPIFactory.createWXAPI(activity, appId, true)
                                        wxApi.registerApp(appId)
                                        if (!wxApi.isWXAppInstalled()) {
                                            fail.report("未安装微信客户端")
                                        } else {
                                            // The file is copied by ShareFileCopier together with
                                            // the title, and the copy, not the original, is what
                                            // gets shared; a failed copy is reported and skips to
                                            // cleanup.
                                            val copyToShareDir =
                                                try {
                                                    ShareFileCopier.copyToShareDir(
                                                        activity,
                                                        file,
                                                        title,
                                                    )
                                                } catch (_: Exception) {
                                                    fail.report("无法准备分享文件")
                                                    return@share
                                                }
                                            val filePath: String
                                            // Clients at or above API level 654314752 get the
                                            // string form of what FileProvider.d returns for the
                                            // copy under the authority packageName plus
                                            // .fileprovider, after read access is granted to the
                                            // com.tencent.mm package. Older clients get the copy's
                                            // absolute path.
                                            if (wxApi.getWXAppSupportAPI() >= 654314752) {
                                                val authority =
                                                    TextConcat.concat(
                                                        activity.packageName,
                                                        ".fileprovider",
                                                    )
                                                val uriForFile =
                                                    try {
                                                        FileProvider.d(
                                                            activity,
                                                            copyToShareDir,
                                                            authority,
                                                        )
                                                    } catch (_: Exception) {
                                                        fail.report("无法准备分享文件")
                                                        return@share
                                                    }
                                                // A failed permission grant is ignored, and the
                                                // share still proceeds with the same filePath.
                                                try {
                                                    activity.grantUriPermission(
                                                        "com.tencent.mm",
                                                        uriForFile,
                                                        Intent.FLAG_GRANT_READ_URI_PERMISSION,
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
                                            val wXMediaMessage = WXMediaMessage(wXFileObject)
                                            // An empty title falls back to the copied file's name,
                                            // and that one value is used as both title and
                                            // description.
                                            var messageTitle = title.trim()
                                            if (messageTitle.isEmpty()) {
                                                messageTitle = copyToShareDir.name
                                            }
                                            wXMediaMessage.title = messageTitle
                                            wXMediaMessage.description = messageTitle
                                            val req = SendMessageToWX.Req()
                                            req.transaction =
                                                TextConcat.concatMillis(
                                                    java.lang.System.currentTimeMillis(),
                                                    "file",
                                                )
                                            req.message = wXMediaMessage
                                            // File shares always go to a chat session; this method
                                            // has no timeline option.
                                            req.scene = SendMessageToWX.Req.WXSceneSession
                                            if (wxApi.sendReq(req)) {
                                                android.util.Log.d(
                                                    "ZhikaoLegacyPay",
                                                    "WeChat file share sendReq dispatched",
                                                )
                                                return
                                            }
                                            fail.report("调起微信分享失败")
                                        }
                                    }
                                }
                            }
                            // Same cleanup as the webpage share. It is reached after any failure,
                            // the return@share exits included, and skipped if a newer share has
                            // replaced shareResult.
                            if (LegacyPayPlugin.shareResult == result) {
                                ShareManager.clear()
                                LegacyPayPlugin.shareResult = null
                                LegacyPayPlugin.shareStartTime = 0L
                            }
                        }
                    }

                    "startAlipayOrderString" -> {
                        // A null or blank orderString fails with bad_args. Otherwise an
                        // AlipayCallback wraps result, and a new thread runs e_2, built from the
                        // activity, the order string and an AlipayResultHandler bound to the main
                        // looper.
                        val orderString = methodCall.argument<String?>("orderString")
                        if (orderString.isNullOrBlank()) {
                            result.error("bad_args", "缺少 orderString", null)
                        } else {
                            val callback = AlipayCallback(result)
                            if (TextUtils.isEmpty(orderString)) {
                                callback.report("", "empty orderString", false)
                            } else {
                                Thread(e_2(activity, orderString, AlipayResultHandler(Looper.getMainLooper(), callback), 9)).start()
                            }
                        }
                    }

                    "startAlipay" ->
                        result.error(
                            "deprecated",
                            "请使用服务端下单串支付（startAlipayOrderString）",
                            null as Any?,
                        )

                    else -> result.notImplemented()
                }
            }
        }
    }

    /**
     * Each kind wraps state as a Long in a ResultBox and sends it, so state 3 goes out as
     * ResultBox(3L). Kinds 5, 7, 8 and 9 send to a ResultCallback2, kind 6 and every other kind to
     * a PigeonReplyHandler, and only the fallback kinds also log the substate.
     */
    override fun onStateChanged(state: Int) {
        when (kind) {
            5, 7, 8, 9 -> {
                val callback = captured as ResultCallback2
                callback.send(ResultBox(state.toLong()))
            }

            6 -> {
                val handler = captured as PigeonReplyHandler
                handler.send(ResultBox(state.toLong()))
            }

            else -> {
                val handler = captured as PigeonReplyHandler
                PluginUtils.logDebug(" substate= $state")
                handler.send(ResultBox(state.toLong()))
            }
        }
    }
}

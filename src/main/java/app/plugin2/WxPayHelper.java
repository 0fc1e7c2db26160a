/*
 * Client-side helpers for WeChat Pay through the opensdk: they build and sign a unified-order XML
 * body, parse flat XML responses into maps, and launch the payment app with a signed PayReq.
 * buildUnifiedOrder chains genNonceStr, signParams and toXml. launchWxPay checks stored privacy
 * consent and whether WeChat is installed before sending, and it runs the caller's callback only
 * after the request is accepted. A shared OkHttpClient and a cached thread pool are created once,
 * when the class loads.
 */
package app.plugin2;

import app.bridge.TaskRunnable;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;
import functions.Toaster;

import core.KeyValue;

import kotlin.text.StringsKt;

import crypto.Digests;

public abstract class WxPayHelper {

    public static final OkHttpClient httpClient;
    public static final ExecutorService executor;

    /**
     * Maps each element name to its text and skips the root xml tag, so <xml><a>1</a></xml> gives
     * {a=1}. A repeated tag keeps its last value.
     */
    public static HashMap decodeXml(String xml) {
        HashMap map = new HashMap();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (eventType == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (!"xml".equals(tag)) {
                        // nextText leaves the parser on the END_TAG, so next() moves past it. An
                        // element that contains child elements makes nextText throw, which ends
                        // parsing.
                        map.put(tag, parser.nextText());
                    }
                }
                eventType = parser.next();
            }

            return map;
        } catch (Exception e) {
            // Any parse error is logged, and the entries read so far are returned, never null.
            Log.e("ZhikaoWxPay", "decodeXml", e);
            return map;
        }
    }

    /**
     * Returns the first value, checking keys in argument order, that is non-empty after trimming.
     * Missing keys, null values and blanks are skipped, so {a="  ", b=" x "} with keys a, b gives
     * "x". No match gives "".
     */
    public static String firstNonEmpty(Map map, String... keys) {
        for (String key : keys) {
            String value = null;
            Object o = map.get(key);
            String str;
            if (o != null && (str = o.toString()) != null) {
                value = StringsKt.trim(str).toString();
            }
            if (value == null) {
                value = "";
            }
            if (value.length() > 0) {
                return value;
            }
        }
        return "";
    }

    public static String genNonceStr() {
        // A new SecureRandom is made on each call, and its 32 random bytes are turned into a
        // string by Digests.getMessageDigest.
        SecureRandom rnd = new SecureRandom();
        byte[] seed = new byte[32];
        rnd.nextBytes(seed);
        return Digests.getMessageDigest(seed);
    }

    /**
     * Joins the list as key=value& in the given order and appends "key=" plus the API key
     * constant. It then digests the UTF-8 bytes and upper-cases the result with Locale.ROOT, so
     * the device locale has no effect. For example, [a=1, b=2] signs "a=1&b=2&key=" followed by
     * the key. The list order is kept as given, so callers supply keys in ascending order.
     */
    public static String signParams(ArrayList<KeyValue> list) {
        StringBuilder sb = new StringBuilder();
        for (KeyValue kv : list) {
            sb.append(kv.key).append('=').append(kv.value).append('&');
        }
        sb.append("key=").append("YOUR_WECHAT_API_KEY");
        byte[] bytes = sb.toString().getBytes(kotlin.text.Charsets.UTF_8);
        String md5 = Digests.getMessageDigest(bytes);
        return md5.toUpperCase(Locale.ROOT);
    }

    public static String buildUnifiedOrder(String tradeNo, double amount, String body, String notifyUrl) {
        try {
            String nonceStr = genNonceStr();
            // Keys are added in ascending order because signParams signs them in list order.
            ArrayList<KeyValue> params = new ArrayList();
            params.add(new KeyValue("appid", "YOUR_WECHAT_APP_ID"));
            params.add(new KeyValue("body", body));
            params.add(new KeyValue("mch_id", "YOUR_WECHAT_MCH_ID"));
            params.add(new KeyValue("nonce_str", nonceStr));
            params.add(new KeyValue("notify_url", notifyUrl));
            params.add(new KeyValue("out_trade_no", tradeNo));
            params.add(new KeyValue("spbill_create_ip", "127.0.0.1"));
            // Converts the amount to cents by rounding, not truncating: 0.29 * 100 is
            // 28.999999999999996 as a double, which Math.round makes 29 where a cast would give
            // 28.
            String totalFee = String.valueOf((int) Math.round(amount * 100));
            params.add(new KeyValue("total_fee", totalFee));
            params.add(new KeyValue("trade_type", "APP"));
            String sign = signParams(params);
            // The sign is computed before it is appended, so it never covers itself.
            params.add(new KeyValue("sign", sign));
            return toXml(params);
        } catch (Exception e) {
            // Any failure returns null, so callers check the result before using it.
            Log.e("ZhikaoWxPay", "genProductArgs", e);
            return null;
        }
    }

    public static void runOnMainThread(Function0 block) {
        // Posts the block to the main thread's queue, so it runs later and never inline, even when
        // called from the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new TaskRunnable(23, block));
    }

    public static void launchWxPay(Activity activity, String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timestamp, String signFromServer, Toaster toaster, Function0 payCallback, boolean thirdPartySign, String prepayId2) {
        Context context = activity.getApplicationContext();
        // Without the privacy_policy_agreed flag set to true in the app's privacy preferences,
        // nothing is registered or sent.
        if (!context.getSharedPreferences("zhikao_privacy", Context.MODE_PRIVATE).getBoolean("privacy_policy_agreed", false)) {
            toaster.show("请先同意隐私政策"); return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        // registerApp runs before the install check and sendReq so that the API is bound to appId.
        wxApi.registerApp(appId);
        if (!wxApi.isWXAppInstalled()) {
            toaster.show("未安装微信客户端"); return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        String finalSign = signFromServer;
        // When true, the sign is recomputed over the six pay fields in ascending key order, using
        // the same scheme as signParams. The prepayid value is taken from prepayId2, not
        // req.prepayId, and PayLaunchCallback passes the same value for both. When false,
        // signFromServer is used as is.
        if (thirdPartySign) {
            // 在客户端按调起支付的参数重新计算签名
            ArrayList<KeyValue> signParams = new ArrayList();
            signParams.add(new KeyValue("appid", req.appId));
            signParams.add(new KeyValue("noncestr", req.nonceStr));
            signParams.add(new KeyValue("package", req.packageValue));
            signParams.add(new KeyValue("partnerid", req.partnerId));
            signParams.add(new KeyValue("prepayid", prepayId2));
            signParams.add(new KeyValue("timestamp", req.timeStamp));
            StringBuilder sb = new StringBuilder();
            for (KeyValue kv : signParams) {
                sb.append(kv.key).append('=').append(kv.value).append('&');
            }
            sb.append("key=").append("YOUR_WECHAT_API_KEY");
            byte[] bytes = sb.toString().getBytes(kotlin.text.Charsets.UTF_8);
            String md5 = Digests.getMessageDigest(bytes);
            finalSign = md5.toUpperCase(Locale.ROOT);
        }
        req.sign = finalSign;
        // A false result means the request was not handed to WeChat, so payCallback is skipped.
        if (!wxApi.sendReq(req)) {
            toaster.show("无法唤起微信（请核对包名 com.wy.zhikao 与开放平台应用签名是否与安装包一致）"); return;
        }
        // The callback runs as soon as the request is handed off, not when the payment completes.
        payCallback.invoke();
    }

    public static String toXml(ArrayList<KeyValue> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (KeyValue kv : list) {
            // Values are HTML-escaped but keys are written raw: a body of a&b becomes
            // <body>a&amp;b</body>.
            sb.append("<").append(kv.key).append(">").append(TextUtils.htmlEncode(String.valueOf(kv.value))).append("</").append(kv.key).append(">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    static {
        // Both shared objects are created once, at class load, before any helper can run.
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        httpClient = new OkHttpClient(config);
        executor = Executors.newCachedThreadPool();
    }
}

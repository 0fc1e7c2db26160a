/*
 * Must run off the main thread, because execute makes a blocking HTTP call. It builds the order
 * XML, posts it to the configured URL and decodes the XML answer into a map. It then hands one
 * callback to the main thread: PayLaunchCallback with the prepay id when the answer is fully
 * successful, or otherwise PayFailedCallback with the answer map and a fallback text. Each outcome
 * the code handles ends in one of those two callbacks.
 */
package app.plugin2;

import android.app.Activity;
import android.util.Log;

import app.report.ErrorReporter;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.PayRequestCallback;

/**
 * startWeChat's client-side unified order: posts the signed order XML to the order server, then on
 * the main thread opens WeChat with the prepay id, or reports the server's return_msg.
 */
public final class WxUnifiedOrderTask implements Runnable {
    /** The order server is a setting: the system property, else the order server on this machine. */
    public static final String ORDER_URL_PROPERTY = "zhikao.wxpay.orderUrl";
    static final String LOCAL_ORDER_URL = "http://localhost:8480/pay/unifiedorder";

    public final String tradeNo;
    public final double amount;
    public final String body;
    public final String notifyUrl;
    public final ErrorReporter reporter;
    public final Activity activity;
    public final PayRequestCallback done;

    public WxUnifiedOrderTask(String tradeNo, double amount, String body, String notifyUrl, ErrorReporter reporter, Activity activity, PayRequestCallback done) {
        this.tradeNo = tradeNo;
        this.amount = amount;
        this.body = body;
        this.notifyUrl = notifyUrl;
        this.reporter = reporter;
        this.activity = activity;
        this.done = done;
    }

    @Override
    public void run() {
        String xml = WxPayHelper.buildUnifiedOrder(tradeNo, amount, body, notifyUrl);
        // The map starts empty so that a null XML, which skips the request, reaches the failure
        // branch with no return_code.
        HashMap answer = new HashMap();
        if (xml != null) {
            Request request = new Request.Builder()
                    .url(System.getProperty(ORDER_URL_PROPERTY, LOCAL_ORDER_URL))
                    .post(RequestBody.create(xml, MediaType.get("text/xml; charset=utf-8")))
                    .build();
            // try-with-resources closes the response, and with it the body, whether reading
            // succeeds or fails.
            try (Response response = WxPayHelper.httpClient.newCall(request).execute()) {
                // On IOException the empty map is kept and gets only return_msg, so
                // PayFailedCallback receives the network message.
                answer = WxPayHelper.decodeXml(response.body().string());
            } catch (IOException e) {
                Log.e("ZhikaoWxPay", "unifiedorder", e);
                answer.put("return_msg", "网络错误");
            }
        }
        String prepayId = (String) answer.get("prepay_id");
        // All of these must hold: return_code and result_code both SUCCESS and a non-empty
        // prepay_id. For example, return_code SUCCESS with result_code FAIL goes to the failure
        // branch.
        if ("SUCCESS".equals(answer.get("return_code")) && "SUCCESS".equals(answer.get("result_code")) && prepayId != null && !prepayId.isEmpty()) {
            WxPayHelper.runOnMainThread(new PayLaunchCallback(activity, prepayId, reporter, done));
        } else {
            // The last argument is a fallback text; PayFailedCallback also receives the whole map,
            // including any return_msg.
            WxPayHelper.runOnMainThread(new PayFailedCallback(reporter, answer, "未知错误"));
        }
    }
}

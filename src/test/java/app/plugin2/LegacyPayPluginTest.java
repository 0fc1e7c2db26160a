/*
 * Drives LegacyPayPlugin and its companion channels, zhikao/privacy and
 * OneClickLoginHandler.CHANNEL, as Dart would. The plugin runs on the engine of a MainActivity
 * that is started before each test and torn down after it. Answers become comparable values: the
 * decoded result, the string (not implemented), or an error's code and message joined by a colon.
 * Several answers come from background threads or after activity results, so call polls the main
 * looper until an answer shows up. Each test sets the privacy flag, installs a WeChat package, or
 * points the order request at a local HTTP server, as its case needs.
 */
package app.plugin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wy.zhikao.MainActivity;
import com.wy.zhikao.wxapi.WXEntryActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LegacyPayPluginTest {
    private ActivityController<MainActivity> controller;
    private DartExecutor dart;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        dart = controller.get().getFlutterEngine().getDartExecutor();
    }

    @After
    public void stop() {
        // Taking the activity through the end of its lifecycle after each test keeps one test's
        // activity out of the next.
        controller.pause().stop().destroy();
    }

    /** Sends one method call as Dart does; [0] becomes the decoded answer, or the error's code. */
    static Object[] send(DartExecutor dart, String channel, String method, Object args) {
        // The placeholder remains while no reply has come, which is how call and the tests see
        // that an answer is still pending.
        Object[] answer = {"(no answer)"};
        dart.dispatchMessageFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, args)), reply -> {
            try {
                // A handler's notImplemented reaches Dart as a null reply, hence the fixed string
                // here.
                answer[0] = reply == null ? "(not implemented)" : StandardMethodCodec.INSTANCE.decodeEnvelope(reply);
            } catch (FlutterException e) {
                answer[0] = e.code + ": " + e.getMessage();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** send, then waits up to 5 s for an answer that comes from another thread. */
    static Object call(DartExecutor dart, String channel, String method, Object args) {
        Object[] answer = send(dart, channel, method, args);
        // This allows up to 500 waits of 10 ms, about 5 s. Each wait is followed by an idle, so
        // answers posted to the main looper from other threads get delivered.
        for (int i = 0; i < 500 && "(no answer)".equals(answer[0]); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    private Object pay(String method, Object args) {
        return call(dart, LegacyPayPlugin.CHANNEL, method, args);
    }

    /**
     * Arguments alternate key and value, so an even count is needed, and every key must be a
     * String.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void privacyFlagIsKeptAndGatesWeChatLogin() {
        // The flag starts unset, and while it is unset the login is refused with the privacy code.
        assertEquals(Boolean.FALSE, call(dart, "zhikao/privacy", "isPrivacyAgreed", null));
        assertEquals("privacy: 请先同意隐私政策", pay("startWeChatAuth", null));
        assertEquals(null, call(dart, "zhikao/privacy", "setPrivacyAgreed", true));
        assertEquals(Boolean.TRUE, call(dart, "zhikao/privacy", "isPrivacyAgreed", null));
        // Once privacy is agreed, the same call gets further but fails at the install check,
        // because no WeChat package is installed.
        assertEquals("not_installed: 未安装微信", pay("startWeChatAuth", null));
        assertEquals("(not implemented)", call(dart, "zhikao/privacy", "forget", null));
    }

    @Test
    public void unifiedOrderGoesToTheOrderServerSetting() throws Exception {
        String[] received = new String[1];
        // Port 0 lets the system choose a free port, which is read back for the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pay/unifiedorder", exchange -> {
            received[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only order A2 gets a success with a prepay id. Any other order gets a FAIL with a
            // return message, so the test can reach both paths.
            byte[] body = (received[0].contains("<out_trade_no>A2</out_trade_no>")
                    ? "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><prepay_id>wx20</prepay_id></xml>"
                    : "<xml><return_code>FAIL</return_code><return_msg>签名错误</return_msg></xml>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The order URL is read from this system property, so the finally block clears it to keep
        // it from leaking into other tests.
        System.setProperty(WxUnifiedOrderTask.ORDER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/unifiedorder");
        try {
            // Without zzprice the arguments are refused before any request is made.
            assertEquals("bad_args: 缺少 ordernum / zzprice / subjectBody", pay("startWeChat", map("ordernum", "A1", "subjectBody", "课程")));
            assertEquals("pay_failed: 微信下单失败：签名错误", pay("startWeChat", map("ordernum", "A1", "zzprice", 9.9, "subjectBody", "课程")));
            // The price 9.9 is sent in cents, as total_fee 990, and the order number is sent as
            // out_trade_no.
            assertTrue(received[0], received[0].contains("<out_trade_no>A1</out_trade_no>") && received[0].contains("<total_fee>990</total_fee>"));
            // With a prepay id the app opens WeChat pay itself, which needs the privacy flag and WeChat.
            assertEquals("pay_failed: 请先同意隐私政策", pay("startWeChat", map("ordernum", "A2", "zzprice", 1, "subjectBody", "课程")));
        } finally {
            System.clearProperty(WxUnifiedOrderTask.ORDER_URL_PROPERTY);
            server.stop(0);
        }
    }

    @Test
    public void payShareAndTransferAnswerWithoutWeChat() {
        call(dart, "zhikao/privacy", "setPrivacyAgreed", true);
        Map<String, Object> appPay = map("appid", "wx1", "partnerid", "p", "prepayid", "pp", "noncestr", "n", "timestamp", "1", "sign", "s");
        assertEquals("pay_failed: 未安装微信客户端", pay("startWeChatV1AppPay", appPay));
        assertEquals("bad_args: 缺少 appPay 参数", pay("startWeChatV1AppPay", map()));
        // Shares answer with an errCode map rather than an error, while missing arguments still
        // come back as bad_args errors.
        assertEquals(map("errCode", -1, "errStr", "未安装微信客户端"), pay("shareWeChatWebpage", map("url", "https://example.invalid/a")));
        assertEquals("bad_args: 缺少 url", pay("shareWeChatWebpage", map("title", "t")));
        // The missing file is reported ahead of the missing app.
        assertEquals(map("errCode", -1, "errStr", "文件不存在"), pay("shareWeChatFile", map("path", new File("missing.pdf").getAbsolutePath())));
        assertEquals("bad_args: 缺少 path", pay("shareWeChatFile", map()));
        assertEquals("not_installed: 未安装微信", pay("startWeChatMerchantTransfer", map("mchId", "m", "packageInfo", "p")));
        assertEquals("bad_args: 缺少 mchId / packageInfo", pay("startWeChatMerchantTransfer", map("mchId", "m")));
        assertEquals("(not implemented)", pay("refund", null));
    }

    @Test
    public void withWeChatInstalledTheRequestsGoToIt() throws Exception {
        // The OpenSDK's expected signature is read from its own field, so the package installed
        // below passes the SDK's signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(controller.get().getPackageManager()).installPackage(weChat);
        call(dart, "zhikao/privacy", "setPrivacyAgreed", true);

        // send does not wait, so the login stays pending until an answer comes back through
        // WXEntryActivity.
        Object[] login = send(dart, LegacyPayPlugin.CHANNEL, "startWeChatAuth", null);
        assertEquals("(no answer)", login[0]);
        // While one login is pending, a second login is refused with busy.
        assertEquals("busy: 已有进行中的微信登录", pay("startWeChatAuth", null));
        // The login request went out as an activity start aimed at the com.tencent.mm package.
        Intent sent = shadowOf(controller.get().getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // WeChat's answer reaches the app as the OpenSDK delivers it: WXEntryActivity ends the login.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        resp.state = "s";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The extras follow the form the OpenSDK checks on incoming intents. They include a
        // checksum computed with the SDK's own routine over the content, the SDK version and the
        // package.
        Intent answer = new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://sendresp").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a("weixin://sendresp", 1, "com.tencent.mm"));
        // Creating WXEntryActivity with this intent hands the response to the plugin, which then
        // answers the pending login with the code and state.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        assertEquals(map("errCode", 0, "errStr", null, "code", "c0de", "state", "s"), login[0]);

        // A share waits for the return from WeChat: 800 ms on, a resume ends it as done 400 ms later.
        Object[] share = send(dart, LegacyPayPlugin.CHANNEL, "shareWeChatWebpage", map("url", "https://example.invalid/a"));
        assertEquals("(no answer)", share[0]);
        // The sleep passes in real time rather than on the looper clock, and lasts beyond the 800
        // ms mark.
        Thread.sleep(850);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(map("errCode", 0, "errStr", ""), share[0]);

        // This pay request reaches the OpenSDK but is refused, and the plugin answers pay_failed
        // with a message naming the package to check.
        Map<String, Object> appPay = map("appid", "wx1", "partnerid", "p", "prepayid", "pp", "noncestr", "n", "timestamp", "1", "sign", "s");
        // This WeChat stand-in has no pay service, so the OpenSDK refuses the pay request it is sent.
        assertEquals("pay_failed: 无法唤起微信（请核对包名 com.wy.zhikao 与开放平台应用签名是否与安装包一致）", pay("startWeChatV1AppPay", appPay));

        // This share gets no pause and resume, so nothing returns it from WeChat.
        Object[] timedOut = send(dart, LegacyPayPlugin.CHANNEL, "shareWeChatWebpage", map("url", "https://example.invalid/b"));
        // Advancing the looper clock by 90 s runs the share timeout, which ends the share with
        // errCode -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(map("errCode", -1, "errStr", "分享超时"), timedOut[0]);
    }

    @Test
    public void alipayAnswersCancelled() {
        // An order string is answered with a cancelled result map: status 6001 and success false.
        assertEquals(map("resultStatus", "6001", "memo", "用户取消", "success", false), pay("startAlipayOrderString", map("orderString", "app_id=1&biz_content=x")));
        // A string of only spaces counts as missing.
        assertEquals("bad_args: 缺少 orderString", pay("startAlipayOrderString", map("orderString", " ")));
        assertEquals("deprecated: 请使用服务端下单串支付（startAlipayOrderString）", pay("startAlipay", null));
    }

    @Test
    public void withoutAnActivityEveryCallFails() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This engine is never attached to an activity, so the plugin has no activity to work
        // with.
        FlutterEngine engine = new FlutterEngine(host);
        engine.getPlugins().add(new LegacyPayPlugin());
        assertEquals("no_activity: 无 Activity", call(engine.getDartExecutor(), LegacyPayPlugin.CHANNEL, "startAlipay", null));
        // The one-tap channel is served through the same plugin and fails the same way.
        assertEquals("no_activity: 无 Activity", call(engine.getDartExecutor(), OneClickLoginHandler.CHANNEL, "startOneClickLogin", null));
    }

    @Test
    public void oneTapLoginReportsTheGatewayAnswerToDart() {
        Object[] event = new Object[1];
        // The lambda takes the Dart side for messages the host sends. It records calls on the
        // one-tap channel and replies null to every message.
        dart.dart = (channel, message, reply) -> {
            if (OneClickLoginHandler.CHANNEL.equals(channel)) {
                MethodCall sent = StandardMethodCodec.INSTANCE.decodeMethodCall(message);
                event[0] = sent.method + " " + sent.arguments;
            }
            reply.reply(null);
        };
        // The start call itself answers null. The outcome arrives later, as a separate
        // onOneClickLoginResult call to Dart.
        assertEquals(null, call(dart, OneClickLoginHandler.CHANNEL, "startOneClickLogin", null));
        shadowOf(Looper.getMainLooper()).idle();
        // One-tap login is unavailable here, so the event carries a null token and the code
        // not_available.
        assertEquals("onOneClickLoginResult " + map("token", null, "code", "not_available", "msg", "one-tap login is not available"), event[0]);
    }
}

/*
 * Receives WeChat's answers through the OpenSDK and routes each to whoever waits for it. onCreate
 * builds an API object and passes it the launching intent; handleIntent then calls onReq or onResp
 * on this activity. A login answer adds code and state, a business-view answer adds extMsg, and
 * both take the pending MethodChannel.Result out of LegacyPayPlugin's static slot and clear that
 * slot. Share answers go to ShareManager instead.
 */
package com.wy.zhikao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.plugin2.LegacyPayPlugin;
import app.share.ShareManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Where WeChat answers the app (the OpenSDK starts <package>.wxapi.WXEntryActivity): a login, a
 * merchant transfer or a share ends the call LegacyPayPlugin keeps waiting for it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        // The activity has no UI of its own, so it closes right after the dispatch.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        HashMap<String, Object> answer = new HashMap<>();
        answer.put("errCode", resp.errCode);
        answer.put("errStr", resp.errStr);
        // Stays null for shares and unknown answer types, so no channel call is answered for them.
        MethodChannel.Result result = null;
        if (resp instanceof SendAuth.Resp) {
            answer.put("code", ((SendAuth.Resp) resp).code);
            answer.put("state", ((SendAuth.Resp) resp).state);
            result = LegacyPayPlugin.loginResult;
            // Cleared at once so a later answer cannot complete the same Dart call a second time.
            LegacyPayPlugin.loginResult = null;
        } else if (resp instanceof WXOpenBusinessView.Resp) {
            answer.put("extMsg", ((WXOpenBusinessView.Resp) resp).extMsg);
            result = LegacyPayPlugin.transferResult;
            LegacyPayPlugin.transferResult = null;
        } else if (resp instanceof SendMessageToWX.Resp) {
            // A null errStr is passed on as an empty string.
            ShareManager.finishWith(resp.errCode, resp.errStr == null ? "" : resp.errStr);
        }
        if (result != null) {
            result.success(answer);
        }
    }
}

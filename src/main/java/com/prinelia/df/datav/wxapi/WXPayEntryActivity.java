/*
 * Turns WeChat Pay SDK callbacks into local broadcasts. The SDK dispatches the intent to onReq or
 * onResp, a pay-type response is mapped to one of three action strings, and the activity closes in
 * every case. No layout is set, so the screen only routes results.
 */
package com.prinelia.df.datav.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prinelia.df.datav.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay callback screen. A pay response is passed on as the local broadcast that
 * AbstractPayPlatform listens for: errCode 0 success, -2 cancel, anything else error.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        // With no SDK instance, or an intent the SDK does not recognise, no callback follows, so
        // the screen closes straight away.
        if (MyApplication.wxApi == null || !MyApplication.wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types send no broadcast and only close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String action;
            if (resp.errCode == 0) {
                action = "action_weichat_pay_success";
            } else if (resp.errCode == -2) {
                action = "action_weichat_pay_cancel";
            } else {
                action = "action_weichat_pay_error";
            }
            // A local broadcast reaches only receivers registered in this app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
        }
        finish();
    }
}

/*
 * Receives WeChat SDK callbacks for login. The SDK's handleIntent dispatches the launching intent
 * to onReq or onResp, and each path ends by closing the activity. Only a successful auth response
 * leaves data behind, as a code in shared preferences.
 */
package com.prinelia.df.datav.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.databinding.ActivityWXEntryBinding;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat SDK callback screen. A successful SendAuth.Resp stores its code in prefs "wxUserInfo"
 * under "code"; LoginActivity.onResume reads it, exchanges it for the unionid and clears it.
 * Every other response just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private ActivityWXEntryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWXEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so later getIntent calls see it, and it is then dispatched like
        // the first one.
        setIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        // With no SDK instance, or when the SDK does not recognise the intent, no callback will
        // arrive, so the screen closes at once.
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
        // Failed or cancelled auth, and responses of other types, write nothing, so any earlier
        // stored code stays as it was.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SharedPreferences.Editor editor = getSharedPreferences("wxUserInfo", Context.MODE_PRIVATE).edit();
            editor.putString("code", ((SendAuth.Resp) resp).code);
            // commit writes synchronously, so the code is on disk before finish returns control to
            // the screen that reads it.
            editor.commit();
        }
        finish();
    }
}

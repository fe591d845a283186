package com.prinelia.df.datav;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.activity.DoWeChatBindActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.VipBuyActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.wxapi.WXEntryActivity;
import com.prinelia.df.datav.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J9 WeChat login, J77 WeChat re-register, J80 WeChat pay with polling (VIP purchase). */
public class WeChatTest extends AppTestBase {

    /** A later start after consent: MyApplication then creates its WeChat API and re-register receiver. */
    @Before
    public void consentGiven() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("myPreference", 0).edit().putBoolean("isFirstUse", false).commit();
        app.onCreate();
    }

    /** The WeChat app's answer, sent to the app's entry screen through the SDK's own channel. */
    private static <T extends Activity> T weChatAnswers(Class<T> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        T screen = Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(screen.isFinishing());
        return screen;
    }

    private static ActivityController<LoginActivity> weChatLogin(String code) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.wx_login);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        weChatAnswers(WXEntryActivity.class, resp);
        login.pause().resume();
        return login;
    }

    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Pay polling waits 0+1+3+5+7 s of real time. */
    private static void waitLong(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in time");
    }

    @Test
    public void weChatLoginWithABoundUnionidSignsIn() throws Exception {
        // the first session: no WeChat API until the terms are agreed on the splash
        MyApplication.wxApi = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", 0).edit().putBoolean("isFirstUse", true).commit();
        start(com.prinelia.df.datav.ui.activity.SplashActivity.class, null);
        assertTrue(MyApplication.wxApi == null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        registerShipper("13717000091", "abc12345");
        String query = "unionid=standin-unionid-wx91&userPhone=13717000091&code=&password="
                + URLEncoder.encode(StringUtils.encryptPassword("abc12345"), "UTF-8");
        http(null, "GET", "portal/user/wxBind?" + query, null);
        ActivityController<LoginActivity> login = weChatLogin("wx91");
        waitUntil(() -> MyApplication.userInfo != null);
        assertEquals(ShipperMainActivity.class.getName(), nextStarted(login.get()).getComponent().getClassName());
    }

    @Test
    public void weChatLoginWithAnUnboundUnionidOffersBinding() {
        ActivityController<LoginActivity> login = weChatLogin("wx92");
        waitUntil(() -> dialogShows("未绑定账号"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok).performClick();
        Intent bind = nextStarted(login.get());
        assertEquals(DoWeChatBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("standin-unionid-wx92", bind.getStringExtra("openId"));
    }

    @Test
    public void weChatRefreshBroadcastRegistersTheAppAgain() {
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        idle();
        boolean registered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            registered |= item.msg.startsWith("register app failed");
        }
        assertTrue(registered);
    }

    private static VipBuyActivity payForFirstPackage(String phone) {
        loginAs(phone, "abc12345");
        VipBuyActivity buy = start(VipBuyActivity.class, null);
        RecyclerView prices = buy.findViewById(R.id.rv_price);
        waitUntil(() -> prices.getAdapter().getItemCount() > 0);
        click(buy, R.id.tv_pay);
        waitUntil(() -> dialogShows("支付中"));
        return buy;
    }

    @Test
    public void unpaidOrderEndsInTheConfirmDialogAndFinishesOncePaid() throws Exception {
        VipBuyActivity buy = payForFirstPackage("13717000080");
        weChatAnswers(WXPayEntryActivity.class, new PayResp());
        waitLong(() -> dialogShows("请确认是否完成支付"));

        assertTrue(standin.server.TestPayments.markPaid(server.store(), standin.server.TestPayments.lastPayOrderNum(server.store())));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成支付"));
        waitUntil(buy::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("支付成功"));
    }

    @Test
    public void cancelledPaymentIsReportedWithoutChecking() {
        VipBuyActivity buy = payForFirstPackage("13717000081");
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChatAnswers(WXPayEntryActivity.class, cancel);
        idle();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("支付取消"));
        assertTrue(!dialogShows("订单验证中") && !buy.isFinishing());
    }
}

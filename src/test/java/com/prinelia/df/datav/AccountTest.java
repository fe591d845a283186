/*
 * Robolectric tests of the account screens, run against the test server reached through post, get
 * and server. The tests press views, type text and wait for toasts, dialogs and started intents.
 * They then check the shared static state in MyApplication, the stored preferences and the
 * server's records. Each test uses its own phone number, so the accounts it creates do not clash
 * with other tests. Session tests first replace the app's token by logging in again from the test
 * side.
 */
package com.prinelia.df.datav;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.choose.SingleColumnChooseUtils;
import com.prinelia.df.datav.ui.activity.AboutMeActivity;
import com.prinelia.df.datav.ui.activity.AccountSafeActivity;
import com.prinelia.df.datav.ui.activity.CertificationInformationActivity;
import com.prinelia.df.datav.ui.activity.CertificationInformationModifyActivity;
import com.prinelia.df.datav.ui.activity.DoWeChatBindActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.PassWordModifyActivity;
import com.prinelia.df.datav.ui.activity.PrivacyActivity;
import com.prinelia.df.datav.ui.activity.RegisterRoleActivity;
import com.prinelia.df.datav.ui.activity.UserAgreementActivity;
import com.prinelia.df.datav.ui.activity.UserInfoActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import standin.server.SentCodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs J5-J8 and J10, J13-J17: log in, session expiry, pages, WeChat bind, certification, password, log out. */
public class AccountTest extends AccountTestSupport {

    /**
     * The push alias is read from its preferences file; null means none is set. It must equal the
     * user id after login and be gone after logout or an ended session.
     */
    private static String alias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null);
    }

    /**
     * The login screen opens in SMS-code mode; tv_to_pwd switches it to password mode.
     */
    private static LoginActivity loginScreen(String phone, boolean passwordMode) {
        LoginActivity login = start(LoginActivity.class, null);
        if (passwordMode) {
            click(login, R.id.tv_to_pwd);
        }
        type(login, R.id.et_phone_number, phone);
        return login;
    }

    /** Another device logs in to the same account, so the app's token is replaced. */
    private static void loginElsewhere(String phone, String password) {
        // The assertion makes sure the second login really succeeded, so a later expiry check is
        // not passing by accident.
        assertTrue(post("portal/user/login", "application/json", "{\"username\":\"" + phone + "\",\"password\":\""
                + StringUtils.encryptPassword(password) + "\"}").contains("\"success\":true"));
    }

    /**
     * Login comes first so the account safety page opens with a live session.
     */
    private static AccountSafeActivity accountSafe(String phone, String password) {
        loginAs(phone, password);
        return start(AccountSafeActivity.class, null);
    }

    @Test
    public void smsCodeLoginSavesUserAndOpensShipperMain() {
        String phone = "13740000021";
        registerShipper(phone, "abc12345");
        LoginActivity login = loginScreen(phone, false);
        // The code typed is the one the server sent after the get-code button was pressed.
        type(login, R.id.et_pwd, smsCodeAfter(login, R.id.tv_get_code, phone));
        click(login, R.id.tv_login);
        waitUntil(() -> MyApplication.userInfo != null);
        started(login, ShipperMainActivity.class);
        assertEquals(phone, MyApplication.userInfo.getDatas().getPhone());
        // A registerShipper account is expected to end with role 0, a token and the alias set to
        // the user id.
        assertEquals(0, MyApplication.userRole);
        assertFalse(MyApplication.dfToken.isEmpty());
        assertEquals(String.valueOf(MyApplication.userId), alias());
        assertTrue(login.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString("myInfo", "").contains(phone));
    }

    @Test
    public void passwordLoginOpensShipperMain() {
        LoginActivity login = loginAs("13740000022", "abc12345");
        started(login, ShipperMainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13740000022", MyApplication.userInfo.getDatas().getPhone());
        assertEquals("13740000022", login.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString("myUserPhone", null));
    }

    @Test
    public void loginRefusesEmptyPhoneWrongCodeAndWrongPassword() {
        String phone = "13740000023";
        registerShipper(phone, "abc12345");
        LoginActivity login = loginScreen("", false);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());

        type(login, R.id.et_phone_number, phone);
        String code = smsCodeAfter(login, R.id.tv_get_code, phone);
        // The typed code always differs from the sent one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.et_pwd, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitUntil(() -> "登录失败验证码错误".equals(toast()));

        // After the failed code login, the same screen switches to password mode for the
        // wrong-password case.
        click(login, R.id.tv_to_pwd);
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.tv_login);
        waitUntil(() -> "登录失败账号或密码错误".equals(toast()));
        assertNull(MyApplication.userInfo);
    }

    @Test
    public void unregisteredPhoneOffersRegistration() {
        LoginActivity login = loginScreen("13740000024", true);
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.tv_login);
        // The dialog only appears after the server's reply, so the test waits for it.
        waitUntil(() -> commonDialog(login) != null);
        CommonDialog dialog = commonDialog(login);
        assertTrue(texts(dialog.getView()).contains("当前手机号未注册，是否立即注册"));
        clickText(dialog.getView(), "注册");
        started(login, RegisterRoleActivity.class);
    }

    @Test
    public void accountWithoutShipperRoleIsRefused() {
        String phone = "13740000025";
        // The account is created through the shipmaster endpoint with the SMS code read from the
        // server store, so it has a different role than this app accepts.
        post("portal/user/code", "application/json", "{\"type\":\"sms\",\"phone\":\"" + phone + "\"}");
        post("portal/shipmaster/add", "application/json", "{\"phone\":\"" + phone + "\",\"username\":\"船东\",\"code\":\""
                + SentCodes.smsCode(server.store(), phone) + "\",\"password\":\"" + StringUtils.encodePassword("abc12345") + "\"}");
        LoginActivity login = loginScreen(phone, true);
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.tv_login);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("角色不符无法登录"));
        assertNull(MyApplication.userInfo);
        // Refusal must neither save a user nor start any screen.
        assertNull(nextStarted(login));
    }

    @Test
    public void sessionTakenOverElsewhereEndsOnLoginWithBackDisabled() {
        String phone = "13740000026";
        loginAs(phone, "abc12345");
        loginElsewhere(phone, "abc12345");
        // Any screen's first request after the takeover must surface the dialog. The user and
        // alias are already cleared before the dialog is confirmed.
        CertificationInformationActivity cert = start(CertificationInformationActivity.class, null);
        waitUntil(() -> commonDialog(cert) != null);
        assertNull(MyApplication.userInfo);
        assertNull(alias());
        CommonDialog dialog = commonDialog(cert);
        assertTrue(String.join("", texts(dialog.getView())).contains("您的账号在其他设备上登录"));
        clickText(dialog.getView(), "确认");
        Intent next = started(cert, LoginActivity.class);
        // The fromLogout extra hides the exit row, and back is ignored, so the user cannot leave
        // the login screen.
        assertEquals("fromLogout", next.getStringExtra("key_type"));
        LoginActivity login = start(LoginActivity.class, next);
        assertEquals(View.GONE, login.findViewById(R.id.rl_exit).getVisibility());
        login.onBackPressed();
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutWithExpiredSessionGoesStraightToLogin() {
        String phone = "13740000027";
        AccountSafeActivity safe = accountSafe(phone, "abc12345");
        loginElsewhere(phone, "abc12345");
        click(safe, R.id.tv_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(() -> MyApplication.userInfo == null);
        Intent next = started(safe, LoginActivity.class);
        // An expired session during logout goes to login with no extra and no takeover dialog.
        assertNull(next.getStringExtra("key_type"));
        assertNull(commonDialog(safe));
    }

    @Test
    public void agreementPrivacyAndAboutPagesComeFromTheProtocolBase() throws Exception {
        AccountSafeActivity safe = accountSafe("13740000028", "abc12345");
        // Each row holds the row id to click, the expected page class, the path under protocol/
        // that the WebView must load, and text the served page must contain.
        Object[][] pages = {{R.id.rl_xy, UserAgreementActivity.class, "useragreement.html", "用户协议"},
                {R.id.rl_ys, PrivacyActivity.class, "androidCargoPrivacy.html", "货主隐私政策"},
                {R.id.rl_about, AboutMeActivity.class, "about.html?shipper&version=", "关于我们"}};
        for (Object[] p : pages) {
            click(safe, (Integer) p[0]);
            @SuppressWarnings("unchecked")
            Class<android.app.Activity> type = (Class<android.app.Activity>) p[1];
            android.app.Activity page = start(type, started(safe, type));
            String url = shadowOf((WebView) page.findViewById(R.id.at_about_wv)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + "protocol/" + p[2]));
            // The URL is fetched for real; the \A delimiter reads the whole body as one token.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains((String) p[3]));
            }
        }
    }

    @Test
    public void bindWeChatWithPasswordSendsTheSecretAndEnablesWeChatLogin() {
        String phone = "13740000029";
        registerShipper(phone, "abc12345");
        // The openId extra carries the union id. A later WeChat login with that id succeeding
        // proves the bind was stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoWeChatBindActivity.class).putExtra("openId", "union-4029");
        DoWeChatBindActivity bind = start(DoWeChatBindActivity.class, intent);
        type(bind, R.id.et_phone_number, phone);
        type(bind, R.id.et_pwd, "wrong123");
        click(bind, R.id.tv_login);
        waitUntil(() -> "密码错误".equals(toast()));

        type(bind, R.id.et_pwd, "abc12345");
        click(bind, R.id.tv_login);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功！", toast());
        assertTrue(post("portal/user/login", "application/json", "{\"wechat\":\"wechat\",\"unionid\":\"union-4029\"}").contains("\"success\":true"));
    }

    @Test
    public void bindWeChatWithSmsCode() {
        String phone = "13740000030";
        registerShipper(phone, "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoWeChatBindActivity.class).putExtra("openId", "union-4030");
        DoWeChatBindActivity bind = start(DoWeChatBindActivity.class, intent);
        click(bind, R.id.tv_to_pwd);
        type(bind, R.id.et_phone_number, phone);
        type(bind, R.id.et_pwd, smsCodeAfter(bind, R.id.tv_get_code, phone));
        click(bind, R.id.tv_login);
        waitUntil(bind::isFinishing);
        assertTrue(post("portal/user/login", "application/json", "{\"wechat\":\"wechat\",\"unionid\":\"union-4030\"}").contains("\"success\":true"));
    }

    @Test
    public void profileAndCertificationFromTheMineTab() {
        loginAs("13740000031", "abc12345");
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        SharedPreferences prefs = main.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // The phone is removed first, so its return proves opening the mine tab fetches and stores
        // it again.
        prefs.edit().remove("myUserPhone").commit();
        click(main, R.id.ll_mine);
        waitUntil(() -> "13740000031".equals(prefs.getString("myUserPhone", null)));
        click(main, R.id.viewInfo);
        UserInfoActivity info = start(UserInfoActivity.class, started(main, UserInfoActivity.class));
        assertEquals("13740000031", text(info, R.id.tv_phone_num));
        assertEquals("认证通过", text(info, R.id.tv_certification));
        click(info, R.id.rl_certification);
        CertificationInformationActivity cert = start(CertificationInformationActivity.class, started(info, CertificationInformationActivity.class));
        waitUntil(() -> "测试物流有限公司".equals(text(cert, R.id.tv_company_name)));
        assertEquals("认证通过", text(cert, R.id.tv_state));
        assertEquals("13740000031", text(cert, R.id.tv_phone));
        assertEquals("张三", text(cert, R.id.tv_contacts));
    }

    @Test
    public void failedCertificationIsEditedAndResubmitted() {
        String phone = "13740000032";
        // This account starts with a failed certification, which offers the edit button.
        registerFullShipper(phone, "abc12345", 2);
        loginAs(phone, "abc12345");
        CertificationInformationActivity cert = start(CertificationInformationActivity.class, null);
        waitUntil(() -> "认证失败".equals(text(cert, R.id.tv_state)));
        click(cert, R.id.tvSubmit);
        Intent edit = started(cert, CertificationInformationModifyActivity.class);
        CertificationInformationModifyActivity modify = start(CertificationInformationModifyActivity.class, edit);
        assertEquals("王五", text(modify, R.id.et_corporation));
        pickImage(modify, R.id.iv_papers);
        click(modify, R.id.tv_bank_type);
        // Option index 1 is the one stored as bankType 2 and shown as 示例银行, as the assertions
        // below check.
        SingleColumnChooseUtils.sharedPicker.setSelectOptions(1);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("示例银行", text(modify, R.id.tv_bank_type));
        type(modify, R.id.et_invoice, "远航物流");
        type(modify, R.id.et_taxpayer_number, "91310000MA1FL0000X");
        type(modify, R.id.et_register_address, "上海市浦东新区");
        type(modify, R.id.et_register_phone, "021-55550000");
        type(modify, R.id.et_open_bank, "浦东支行");
        type(modify, R.id.et_open_account, "6222000011112222");
        type(modify, R.id.et_receive_people, "李四");
        type(modify, R.id.et_receive_phone, phone);
        type(modify, R.id.et_receive_address, "上海市浦东新区一号");
        click(modify, R.id.tvSubmit);
        // Submitting without the agreement checkbox ticked only shows a toast; ticking it lets the
        // same submit go through.
        assertEquals("请确认已阅读并同意用户协议和隐私政策后继续", toast());
        click(modify, R.id.ivCheckBox);
        click(modify, R.id.tvSubmit);
        waitUntil(modify::isFinishing);
        assertEquals("修改成功", toast());

        JsonObject r = record();
        assertEquals("远航物流", r.get("invoiceTitle").getAsString());
        assertEquals("浦东支行", r.get("bankDeposit").getAsString());
        assertEquals(2, r.get("bankType").getAsInt());
        // The uploaded ID photo must be stored on the server with a non-empty file.
        assertTrue(fileSize(r.getAsJsonObject("identityCardPhotoBack").get("url").getAsString()) > 0);
        // Returning RESULT_OK to the certification screen makes it reload and show the
        // resubmitted, pending state.
        shadowOf(cert).receiveResult(edit, android.app.Activity.RESULT_OK, new Intent());
        waitUntil(() -> "认证中".equals(text(cert, R.id.tv_state)));
        assertEquals("示例银行", text(cert, R.id.tv_bank_type));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndMatchingNewOnes() {
        String phone = "13740000033";
        AccountSafeActivity safe = accountSafe(phone, "abc12345");
        click(safe, R.id.rl_modify_pwd);
        PassWordModifyActivity modify = start(PassWordModifyActivity.class, started(safe, PassWordModifyActivity.class));
        type(modify, R.id.et_old_pwd, "abc12345");
        type(modify, R.id.et_new_pwd_1, "new12345");
        type(modify, R.id.et_new_pwd_2, "new54321");
        click(modify, R.id.tv_finish);
        assertEquals("两次输入的密码请保持一致", toast());

        // Only the old password is wrong now, because the second new entry matches again.
        type(modify, R.id.et_old_pwd, "old99999");
        type(modify, R.id.et_new_pwd_2, "new12345");
        click(modify, R.id.tv_finish);
        waitUntil(() -> "原密码错误".equals(toast()));

        type(modify, R.id.et_old_pwd, "abc12345");
        click(modify, R.id.tv_finish);
        waitUntil(() -> "修改密码成功".equals(toast()));
        started(modify, LoginActivity.class);
        // The session is cleared by hand so the next login proves the new password works on the
        // server.
        MyApplication.clearUserInfo();
        loginAs(phone, "new12345");
        assertEquals(phone, MyApplication.userInfo.getDatas().getPhone());
    }

    @Test
    public void logoutClearsUserAliasAndServerSession() {
        AccountSafeActivity safe = accountSafe("13740000034", "abc12345");
        String token = MyApplication.dfToken;
        assertNotNull(alias());
        assertEquals(View.GONE, safe.findViewById(R.id.rl_cancellation).getVisibility());
        click(safe, R.id.tv_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(safe::isFinishing);
        assertEquals("退出成功！", toast());
        assertNull(MyApplication.userInfo);
        assertNull(alias());
        // The old token is put back to show that the server now rejects it with code 400.
        MyApplication.dfToken = token;
        assertEquals(400, json(get("portal/user/getGZUserInfo?userId=1")).get("code").getAsInt());
    }

    @Test
    public void accountCancellationIsOfferedToTheReviewAccountOnly() {
        // The cancellation row appears only for this account; the logout test shows it hidden for
        // others.
        AccountSafeActivity safe = accountSafe("13900000000", "abc12345");
        assertEquals(View.VISIBLE, safe.findViewById(R.id.rl_cancellation).getVisibility());
        click(safe, R.id.rl_cancellation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.join("", texts(dialog.getWindow().getDecorView())).contains("注销账号申请"));
        click(dialog.findViewById(R.id.dialog_ios_bt_ok));
        assertEquals("提交成功", toast());
    }
}

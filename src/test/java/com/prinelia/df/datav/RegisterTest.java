/*
 * Robolectric tests drive shipper registration from end to end against the test server. Each flow
 * picks a role from the login screen, fills the form, gets an SMS code, attaches photos, accepts
 * the agreement and submits. It then logs in with the same phone and password and inspects the
 * stored record. Shared helpers come from AccountTestSupport. Each test uses its own phone number
 * so that it registers a new account. The last test shows the order of the checks: password
 * mismatch first, then the agreement box, then the server's code check.
 */
package com.prinelia.df.datav;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.RegisterCargoActivity;
import com.prinelia.df.datav.ui.activity.RegisterCargoPersonalActivity;
import com.prinelia.df.datav.ui.activity.RegisterRoleActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11 and J12: registration as a company or personal shipper, from the login screen, with photo upload. */
public class RegisterTest extends AccountTestSupport {

    /**
     * Starts the role chooser from the intent that the login screen actually launched, so the test
     * covers the navigation as well as the screen.
     */
    private static RegisterRoleActivity roleChooser() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tvRegister);
        return start(RegisterRoleActivity.class, started(login, RegisterRoleActivity.class));
    }

    /**
     * Submitting completes later, so the test waits for the form to finish and then expects the
     * success toast and RESULT_OK. A real login then proves that the password was stored.
     */
    private static void assertRegisteredAndCanLogIn(Activity form, String phone, String password) {
        waitUntil(form::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        loginAs(phone, password);
        assertEquals(phone, MyApplication.userInfo.getDatas().getPhone());
    }

    @Test
    public void companyShipperRegistersWithPhotosAndLogsInWithTheSamePassword() {
        String phone = "13740000011";
        RegisterRoleActivity role = roleChooser();
        click(role, R.id.iv_role_cargo);
        RegisterCargoActivity form = start(RegisterCargoActivity.class, started(role, RegisterCargoActivity.class));
        type(form, R.id.et_company_name, "星辰物流有限公司");
        type(form, R.id.et_company_code, "91310000MA1FL4XX3K");
        type(form, R.id.et_contacts, "张三");
        type(form, R.id.et_phone, phone);
        // The code field gets whatever smsCodeAfter returns after it taps the get-code button for
        // this phone.
        type(form, R.id.et_code, smsCodeAfter(form, R.id.tv_code_get, phone));
        type(form, R.id.et_corporation, "李四");
        type(form, R.id.et_legal_id, "110101199001011234");
        type(form, R.id.et_pswd1, "abc12345");
        type(form, R.id.et_pswd2, "abc12345");
        pickImage(form, R.id.iv_papers);
        pickImage(form, R.id.iv_national_emblem);
        pickImage(form, R.id.iv_businesslicense);
        // Without this tick, submit stops with the agreement toast, as formChecksStopBeforeSending
        // shows.
        click(form, R.id.ivCheckBox);
        click(form, R.id.tvSubmit);
        assertRegisteredAndCanLogIn(form, phone, "abc12345");

        JsonObject r = record();
        assertEquals("星辰物流有限公司", r.get("memberName").getAsString());
        assertEquals("李四", r.get("legalPerson").getAsString());
        assertEquals("张三", r.get("applicantUserName").getAsString());
        // The stored type is "1" for a company shipper and "0" for a personal one.
        assertEquals("1", r.get("type").getAsString());
        for (String photo : new String[]{"identityCardPhotoBack", "identityCardPhotoFront", "businessLicensePhoto"}) {
            String url = r.getAsJsonObject(photo).get("url").getAsString();
            // The URL must sit under the server's files path and the file must be non-empty, which
            // shows that an upload took place.
            assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
            assertTrue(fileSize(url) > 0);
        }
    }

    @Test
    public void personalShipperRegistersWithIdPhotos() {
        String phone = "13740000012";
        RegisterRoleActivity role = roleChooser();
        click(role, R.id.iv_role_cargo_personal);
        RegisterCargoPersonalActivity form = start(RegisterCargoPersonalActivity.class, started(role, RegisterCargoPersonalActivity.class));
        type(form, R.id.et_contacts, "赵六");
        type(form, R.id.et_legal_id, "110101199202021234");
        // A trailing space is trimmed for the code request, as it is for the submit.
        type(form, R.id.et_phone, phone + " ");
        // The code is requested for the phone without the trailing space, matching the trimmed
        // value.
        type(form, R.id.et_code, smsCodeAfter(form, R.id.tv_code_get, phone));
        type(form, R.id.et_pswd1, "pass1234");
        type(form, R.id.et_pswd2, "pass1234");
        pickImage(form, R.id.iv_papers);
        pickImage(form, R.id.iv_national_emblem);
        click(form, R.id.ivCheckBox);
        click(form, R.id.tvSubmit);
        assertRegisteredAndCanLogIn(form, phone, "pass1234");

        JsonObject r = record();
        assertEquals("赵六", r.get("memberName").getAsString());
        assertEquals("0", r.get("type").getAsString());
        // The personal form has no business licence picker, so the record leaves that field out.
        assertFalse(r.has("businessLicensePhoto"));
        assertTrue(fileSize(r.getAsJsonObject("identityCardPhotoBack").get("url").getAsString()) > 0);
    }

    @Test
    public void formChecksStopBeforeSending() {
        String phone = "13740000013";
        // The form is started directly with no intent, because only its checks are under test.
        RegisterCargoPersonalActivity form = start(RegisterCargoPersonalActivity.class, null);
        type(form, R.id.et_contacts, "赵六");
        type(form, R.id.et_legal_id, "110101199202021234");
        type(form, R.id.et_phone, phone);
        // This fixed code gets past the local checks and is refused only by the server.
        type(form, R.id.et_code, "123456");
        type(form, R.id.et_pswd1, "pass1234");
        type(form, R.id.et_pswd2, "pass4321");
        click(form, R.id.tvSubmit);
        assertEquals("两次输入的密码请保持一致", toast());

        type(form, R.id.et_pswd2, "pass1234");
        click(form, R.id.tvSubmit);
        assertEquals("请确认已阅读并同意用户协议和隐私政策后继续", toast());

        click(form, R.id.ivCheckBox);
        click(form, R.id.tvSubmit);
        // The server's rejection comes later, so the test polls for the toast and then checks that
        // the form stays open.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(form.isFinishing());
    }
}

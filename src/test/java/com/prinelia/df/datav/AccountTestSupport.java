package com.prinelia.df.datav;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import standin.server.SentCodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the account tests (issue 4): dialogs, SMS codes, the image picker and certification records at the stand-in. */
abstract class AccountTestSupport extends AppTestBase {
    static CommonDialog commonDialog(FragmentActivity a) {
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return (CommonDialog) f;
            }
        }
        return null;
    }

    static Intent started(Activity from, Class<?> type) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Asks the stand-in for an SMS code for the phone, as a screen's "get code" button does. */
    static String smsCodeAfter(Activity a, int buttonId, String phone) {
        click(a, buttonId);
        waitUntil(() -> SentCodes.smsCode(server.store(), phone) != null);
        return SentCodes.smsCode(server.store(), phone);
    }

    /** Taps an image slot and answers the system picker with a small PNG behind a content Uri; waits for the upload. */
    static void pickImage(Activity a, int viewId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, viewId);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no picker", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri uri = Uri.parse("content://com.prinelia.test.images/" + viewId + ".png");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(PNG));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A shipper registered at the stand-in with a full certification record, as J11 leaves one. */
    static void registerFullShipper(String phone, String password, int state) {
        post("portal/user/code", "application/json", "{\"type\":\"sms\",\"phone\":\"" + phone + "\"}");
        String photo = "{\"name\":\"p\",\"url\":\"" + server.baseUrl() + "files/0/p.png\"}";
        post("portal/shipper/add", "application/json", "{\"applicantUserPhone\":\"" + phone + "\",\"code\":\""
                + SentCodes.smsCode(server.store(), phone) + "\",\"password\":\"" + StringUtils.encryptPassword(password)
                + "\",\"applicantUserName\":\"李四\",\"memberName\":\"远航物流有限公司\",\"unifiedSocietyCreditNumber\":\"91310000MA1FL0000X\""
                + ",\"legalPerson\":\"王五\",\"identityCardNum\":\"110101199001011234\",\"type\":\"1\",\"state\":\"" + state + "\""
                + ",\"bankType\":1,\"identityCardPhotoBack\":" + photo
                + ",\"identityCardPhotoFront\":" + photo + ",\"businessLicensePhoto\":" + photo + "}");
    }

    /** The current user's certification record at the stand-in. */
    static JsonObject record() {
        return json(get("portal/shipper/get?id=" + MyApplication.relevanceId)).getAsJsonObject("datas").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** Size of a file the stand-in serves at an uploaded URL. */
    static int fileSize(String url) {
        try (InputStream in = new URL(url).openStream()) {
            int n = 0;
            while (in.read() >= 0) {
                n++;
            }
            return n;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

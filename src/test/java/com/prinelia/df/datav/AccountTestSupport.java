package com.prinelia.df.datav;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the account tests (issue 4): fields, dialogs, toasts, the picker and direct reads of the stand-in. */
abstract class AccountTestSupport extends AppTestBase {
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==", Base64.DEFAULT);

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (CustomToast's own view or a plain toast). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? String.join("|", texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    static CommonDialog commonDialog(FragmentActivity a) {
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return (CommonDialog) f;
            }
        }
        return null;
    }

    static void clickText(View root, String label) {
        View v = find(root, label);
        if (v == null) {
            fail("no view with text " + label + " in " + texts(root));
        }
        click(v);
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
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
        waitUntil(() -> server.store().smsCode(phone) != null);
        return server.store().smsCode(phone);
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
                + server.store().smsCode(phone) + "\",\"password\":\"" + StringUtils.encryptPassword(password)
                + "\",\"applicantUserName\":\"李四\",\"memberName\":\"远航物流有限公司\",\"unifiedSocietyCreditNumber\":\"91310000MA1FL0000X\""
                + ",\"legalPerson\":\"王五\",\"identityCardNum\":\"110101199001011234\",\"type\":\"1\",\"state\":\"" + state + "\""
                + ",\"bankType\":1,\"bankTypeName\":\"测试银行\",\"identityCardPhotoBack\":" + photo
                + ",\"identityCardPhotoFront\":" + photo + ",\"businessLicensePhoto\":" + photo + "}");
    }

    /** GET on the stand-in with the app's current token (what reached the server). */
    static JsonObject get(String path, String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "/v4_6_0?" + query).openConnection();
            c.setRequestProperty("df-token", MyApplication.dfToken);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The current user's certification record at the stand-in. */
    static JsonObject record() {
        return get("portal/shipper/get", "id=" + MyApplication.relevanceId).getAsJsonObject("datas").getAsJsonArray("list").get(0).getAsJsonObject();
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

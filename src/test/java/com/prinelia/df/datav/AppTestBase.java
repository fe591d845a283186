package com.prinelia.df.datav;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.activity.LoginActivity;

import standin.server.BackendServer;
import standin.server.SentCodes;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the stand-in backend, which starts once per test JVM;
 * the setting datav.api.base points the app at it before any app class reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BackendServer server = startServer();
    /** A 4×4 PNG, for image pickers. */
    protected static final byte[] PNG = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==", android.util.Base64.DEFAULT);

    private static BackendServer startServer() {
        try {
            BackendServer s = BackendServer.start(0);
            System.setProperty("datav.api.base", s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetSession() {
        MyApplication.clearUserInfo();
    }

    /** Posts to the stand-in backend directly, without a token (fixtures only; the app's own calls go through its code). */
    protected static String post(String path, String contentType, String body) {
        return send(null, "POST", path, contentType, body);
    }

    /** Calls the stand-in directly with a df-token (none if null) and a JSON body (none if null); returns the reply. */
    protected static String http(String token, String method, String pathAndQuery, String json) {
        return send(token, method, pathAndQuery, "application/json", json);
    }

    /** Calls the stand-in as the logged-in user (the app's current df-token). */
    protected static String api(String method, String pathAndQuery, String json) {
        return http(MyApplication.dfToken, method, pathAndQuery, json);
    }

    /** GET on the stand-in as the logged-in user (reads what reached it). */
    protected static String get(String pathAndQuery) {
        return api("GET", pathAndQuery, null);
    }

    protected static JsonObject json(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    private static String send(String token, String method, String pathAndQuery, String contentType, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery.replaceFirst("(\\?|$)", "/v4_6_0$1")).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("df-token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A company shipper registered at the stand-in, as registration (J11) leaves one. */
    protected static void registerShipper(String phone, String password) {
        post("portal/user/code", "application/x-www-form-urlencoded", "type=sms&phone=" + phone);
        String code = SentCodes.smsCode(server.store(), phone);
        post("portal/shipper/add", "application/json", "{\"applicantUserPhone\":\"" + phone + "\",\"code\":\"" + code
                + "\",\"password\":\"" + StringUtils.encryptPassword(password)
                + "\",\"applicantUserName\":\"张三\",\"memberName\":\"测试物流有限公司\",\"type\":1,\"state\":1}");
    }

    /** Registers the shipper if needed and logs in through LoginActivity with phone and password (J8). */
    protected static LoginActivity loginAs(String phone, String password) {
        registerShipper(phone, password);
        LoginActivity login = start(LoginActivity.class, null);
        if (login.findViewById(R.id.tv_get_code).getVisibility() == View.VISIBLE) {
            click(login, R.id.tv_to_pwd);
        }
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        click(login, R.id.tv_login);
        waitUntil(() -> MyApplication.userInfo != null);
        return login;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    private static long lastClick;

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            fail("no view " + a.getResources().getResourceEntryName(id));
        }
        click(v);
    }

    /** Clicks as a person does: the app ignores a click within 500 ms of the last one (ClickThrottle). */
    protected static void click(View v) {
        long wait = lastClick + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        v.performClick();
        lastClick = System.currentTimeMillis();
        idle();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first visible TextView under root whose (trimmed) text is the given text, or null. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            fail("no view with text " + text + " in " + texts(root));
        }
        click(v);
    }

    /** The NumberPicker wheels under a view (a picker dialog's), in layout order. */
    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        collectWheels(root, out);
        return out;
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of the latest toast (CustomToast builds its own view; a plain toast has its text); empty if none. */
    protected static List<String> toastTexts() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return new ArrayList<>();
        }
        return t.getView() != null ? texts(t.getView()) : java.util.Collections.singletonList(ShadowToast.getTextOfLatestToast());
    }

    /** The latest toast's texts joined by "|", or null if none. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : String.join("|", toastTexts());
    }

    /** A private field of the object's own class, read by reflection. */
    protected static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /** Types into a text field, or into the first EditText of a compound field (e.g. EditInfoView). */
    protected static void type(View field, String text) {
        (field instanceof TextView ? (TextView) field : firstEdit(field)).setText(text);
    }

    protected static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}

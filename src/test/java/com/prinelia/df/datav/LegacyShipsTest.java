package com.prinelia.df.datav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.ui.activity.AddFleetActivity;
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.ui.activity.MyFleetActivity;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.ShipHallActivity;
import com.prinelia.df.datav.ui.fragment.IndexFragment;
import com.prinelia.df.datav.ui.fragment.ShipManageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older module's ships: J59 ship hall, J63 my ships and fleets, J64 fleets, J65/J69 ship detail and sharing. */
public class LegacyShipsTest extends AppTestBase {

    /** Calls the stand-in as the logged-in user (fixtures for records made on screens this tree cannot reach). */
    static String api(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + "/v4_6_0").openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("df-token", MyApplication.dfToken);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A ship of the logged-in user, as ship registration leaves one; returns its id. */
    static String addShip(String number) {
        String reply = api("POST", "iot/transport/add", "{\"transportNumber\":\"" + number + "\",\"mmsi\":\"41300" + number.length()
                + "\",\"loadingTons\":\"800\",\"state\":1,\"contact\":\"李四\",\"contactPhone\":\"13900000009\"}");
        return reply.replaceAll(".*\"datas\":(\\d+).*", "$1");
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts(t.getView()));
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        click(v);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static void type(View field, String text) {
        EditText e = field instanceof EditText ? (EditText) field : firstEdit(field);
        e.setText(text);
    }

    static EditText firstEdit(View v) {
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

    static <T extends Fragment> T frag(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }


    /** Clicks the list row that shows the text. */
    static void clickRow(Activity a, String text) {
        View v = find(root(a), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String shown(Activity a) {
        return shown(root(a));
    }

    static String shown(View v) {
        return String.join(" ", texts(v));
    }

    static void waitShown(Activity a, String text) {
        waitUntil(() -> shown(a).contains(text));
    }

    /** Lays out recycler rows (Robolectric draws no frames by itself). */
    static void layout(Activity a) {
        View d = root(a);
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static void waitRows(Activity a, String text) {
        waitUntil(() -> {
            layout(a);
            return shown(a).contains(text);
        });
    }

    @Test
    public void shipHallListsEmptyShipsAndFiltersByPlace() {
        loginAs("13719000001", "abc12345");
        api("POST", "iot/findShip/add", "{\"transportId\":1,\"transportNumber\":\"苏货9001\",\"shipPortName\":\"江苏省南京市南京港\",\"firstLevelCode\":\"32\",\"secondLevelCode\":\"3201\",\"thirdLevelCode\":\"320101\",\"freeDate\":1704070800000,\"floatingDays\":2,\"loadingTons\":800,\"contactPhone\":\"13719000001\"}");
        api("POST", "iot/findShip/add", "{\"transportId\":2,\"transportNumber\":\"皖货9002\",\"shipPortName\":\"安徽省马鞍山市马鞍山港\",\"firstLevelCode\":\"34\",\"secondLevelCode\":\"3405\",\"thirdLevelCode\":\"340501\",\"freeDate\":1704070800000,\"floatingDays\":1,\"loadingTons\":600,\"contactPhone\":\"13719000001\"}");
        MainActivity main = start(MainActivity.class, null);
        click(frag(main, IndexFragment.class).getView().findViewById(R.id.ll_ship));
        ShipHallActivity hall = start(ShipHallActivity.class, nextStarted(main));
        waitRows(hall, "皖货9002");
        assertTrue(shown(hall).contains("苏货9001"));
        Intent filter = new Intent().putExtra("select_place", "南京市").putExtra("select_place_code", "3201").putExtra("select_date", "").putExtra("select_date_code", "");
        hall.getSupportFragmentManager().findFragmentById(R.id.fragment_content).onActivityResult(1000, Activity.RESULT_OK, filter);
        waitRows(hall, "南京市");
        waitUntil(() -> {
            layout(hall);
            return !shown(hall).contains("皖货9002");
        });
        assertTrue(shown(hall).contains("苏货9001"));
    }

    @Test
    public void myShipsAndFleetsCreateViewAndDeleteAFleet() {
        loginAs("13719000002", "abc12345");
        addShip("拖轮9101");
        MainActivity main = start(MainActivity.class, null);
        click(((View) main.findViewById(R.id.ll_location).getParent()).findViewById(R.id.ll_ship));
        waitRows(main, "拖轮9101");
        clickText(root(main), "我的船队");
        click(main, R.id.tv_publish_fleet);
        AddFleetActivity add = start(AddFleetActivity.class, nextStarted(main));
        click(add, R.id.tv_save);
        assertEquals("请输入船队名称", toast());
        type(add.findViewById(R.id.eiv_fleet_name), "测试船队一");
        click(add, R.id.tv_save);
        assertEquals("请选择拖船/顶推", toast());
        click(add, R.id.siv_ship);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(dialog(), "确定");
        click(add, R.id.tv_save);
        waitUntil(add::isFinishing);
        assertEquals("保存成功", toast());
        frag(main, ShipManageFragment.class).onActivityResult(39, Activity.RESULT_OK, null);
        waitRows(main, "测试船队一");
        clickRow(main, "测试船队一");
        MyFleetActivity fleet = start(MyFleetActivity.class, nextStarted(main));
        waitRows(fleet, "拖轮9101");
        click(fleet, R.id.tv_delete);
        clickText(dialog(), "确认");
        waitUntil(fleet::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void shipDetailSharesWithAPhoneAndStopsSharing() {
        loginAs("13719000003", "abc12345");
        String id = addShip("苏货9201");
        MyShipDetailActivity detail = start(MyShipDetailActivity.class, new Intent().putExtra("id", id).putExtra("getType", "my"));
        waitShown(detail, "苏货9201");
        assertTrue(shown(detail).contains("李四-13900000009"));
        EditText mobile = detail.findViewById(R.id.et_mobile);
        mobile.setText("1371900");
        click(detail, R.id.tv_share_add);
        assertEquals("请输入正确的手机号", toast());
        mobile.setText("13719000003");
        click(detail, R.id.tv_share_add);
        waitUntil(() -> "不能共享给自己".equals(toast()));
        mobile.setText("13719000098");
        click(detail, R.id.tv_share_add);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shown(dialog()).contains("暂无该手机用户是否继续分享？"));
        click(dialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(() -> "共享成功".equals(toast()));
        waitUntil(() -> detail.findViewById(R.id.ll_list_share).isShown() && shown(detail.findViewById(R.id.ll_list_share)).contains("13719000098"));
        click(detail.findViewById(R.id.iv_share_del));
        click(dialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(() -> "解除成功".equals(toast()));
        waitUntil(() -> !shown(detail).contains("13719000098"));
    }
}

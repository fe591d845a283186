package com.prinelia.df.datav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.ui.activity.FormulaSettlementModifyActivity;
import com.prinelia.df.datav.ui.activity.PositionDetailActivity;
import com.prinelia.df.datav.ui.activity.RegisterShipActivity;
import com.prinelia.df.datav.ui.activity.SearchMyAndShareShipActivity;
import com.prinelia.df.datav.ui.activity.SearchMyFleetActivity;
import com.prinelia.df.datav.ui.activity.SelectDateActivity;
import com.prinelia.df.datav.ui.activity.ShapeManagerActivity;
import com.prinelia.df.datav.ui.activity.SpaceImageDetailActivity;
import com.prinelia.df.datav.ui.activity.Status4InfoActivity;
import com.prinelia.df.datav.ui.activity.HuoPanDetailActivity;
import com.prinelia.df.datav.ui.activity.HuoPanFabuActivity;
import com.prinelia.df.datav.ui.activity.ShoppingActivity;
import com.prinelia.df.datav.ui.common.ApiUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens no menu opens (J85-J98) and the points mall (J75), started as a host would start them. */
public class UnreachedScreensTest extends AppTestBase {

    /** Opens a picker from its row, turns the first wheel to the label and confirms. */
    private static void pick(Activity a, int rowId, String label) {
        click(a, rowId);
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(d.getWindow().getDecorView(), wheels);
        NumberPicker first = wheels.get(0);
        int old = first.getValue();
        int index = java.util.Arrays.asList(first.getDisplayedValues()).indexOf(label);
        first.setValue(index);
        shadowOf(first).getOnValueChangeListener().onValueChange(first, old, index);
        find(d.getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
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

    /** GET on the stand-in with the logged-in user's token (to read what reached it). */
    private static String get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestProperty("df-token", MyApplication.dfToken);
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String lastToast() {
        return texts(ShadowToast.getLatestToast().getView()).toString();
    }

    private HuoPanFabuActivity fillCargoForm(String name) {
        HuoPanFabuActivity a = start(HuoPanFabuActivity.class, null);
        waitUntil(() -> true);
        pick(a, R.id.llType, "煤炭");
        type(a, R.id.etName, name);
        type(a, R.id.etWeight, "800");
        pick(a, R.id.llStartArea, "江苏省");
        type(a, R.id.etStartPort, "南京港");
        pick(a, R.id.llEndArea, "安徽省");
        type(a, R.id.etEndPort, "马鞍山港");
        click(a, R.id.llDateEnd);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        return a;
    }

    @Test
    public void publishedCargoReachesRoadOrderAddAndShowsInItsDetail() throws Exception {
        loginAs("13710100001", "pw123456");
        HuoPanFabuActivity a = fillCargoForm("十号煤");
        click(a, R.id.tv_pusherfleet);
        click(a, R.id.tvFabu);
        waitUntil(() -> ShadowToast.getLatestToast() != null && lastToast().contains("发布成功"));

        String mine = get("iot/roadOrder/myPallet/v4_6_0?platform=0&state=0&pageFrom=1&pageSize=50");
        assertTrue(mine, mine.contains("\"fromAreaCode\":\"320101\",\"fromStation\":\"南京港\",\"goodsName\":\"十号煤\""));
        assertTrue(mine, mine.contains("\"shipType\":[{\"groupNo\":\"3\",\"name\":\"单机船\"},{\"groupNo\":\"1\",\"name\":\"拖船船队\"}]"));
        String id = mine.replaceAll("(?s).*\"id\":(\\d+)[^{}]*十号煤.*", "$1");
        Intent open = new Intent().putExtra("id", id);
        HuoPanDetailActivity detail = start(HuoPanDetailActivity.class, open);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("十号煤"));
        assertTrue(texts(detail.getWindow().getDecorView()).toString().contains("马鞍山港"));
    }

    @Test
    public void publishNeedsAShipType() throws Exception {
        loginAs("13710100002", "pw123456");
        HuoPanFabuActivity a = fillCargoForm("十号矿");
        click(a, R.id.tv_singleship);
        click(a, R.id.tv_tugboatfleet);
        click(a, R.id.tv_pusherfleet);
        click(a, R.id.tvFabu);
        assertTrue(lastToast(), lastToast().contains("请选择船型要求"));
        String mine = get("iot/roadOrder/myPallet/v4_6_0?platform=0&state=0&pageFrom=1&pageSize=50");
        assertTrue(mine, !mine.contains("十号矿"));
    }

    @Test
    public void formulaEditReturnsTheTrimmedText() {
        FormulaSettlementModifyActivity a = start(FormulaSettlementModifyActivity.class,
                new Intent().putExtra("formula", "单价*吨数"));
        assertEquals("单价*吨数", ((TextView) a.findViewById(R.id.et_formula)).getText().toString());
        type(a, R.id.et_formula, "  单价*结算吨数 ");
        click(a, R.id.tvSubmit);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("单价*结算吨数", shadowOf(a).getResultIntent().getStringExtra("settlement"));
    }

    @Test
    public void mallLoadsWithTheLoginCookie() throws Exception {
        // The HTTP client (and its cookie store) is built once per JVM; build it for this test's app.
        java.lang.reflect.Field client = com.prinelia.df.datav.net.ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        loginAs("13710100003", "pw123456");
        ShoppingActivity a = start(ShoppingActivity.class, null);
        WebView web = (WebView) find(a.getWindow().getDecorView(), WebView.class);
        String url = ApiUrls.apiBaseUrl + "portal/maile/login";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("df-token=" + MyApplication.dfToken));
    }

    @Test
    public void otherScreensRunWithTheExtrasTheirHostsPass() {
        loginAs("13710100004", "pw123456");
        HomePageInfoBean.DatasBean position = new HomePageInfoBean.DatasBean();
        position.setIsBelong(0);
        Activity[] started = {
                start(PositionDetailActivity.class, new Intent().putExtra("data", position)),
                start(SearchMyFleetActivity.class, new Intent().putExtra("keyWord", "")),
                start(SearchMyAndShareShipActivity.class, new Intent().putExtra("keyWord", "").putExtra("getType", "my")),
                start(SelectDateActivity.class, new Intent().putExtra("date", "2024-01")),
                start(SpaceImageDetailActivity.class, new Intent().putExtra("images",
                        new ArrayList<>(java.util.Collections.singletonList(server.baseUrl() + "static/banner.png")))),
                start(Status4InfoActivity.class, new Intent().putExtra("id", "1").putExtra("title", "测试货88")),
                start(RegisterShipActivity.class, null),
                start(ShapeManagerActivity.class, null)};
        waitUntil(() -> true);
        for (Activity a : started) {
            assertTrue(a.getClass().getSimpleName(), !a.isFinishing());
        }
        assertTrue(texts(started[0].getWindow().getDecorView()).contains("定位详情"));
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}

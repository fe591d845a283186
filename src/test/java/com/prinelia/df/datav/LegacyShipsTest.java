/*
 * Exercises the legacy ship screens end to end and holds static helpers that other legacy tests
 * import: finding dialogs and fragments, joining all text on a screen, forcing a layout so
 * RecyclerView rows are bound, locating rows and waiting for a given started screen. Tests seed
 * ships or empty-ship posts through the API as the logged-in user, then drive the ship hall, my
 * ships and fleets, ship detail sharing, the ship map search, camera and snapshot screens, track
 * queries and the freight price chart. Most steps are a click that records an intent, then start
 * on that intent, and many waits lay the screen out again on each poll.
 */
package com.prinelia.df.datav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.NumberPicker;

import com.prinelia.df.datav.ui.activity.AddFleetActivity;
import com.prinelia.df.datav.ui.activity.CameraActivity;
import com.prinelia.df.datav.ui.activity.CaptureActivity;
import com.prinelia.df.datav.ui.activity.HistoryActivity;
import com.prinelia.df.datav.ui.activity.ImagePagerActivity;
import com.prinelia.df.datav.ui.activity.PublishShipActivity;
import com.prinelia.df.datav.ui.activity.QueryTrackActivity;
import com.prinelia.df.datav.ui.activity.SearchActivity;
import com.prinelia.df.datav.ui.activity.ShipFindActivity;
import com.prinelia.df.datav.ui.activity.ShipSourceInfoActivity;
import com.prinelia.df.datav.ui.fragment.HomeFragment;
import com.prinelia.df.datav.ui.fragment.TransportPriceFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.ui.activity.MyFleetActivity;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.ShipHallActivity;
import com.prinelia.df.datav.ui.fragment.IndexFragment;
import com.prinelia.df.datav.ui.fragment.ShipManageFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older module's ships: J59 ship hall, J63 my ships and fleets, J64 fleets, J65/J69 ship detail and sharing. */
public class LegacyShipsTest extends AppTestBase {

    /** A ship of the logged-in user, as ship registration leaves one; returns its id. */
    static String addShip(String number) {
        // The mmsi is a fixed prefix plus the number's length, so for "苏货9201" (6 characters) it
        // ends in 6. The id is cut from the reply's numeric datas field by regex; if datas is not
        // a number, the whole reply is returned.
        String reply = api("POST", "iot/transport/add", "{\"transportNumber\":\"" + number + "\",\"mmsi\":\"41300" + number.length()
                + "\",\"loadingTons\":\"800\",\"state\":1,\"contact\":\"李四\",\"contactPhone\":\"13900000009\"}");
        return reply.replaceAll(".*\"datas\":(\\d+).*", "$1");
    }

    static View dialog() {
        // Uses Robolectric's record of the latest dialog; assertNotNull fails the test when no
        // dialog has appeared. The decor view is returned so buttons can be found by id or text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    static <T extends Fragment> T frag(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the type among the activity manager's top-level fragments;
        // child fragments are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the list row that shows the text. */
    static void clickRow(Activity a, String text) {
        // Climbs from the matching text view to the direct child of a RecyclerView, the row that
        // holds the click handler; the text must lie inside a RecyclerView.
        View v = withText(root(a), text);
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
        // All texts of the window joined with single spaces, so asserts can match pieces spread
        // over several views, such as a price followed by its name.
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
        // Forces an exact 1080x1920 measure and layout of the whole window; without it a
        // RecyclerView has no size and binds no rows, so row text would never be found.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static void waitRows(Activity a, String text) {
        // Lays out on each poll so rows bound after the data arrives become searchable.
        waitUntil(() -> {
            layout(a);
            return shown(a).contains(text);
        });
    }

    /** A ship with a GPS terminal (mmsi/gpsId of the seeded positions) and a camera (seeded snapshots and recordings). */
    static String monitoredShip() {
        // Unlike addShip, the number, mmsi, gpsId and left camera number are fixed, to match the
        // seeded positions and camera records; the id is cut from the reply as in addShip.
        String reply = api("POST", "iot/transport/add", "{\"transportNumber\":\"监控船01\",\"mmsi\":\"413009001\",\"gpsId\":\"79001\",\"leftCameraNo\":\"CAM9001L\","
                + "\"loadingTons\":\"800\",\"state\":1,\"contact\":\"李四\",\"contactPhone\":\"13900000009\"}");
        return reply.replaceAll(".*\"datas\":(\\d+).*", "$1");
    }

    /** Opens a date field's picker, turns its wheels to the day and confirms. */
    static void pickDate(View field, int... ymd) {
        // Each wheel gets its value set and then its change listener called by hand, because
        // NumberPicker.setValue does not notify the listener. ymd must follow the order the wheels
        // are returned in, e.g. 2024, 1, 6 as year, month, day.
        click(field);
        List<NumberPicker> wheels = wheels(dialog());
        for (int i = 0; i < ymd.length; i++) {
            wheels.get(i).setValue(ymd[i]);
            Shadows.shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), 0, ymd[i]);
        }
        clickText(dialog(), "确定");
    }

    /** The row (a RecyclerView child) that shows the text. */
    static View row(View root, String text) {
        // Same climb as clickRow, but the row is returned so a child view can be clicked.
        View v = withText(root, text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lays the screen out tall enough for every row of a longer list, and returns what it shows. */
    static String tall(Activity a) {
        View d = root(a);
        // A 20000-pixel height lets the RecyclerView bind every row of a long list at once, where
        // 1920 binds only the first screenful.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 20000);
        return shown(a);
    }

    /** The next start of the given screen (earlier starts of other screens are skipped). */
    static Intent started(Activity from, Class<?> type) {
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains the recorded starts on each poll and skips those of other screens; skipped
            // intents are not kept.
            for (Intent i = nextStarted(from); i != null; i = nextStarted(from)) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static ShipHallActivity hall() {
        // Enters the hall through the home fragment's ship button and starts ShipHallActivity from
        // the recorded intent.
        MainActivity main = start(MainActivity.class, null);
        click(frag(main, IndexFragment.class).getView().findViewById(R.id.ll_ship));
        return start(ShipHallActivity.class, nextStarted(main));
    }

    static void waitPicker(Activity a, int field) {
        waitUntil(() -> {
            // Clicks the field again on each poll until a showing dialog has a confirm button, so
            // a click made before the picker can open is retried.
            click(a, field);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && withText(dialog(), "确定") != null;
        });
    }

    @Test
    public void shipHallListsEmptyShipsAndFiltersByPlace() {
        loginAs("13719000001", "abc12345");
        // Two posts with different region codes; the filter below keeps the one whose
        // secondLevelCode is 3201.
        api("POST", "iot/findShip/add", "{\"transportId\":1,\"transportNumber\":\"苏货9001\",\"shipPortName\":\"江苏省南京市南京港\",\"firstLevelCode\":\"32\",\"secondLevelCode\":\"3201\",\"thirdLevelCode\":\"320101\",\"freeDate\":1704070800000,\"floatingDays\":2,\"loadingTons\":800,\"contactPhone\":\"13719000001\"}");
        api("POST", "iot/findShip/add", "{\"transportId\":2,\"transportNumber\":\"皖货9002\",\"shipPortName\":\"安徽省马鞍山市马鞍山港\",\"firstLevelCode\":\"34\",\"secondLevelCode\":\"3405\",\"thirdLevelCode\":\"340501\",\"freeDate\":1704070800000,\"floatingDays\":1,\"loadingTons\":600,\"contactPhone\":\"13719000001\"}");
        MainActivity main = start(MainActivity.class, null);
        click(frag(main, IndexFragment.class).getView().findViewById(R.id.ll_ship));
        ShipHallActivity hall = start(ShipHallActivity.class, nextStarted(main));
        waitRows(hall, "皖货9002");
        assertTrue(shown(hall).contains("苏货9001"));
        Intent filter = new Intent().putExtra("select_place", "南京市").putExtra("select_place_code", "3201").putExtra("select_date", "").putExtra("select_date_code", "");
        // Hands the filter screen's result to the hall's content fragment directly, with request
        // code 1000 and the place name and code as extras.
        hall.getSupportFragmentManager().findFragmentById(R.id.fragment_content).onActivityResult(1000, Activity.RESULT_OK, filter);
        waitRows(hall, "南京市");
        // The list reloads asynchronously, so it polls with fresh layouts until the other region's
        // ship drops out.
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
        // ll_ship is looked up inside the bottom bar that holds ll_location, since the home
        // fragment has an ll_ship of its own.
        click(((View) main.findViewById(R.id.ll_location).getParent()).findViewById(R.id.ll_ship));
        waitRows(main, "拖轮9101");
        clickText(root(main), "我的船队");
        click(main, R.id.tv_publish_fleet);
        AddFleetActivity add = start(AddFleetActivity.class, nextStarted(main));
        // The checks come in order: the fleet name first, then the tug or pusher, each refused
        // with its own toast.
        click(add, R.id.tv_save);
        assertEquals("请输入船队名称", toast());
        type(add.findViewById(R.id.eiv_fleet_name), "测试船队一");
        click(add, R.id.tv_save);
        assertEquals("请选择拖船/顶推", toast());
        click(add, R.id.siv_ship);
        // The ship picker opens asynchronously; confirming its first choice selects the ship added
        // above.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(dialog(), "确定");
        click(add, R.id.tv_save);
        waitUntil(add::isFinishing);
        assertEquals("保存成功", toast());
        // Hands the fragment the result the add screen would return, so the new fleet appears
        // without recreating the activity.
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
        // The contact is shown as name and phone joined by a hyphen.
        assertTrue(shown(detail).contains("李四-13900000009"));
        // A second detail is opened with type 1 instead of getType, for the monitored ship, and is
        // expected to show its seeded port.
        MyShipDetailActivity byOrder = start(MyShipDetailActivity.class, new Intent().putExtra("id", monitoredShip()).putExtra("type", 1));
        waitShown(byOrder, "马鞍山港");
        EditText mobile = detail.findViewById(R.id.et_mobile);
        // A seven-digit number fails the local phone check, so its toast is asserted at once;
        // one's own number and an unknown number need a server reply and are waited for.
        mobile.setText("1371900");
        click(detail, R.id.tv_share_add);
        assertEquals("请输入正确的手机号", toast());
        mobile.setText("13719000003");
        click(detail, R.id.tv_share_add);
        waitUntil(() -> "不能共享给自己".equals(toast()));
        mobile.setText("13719000098");
        click(detail, R.id.tv_share_add);
        // An unregistered phone brings up a confirm dialog before the share goes ahead.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shown(dialog()).contains("暂无该手机用户是否继续分享？"));
        click(dialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(() -> "共享成功".equals(toast()));
        waitUntil(() -> detail.findViewById(R.id.ll_list_share).isShown() && shown(detail.findViewById(R.id.ll_list_share)).contains("13719000098"));
        // Removing the share goes through the same confirm button id.
        click(detail.findViewById(R.id.iv_share_del));
        click(dialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(() -> "解除成功".equals(toast()));
        waitUntil(() -> !shown(detail).contains("13719000098"));
    }

    @Test
    public void emptyShipDetailLocatesCallsAndDeletesOwn() {
        loginAs("13719000020", "abc12345");
        String shipId = addShip("苏货9020");
        // The post refers to the user's own ship id; its info screen is expected to offer locate
        // and delete, not call.
        api("POST", "iot/findShip/add", "{\"transportId\":" + shipId + ",\"transportNumber\":\"苏货9020\",\"shipPortName\":\"江苏省南京市南京港\",\"secondLevelCode\":\"3201\",\"freeDate\":1704070800000,\"floatingDays\":2,\"loadingTons\":800,\"contactPhone\":\"13719000020\"}");
        ShipHallActivity hall = hall();
        // tall lays the hall out 20000 pixels high, so the row is bound even when other posts come
        // before it.
        waitUntil(() -> tall(hall).contains("苏货9020"));
        click(row(root(hall), "苏货9020").findViewById(R.id.tv_ship_info));
        ShipSourceInfoActivity info = start(ShipSourceInfoActivity.class, nextStarted(hall));
        assertTrue(info.findViewById(R.id.tv_location_mine).isShown() && !info.findViewById(R.id.tv_call).isShown());
        click(info, R.id.tv_location_mine);
        // Locating opens MyShipDetailActivity with the ship id as a string extra.
        Intent locate = nextStarted(info);
        assertEquals(MyShipDetailActivity.class.getName(), locate.getComponent().getClassName());
        assertEquals(shipId, locate.getStringExtra("id"));
        click(info, R.id.tv_delete);
        clickText(dialog(), "确定");
        waitUntil(info::isFinishing);
        assertEquals("删除成功", toast());
        // Accepts an empty list or one without this ship, since other posts of this user may
        // remain.
        assertTrue(api("GET", "iot/findShip/get", null).contains("\"datas\":[]") || !api("GET", "iot/findShip/get", null).contains("苏货9020"));
    }

    @Test
    public void emptyShipDetailDialsTheContactOfAnothersShip() {
        loginAs("13719000025", "abc12345");
        api("POST", "iot/findShip/add", "{\"transportId\":1,\"transportNumber\":\"皖货9025\",\"shipPortName\":\"安徽省马鞍山市马鞍山港\",\"freeDate\":1704070800000,\"floatingDays\":1,\"loadingTons\":600,\"contactPhone\":\"13900009025\"}");
        // Switches user, so the post belongs to someone else; the info screen should then offer
        // call and hide delete.
        MyApplication.clearUserInfo();
        loginAs("13719000026", "abc12345");
        ShipHallActivity hall = hall();
        waitUntil(() -> tall(hall).contains("皖货9025"));
        click(row(root(hall), "皖货9025").findViewById(R.id.tv_ship_info));
        ShipSourceInfoActivity info = start(ShipSourceInfoActivity.class, nextStarted(hall));
        assertTrue(info.findViewById(R.id.tv_call).isShown() && !info.findViewById(R.id.tv_delete).isShown());
        click(info, R.id.tv_call);
        // Calling starts an intent whose data is a tel: URI with the post's contact phone.
        assertEquals("tel:13900009025", nextStarted(info).getData().toString());
    }

    @Test
    public void publishesAnEmptyShip() {
        loginAs("13719000022", "abc12345");
        addShip("苏货9022");
        MyApplication.userRole = 1;
        ShipHallActivity hall = start(ShipHallActivity.class, null);
        click(hall, R.id.tv_publish_no_load_ship);
        PublishShipActivity pub = start(PublishShipActivity.class, nextStarted(hall));
        // Publishing with nothing chosen is refused first with the choose-ship toast.
        click(pub, R.id.tv_publish);
        assertEquals("请选择船舶", toast());
        // Each picker is confirmed with whatever it shows first; the hall check below expects the
        // port of that default place.
        waitPicker(pub, R.id.siv_select_ship);
        clickText(dialog(), "确定");
        type(pub.findViewById(R.id.eiv_ton), "800");
        waitPicker(pub, R.id.siv_no_load_place);
        clickText(dialog(), "确定");
        type(pub.findViewById(R.id.eiv_phone), "13719000022");
        click(pub, R.id.tv_publish);
        waitUntil(pub::isFinishing);
        assertEquals("发布成功", toast());
        ShipHallActivity again = start(ShipHallActivity.class, null);
        waitRows(again, "苏货9022");
        assertTrue(shown(again).contains("南京港"));
    }

    @Test
    public void shipMapDrawsMarkersAndSearchOpensTheShip() {
        loginAs("13719000023", "abc12345");
        String id = monitoredShip();
        // The location permissions are granted on the application, so the map screen is not held
        // up by a permission request.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        MainActivity main = start(MainActivity.class, null);
        click(frag(main, IndexFragment.class).getView().findViewById(R.id.ll_find_ship));
        ShipFindActivity find = start(ShipFindActivity.class, nextStarted(main));
        HomeFragment home = frag(find, HomeFragment.class);
        // The served AMap keeps its markers to itself: read what the markers were drawn from.
        waitUntil(() -> Boolean.TRUE.equals(field(home, "showingLargeMarkers")));
        // Reads the private data the markers were drawn from; its first entry must be the
        // monitored ship at its seeded coordinates, within 1e-6.
        com.prinelia.df.datav.model.entity.HomePageInfoBean.DatasBean drawn = ((com.prinelia.df.datav.model.entity.HomePageInfoBean) field(home, "homePageInfo")).getDatas().get(0);
        assertEquals("监控船01", drawn.getTransportNumber());
        assertEquals(31.68, drawn.getLat(), 1e-6);
        assertEquals(118.49, drawn.getLng(), 1e-6);
        click(home.getView().findViewById(R.id.rl_search));
        SearchActivity search = start(SearchActivity.class, nextStarted(find));
        ((TextView) search.findViewById(R.id.et_search_ship)).setText("监控船01");
        click(search, R.id.iv_search_ship);
        View results = search.findViewById(R.id.rv_ship_search);
        waitUntil(() -> {
            layout(search);
            return withText(results, "监控船01") != null;
        });
        click(row(results, "监控船01"));
        // Choosing a result finishes the search screen with a result intent.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver that result by itself, so the search's result intent is
        // passed to the home fragment with request code 101, which then opens the ship's detail.
        home.onActivityResult(101, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        Intent detail = nextStarted(find);
        assertEquals(MyShipDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void cameraOpensOnlyWhileMonitoringIsPaidFor() {
        loginAs("13719000024", "abc12345");
        String id = monitoredShip();
        MyShipDetailActivity detail = start(MyShipDetailActivity.class, new Intent().putExtra("id", id).putExtra("getType", "my"));
        waitUntil(() -> detail.findViewById(R.id.ll_see).isShown());
        click(detail, R.id.ll_see);
        // Without a paid order, the camera tap is refused with the arrears toast.
        waitUntil(() -> "当前账户已欠费暂停该服务，请及时充值".equals(toast()));
        // Creates an order for product 1 and marks it paid directly in the test server's store,
        // skipping the payment flow.
        String order = api("POST", "settle/datavShipOrder/createOrder", "{\"productId\":1,\"buyCounts\":1}").replaceAll(".*\"datas\":\"(\\w+)\".*", "$1");
        standin.server.TestPayments.markPaid(server.store(), order);
        click(detail, R.id.ll_see);
        // started skips any other recorded starts until the camera screen's.
        CameraActivity camera = start(CameraActivity.class, started(detail, CameraActivity.class));
        assertTrue(shown(camera).contains("监控船01"));
        RecyclerView days = camera.findViewById(R.id.rv_capture_video);
        // The day list holds one row per day of the current month, e.g. 31 for a 31-day month;
        // with no recordings, the empty view is shown.
        waitUntil(() -> days.getAdapter().getItemCount() == java.time.YearMonth.now().lengthOfMonth());
        assertTrue(camera.findViewById(R.id.rl_empty).isShown());
    }

    @Test
    public void snapshotsOfADayOpenInTheImagePager() {
        loginAs("13719000027", "abc12345");
        String id = monitoredShip();
        MyShipDetailActivity detail = start(MyShipDetailActivity.class, new Intent().putExtra("id", id).putExtra("getType", "my"));
        waitUntil(() -> detail.findViewById(R.id.rl_capture).isShown());
        click(detail, R.id.rl_capture);
        CaptureActivity capture = start(CaptureActivity.class, started(detail, CaptureActivity.class));
        RecyclerView days = capture.findViewById(R.id.rl_capture);
        // More than 27 rows means a month's days have loaded, since every month has at least 28.
        waitUntil(() -> days.getAdapter().getItemCount() > 27);
        click(capture, R.id.rl_calender);
        android.widget.PopupWindow pop = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View months = pop.getContentView();
        int year = java.time.LocalDate.now().getYear();
        // One left click per year between the current year and 2024, moving the popup back to that
        // year.
        for (int y = year; y > 2024; y--) {
            click(months.findViewById(R.id.rl_left));
        }
        // A popup's content is not laid out by itself here; the AT_MOST height lets it take its
        // natural height so the January row is bound.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        months.layout(0, 0, 1080, months.getMeasuredHeight());
        View january = row(months, "1 月");
        // The month's click target is rl_month, which may be the row itself or a view inside it.
        click(january.getId() == R.id.rl_month ? january : january.findViewById(R.id.rl_month));
        RecyclerView photos = capture.findViewById(R.id.rv_photo);
        // Picking January reloads the days; the load is seen when the adapter's first item is the
        // month's first day.
        waitUntil(() -> "2024-01-01".equals(((com.prinelia.df.datav.model.entity.CalendarListBean.DatasBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) days.getAdapter()).getData().get(0)).getDay()));
        // Scrolls to the fifth day and lays out so its view holder exists before the click; that
        // day is expected to have two snapshots.
        days.scrollToPosition(4);
        layout(capture);
        click(days.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_capture_item));
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        layout(capture);
        // Clicking the second photo must open the pager at index 1 of 2.
        click(photos.getChildAt(1));
        ImagePagerActivity pager = start(ImagePagerActivity.class, nextStarted(capture));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void trackOfADateRangeRefusesAnEndBeforeTheStart() {
        loginAs("13719000028", "abc12345");
        String id = monitoredShip();
        MyShipDetailActivity detail = start(MyShipDetailActivity.class, new Intent().putExtra("id", id).putExtra("getType", "my"));
        waitShown(detail, "监控船01");
        // Clicks the track icon again on each poll until a start is recorded, so a click made
        // before the detail has loaded is retried.
        waitUntil(() -> {
            click(detail, R.id.iv_track);
            return Shadows.shadowOf(detail).peekNextStartedActivity() != null;
        });
        QueryTrackActivity track = start(QueryTrackActivity.class, nextStarted(detail));
        // A start after the end is refused with an immediate toast; the same day for both ends is
        // then accepted.
        pickDate(track.findViewById(R.id.siv_start_time), 2024, 1, 6);
        pickDate(track.findViewById(R.id.siv_end_time), 2024, 1, 4);
        click(track, R.id.tv_search);
        assertEquals("开始日期不得大于结束日期", toast());
        pickDate(track.findViewById(R.id.siv_start_time), 2024, 1, 5);
        pickDate(track.findViewById(R.id.siv_end_time), 2024, 1, 5);
        click(track, R.id.tv_search);
        // Results are taken as shown once the empty view is gone.
        waitUntil(() -> track.findViewById(R.id.rl_empty).getVisibility() == View.GONE);
    }

    /** The chart's y values. */
    static String ys(LineChart chart) {
        // Collects the y values of the first data set in order and renders them as a list string
        // such as [0.0, 38.5].
        List<Float> ys = new ArrayList<>();
        for (com.github.mikephil.charting.data.Entry e : ((com.github.mikephil.charting.data.LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0)).getValues()) {
            ys.add(e.getY());
        }
        return ys.toString();
    }

    @Test
    public void freightPriceHistoryChartsThePricesOfARouteForThePeriod() throws Exception {
        // the seeded prices of the route: one posted three days ago, one today
        LegacyCargoTest.record("carriageHistory", "1").addProperty("createTime", System.currentTimeMillis() - 3 * 86400000L);
        LegacyCargoTest.record("carriageHistory", "2").addProperty("createTime", System.currentTimeMillis());
        loginAs("13719000029", "abc12345");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_yunjia);
        TransportPriceFragment prices = frag(main, TransportPriceFragment.class);
        waitRows(main, "马鞍山市");
        click(row(prices.getView(), "马鞍山市").findViewById(R.id.item_price_look));
        HistoryActivity history = start(HistoryActivity.class, nextStarted(main));
        LineChart chart = history.findViewById(R.id.at_history_chart);
        waitUntil(() -> chart.getData() != null);
        // The default period shows [0.0, 38.5]; the wider period adds the older 35.0 before
        // today's price.
        assertEquals("[0.0, 38.5]", ys(chart));
        click(history, R.id.at_history_time_2);
        waitUntil(() -> ys(chart).equals("[0.0, 35.0, 38.5]"));
    }
}

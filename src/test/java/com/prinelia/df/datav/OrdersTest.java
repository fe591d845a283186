/*
 * Drives the shipper's order screens end to end against the test server. Helpers create orders
 * through the API, open activities under Robolectric, fill in forms, turn picker wheels, choose
 * stations, and read the stored order back to check it. Every screen opened through open goes into
 * a static list, and closeScreens unregisters those screens from EventBus and detaches the
 * goods-type chooser after each test. The tests cover publishing and validating truck and ship
 * forms, browsing by state with counts and a filter, review, early end, modification, attachments
 * and paging. In the stored data, state is 0 after publishing or modifying, 20 after approval and
 * 25 after an early end.
 */
package com.prinelia.df.datav;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinelia.df.datav.ui.activity.LookImgActivity;
import com.prinelia.df.datav.ui.activity.OrderReviewActivity;
import com.prinelia.df.datav.ui.activity.PDFViewActivity;
import com.prinelia.df.datav.ui.activity.shipper.AttachmentSelectActivity;
import com.prinelia.df.datav.ui.activity.shipper.ChooseAddressActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingOrderDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipsOrderEditActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderEditActivity;
import com.prinelia.df.datav.ui.common.BillType;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.ScreenDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.github.barteksc.pdfviewer.PDFView;

import com.prinelia.df.datav.model.util.choose.GoodsTypeChooseUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J32: the shipper's truck and ship orders, from the Orders tab and the publish screens. */
public class OrdersTest extends AppTestBase {

    /**
     * Static because open and the other helpers are static; it is cleared after every test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Only screens that actually registered with EventBus are unregistered.
            if (EventBus.getDefault().isRegistered(c.get())) {
                EventBus.getDefault().unregister(c.get());
            }
        }
        GoodsTypeChooseUtils.getInstance().detach();
        opened.clear();
    }

    /** Opens a screen and closes it after the test (EventBus and the goods-type chooser hold on to live screens). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // open returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** An order the logged-in shipper published earlier (kind "truck" or "ship"); returns its originalOrderNum. */
    static String order(String kind, String goods, int state) {
        // Posts an order with fixed valid fields: ship orders run from station 1 to 2, truck
        // orders from 3 to 4, and the load window spans from now to one day later (86400000 ms).
        long now = System.currentTimeMillis();
        String id = json(api("POST", "tp-" + kind + "/originalOrder/add", "{\"goodsName\":\"" + goods + "\",\"goodsTypeId\":1,\"weight\":\"100\","
                + "\"originalSinglePrice\":\"20\",\"originalGoodsFullPrice\":\"500\",\"originalLoseFreeTransit\":\"0.1\",\"settleType\":0,"
                + "\"contractId\":1,\"carCategoryId\":2,\"carLengthId\":3,\"contact\":\"张三\",\"contactPhone\":\"13800000000\","
                + "\"fromStationId\":" + (kind.equals("ship") ? 1 : 3) + ",\"toStationId\":" + (kind.equals("ship") ? 2 : 4)
                + ",\"startDate\":" + now + ",\"endDate\":" + (now + 86400000L) + ",\"consigneeName\":\"李四\",\"shippingContact\":\"王五\",\"shippingContactPhone\":\"13800000001\","
                + "\"unloadingContact\":\"赵六\",\"unloadingContactPhone\":\"13800000002\"}")).get("datas").getAsString();
        // The number is built locally from a prefix (SO for ship, TO for truck), today's date as
        // yyyyMMdd and the id the add call returned; for example, id 5 gives TO, then the date,
        // then 5.
        String num = (kind.equals("ship") ? "SO" : "TO") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id;
        // State 0 is left as the add call produced it; any other state is written straight into
        // the server store.
        if (state != 0) {
            standin.server.TestPayments.setOrderState(server.store(), kind, num, state);
        }
        return num;
    }

    static JsonObject stored(String kind, String goods) throws java.io.UnsupportedEncodingException {
        // Fetches one page of up to 99 rows filtered by goods name, which is URL-encoded because
        // the names here are not ASCII.
        JsonArray rows = json(api("GET", "tp-" + kind + "/originalOrder/get?pageFrom=1&pageSize=99&goodsName=" + java.net.URLEncoder.encode(goods, "UTF-8"), null)).getAsJsonArray("datas");
        // Exactly one match is required, so a duplicated or missing order fails at this point.
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }

    static void confirm() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Fails with the dialog and its texts unless the latest dialog is a showing
        // IosCommentDialog, and otherwise presses its OK button.
        assertTrue(d + " " + (d == null ? "" : texts(d.getWindow().getDecorView())), d instanceof com.prinelia.df.datav.ui.customview.IosCommentDialog && d.isShowing());
        d.findViewById(R.id.dialog_ios_bt_ok).performClick();
    }

    /** The latest toast's texts; "" (not null) before any toast, as the waits here read it at once. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : toastTexts().toString();
    }

    static RecyclerView layout(RecyclerView rv) {
        // Lays the list out at exactly 1080x20000 pixels, tall enough that many rows get bound and
        // can be found by text without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static int rows(RecyclerView rv) {
        // -1 tells a list that has no adapter yet apart from one that is merely empty.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The view with this text under root (after a layout pass), clicked. */
    protected static void clickText(View root, String text) {
        // Rows of a RecyclerView exist only after a layout pass, so lists are laid out first.
        if (root instanceof RecyclerView) {
            layout((RecyclerView) root);
        }
        View v = withText(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        // The matched view is often a text inside a clickable row, so the search climbs through
        // the parents until it finds a clickable view or reaches the root.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Opens a picker from a field, turns its first wheel by offset as a finger does, and confirms; returns what the wheel showed. */
    static String pick(Activity a, int field, int offset) {
        click(a, field);
        // Clicking the field shows a dialog, and the wheel is taken from the latest dialog.
        View p = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker w = wheels(p).get(0);
        int old = w.getValue();
        // setValue does not notify the listener, so the private listener field is read by
        // reflection and called with the old and new values, as a swipe would.
        w.setValue(old + offset);
        try {
            java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            ((NumberPicker.OnValueChangeListener) f.get(w)).onValueChange(w, old, w.getValue());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // With displayed values, the text is indexed from the minimum; for example, a minimum of 1
        // and a value of 3 read index 2. Without them, the shown text is the number itself.
        String shown = w.getDisplayedValues() == null ? String.valueOf(w.getValue()) : w.getDisplayedValues()[w.getValue() - w.getMinValue()];
        clickText(p, "确定");
        return shown;
    }

    /** Picks a load and an unload station in ChooseAddressActivity, as the edit screens and ScreenDialog open it. */
    static Intent stations(Activity from, int field, String start, String end) {
        click(from, field);
        // The click must start ChooseAddressActivity, which Robolectric only records, so the test
        // opens it itself with that intent.
        Intent go = nextStarted(from);
        assertEquals(ChooseAddressActivity.class.getName(), go.getComponent().getClassName());
        ChooseAddressActivity choose = open(ChooseAddressActivity.class, go);
        RecyclerView rv = choose.findViewById(R.id.rvAddress);
        // Stations load asynchronously, and the end station is waited for again after the start is
        // picked, since the list may change in between.
        waitUntil(() -> rows(rv) > 0);
        clickText(rv, start);
        waitUntil(() -> withText(layout(rv), end) != null);
        clickText(rv, end);
        click(choose, R.id.tv_right);
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        // The result is delivered to the calling screen by hand, and idle runs the main looper so
        // that screen applies it.
        shadowOf(from).receiveResult(go, shadowOf(choose).getResultCode(), result);
        idle();
        return result;
    }

    /** Opens the goods-type chooser (it shows once its list has loaded) and takes the first type. */
    private static boolean pickedGoods(Activity edit) {
        // The previous dialog is remembered so that an older dialog is not mistaken for the
        // chooser.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(edit, R.id.tv_goods_type);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returning false lets waitUntil retry the click until the chooser's list has loaded and
        // the dialog shows.
        if (d == null || d == before || !d.isShowing()) {
            return false;
        }
        clickText(d.getWindow().getDecorView(), "确定");
        // Succeeds only when the first type in the test data has landed in the field.
        return "煤炭".equals(((TextView) edit.findViewById(R.id.tv_goods_type)).getText().toString());
    }

    /** The truck form as a user fills it (everything valid). */
    private static TrucksOrderEditActivity truckForm(String goods) {
        TrucksOrderEditActivity edit = open(TrucksOrderEditActivity.class, null);
        waitUntil(() -> !edit.isFinishing());
        type(edit, R.id.tv_contact_name, "张三");
        type(edit, R.id.tv_contact_phone, "13800000000");
        idle();
        // An offset of 0 keeps the wheel's current value but still confirms it, so the field gets
        // filled.
        pick(edit, R.id.tv_contact_agreement, 0);
        assertEquals("汽运运输合同模板", ((TextView) edit.findViewById(R.id.tv_contact_agreement)).getText().toString());
        // The goods type may already be filled in; otherwise the chooser is opened until it shows.
        waitUntil(() -> withText(edit.findViewById(R.id.tv_goods_type), "煤炭") != null || pickedGoods(edit));
        type(edit, R.id.tv_goods_name, goods);
        type(edit, R.id.tv_goods_weight, "30");
        type(edit, R.id.tv_shipping_price, "50");
        type(edit, R.id.tv_goods_price, "2000");
        type(edit, R.id.tv_consume_pro, "0.2");
        stations(edit, R.id.tv_load_address, "无锡物流园", "合肥货运站");
        type(edit, R.id.tv_load_contact_name, "王五");
        type(edit, R.id.tv_load_contact_phone, "13800000001");
        // Both load dates keep the wheels' current values, so start equals end, and the form
        // accepts that.
        pick(edit, R.id.tv_load_time_from, 0);
        pick(edit, R.id.tv_load_time_to, 0);
        type(edit, R.id.tv_receiver, "李四");
        type(edit, R.id.tv_unload_contact_name, "赵六");
        type(edit, R.id.tv_unload_contact_phone, "13800000002");
        return edit;
    }

    @Test
    public void publishTruckOrderGoesUnderReviewWithItsOwnCarTypeAndLength() throws Exception {
        loginAs("13715000001", "abc12345");
        TrucksOrderEditActivity edit = truckForm("钢材J23");
        // Car type and length are picked separately, and each must show in its own field and reach
        // the stored order.
        assertEquals("平板", pick(edit, R.id.tv_load_car_type, 0));
        assertEquals("平板", ((TextView) edit.findViewById(R.id.tv_load_car_type)).getText().toString());
        assertEquals("13米", pick(edit, R.id.tv_load_car_length, 1));
        assertEquals("13米", ((TextView) edit.findViewById(R.id.tv_load_car_length)).getText().toString());
        // The dump-fee tab must sit at index 1, and the stored order then has isSelfDischarging 0.
        assertEquals(1, ((com.flyco.tablayout.CommonTabLayout) edit.findViewById(R.id.tab_dump_fee)).getCurrentTab());
        click(edit, R.id.tv_submit);
        waitUntil(edit::isFinishing);
        // The success toast is read after the screen has finished.
        assertTrue(toast().contains("订单创建成功，运营人员正在快马加鞭审核中"));
        JsonObject o = stored("truck", "钢材J23");
        assertEquals(0, o.get("state").getAsInt());
        assertEquals("平板", o.get("carCategory").getAsString());
        assertEquals("13米", o.get("carLength").getAsString());
        assertEquals("无锡物流园", o.get("fromStation").getAsString());
        assertEquals("合肥货运站", o.get("toStation").getAsString());
        assertEquals("张三", o.get("shipperName").getAsString());
        assertEquals(0, o.get("isSelfDischarging").getAsInt());
    }

    @Test
    public void truckFormRefusesMissingGoodsWeightStationAndEndBeforeStart() throws Exception {
        loginAs("13715000002", "abc12345");
        TrucksOrderEditActivity edit = truckForm("钢材检查");
        pick(edit, R.id.tv_load_car_type, 0);
        pick(edit, R.id.tv_load_car_length, 0);
        // Each rule is checked in turn: one field is broken, submit must show that field's own
        // message, and the field is then restored before the next check.
        type(edit, R.id.tv_goods_name, "");
        click(edit, R.id.tv_submit);
        assertTrue(toast().contains("请输入货物名称"));
        type(edit, R.id.tv_goods_name, "钢材检查");
        type(edit, R.id.tv_goods_weight, "");
        click(edit, R.id.tv_submit);
        assertTrue(toast().contains("请输入货物净重"));
        // The weight field keeps only two decimals, so typing 30.005 leaves 30.00.
        type(edit, R.id.tv_goods_weight, "30.005");
        assertEquals("30.00", text(edit, R.id.tv_goods_weight));
        type(edit, R.id.tv_goods_weight, "30");
        // Moving the start wheel one step puts the start after the end, which submit must refuse
        // without finishing the screen.
        pick(edit, R.id.tv_load_time_from, 1);
        click(edit, R.id.tv_submit);
        assertTrue(toast().contains("装货开始日期不得大于结束日期"));
        assertFalse(edit.isFinishing());

        // Confirming the station chooser with no station picked must leave it open.
        ChooseAddressActivity choose = open(ChooseAddressActivity.class, new Intent().putExtra("transport_mode", TransportType.TRUCKS));
        click(choose, R.id.tv_right);
        assertFalse(choose.isFinishing());
        // None of the refused submits published anything, so the truck order count is still 0.
        assertEquals(0, json(api("GET", "tp-truck/originalOrder/getAmount", null)).getAsJsonObject("datas").get("truckAmount").getAsInt());
    }

    @Test
    public void publishShipOrderGoesUnderReview() throws Exception {
        loginAs("13715000003", "abc12345");
        ShipsOrderEditActivity edit = open(ShipsOrderEditActivity.class, null);
        type(edit, R.id.tv_contact_name, "张三");
        type(edit, R.id.tv_contact_phone, "13800000000");
        // The goods type here is chosen by retrying the chooser until it shows.
        waitUntil(() -> pickedGoods(edit));
        type(edit, R.id.tv_goods_name, "煤炭J24");
        type(edit, R.id.tv_goods_weight, "1000");
        type(edit, R.id.tv_shipping_price, "35");
        type(edit, R.id.tv_goods_price, "600");
        type(edit, R.id.tv_consume_pro, "0.1");
        stations(edit, R.id.tv_load_address, "南京港一号码头", "马鞍山港码头");
        type(edit, R.id.tv_load_contact_name, "王五");
        type(edit, R.id.tv_load_contact_phone, "13800000001");
        pick(edit, R.id.tv_load_time_from, 0);
        pick(edit, R.id.tv_load_time_to, 0);
        type(edit, R.id.tv_receiver, "李四");
        type(edit, R.id.tv_unload_contact_name, "赵六");
        type(edit, R.id.tv_unload_contact_phone, "13800000002");
        click(edit, R.id.tv_submit);
        waitUntil(edit::isFinishing);
        assertTrue(toast().contains("订单创建成功，运营人员正在快马加鞭审核中"));
        JsonObject o = stored("ship", "煤炭J24");
        assertEquals(0, o.get("state").getAsInt());
        assertEquals("南京港一号码头", o.get("fromStation").getAsString());
        // The stored order carries the company name of the logged-in shipper from the server's
        // test data.
        assertEquals("测试物流有限公司", o.get("shipperCompanyName").getAsString());
    }

    private static ShipperMainActivity ordersTab() {
        ShipperMainActivity main = open(ShipperMainActivity.class, null);
        // Clicking the orders entry switches the main screen to its orders tab.
        click(main, R.id.ll_order);
        return main;
    }

    @Test
    public void browseTruckOrdersByStateWithTabCountsAndFilter() throws Exception {
        loginAs("13715000004", "abc12345");
        // Two truck orders in states 0 and 10 plus one ship order: the tab titles must show 2 and
        // 1, and the first truck page lists both truck orders.
        order("truck", "玉米", 0);
        order("truck", "大豆", 10);
        order("ship", "黄沙", 10);
        ShipperMainActivity main = ordersTab();
        RecyclerView rv = main.findViewById(R.id.rvTrucksOrder);
        waitUntil(() -> rows(rv) == 2);
        waitUntil(() -> texts(main.findViewById(R.id.sitl_content)).contains("汽运(2)"));
        assertTrue(texts(main.findViewById(R.id.sitl_content)).contains("船运(1)"));
        assertTrue(texts(layout(rv)).containsAll(java.util.Arrays.asList("玉米", "大豆", "待审核", "已发布")));

        View up = rv;
        // The state pages are found by climbing from the list up to its enclosing ViewPager.
        while (!(up instanceof ViewPager)) {
            up = (View) up.getParent();
        }
        ViewPager states = (ViewPager) up;
        // Page 3 lists only the order in state 10.
        states.setCurrentItem(3);
        idle();
        RecyclerView published = currentList(states, R.id.rvTrucksOrder);
        waitUntil(() -> rows(published) == 1);
        assertTrue(texts(layout(published)).contains("大豆"));
        // Page 0 is restored so the filter is checked against the list that showed both orders.
        states.setCurrentItem(0);
        idle();

        click(main, R.id.tvScreen);
        Intent go = nextStarted(main);
        // The filter screen is started with extras for order bills and trucks; the test opens it
        // with that intent and feeds its result back by hand.
        assertEquals(BillType.ORDER_BILL, go.getSerializableExtra("screen_dialog_type"));
        assertEquals(TransportType.TRUCKS, go.getSerializableExtra("transport_mode"));
        ScreenDialog screen = open(ScreenDialog.class, go);
        // The waybill section is hidden when filtering orders.
        assertFalse(screen.findViewById(R.id.clWayBill).isShown());
        type(screen, R.id.etOrderGoodsName, "玉米");
        click(screen, R.id.btnSure);
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(go, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitUntil(() -> rows(rv) == 1 && texts(layout(rv)).contains("玉米"));
    }

    private static RecyclerView currentList(ViewPager pager, int id) {
        // Finds the list inside the view of the fragment that the adapter gives for the current
        // page.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(id);
    }

    @Test
    public void shipOrdersReviewTakeAndEndEarlyFromRows() throws Exception {
        loginAs("13715000005", "abc12345");
        String num = order("ship", "黄沙J29", 10);
        // The order is marked taken before the tab loads, and its row then offers the review
        // action.
        standin.server.TestPayments.takeShipOrder(server.store(), num);
        ShipperMainActivity main = ordersTab();
        ViewPager pages = main.findViewById(R.id.viewpager);
        // Page 1 of the outer pager holds the ship orders.
        pages.setCurrentItem(1);
        idle();
        RecyclerView rv = main.findViewById(R.id.rvShipsOrder);
        waitUntil(() -> rows(rv) == 1);
        clickText(rv, "审核");
        Intent go = nextStarted(main);
        assertEquals(OrderReviewActivity.class.getName(), go.getComponent().getClassName());
        OrderReviewActivity review = open(OrderReviewActivity.class, go);
        // Review details arrive asynchronously, and the shipper name is the sign that they have
        // loaded.
        waitUntil(() -> "测试船东".equals(((TextView) review.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("测试货88", ((TextView) review.findViewById(R.id.tvShips)).getText().toString());
        assertEquals("南京市鼓楼区江边路1号", ((TextView) review.findViewById(R.id.tvAddress)).getText().toString());
        click(review, R.id.tvApproved);
        waitUntil(review::isFinishing);
        assertTrue(toast().contains("审核通过，静待承运人进行承运！"));
        // After approval the stored order is in state 20.
        assertEquals(20, stored("ship", "黄沙J29").get("state").getAsInt());

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ((View) rv.getParent()).findViewById(R.id.smartRefresh)).autoRefresh();
        waitUntil(() -> texts(layout(rv)).contains("进行中"));
        clickText(rv, "完结");
        // Ending early asks for confirmation first, and the order then goes to state 25.
        confirm();
        waitUntil(() -> toast().contains("该订单提前结束成功"));
        assertEquals(25, stored("ship", "黄沙J29").get("state").getAsInt());
    }

    @Test
    public void truckDetailEndsEarlyModifiesAndJumpsToWaybills() throws Exception {
        loginAs("13715000006", "abc12345");
        String num = order("truck", "小麦J26", 20);
        ShipperMainActivity main = open(ShipperMainActivity.class, null);
        // The truck detail screen is keyed by order number, while the ship detail below is keyed
        // by stored id.
        TrucksOrderDetailActivity detail = open(TrucksOrderDetailActivity.class, new Intent().putExtra("orderId", num));
        waitUntil(() -> "小麦J26".equals(((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString()));
        // Shows names for the category and length ids (2 and 3) that order() sent.
        assertEquals("高栏", ((TextView) detail.findViewById(R.id.tv_load_car_type)).getText().toString());
        assertEquals("17.5米", ((TextView) detail.findViewById(R.id.tv_load_car_length)).getText().toString());
        assertEquals("无锡物流园", ((TextView) detail.findViewById(R.id.tv_load_address)).getText().toString());

        // The right title button opens a popup whose items are clicked by their text.
        click(detail, R.id.tv_right);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "结束订单");
        confirm();
        waitUntil(() -> toast().contains("该订单提前结束成功"));
        assertEquals(25, stored("truck", "小麦J26").get("state").getAsInt());

        click(detail, R.id.tv_right);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "修改订单");
        Intent go = nextStarted(detail);
        assertEquals(TrucksOrderEditActivity.class.getName(), go.getComponent().getClassName());
        TrucksOrderEditActivity edit = open(TrucksOrderEditActivity.class, go);
        assertEquals("小麦J26", ((TextView) edit.findViewById(R.id.tv_goods_name)).getText().toString());
        // When an existing order is edited, the settlement tab is not shown.
        assertFalse(edit.findViewById(R.id.tab_settlement_way).isShown());
        type(edit, R.id.tv_goods_weight, "88");
        click(edit, R.id.tv_submit);
        // Stops on either finishing or a toast, so a refused form fails at the next assert with
        // the toast text instead of timing out.
        waitUntil(() -> edit.isFinishing() || toast().contains("请"));
        assertTrue(toast(), toast().contains("修改成功"));
        JsonObject o = stored("truck", "小麦J26");
        // A modified order goes back to state 0 and keeps the weight as typed.
        assertEquals(0, o.get("state").getAsInt());
        assertEquals("88", o.get("weight").getAsString());
        assertEquals(0, o.get("isSelfDischarging").getAsInt());

        // The state is put back to 20 before the detail screen reloads on the delivered edit
        // result.
        standin.server.TestPayments.setOrderState(server.store(), "truck", num, 20);
        shadowOf(detail).receiveResult(go, Activity.RESULT_OK, new Intent());
        idle();
        // The reloaded detail shows the weight with two decimals.
        waitUntil(() -> "88.00".equals(((TextView) detail.findViewById(R.id.tv_goods_weight)).getText().toString()));
        click(detail, R.id.tv_right);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "查看运单");
        // Viewing waybills finishes the detail screen and shows the main screen's waybill
        // fragment.
        assertTrue(detail.isFinishing());
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainbar.waybill").isVisible());
    }

    @Test
    public void shipDetailEndsEarlyThroughTheShipEndpoint() throws Exception {
        loginAs("13715000007", "abc12345");
        // A truck order in the same state is created first, so the check below shows that ending
        // the ship order left the truck order at 20.
        order("truck", "同号汽运单", 20);
        String num = order("ship", "矿石J27", 20);
        // The ship detail is opened by stored id, not by order number.
        String id = stored("ship", "矿石J27").get("id").getAsString();
        ShippingOrderDetailActivity detail = open(ShippingOrderDetailActivity.class, new Intent().putExtra("orderId", id));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("矿石J27"));
        click(detail, R.id.tv_right);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "结束订单");
        confirm();
        waitUntil(() -> toast().contains("该订单提前结束成功"));
        assertEquals(25, stored("ship", "矿石J27").get("state").getAsInt());
        assertEquals(20, stored("truck", "同号汽运单").get("state").getAsInt());
        assertNotNull(num);
    }

    @Test
    public void attachmentsSplitIntoPdfAndImagesAndOpenTheirViewers() throws Exception {
        String img = server.baseUrl() + "static/banner.png";
        String pdf = server.baseUrl() + "files/contract.pdf";
        // actionType 1 edits: mediaInfo holds comma-separated URLs, and OK splits them by kind
        // into the pdf and pic extras, each URL followed by a comma.
        AttachmentSelectActivity edit = open(AttachmentSelectActivity.class, new Intent().putExtra("actionType", 1).putExtra("mediaInfo", pdf + "," + img));
        RecyclerView rv = edit.findViewById(R.id.rv_pic);
        assertTrue(texts(layout(rv)).contains("contract.pdf"));
        click(edit, R.id.tv_ok);
        assertEquals(pdf + ",", shadowOf(edit).getResultIntent().getStringExtra("pdf"));
        assertEquals(img + ",", shadowOf(edit).getResultIntent().getStringExtra("pic"));

        // actionType 0 only views: the OK button is gone, and the image row is found at adapter
        // position 1 even though the image comes first in mediaInfo.
        AttachmentSelectActivity view = open(AttachmentSelectActivity.class, new Intent().putExtra("actionType", 0).putExtra("mediaInfo", img + "," + pdf));
        RecyclerView pics = layout((RecyclerView) view.findViewById(R.id.rv_pic));
        assertEquals(View.GONE, view.findViewById(R.id.tv_ok).getVisibility());
        View imageRow = pics.findViewHolderForAdapterPosition(1).itemView;
        click(imageRow);
        Intent look = nextStarted(view);
        assertEquals(LookImgActivity.class.getName(), look.getComponent().getClassName());
        // Tapping an image opens the image viewer with a list that holds just that image, so the
        // viewer's pager has one page.
        assertEquals(img, ((List<?>) look.getSerializableExtra("image_urls")).get(0));
        LookImgActivity viewer = open(LookImgActivity.class, look);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        // Tapping the PDF row opens the PDF viewer with that PDF's URL.
        clickText(pics, "contract.pdf");
        Intent show = nextStarted(view);
        assertEquals(PDFViewActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(pdf, show.getStringExtra("url"));
    }

    /** Answers the picker that the next click opens with a file, as the system picker does. */
    static Intent answerPicker(Activity a, Uri picked) {
        // Takes the activity's pending start-for-result, checks that it is a GET_CONTENT picker,
        // and answers it with the given URI.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return picker.intent;
    }

    @Test
    public void attachmentsUploadPickedImageAndPdfWhoseViewerCountsItsPages() throws Exception {
        // Granted up front so the attachment flow needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AttachmentSelectActivity edit = open(AttachmentSelectActivity.class, new Intent().putExtra("actionType", 1));
        RecyclerView rv = edit.findViewById(R.id.rv_pic);
        clickText(rv, "添加附件");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片");
        Uri png = Uri.parse("content://com.prinelia.test.images/a.png");
        // The content URI is served from PNG bytes by the shadow content resolver.
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(png, () -> new ByteArrayInputStream(PNG));
        assertEquals("image/*", answerPicker(edit, png).getType());
        // The picked image is uploaded before it joins the list, so the test waits for the
        // adapter's data.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);

        File file = new File(edit.getCacheDir(), "plan.pdf");
        // A minimal two-page PDF written as ISO-8859-1 so each character is one byte; the viewer
        // must later count its two pages.
        String kids = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>";
        java.nio.file.Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj " + kids + " endobj\n4 0 obj " + kids + " endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        clickText(rv, "添加附件");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PDF文件");
        assertEquals("application/pdf", answerPicker(edit, Uri.fromFile(file)).getType());
        waitUntil(() -> texts(layout(rv)).contains("plan.pdf"));
        click(edit, R.id.tv_ok);
        String pdf = shadowOf(edit).getResultIntent().getStringExtra("pdf");
        // Both files are uploaded under the server's files path, and the pdf URL keeps its file
        // name and trailing comma.
        assertTrue(pdf, pdf.startsWith(server.baseUrl() + "files/") && pdf.endsWith("/plan.pdf,"));
        assertTrue(shadowOf(edit).getResultIntent().getStringExtra("pic").startsWith(server.baseUrl() + "files/"));

        clickText(rv, "plan.pdf");
        Intent show = nextStarted(edit);
        assertEquals(PDFViewActivity.class.getName(), show.getComponent().getClassName());
        PDFView view = open(PDFViewActivity.class, show).findViewById(R.id.view_pdf);
        // pageCount is a private field of the view, polled through the field helper until loading
        // has set it to 2.
        waitUntil(() -> Integer.valueOf(2).equals(field(view, "pageCount")));
    }

    @Test
    public void orderListsLoadTheirNextPageAndStationsStopPastTheLastPage() throws Exception {
        loginAs("13715000009", "abc12345");
        // Eleven orders of each kind, one more than the ten rows of a first page, so loading more
        // adds exactly one row.
        for (int i = 0; i < 11; i++) {
            order("truck", "分页汽运" + i, 0);
            order("ship", "分页船运" + i, 0);
        }
        ShipperMainActivity main = ordersTab();
        ViewPager pages = main.findViewById(R.id.viewpager);
        for (int k = 0; k < 2; k++) {
            pages.setCurrentItem(k);
            idle();
            RecyclerView rv = main.findViewById(k == 0 ? R.id.rvTrucksOrder : R.id.rvShipsOrder);
            waitUntil(() -> rows(rv) == 10);
            // autoLoadMore must return true, which means a load was started.
            assertTrue(((SmartRefreshLayout) ((View) rv.getParent()).findViewById(R.id.smartRefresh)).autoLoadMore());
            waitUntil(() -> rows(rv) == 11);
        }

        ChooseAddressActivity choose = open(ChooseAddressActivity.class, new Intent().putExtra("transport_mode", TransportType.TRUCKS));
        waitUntil(() -> rows(choose.findViewById(R.id.rvAddress)) > 0);
        // Idling the main looper for one second lets pending work finish; past the last page of
        // stations, autoLoadMore must then return false.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(((SmartRefreshLayout) choose.findViewById(R.id.smartRefresh)).autoLoadMore());
    }
}

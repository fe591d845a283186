/*
 * Runs the cargo screens end to end against the test backend. Records another party would make,
 * such as a second shipper's cargo, a carrier's takes or stored states, are created by calling the
 * backend directly or by editing its stored records. The app is then logged in and its activities
 * are driven by clicks, typing, dialog confirmations and picker wheels. Outcomes are read back
 * either as screen texts from laid-out RecyclerViews or from the backend's stored records.
 * tokenOf, cargo and take return backend tokens and ids, and open pops the next started intent so
 * navigation is checked in order.
 */
package com.prinelia.df.datav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinelia.df.datav.model.entity.SelectShipXBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.activity.GoodHallActivity;
import com.prinelia.df.datav.ui.activity.HuoPanDetailActivity;
import com.prinelia.df.datav.ui.activity.MyGoodsActivity;
import com.prinelia.df.datav.ui.activity.NewsCenterActivity;
import com.prinelia.df.datav.ui.activity.OrderDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderListActivity;
import com.prinelia.df.datav.ui.activity.OrdersDetailActivity;
import com.prinelia.df.datav.ui.activity.PublishOrderManagerActivity;
import com.prinelia.df.datav.ui.activity.PublishOrdersActivity;
import com.prinelia.df.datav.ui.activity.Status5InfoActivity;
import com.prinelia.df.datav.ui.activity.WayBIllUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy module cargo flows: J51 hall, J52 detail, J53 my cargo, J54 publish, J55-J57 take-orders and pound bills, J58 track. */
public class LegacyCargoTest extends AppTestBase {
    /**
     * Every account these tests register shares this password, so tokenOf and login can both use
     * it.
     */
    static final String PW = "abc12345";
    /**
     * The carrier side's phone. Several tests pass it to tokenOf again to get a token for taking
     * orders.
     */
    static final String CARRIER = "13708000099";

    // ---- fixtures at the stand-in (records other parties make, and the user's own before the app logs in) ----

    static String tokenOf(String phone) {
        // Registers first so the login below has an account. The login passes the password through
        // encodePassword, a different helper from the encryptPassword used at registration, and
        // reads the token from datas.dftoken.
        registerShipper(phone, PW);
        JsonObject o = json(http(null, "POST", "portal/user/login", "{\"username\":\"" + phone + "\",\"password\":\""
                + StringUtils.encodePassword(PW) + "\",\"verify\":\"false\",\"loginPlatform\":\"中交天运货主端\"}"));
        return o.getAsJsonObject("datas").get("dftoken").getAsString();
    }

    /**
     * Adds a cargo order as the token's owner and returns its id from datas. isAssign 1 makes an
     * assigned order; 0 makes an open one and adds a shipType group list. typeId and fromCode are
     * what the filter tests vary, for example area codes 320101 and 320201.
     */
    static String cargo(String token, int isAssign, String goodsName, String typeId, String weight, String fromCode) {
        JsonObject o = json(http(token, "POST", "iot/roadOrder/add", "{\"goodsName\":\"" + goodsName + "\",\"goodsTypeId\":\"" + typeId
                + "\",\"weight\":\"" + weight + "\",\"fromArea\":\"江苏省\",\"fromAreaCode\":\"" + fromCode + "\",\"toArea\":\"安徽省马鞍山市\",\"toAreaCode\":\"3405\""
                + ",\"fromStation\":\"南京港\",\"toStation\":\"马鞍山港\",\"startDate\":\"1704038400000\",\"endDate\":\"1704124799000\",\"singlePrice\":\"30\",\"isAssign\":" + isAssign
                + (isAssign == 0 ? ",\"shipType\":[{\"groupNo\":\"1\",\"name\":\"拖船船队\"}]" : "") + "}"));
        return o.get("datas").getAsString();
    }

    /** A carrier takes part of a cargo order (iot/roadOrder/takeOrder, the ship-owner side). */
    static String take(String carrierToken, String goodsId, String tons, String shipId, String extra) {
        // extra is spliced in raw before the closing brace, so it must be empty or begin with a
        // comma followed by more JSON members. The ship's tonnage is set to the taken tons.
        JsonObject o = json(http(carrierToken, "POST", "iot/roadOrder/takeOrder", "{\"goodsId\":\"" + goodsId + "\",\"carrierName\":\"测试船东\",\"carrierPhone\":\"13900000001\",\"takeTonnage\":\""
                + tons + "\",\"shipInfo\":{\"single\":[{\"id\":\"" + shipId + "\",\"name\":\"测试货88\",\"tunnage\":\"" + tons + "\"}]}" + extra + "}"));
        // A refused take fails here, with the whole reply as the message.
        assertTrue(o.toString(), o.get("success").getAsBoolean());
        return o.get("datas").getAsString();
    }

    /** A stored record of the stand-in (read or set by a test as the other party leaves it). */
    static JsonObject record(String table, String id) {
        return record(table, "id", id);
    }

    /** The first stored record of the stand-in whose key holds the value. */
    static JsonObject record(String table, String key, String value) {
        try {
            // The store's find method is not public, so it is looked up on the store's runtime
            // class with three String parameters and made accessible. Any reflection failure
            // becomes an AssertionError. Tests call addProperty on the returned object to set
            // fields such as a take's state, as the other party would.
            Method find = server.store().getClass().getDeclaredMethod("find", String.class, String.class, String.class);
            find.setAccessible(true);
            return (JsonObject) find.invoke(server.store(), table, key, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---- screen helpers ----

    static View row(RecyclerView rv, int position) {
        // RecyclerView only creates rows for laid-out positions, and views here may not have been
        // laid out yet. Forcing an exact 1080 by 20000 px layout binds every row that fits in that
        // height, so findViewByPosition can return it. It returns null for a position that still
        // does not fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static java.util.List<String> rows(RecyclerView rv) {
        // Lays the list out first so texts sees its current rows. Items are matched against the
        // exact trimmed text of a visible TextView.
        row(rv, 0);
        return texts(rv);
    }

    /** Logs in through LoginActivity and drops the screens that login started. */
    static void login(String phone) {
        android.app.Activity a = loginAs(phone, PW);
        // Each nextStarted call pops one intent. The empty loop discards every screen login
        // started, so later open calls see only the intents the test itself causes.
        while (nextStarted(a) != null) {
        }
    }

    /** Clicks the button with this text in the latest dialog. */
    static void confirm(String text) {
        // Looks only in the newest dialog, so it fails if the button sits in an older dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View b = withText(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in dialog", b);
        click(b);
    }

    static void waitToast(String text) {
        // Uses contains rather than equals, because toast() joins every text of a custom toast
        // view with |.
        waitUntil(() -> toast() != null && toast().contains(text));
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Checks that the popped intent targets the expected class, then starts the screen from
        // that same intent so its extras arrive.
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Ticks the goods type in the screen's DropPop (opened from its anchor) and confirms. */
    static void chooseType(Object screen, View anchor, String type) {
        // goodsTypes is a private field filled from a network reply. Opening the pop before it has
        // entries would leave no row to tick.
        waitUntil(() -> !((java.util.List<?>) field(screen, "goodsTypes")).isEmpty());
        click(anchor);
        View pop = ((com.prinelia.df.datav.ui.customview.DropPop) field(screen, "dropPop")).getContentView();
        RecyclerView types = pop.findViewById(R.id.pop_filter_rc);
        // The pop's list needs a layout pass before its rows, and so the type's text, exist.
        row(types, 0);
        click(withText(types, type));
        click(pop.findViewById(R.id.tv_ok));
    }

    /** Turns the area picker's three wheels (province, city, port) and confirms. */
    static void chooseArea(Object screen, String picker, View field, int... at) {
        // The picker field is set only once its area data has loaded. Clicking before then would
        // open nothing.
        waitUntil(() -> field(screen, picker) != null);
        click(field);
        for (int i = 0; i < at.length; i++) {
            android.widget.NumberPicker w = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(i);
            w.setValue(at[i]);
            // NumberPicker.setValue does not notify the change listener, so the listener is called
            // by hand with an old value of 0. This lets the screen see each new index before the
            // next wheel is read.
            shadowOf(w).getOnValueChangeListener().onValueChange(w, 0, at[i]);
        }
        confirm("确定");
        // Two seconds of looper clock let tasks posted after the confirm run before the caller
        // checks the list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    // ---- J51 ----

    @Test
    public void cargoHallListsAssignedAndOpenCargoAndFiltersByGoodsTypeAndArea() {
        // A second shipper owns all four cargoes. The three assigned ones differ in goods type (1
        // or 2) and area code (320101 or 320201), and the open one shares type 2 and area 320101
        // with the second.
        String other = tokenOf("13708000011");
        cargo(other, 1, "哈尔指派煤", "1", "100", "320101");
        cargo(other, 1, "哈尔指派矿", "2", "100", "320101");
        cargo(other, 1, "哈尔锡矿", "2", "100", "320201");
        cargo(other, 0, "哈尔公开矿", "2", "100", "320101");
        login("13708000012");
        GoodHallActivity hall = start(GoodHallActivity.class, null);
        Object price = hall.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        RecyclerView rv = hall.findViewById(R.id.at_price_rc);
        // The default tab lists assigned cargo only, so the open order must be absent.
        waitUntil(() -> rows(rv).containsAll(Arrays.asList("哈尔指派煤", "哈尔指派矿", "哈尔锡矿")));
        assertFalse(rows(rv).contains("哈尔公开矿"));
        // The type filter is expected to drop the only type-1 cargo. The area filter then drops
        // the 320201 cargo, leaving the one that matches both filters.
        chooseType(price, hall.findViewById(R.id.rl_price_choose), "矿石");
        waitUntil(() -> !rows(rv).contains("哈尔指派煤"));
        assertTrue(rows(rv).containsAll(Arrays.asList("哈尔指派矿", "哈尔锡矿")));
        chooseArea(price, "optionsPicker", hall.findViewById(R.id.at_price_from), 1, 0, 0);
        waitUntil(() -> !rows(rv).contains("哈尔锡矿"));
        assertTrue(rows(rv).contains("哈尔指派矿"));
        com.flyco.tablayout.CommonTabLayout tabs = hall.findViewById(R.id.commonTabLayout);
        // CommonTabLayout's first child is the strip holding the tabs. Child 1 of that strip is
        // the second tab, which the asserts expect to list open cargo.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitUntil(() -> rows(rv).contains("哈尔公开矿"));
        assertFalse(rows(rv).contains("哈尔指派矿"));
    }

    // ---- J52 / J53 ----

    @Test
    public void myCargoShowsCountsAndItsDetailClosesOrCompletes() {
        // Two assigned cargoes and one open one. The carrier takes 40 tons of the second, so its
        // detail shows a carrier with name and phone, and the single price of 30.
        String me = tokenOf("13708000021");
        String a = cargo(me, 1, "我的货一", "1", "100", "3201");
        String b = cargo(me, 1, "我的货二", "1", "100", "3201");
        String c = cargo(me, 0, "我的公开货", "1", "100", "3201");
        take(tokenOf(CARRIER), b, "40", "1", "");
        login("13708000021");
        HuoPanDetailActivity taken = start(HuoPanDetailActivity.class, new Intent().putExtra("id", b));
        waitUntil(() -> texts(taken.getWindow().getDecorView()).contains("测试船东"));
        assertTrue(texts(taken.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("13900000001", "30")));
        MyGoodsActivity mine = start(MyGoodsActivity.class, null);
        RecyclerView rv = mine.findViewById(R.id.at_price_rc);
        // The ongoing counter covers only the two assigned cargoes, because the open one belongs
        // to the other tab.
        waitUntil(() -> rows(rv).contains("我的货一") && texts(mine.findViewById(R.id.tv_ing)).contains("进行中(2)"));

        // The list order is not assumed. Whichever row holds the first cargo becomes posA (0 or
        // 1), and the other row is reached later through 1 - posA.
        int posA = rows(rv).indexOf("我的货一") < rows(rv).indexOf("我的货二") ? 0 : 1;
        click(row(rv, posA).findViewById(R.id.tv_goods_detail));
        OrdersDetailActivity detail = open(mine, OrdersDetailActivity.class);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("我的货一"));
        click(detail, R.id.tv_close);
        confirm("确认");
        waitToast("货盘已关闭");
        // Closing is checked in the backend's store, where a closed cargo has state -1 and a
        // completed one has state 5.
        assertEquals(-1, record("cargoOrders", a).get("state").getAsInt());

        click(row(rv, 1 - posA).findViewById(R.id.tv_goods_detail));
        OrdersDetailActivity second = open(mine, OrdersDetailActivity.class);
        waitUntil(() -> texts(second.getWindow().getDecorView()).contains("我的货二"));
        click(second, R.id.tv_enter);
        confirm("确认");
        waitToast("确认完成");
        assertEquals(5, record("cargoOrders", b).get("state").getAsInt());

        click(mine, R.id.tv_finish);
        // On the finished tab only the completed cargo is listed, the closed one is absent, and
        // the count reads 1.
        waitUntil(() -> rows(rv).contains("我的货二") && !rows(rv).contains("我的货一")
                && texts(mine.findViewById(R.id.tv_finish)).contains("已完成(1)"));

        // The open cargo's detail is opened straight from its id, with the encryption flag extra
        // set to 1, and must show its ship type group name.
        OrdersDetailActivity third = start(OrdersDetailActivity.class, new Intent().putExtra("intent_type_orderid", c).putExtra("intent_type_isencryption", "1"));
        waitUntil(() -> texts(third.getWindow().getDecorView()).contains("拖船船队"));
    }

    @Test
    public void myCargoFiltersByGoodsTypeAreaAndAssignTab() {
        // Same fixtures as the hall test, but owned by the logged-in shipper. This lets the
        // ongoing count follow each filter: 3, then 1 after both type and area.
        String me = tokenOf("13708000081");
        cargo(me, 1, "我的指派煤", "1", "100", "320101");
        cargo(me, 1, "我的指派矿", "2", "100", "320101");
        cargo(me, 1, "我的锡矿", "2", "100", "320201");
        cargo(me, 0, "我的公开矿", "2", "100", "320101");
        login("13708000081");
        MyGoodsActivity mine = start(MyGoodsActivity.class, null);
        RecyclerView rv = mine.findViewById(R.id.at_price_rc);
        waitUntil(() -> rows(rv).containsAll(Arrays.asList("我的指派煤", "我的指派矿", "我的锡矿")) && texts(mine.findViewById(R.id.tv_ing)).contains("进行中(3)"));
        assertFalse(rows(rv).contains("我的公开矿"));
        chooseType(mine, mine.findViewById(R.id.rl_price_choose), "矿石");
        waitUntil(() -> !rows(rv).contains("我的指派煤"));
        chooseArea(mine, "regionPicker", mine.findViewById(R.id.tv_from), 1, 0, 0);
        waitUntil(() -> !rows(rv).contains("我的锡矿") && texts(mine.findViewById(R.id.tv_ing)).contains("进行中(1)"));
        assertTrue(rows(rv).contains("我的指派矿"));
        com.flyco.tablayout.CommonTabLayout tabs = mine.findViewById(R.id.commonTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitUntil(() -> rows(rv).contains("我的公开矿"));
        assertFalse(rows(rv).contains("我的指派矿"));
    }

    // ---- J54 ----

    private static PublishOrdersActivity publishForm() {
        // Fills the fields the form checks before the loading area. The goods type dialog is
        // accepted with its default choice.
        PublishOrdersActivity p = start(PublishOrdersActivity.class, null);
        type(p, R.id.eiv_name, "张三");
        type(p, R.id.eiv_phone, "13708000031");
        type(p, R.id.eiv_name_for_urgency, "李四");
        type(p, R.id.eiv_phone_for_urgency, "13708000032");
        type(p, R.id.eiv_address_for_urgency, "南京市鼓楼区");
        click(p, R.id.siv_select_type);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("确定");
        type(p, R.id.eiv_goods_name, "发布煤炭");
        type(p, R.id.eiv_goods_ton, "100");
        return p;
    }

    @Test
    public void publishAssignedCargoChecksCanPublishThenAdds() {
        login("13708000031");
        PublishOrdersActivity p = publishForm();
        click(p, R.id.tv_publish);
        // Each publish attempt reports only the first failing check. The form is therefore filled
        // in this order, and each toast names the next missing item.
        assertEquals("请选择装货地区", toast());
        click(p, R.id.siv_from_place);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm("确定");
        type(p, R.id.eiv_from_port, "南京港");
        type(p, R.id.eiv_loading_order_name, "王五");
        type(p, R.id.eiv_loading_order_phone, "13708000033");
        click(p, R.id.tv_publish);
        assertEquals("请选择装货开始日期", toast());
        click(p.findViewById(R.id.siv_lo_start_time).findViewById(R.id.tv_select_value));
        confirm("确定");
        click(p.findViewById(R.id.siv_lo_end_time).findViewById(R.id.tv_select_value));
        confirm("确定");
        type(p, R.id.eiv_receive_order_name, "马鞍山钢铁");
        click(p, R.id.siv_uo_from_place);
        confirm("确定");
        type(p, R.id.eiv_uo_from_port, "马鞍山港");
        type(p, R.id.eiv_unload_order_name, "赵六");
        type(p, R.id.eiv_unload_order_phone, "13708000034");
        type(p, R.id.eiv_tran_price, "30");
        type(p, R.id.eiv_order_price, "500");
        type(p, R.id.eiv_ullage_scale, "0.1");
        click(p, R.id.tv_publish);
        assertEquals("请至少选择一个船舶或船队", toast());

        // The ship SelectShipOwnerActivity hands back is built here. It is delivered as that
        // activity's result under return_key_datas, with 100 tons assigned.
        SelectShipXBean.DatasBean ship = new SelectShipXBean.DatasBean();
        ship.setId(1);
        ship.setName("测试货88");
        ship.setSingle(1);
        ship.setAssignTonnage("100");
        ArrayList<SelectShipXBean.DatasBean> ships = new ArrayList<>();
        ships.add(ship);
        row(p.findViewById(R.id.srv_ship), 0);
        // The add entry's text view has no listener of its own, so the walk climbs its parents to
        // the first view that has one.
        View add = withText(p.findViewById(R.id.srv_ship), "选择船舶/船队");
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        click(add);
        Intent pick = nextStarted(p);
        assertEquals(com.prinelia.df.datav.ui.activity.SelectShipOwnerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("return_key_datas", ships));
        click(p, R.id.tv_publish);
        // With a ship chosen, publishing still needs the contract checkbox, which the toast names.
        assertTrue(toast().contains("航运货物安全监控合作合同"));
        click(p, R.id.ivCheckBox);
        // A lone dot is typed as the assigned tonnage, to reach the greater-than-zero check.
        type(p.findViewById(R.id.srv_ship).findViewById(R.id.et_ship_ton), ".");
        click(p, R.id.tv_publish);
        assertEquals("指派吨数需大于0", toast());
        type(p.findViewById(R.id.srv_ship).findViewById(R.id.et_ship_ton), "100");
        type(p, R.id.eiv_goods_ton, "0");
        click(p, R.id.tv_publish);
        // A goods tonnage of 0 is refused in a dialog rather than a toast, and the form stays
        // open.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请填写正确的货物吨数"));
        assertFalse(p.isFinishing());

        type(p, R.id.eiv_goods_ton, "100");
        click(p, R.id.tv_publish);
        // With assigned and goods tonnage both at 100, publishing succeeds and the form finishes
        // itself.
        waitToast("提交成功");
        assertTrue(p.isFinishing());
    }

    @Test
    public void publishingIsRefusedWhileCertificationIsPendingOrFailed() {
        login("13708000041");
        GoodHallActivity hall = start(GoodHallActivity.class, null);
        // The certification state is set on the in-memory user info. States 0 and 2 each only show
        // a toast and start nothing, while 1 lets the publish button open the manager.
        MyApplication.userInfo.getDatas().setState(0);
        click(hall, R.id.tv_publish);
        assertEquals("账号认证中请认证通过后再试", toast());
        MyApplication.userInfo.getDatas().setState(2);
        click(hall, R.id.tv_publish);
        assertEquals("账号认证失败请前往我的-个人资料查看详情", toast());
        assertNull(nextStarted(hall));
        MyApplication.userInfo.getDatas().setState(1);
        click(hall, R.id.tv_publish);
        PublishOrderManagerActivity manager = open(hall, PublishOrderManagerActivity.class);
        // The manager's tv_not_open entry leads on to PublishOrdersActivity.
        click(manager, R.id.tv_not_open);
        open(manager, PublishOrdersActivity.class);
    }

    // ---- J55 / J56 / J57 / J58 ----

    @Test
    public void takeOrderIsApprovedWithTheExtraWarningWhenTonnageExceedsWhatIsLeft() {
        // An open cargo of 100 tons with one take of 60, so the list shows a single item waiting
        // for review.
        String me = tokenOf("13708000051");
        String goods = cargo(me, 0, "接单货", "1", "100", "3201");
        String takeId = take(tokenOf(CARRIER), goods, "60", "1", "");
        login("13708000051");
        Intent list = new Intent().putExtra("goodsId", goods).putExtra("isAssign", 0);
        OrderListActivity orders = start(OrderListActivity.class, list);
        waitUntil(() -> texts(orders.getWindow().getDecorView()).contains("待审核(1)"));
        RecyclerView rv = orders.findViewById(R.id.at_price_rc);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rv, 0)).contains("待审核"));
        click(row(rv, 0).findViewById(R.id.cl_detail));
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.tvSubmit).getVisibility() == View.VISIBLE);
        // Submitting asks twice. The first dialog's OK brings up a second dialog with the tonnage
        // warning, and only that OK sends the approval, after which the stored take has state 2.
        click(detail, R.id.tvSubmit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(texts(warning.getWindow().getDecorView()).contains("当前接单吨数大于剩余吨数,请确认是否继续？"));
        click(warning.findViewById(R.id.dialog_ios_bt_ok));
        waitToast("提交成功");
        assertEquals("2", record("takes", takeId).get("state").getAsString());
    }

    @Test
    public void poundBillPassesOrIsRejectedOnlyWithAReason() {
        String me = tokenOf("13708000061");
        String goods = cargo(me, 1, "磅单货", "1", "100", "3201");
        String carrier = tokenOf(CARRIER);
        // Both takes carry a loading picture and a settled tonnage, 9.8 and 9.5. Both are then set
        // to state 3 directly in the store, so each starts from state 3.
        String pass = take(carrier, goods, "10", "1", ",\"loadingPic\":\"" + server.baseUrl() + "static/banner.png\",\"settleTonnage\":\"9.8\",\"state\":\"3\"");
        String reject = take(carrier, goods, "10", "1", ",\"loadingPic\":\"" + server.baseUrl() + "static/banner.png\",\"settleTonnage\":\"9.5\"");
        record("takes", pass).addProperty("state", "3");
        record("takes", reject).addProperty("state", "3");
        login("13708000061");

        WayBIllUpActivity bill = start(WayBIllUpActivity.class, new Intent().putExtra("intent_type_takeid", pass));
        waitUntil(() -> "9.8".equals(((TextView) bill.findViewById(R.id.tv_ton)).getText().toString()));
        // Passing moves the stored take from state 3 to 6.
        click(bill, R.id.tv_pass);
        confirm("确认");
        waitToast("已确认通过");
        assertEquals("6", record("takes", pass).get("state").getAsString());

        WayBIllUpActivity second = start(WayBIllUpActivity.class, new Intent().putExtra("intent_type_takeid", reject));
        waitUntil(() -> "9.5".equals(((TextView) second.findViewById(R.id.tv_ton)).getText().toString()));
        // Rejecting with no reason keeps state 3 and asks for a reason. The second attempt types a
        // reason of exactly 20 characters, which the assert pins, and the stored take then has
        // state 4 and that reason.
        click(second, R.id.tv_refused);
        confirm("确认");
        waitToast("请输入拒绝理由");
        assertEquals("3", record("takes", reject).get("state").getAsString());
        click(second, R.id.tv_refused);
        TextView reason = (TextView) firstEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        reason.setText("磅单照片模糊，请重新上传清晰的磅单照片谢谢配合");
        assertEquals(20, reason.getText().length());
        confirm("确认");
        waitToast("已拒绝");
        assertEquals("4", record("takes", reject).get("state").getAsString());
        assertEquals(reason.getText().toString(), record("takes", reject).get("refuseReason").getAsString());
    }

    @Test
    public void completedVoyageShowsItsTimeAndTrackOnTheMap() throws Exception {
        String me = tokenOf("13708000071");
        String goods = cargo(me, 1, "轨迹货", "1", "100", "3201");
        String carrier = tokenOf(CARRIER);
        // The carrier registers a ship with an mmsi. The take uses the returned id, so the later
        // track request carries that mmsi.
        JsonObject ship = json(http(carrier, "POST", "iot/transport/add", "{\"transportNumber\":\"测试货88\",\"mmsi\":\"413000001\",\"loadingTons\":\"1000\"}"));
        String takeId = take(carrier, goods, "50", ship.get("datas").getAsString(), "");
        // the voyage began when the ship's seeded positions start; the carrier completes it, and the owner hears of it (120)
        long start = 1704067200000L;
        // startTime is written into the stored take before the carrier completes it, and the
        // backend then records an endTime. used is the whole minutes between the two; for example,
        // an endTime 5,400,000 ms after start gives 90.
        record("takes", takeId).addProperty("startTime", String.valueOf(start));
        http(carrier, "POST", "iot/roadOrder/updateTakeOrderState", "{\"takeId\":\"" + takeId + "\",\"state\":\"5\"}");
        String end = record("takes", takeId).get("endTime").getAsString();
        String used = String.valueOf((Long.parseLong(end) - start) / 60000);
        login("13708000071");
        OrderListActivity orders = start(OrderListActivity.class, new Intent().putExtra("goodsId", goods).putExtra("isAssign", 1));
        com.flyco.tablayout.SlidingTabLayout tabs = orders.findViewById(R.id.slidingTabLayout);
        // Tab 5 shows completed takes. The loop picks the fragment whose state argument is 5 and
        // whose view exists, keeping the last such match.
        tabs.setCurrentTab(5);
        idle();
        RecyclerView rv = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("state") == 5 && f.getView() != null) {
                rv = f.getView().findViewById(R.id.at_price_rc);
            }
        }
        RecyclerView done = rv;
        // done is a copy of rv because rv is reassigned in the loop, and the lambda needs an
        // effectively final variable.
        waitUntil(() -> done.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(done, 0)).contains("已完成"));
        click(row(done, 0).findViewById(R.id.cl_locus));
        Status5InfoActivity track = open(orders, Status5InfoActivity.class);
        waitUntil(() -> texts(track.findViewById(R.id.tv_time_all_detail)).contains(used));
        com.amap.api.maps.MapView map = track.findViewById(R.id.at_ship_detail_map);
        // The served AMap runs here but keeps what it draws to itself: an empty or failed track would show its toast.
        long until = System.currentTimeMillis() + 1500;
        // A time-based condition keeps waitUntil draining the looper for 1.5 s, so any toast the
        // map raises would appear before the assert.
        waitUntil(() -> System.currentTimeMillis() > until);
        assertNotNull(map.getMap());
        assertNull(toast());
        // The 120 notice passes only the take id: the time-used reply brings the times and the mmsi, the track
        // request with it gets the stand-in's answer (as the app's HTTP log shows), and no no-track dialog comes up.
        ShadowLog.clear();
        NewsCenterActivity news = start(NewsCenterActivity.class, null);
        RecyclerView notices = news.findViewById(R.id.rv_content);
        // Two notices are expected, and the first one's detail must open Status5InfoActivity
        // showing the same minutes used.
        waitUntil(() -> notices.getAdapter().getItemCount() == 2);
        click(row(notices, 0).findViewById(R.id.tv_detail));
        Status5InfoActivity fromNotice = open(news, Status5InfoActivity.class);
        waitUntil(() -> texts(fromNotice.findViewById(R.id.tv_time_all_detail)).contains(used));
        assertEquals(DateUtils.formatDateMinute(start), text(fromNotice, R.id.tv_time_start_detail));
        assertEquals(DateUtils.formatDateMinute(Long.parseLong(end)), text(fromNotice, R.id.tv_time_end_detail));
        // Success is read from the app's HTTP log tag: a 200 reply line for getGpsHiFleet that
        // carries mmsi=413000001.
        waitUntil(() -> ShadowLog.getLogsForTag("okhttp=======》").stream().anyMatch(l -> l.msg.startsWith("<-- 200") && l.msg.contains("getGpsHiFleet") && l.msg.contains("mmsi=413000001")));
        idle();
        Dialog none = ShadowDialog.getLatestDialog();
        // After the track reply there must be no dialog, or only a dismissed one.
        assertTrue(none == null || !none.isShowing());
    }
}

/*
 * Starts screens directly by intent and checks each against the test server's records, read back
 * through get, api and post as raw JSON text. Many tests publish data through the API as one user,
 * switch to another with switchTo, and check what each owner or role may see or do on a screen.
 * Helpers carry the waits: waitShown lays out the screen and advances the looper until a text
 * appears, nextOf waits for a started intent of a given class, and act runs one confirmed status
 * action on a cargo order. Results passed between screens are delivered by hand with
 * receiveResult.
 */
package com.prinelia.df.datav;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.ShoppingActivity;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.prinelia.df.datav.ui.activity.HuoPanJiedanActivity;
import com.prinelia.df.datav.ui.activity.HuoPanOrderStateActivity;
import com.prinelia.df.datav.ui.activity.MyPublishShipActivity;
import com.prinelia.df.datav.ui.activity.MyShapeActivity;
import com.prinelia.df.datav.ui.activity.PlayHistoryListActivity;
import com.prinelia.df.datav.ui.activity.RegisterActivity;
import com.prinelia.df.datav.ui.activity.RegisteredShipActivity;
import com.prinelia.df.datav.ui.activity.ShipRegisterInfoActivity;
import com.prinelia.df.datav.ui.activity.ShipRegisterPortActivity;
import com.prinelia.df.datav.ui.customview.UploadImgView;
import com.prinelia.df.datav.ui.fragment.shipregister.ShipInfoFragment;
import com.prinelia.df.datav.ui.fragment.shipregister.ShipMoreInfoFragment;
import com.prinelia.df.datav.ui.customview.SmoothImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.SentCodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens no menu opens (J85-J98) and the points mall (J75), started as a host would start them. */
public class UnreachedScreensTest extends AppTestBase {

    /** Opens a picker from its row, turns the first wheel to the label and confirms. */
    private static void pick(Activity a, int rowId, String label) {
        click(a, rowId);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the first wheel is turned; the label's position among its displayed values gives
        // the index set on it.
        NumberPicker first = wheels(d.getWindow().getDecorView()).get(0);
        int old = first.getValue();
        int index = java.util.Arrays.asList(first.getDisplayedValues()).indexOf(label);
        first.setValue(index);
        // NumberPicker.setValue does not call the change listener, so the listener is invoked by
        // hand with the old and new index before 确定 is pressed.
        shadowOf(first).getOnValueChangeListener().onValueChange(first, old, index);
        withText(d.getWindow().getDecorView(), "确定").performClick();
        idle();
    }

    /**
     * Fills the cargo form's type, name, a weight of 800, both areas and ports, and confirms the
     * end date dialog as it opens; callers set the ship type and publish.
     */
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
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        return a;
    }

    @Test
    public void publishedCargoReachesRoadOrderAddAndShowsInItsDetailAndTheLegacyHome() throws Exception {
        loginAs("13710100001", "pw123456");
        // Camera and storage permissions are granted before the contract photo picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HuoPanFabuActivity a = fillCargoForm("十号煤");
        click(a, R.id.tv_pusherfleet);
        click(a, R.id.iv_up_contract_photo);
        // Two PNG files are written to the cache and returned as the picker's imageResult list, so
        // the photo counter must show 2.
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"contract1.png", "contract2.png"}) {
            java.io.File f = new java.io.File(a.getCacheDir(), name);
            java.nio.file.Files.write(f.toPath(), PNG);
            photos.add(f.getPath());
        }
        // The picker screen is not run; its result is delivered straight to the form with
        // receiveResult.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageResult", photos));
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_image_up_icon)).getText().toString());
        click(a, R.id.tvFabu);
        waitUntil(() -> ShadowToast.getLatestToast() != null && toast().contains("发布成功"));

        String mine = get("iot/roadOrder/myPallet?platform=0&state=0&pageFrom=1&pageSize=50");
        // Replies are matched as raw text, so area code, station and goods name must appear as
        // adjacent fields in this order.
        assertTrue(mine, mine.contains("\"fromAreaCode\":\"320101\",\"fromStation\":\"南京港\",\"goodsName\":\"十号煤\""));
        assertTrue(mine, mine.contains("\"shipType\":[{\"groupNo\":\"3\",\"name\":\"单机船\"},{\"groupNo\":\"1\",\"name\":\"拖船船队\"}]"));
        // Both contract URLs must point into the server's files/ path under a numeric folder.
        assertTrue(mine, mine.matches("(?s).*\"contractAddressJson\":\\[\"" + server.baseUrl() + "files/\\d+/[^\"]+\",\"" + server.baseUrl() + "files/\\d+/[^\"]+\"].*"));
        // The greedy prefix with [^{}]* keeps the match inside one object, so this takes the "id"
        // that precedes 十号煤 in its own record.
        String id = mine.replaceAll("(?s).*\"id\":(\\d+)[^{}]*十号煤.*", "$1");
        Intent open = new Intent().putExtra("id", id);
        HuoPanDetailActivity detail = start(HuoPanDetailActivity.class, open);
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("十号煤"));
        assertTrue(texts(detail.getWindow().getDecorView()).toString().contains("马鞍山港"));

        // the form picks no start date: the cargo loads from when it was published, shown in the older module's home
        String start = mine.replaceAll("(?s).*十号煤[^{}]*\"startDate\":\"(\\d+)\".*", "$1");
        MainActivity home = start(MainActivity.class, null);
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("十号煤"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("装货开始日期：" + DateUtils.formatDate(Long.parseLong(start))));
    }

    @Test
    public void publishNeedsAShipType() throws Exception {
        loginAs("13710100002", "pw123456");
        HuoPanFabuActivity a = fillCargoForm("十号矿");
        click(a, R.id.tv_singleship);
        click(a, R.id.tv_tugboatfleet);
        click(a, R.id.tv_pusherfleet);
        click(a, R.id.tvFabu);
        assertTrue(toast(), toast().contains("请选择船型要求"));
        String mine = get("iot/roadOrder/myPallet?platform=0&state=0&pageFrom=1&pageSize=50");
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
        // The mall must load the portal login URL with the session token set as a df-token cookie
        // for that URL.
        String url = ApiUrls.apiBaseUrl + "portal/maile/login";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("df-token=" + MyApplication.dfToken));
    }

    /**
     * Takes the digits after "datas":, quoted or not; a reply without them comes back unchanged,
     * since replaceAll then matches nothing.
     */
    private static String idOf(String reply) {
        return reply.replaceAll("(?s).*\"datas\":\"?(\\d+).*", "$1");
    }

    /**
     * Adds a ship of 800 tons in state 1 with fixed contact details and returns the new id from
     * the reply.
     */
    private static String addShip(String number) {
        return idOf(api("POST", "iot/transport/add", "{\"transportNumber\":\"" + number
                + "\",\"loadingTons\":\"800\",\"state\":1,\"contact\":\"李四\",\"contactPhone\":\"13900000010\"}"));
    }

    /**
     * Publishes a cargo from 南京港 to 马鞍山港 with isAssign 0 through the API and returns its id;
     * endDate is given in milliseconds.
     */
    private static String publishCargo(String name) {
        return idOf(api("POST", "iot/roadOrder/add", "{\"goodsName\":\"" + name + "\",\"goodsTypeId\":\"1\",\"weight\":\"800\",\"fromArea\":\"江苏省\","
                + "\"fromStation\":\"南京港\",\"toArea\":\"安徽省\",\"toStation\":\"马鞍山港\",\"endDate\":\"1893456000000\",\"isAssign\":0}"));
    }

    /** Logs in as another user (loginAs waits only for some user to be set). */
    private static void switchTo(String phone) {
        // Clearing first matters: without it the previous user would already meet loginAs's wait.
        MyApplication.clearUserInfo();
        loginAs(phone, "pw123456");
    }

    /**
     * All texts of the screen joined as one string, used for contains checks and as failure
     * messages.
     */
    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Lays out the screen and advances the clock (refresh animations) until the text shows. */
    private static void waitShown(Activity a, String text) {
        // The second supplier builds the failure message from the current texts plus the latest
        // toast, if any.
        waitUntil(() -> {
            layout(a);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shown(a).contains(text);
        }, () -> shown(a) + (ShadowToast.getLatestToast() == null ? "" : toast()));
    }

    /**
     * Measures and lays out the decor view at a fixed 1080x1920; RecyclerView rows only exist
     * after a layout pass.
     */
    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** The next screen of the given type the app started (login also starts MainActivity). */
    private static Intent nextOf(Activity from, Class<?> type) {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = nextStarted(from);
            // Each check takes the next started intent, so intents of other classes are passed
            // over until one of the wanted class appears.
            return next[0] != null && type.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /**
     * Wraps waitUntil so a timeout's AssertionError carries the state text as its message, with
     * the original error as cause.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> condition, java.util.function.Supplier<String> state) {
        try {
            waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError(state.get(), e);
        }
    }

    /**
     * Opens a cargo order and waits for 马鞍山港, the destination publishCargo always sets, as the
     * sign its data has loaded.
     */
    private static HuoPanOrderStateActivity openOrder(String id) {
        HuoPanOrderStateActivity a = start(HuoPanOrderStateActivity.class, new Intent().putExtra("id", id));
        waitShown(a, "马鞍山港");
        return a;
    }

    /**
     * Presses OK on the latest dialog, the confirmation each order action asks for.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok).performClick();
    }

    /** Confirms a status action of the order screen; returns the status it hands back. */
    private static String act(String id, String title, int button) {
        HuoPanOrderStateActivity a = start(HuoPanOrderStateActivity.class, new Intent().putExtra("id", id));
        waitShown(a, title);
        // Status actions sit on the second tab, so llTab02 is opened and the button must be shown
        // before it is pressed.
        click(a, R.id.llTab02);
        assertTrue(a.findViewById(button).isShown());
        click(a, button);
        confirm();
        waitUntil(a::isFinishing);
        // The status string is read from the result intent once the screen is finishing.
        return shadowOf(a).getResultIntent().getStringExtra("status");
    }

    @Test
    public void cargoOrderActionsFollowOwnerAndRoleThroughTakePassAndDelete() {
        loginAs("13710100011", "pw123456");
        // Two cargos: 十号砂 goes through take, pass, discharge and finish, while 十号石 is deleted by
        // its owner.
        String kept = publishCargo("十号砂");
        String dropped = publishCargo("十号石");

        switchTo("13710100012");
        addShip("苏货1012");
        HuoPanOrderStateActivity other = openOrder(kept);
        // As a non-owner with the default role, neither the cancel nor the take action is shown.
        assertFalse(other.findViewById(R.id.tvCancel).isShown());
        assertFalse(other.findViewById(R.id.tvGet).isShown());
        MyApplication.userRole = 1; // a ship owner's role (role id 21)
        HuoPanOrderStateActivity carrier = openOrder(kept);
        click(carrier, R.id.tvGet);
        Intent take = nextOf(carrier, HuoPanJiedanActivity.class);
        // The take screen receives the cargo's full weight of 800 as goodsTotal.
        assertEquals(800.0, take.getDoubleExtra("goodsTotal", 0), 0);
        HuoPanJiedanActivity j = start(HuoPanJiedanActivity.class, take);
        // The click repeats inside the wait until a dialog is showing; confirming it adds exactly
        // one team row.
        waitUntil(() -> {
            click(j, R.id.llAddTeam);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ViewGroup rows = j.findViewById(R.id.ll_team_list);
        assertEquals(1, rows.getChildCount());
        ((TextView) rows.getChildAt(0).findViewById(R.id.etTotal)).setText("900");
        ((TextView) find(j.findViewById(R.id.eiv_name), android.widget.EditText.class)).setText("王船长");
        ((TextView) find(j.findViewById(R.id.eiv_phone), android.widget.EditText.class)).setText("13710100012");
        click(j, R.id.tvSubmit);
        // 900 tons exceeds the 800 on offer, so submit is refused with a toast; 300 is then
        // accepted and the screen finishes.
        assertTrue(toast(), toast().contains("装载吨数不可大于货盘剩余的吨数"));
        ((TextView) rows.getChildAt(0).findViewById(R.id.etTotal)).setText("300");
        click(j, R.id.tvSubmit);
        waitUntil(j::isFinishing);
        assertTrue(toast(), toast().contains("接单成功"));

        switchTo("13710100011");
        HuoPanOrderStateActivity owner = openOrder(kept);
        // The owner's view lists the taker's ship 苏货1012; passing the take hands back status "2".
        assertTrue(shown(owner), shown(owner).contains("苏货1012"));
        click(owner, R.id.tvPass);
        confirm();
        waitUntil(owner::isFinishing);
        assertEquals("2", shadowOf(owner).getResultIntent().getStringExtra("status"));
        HuoPanOrderStateActivity passed = start(HuoPanOrderStateActivity.class, new Intent().putExtra("id", kept));
        waitShown(passed, "进行中");
        assertFalse(passed.findViewById(R.id.tvPass).isShown());
        switchTo("13710100012");
        MyApplication.userRole = 1;
        // The carrier discharges (status 3) and the owner finishes (status 5), each step waiting
        // for the title the previous one leads to.
        assertEquals("3", act(kept, "进行中", R.id.tvDischarge));
        switchTo("13710100011");
        assertEquals("5", act(kept, "待验收", R.id.tvFinish));
        // Taken three days before it was completed: 已完成 shows the start, the end and the minutes used.
        long completed = LegacyCargoTest.record("cargoOrders", kept).get("completeTime").getAsLong();
        // Three days is 3 × 86,400,000 = 259,200,000 ms; writing that start into the takes record
        // makes the used time 259,200,000 / 60,000 = 4320 minutes.
        long taken = completed - 3 * 86400000L;
        LegacyCargoTest.record("takes", "orderId", kept).addProperty("startTime", String.valueOf(taken));
        HuoPanOrderStateActivity done = start(HuoPanOrderStateActivity.class, new Intent().putExtra("id", kept));
        waitShown(done, "已完成");
        assertEquals(com.prinelia.df.datav.model.util.DateUtils.formatDate(taken), text(done, R.id.tv_date_from_detail));
        assertEquals(com.prinelia.df.datav.model.util.DateUtils.formatDate(completed), text(done, R.id.tv_date_end_detail));
        assertEquals("4320", text(done, R.id.tv_date_use_detail));
        assertTrue(done.findViewById(R.id.tv_date_use_detail).isShown());

        // The owner's cancel action deletes 十号石; reopening its id must finish at once with a 货盘不存在
        // toast.
        HuoPanOrderStateActivity mine = openOrder(dropped);
        click(mine, R.id.tvCancel);
        confirm();
        waitUntil(mine::isFinishing);
        assertTrue(toast(), toast().contains("删除成功"));
        HuoPanOrderStateActivity gone = start(HuoPanOrderStateActivity.class, new Intent().putExtra("id", dropped));
        waitUntil(gone::isFinishing);
        assertTrue(toast(), toast().contains("货盘不存在"));
    }

    @Test
    public void myPublishedShipsListsOnlyTheUsersOwnPosts() {
        loginAs("13710100013", "pw123456");
        api("POST", "iot/findShip/add", "{\"transportNumber\":\"苏货1013\",\"shipPortName\":\"江苏省南京市南京港\",\"freeDate\":1704070800000,\"loadingTons\":800}");
        switchTo("13710100014");
        api("POST", "iot/findShip/add", "{\"transportNumber\":\"皖货1014\",\"shipPortName\":\"安徽省马鞍山市马鞍山港\",\"freeDate\":1704070800000,\"loadingTons\":600}");
        MyPublishShipActivity a = start(MyPublishShipActivity.class, null);
        waitShown(a, "皖货1014");
        assertFalse(shown(a).contains("苏货1013"));
    }

    @Test
    public void shipManagerOpensMyShipWhichSharesItByPhone() {
        // 13710100016 is registered first so a user exists for the share by phone.
        registerShipper("13710100016", "pw123456");
        loginAs("13710100015", "pw123456");
        String id = addShip("苏货1015");
        ShapeManagerActivity m = start(ShapeManagerActivity.class, null);
        waitShown(m, "苏货1015");
        click(m, R.id.rl_shape_item);
        MyShapeActivity s = start(MyShapeActivity.class, nextOf(m, MyShapeActivity.class));
        type(s, R.id.et_phone_number, "13710100016");
        click(s, R.id.tv_share);
        waitUntil(() -> ShadowToast.getLatestToast() != null && toast().contains("共享成功"));
        waitShown(s, "13710100016");

        switchTo("13710100016");
        // As the shared user, the ship's status screen must show the contact name and phone that
        // addShip set.
        Status4InfoActivity status = start(Status4InfoActivity.class, new Intent().putExtra("id", id).putExtra("title", "苏货1015"));
        waitShown(status, "李四");
        assertTrue(shown(status), shown(status).contains("13900000010"));
    }

    @Test
    public void searchesFindMyShipsAndFleetsByKeyword() {
        loginAs("13710100017", "pw123456");
        addShip("苏货1017");
        addShip("皖货1017");
        api("POST", "iot/fleet/add", "{\"fleetName\":\"十号船队\"}");
        // Keyword 苏货 must match 苏货1017 and not 皖货1017; getType chooses between my ships and
        // fleets.
        SearchMyAndShareShipActivity ships = start(SearchMyAndShareShipActivity.class, new Intent().putExtra("keyWord", "苏货").putExtra("getType", "my"));
        waitShown(ships, "苏货1017");
        assertFalse(shown(ships).contains("皖货1017"));
        SearchMyFleetActivity fleets = start(SearchMyFleetActivity.class, new Intent().putExtra("keyWord", "十号").putExtra("getType", "fleet"));
        waitShown(fleets, "十号船队");
    }

    @Test
    public void registeredShipsListMineAndOpenTheRegisterScreen() {
        loginAs("13710100018", "pw123456");
        String id = addShip("苏货1018");
        RegisteredShipActivity list = start(RegisteredShipActivity.class, null);
        waitShown(list, "苏货1018");
        View row = withText(list.getWindow().getDecorView(), "苏货1018");
        // Walks up from the text view to the RecyclerView's direct child, the item view that is
        // clicked.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        Intent open = nextOf(list, ShipRegisterInfoActivity.class);
        // The row passes the ship id as an int shipId and the state as the string "1", matching
        // addShip's state 1.
        assertEquals(Integer.parseInt(id), open.getIntExtra("shipId", -1));
        assertEquals("1", open.getStringExtra("state"));
        click(list, R.id.tv_regist_ship);
        ShipRegisterInfoActivity info = start(ShipRegisterInfoActivity.class, nextOf(list, ShipRegisterInfoActivity.class));
        waitShown(info, "注册船舶");
    }

    @Test
    public void genericRegistrationSendsThePhoneAndCode() {
        RegisterActivity a = start(RegisterActivity.class, null);
        type(a, R.id.etPhoneNumber, "13710100019");
        click(a, R.id.tvCodeGet);
        waitUntil(() -> SentCodes.smsCode(server.store(), "13710100019") != null);
        type(a, R.id.etVerificationCode, SentCodes.smsCode(server.store(), "13710100019"));
        click(a, R.id.tvSubmit);
        // Submit is refused until the agreement checkbox is ticked.
        assertTrue(toast(), toast().contains("请确认已阅读并同意用户协议和隐私政策后继续"));
        click(a, R.id.ivCheckBox);
        click(a, R.id.tvSubmit);
        waitUntil(a::isFinishing, () -> ShadowToast.getLatestToast() == null ? "" : toast());
        assertTrue(toast(), toast().contains("注册成功"));
        // Posting the same phone again must be refused as already registered.
        String again = post("portal/shipper/add", "application/json", "{\"applicantUserPhone\":\"13710100019\",\"code\":\"1\"}");
        assertTrue(again, again.contains("该手机号已注册"));
    }

    @Test
    public void shipMasterRegistrationReachesShipmasterAdd() {
        RegisterShipActivity a = start(RegisterShipActivity.class, null);
        type(a, R.id.et_contacts, "王船长");
        type(a, R.id.et_phone, "13710100022");
        click(a, R.id.tv_code_get);
        waitUntil(() -> SentCodes.smsCode(server.store(), "13710100022") != null);
        type(a, R.id.et_code, SentCodes.smsCode(server.store(), "13710100022"));
        type(a, R.id.et_pswd1, "abc12345");
        type(a, R.id.et_pswd2, "abc12346");
        // Checks run in order: mismatched passwords, then the missing ID photo, then registration
        // succeeds.
        click(a, R.id.tvSubmit);
        assertTrue(toast(), toast().contains("两次输入的密码请保持一致"));
        type(a, R.id.et_pswd2, "abc12345");
        click(a, R.id.tvSubmit);
        assertTrue(toast(), toast().contains("请上传身份证人像面"));
        a.onItemChanged(1007, server.baseUrl() + "static/banner.png"); // the two ID photo uploads report back
        a.onItemChanged(1008, server.baseUrl() + "static/banner.png");
        click(a, R.id.ivCheckBox);
        click(a, R.id.tvSubmit);
        waitUntil(a::isFinishing, () -> ShadowToast.getLatestToast() == null ? "" : toast());
        String again = post("portal/shipmaster/add", "application/json", "{\"phone\":\"13710100022\",\"code\":\"1\"}");
        assertTrue(again, again.contains("该手机号已注册"));
    }

    /** Opens the date screen from the list, picks the day (none: clears it) and hands the result back. */
    private static void filterByDate(PlayHistoryListActivity list, int... ymd) {
        click(list, R.id.tv_screen);
        Intent pick = nextOf(list, SelectDateActivity.class);
        SelectDateActivity date = start(SelectDateActivity.class, pick);
        if (ymd.length == 0) {
            click(date, R.id.tv_clear);
        } else {
            click(date, R.id.cl_select);
            View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            List<NumberPicker> wheels = wheels(d);
            // Wheels are set in year, month, day order, so 2024, 1, 5 fills the first three; each
            // change is reported to the listener by hand, as setValue does not.
            for (int i = 0; i < ymd.length; i++) {
                NumberPicker w = wheels.get(i);
                int old = w.getValue();
                w.setValue(ymd[i]);
                shadowOf(w).getOnValueChangeListener().onValueChange(w, old, ymd[i]);
            }
            withText(d, "确定").performClick();
        }
        click(date, R.id.tv_search);
        // The date screen's result is handed to the list with the same intent the list started.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(date).getResultIntent());
    }

    @Test
    public void playHistoryReloadsForTheDatePickedOnSelectDate() {
        loginAs("13710100020", "pw123456");
        PlayHistoryListActivity list = start(PlayHistoryListActivity.class, null);
        waitShown(list, "播放船舶：监控船03");
        filterByDate(list, 2024, 1, 5);
        waitUntil(() -> {
            layout(list);
            return !shown(list).contains("监控船03");
        });
        assertTrue(shown(list), shown(list).contains("日期：2024-01-05") && shown(list).contains("播放船舶：监控船01") && shown(list).contains("播放船舶：监控船02"));
        filterByDate(list);
        waitShown(list, "播放船舶：监控船03");
        assertTrue(shown(list).contains("日期：不限"));
        assertTrue(ShadowToast.getLatestToast() == null);
    }

    /** The view of the ship register page of the given type, once the pager has built it. */
    private static View page(ShipRegisterInfoActivity a, Class<?> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static ShipRegisterInfoActivity openShipRegister(Intent intent) {
        ShipRegisterInfoActivity a = start(ShipRegisterInfoActivity.class, intent);
        // Layout comes first so the pager builds its pages; the wait ends only when both the info
        // and the more-info pages exist.
        layout(a);
        waitUntil(() -> page(a, ShipInfoFragment.class) != null && page(a, ShipMoreInfoFragment.class) != null);
        return a;
    }

    /**
     * Types into a field found on a pager page rather than on the activity.
     */
    private static void type(View page, int id, String text) {
        type(page.findViewById(id), text);
    }

    @Test
    public void shipRegisterAddsANewShipAndModifiesAnExistingOne() throws Exception {
        loginAs("13710100023", "pw123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // shipId -1 opens the register screen for a new ship.
        ShipRegisterInfoActivity add = openShipRegister(new Intent().putExtra("shipId", -1));
        View info = page(add, ShipInfoFragment.class);
        type(info, R.id.et_ship_name, "苏货1023");
        type(info, R.id.et_ship_mmsi, "413100023");
        type(info, R.id.et_ship_ton, "800");
        type(info, R.id.et_ship_linkman, "王船长");
        type(info, R.id.et_ship_linkman_phone, "13710100023");
        // The click repeats until the ship type dialog is showing, which is then confirmed as it
        // opens.
        waitUntil(() -> {
            click(info.findViewById(R.id.tv_ship_type_action));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(((UploadImgView) info.findViewById(R.id.uiv_upload_img)).photoImage);
        // The image picker is not run: a content URI backed by the PNG bytes is registered with
        // the resolver and returned as its result.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        Uri png = Uri.parse("content://com.prinelia.test.images/ship1023.png");
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(png, () -> new ByteArrayInputStream(PNG));
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png));
        type(page(add, ShipMoreInfoFragment.class), R.id.et_ship_owner, "王大海");
        click(add, R.id.tv_send);
        waitUntil(add::isFinishing, () -> ShadowToast.getLatestToast() == null ? "" : toast());
        // The new ship's id is the "id" directly before transportNumber 苏货1023 in the my-ships
        // list, and the full record is then fetched by that id.
        String mine = get("iot/transport/get?id=" + get("iot/transport/get?getType=my&pageFrom=1&pageSize=50")
                .replaceAll("(?s).*\"id\":(\\d+),\"transportNumber\":\"苏货1023\".*", "$1"));
        assertTrue(mine, mine.contains("\"transportNumber\":\"苏货1023\"") && mine.contains("\"transportCode\":\"101\"")
                && mine.contains("\"contact\":\"王船长\"") && mine.contains("\"shipOwnerName\":\"王大海\"")
                && mine.contains("\"transportType\":\"1\"") && mine.contains("\"url\":\"" + server.baseUrl() + "files/"));

        String id = idOf(api("POST", "iot/transport/add", "{\"transportNumber\":\"皖货1023\",\"mmsi\":\"413200023\",\"transportCode\":\"101\","
                + "\"transportTypeName\":\"散货船\",\"loadingTons\":\"600\",\"state\":1,\"contact\":\"李四\",\"contactPhone\":\"13900000010\","
                + "\"shipOwnershipRegistrationCertificate\":[{\"name\":\"1\",\"url\":\"" + server.baseUrl() + "static/banner.png\"}]}"));
        // The second ship is created through the API, then opened by its id with state "1" for
        // editing.
        ShipRegisterInfoActivity mod = openShipRegister(new Intent().putExtra("shipId", Integer.parseInt(id)).putExtra("state", "1"));
        View modInfo = page(mod, ShipInfoFragment.class);
        waitUntil(() -> "皖货1023".equals(((TextView) modInfo.findViewById(R.id.et_ship_name)).getText().toString()));
        // tv_revise switches the screen to editing; the saved record must keep its number and take
        // the new phone.
        click(mod, R.id.tv_revise);
        type(modInfo, R.id.et_ship_linkman_phone, "13710100024");
        click(mod, R.id.tv_send);
        waitUntil(mod::isFinishing, () -> ShadowToast.getLatestToast() == null ? "" : toast());
        String ship = get("iot/transport/get?id=" + id);
        assertTrue(ship, ship.contains("\"contactPhone\":\"13710100024\"") && ship.contains("\"transportNumber\":\"皖货1023\""));
    }

    @Test
    public void registryPortIsSearchedByNameAndReturnedToTheShipPage() {
        loginAs("13710100024", "pw123456");
        ShipRegisterInfoActivity reg = openShipRegister(new Intent().putExtra("shipId", -1));
        View more = page(reg, ShipMoreInfoFragment.class);
        click(more.findViewById(R.id.tv_ship_registry_action));
        Intent open = nextOf(reg, ShipRegisterPortActivity.class);
        ShipRegisterPortActivity port = start(ShipRegisterPortActivity.class, open);
        waitShown(port, "南京");
        // Search text 马 must narrow the results to 马鞍山 without 南京.
        type(port, R.id.et_search_ship, "马");
        View results = port.findViewById(R.id.search_fragment);
        waitUntil(() -> {
            layout(port);
            return texts(results).contains("马鞍山") && !texts(results).contains("南京");
        });
        View row = withText(results, "马鞍山");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        assertTrue(port.isFinishing());
        // Picking the row finishes the port screen with PORT_NO 3405; delivering that result shows
        // the port name on the ship page.
        assertEquals("3405", shadowOf(port).getResultIntent().getStringExtra("PORT_NO"));
        shadowOf(reg).receiveResult(open, Activity.RESULT_OK, shadowOf(port).getResultIntent());
        assertEquals("马鞍山", ((TextView) more.findViewById(R.id.tv_ship_registry_action)).getText().toString());
    }

    @Test
    public void positionDetailShowsTheShipItIsGiven() {
        // isBelong 0 with no fleet data must show the ship number and 暂无船队信息.
        HomePageInfoBean.DatasBean position = new HomePageInfoBean.DatasBean();
        position.setIsBelong(0);
        position.setTransportNumber("苏货1021");
        PositionDetailActivity a = start(PositionDetailActivity.class, new Intent().putExtra("data", position));
        assertTrue(shown(a), shown(a).contains("苏货1021"));
        assertTrue(shown(a).contains("暂无船队信息"));
    }

    @Test
    public void imageZoomShowsTheImageAndClosesOnBackOrWithoutOne() {
        // The second image URL is empty: at position 1 the screen finishes at once, while position
        // 0 shows a SmoothImageView.
        ArrayList<String> images = new ArrayList<>(java.util.Arrays.asList(server.baseUrl() + "static/banner.png", ""));
        SpaceImageDetailActivity a = start(SpaceImageDetailActivity.class, new Intent().putExtra("images", images));
        assertTrue(a.findViewById(android.R.id.content) instanceof ViewGroup
                && ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof SmoothImageView);
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // The looper clock moves two seconds after back before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        SpaceImageDetailActivity none = start(SpaceImageDetailActivity.class, new Intent().putExtra("images", images).putExtra("position", 1));
        assertTrue(none.isFinishing());
    }

    /**
     * Depth-first search from v, v itself included, returning the first view of the given class or
     * null; callers cast the result.
     */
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

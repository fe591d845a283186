/*
 * Tests for the shipper's waybill lists, details and trajectory screen, together with static
 * helpers that SettlementTest and WalletTest import. The helpers find a fragment by class and
 * "index" argument through nested child managers, find the first RecyclerView under a view, lay it
 * out and read or click its rows, and pump the main looper with the clock moving until a condition
 * holds. Most tests log in on the waybill tab, pump until a known order number is listed, settle
 * so pending reloads arrive, and then act through a row button, the "更多" popup or the confirm
 * dialog. They then check the server's record state through the API.
 */
package com.prinelia.df.datav;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.app.Dialog;
import com.prinelia.df.datav.model.entity.WayBillBean;
import org.robolectric.shadows.ShadowToast;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingWayBillDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksWayBillDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.WayBillTrajectoryActivity;
import com.prinelia.df.datav.ui.customview.ScreenDialog;
import com.prinelia.df.datav.ui.fragment.shipper.ShipperWayBillListFragment;
import com.prinelia.df.datav.ui.fragment.shipper.ShippingWayBillItemFragment;
import com.prinelia.df.datav.ui.fragment.shipper.TrucksWayBillFragment;
import com.prinelia.df.datav.ui.fragment.shipper.TrucksWayBillItemFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J33-J38: waybill lists, confirm, details and trajectory. Helpers here are shared by SettlementTest and WalletTest. */
public class WaybillTest extends AppTestBase {

    /** Runs the main looper with the clock moving (refresh layouts and timers post delayed work) until the condition holds. */
    static void pump(Callable<Boolean> condition) {
        // A wall-clock limit of ten seconds, because replies come from the server on other threads
        // and not from the looper's fake clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Each round moves the looper clock forward 100 ms so delayed posts run; the 20 ms
                // sleep gives the server thread time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, becomes an AssertionError
            // that carries the cause.
            throw new AssertionError(e);
        }
        // Reached only after the ten-second limit, when the condition never returned TRUE; a null
        // result counts as false.
        fail("condition not met in time");
    }

    /**
     * Searches depth-first, and only searches a fragment's children when it is added. An index
     * below 0 matches any instance of the type. Otherwise the fragment's arguments must hold that
     * "index"; for example, index 3 finds the TrucksWayBillItemFragment of the fourth pager page.
     * Returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type, int index) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && (index < 0 || (f.getArguments() != null && f.getArguments().getInt("index") == index))) {
                return (T) f;
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type, index) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Depth-first, so the first RecyclerView in child order wins; the root itself counts if it is
     * one. Returns null when none exists.
     */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    static int rows(View root) {
        RecyclerView rv = list(root);
        // Returns -1 when there is no list or adapter yet, so that a pump waiting for 0 rows
        // cannot pass before the list exists.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The bound row at a position, laid out so its texts and buttons can be read and clicked. */
    static View row(View root, int position) {
        RecyclerView rv = list(root);
        // Laying out first makes the RecyclerView bind holders; findViewHolderForAdapterPosition
        // only returns holders that are bound, and position must fall among them.
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    static void layout(View v) {
        // An exact width of 1080 and a height of up to 20000 give the list room to bind all the
        // rows these tests use at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** Index of the first row whose texts contain the given text, or -1. */
    static int rowWith(View root, String text) {
        // Calls rows and row again on each pass, so each candidate row is laid out before its
        // texts are read.
        for (int i = 0; i < rows(root); i++) {
            if (texts(row(root, i)).stream().anyMatch(t -> t.contains(text))) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks the view or the nearest parent that listens for clicks. */
    static void tap(View v) {
        // Climbs until a view with a click listener is found or the parent is no longer a View; in
        // that case the topmost view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Opens the screen's "更多" menu and picks an entry. */
    static void menu(Activity a, String entry) {
        click(a, R.id.tv_right);
        // The popup opened by tv_right is the application's latest one; its content is laid out so
        // withText can find the entry.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(popup.getContentView());
        tap(withText(popup.getContentView(), entry));
    }

    /** Pumps for a second so replies already on their way (reloads after an action) arrive. */
    static void settle() {
        long start = System.currentTimeMillis();
        // The condition turns true once a second has passed since the call, and pump keeps moving
        // the looper clock meanwhile.
        pump(() -> System.currentTimeMillis() - start > 1000);
    }

    static void confirmDialog() {
        // Presses the OK button of whichever dialog was shown last.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok));
    }

    /**
     * Each test passes a different phone, so the server's data for one test do not affect another.
     */
    static ShipperMainActivity waybillTab(String phone) {
        loginAs(phone, "Abc12345");
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        click(main, R.id.ll_way_bill);
        return main;
    }

    @Test
    public void truckWaybillsByStateWithTabCounts() {
        ShipperMainActivity main = waybillTab("13716033001");
        // Waits until the first state tab (index 0) exists and lists QY6062, because the pager
        // creates its page fragments lazily.
        pump(() -> fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0) != null
                && rowWith(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView(), "QY6062") >= 0);
        List<String> shown = texts(main.getWindow().getDecorView());
        // Both tab titles must show a count in parentheses.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("汽运\\(\\d+\\)")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("船运\\(\\d+\\)")));

        TrucksWayBillFragment trucks = fragment(main.getSupportFragmentManager(), TrucksWayBillFragment.class, -1);
        ViewPager pager = trucks.getView().findViewById(R.id.viewpager);
        // QY6062 must appear on the tab at index 3 but not on the tab at index 7. The index 7 wait
        // needs rows above 0, so the absence is checked on a loaded, non-empty list.
        pager.setCurrentItem(3);
        pump(() -> fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 3) != null
                && rowWith(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 3).getView(), "QY6062") >= 0);
        pager.setCurrentItem(7);
        pump(() -> fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 7) != null
                && rows(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 7).getView()) > 0);
        assertEquals(-1, rowWith(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 7).getView(), "QY6062"));
    }

    @Test
    public void viewWaybillsOfAnOrderFiltersTheShipList() {
        ShipperMainActivity main = waybillTab("13716033002");
        // Event code 10012 carries the order number SO6061; the ship list must narrow to exactly
        // one row, SY6061.
        MessageEvent event = new MessageEvent(10012);
        event.setMessage("SO6061");
        EventBus.getDefault().post(event);
        pump(() -> {
            ShippingWayBillItemFragment f = fragment(main.getSupportFragmentManager(), ShippingWayBillItemFragment.class, 0);
            return f != null && f.getView() != null && rows(f.getView()) == 1 && rowWith(f.getView(), "SY6061") == 0;
        });
    }

    @Test
    public void confirmTruckWaybillFromItsRow() {
        ShipperMainActivity main = waybillTab("13716033003");
        pump(() -> fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0) != null
                && rowWith(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView(), "QY6061") >= 0);
        // Settles before reading the list, so a late reload cannot replace the rows between
        // finding QY6061 and clicking its button.
        settle();
        View list = fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView();
        click(row(list, rowWith(list, "QY6061")).findViewById(R.id.tvSurePass));
        confirmDialog();
        // After confirming, the server's record for id 61 must reach state 30.
        pump(() -> get("tp-truck/roadOrder/get?id=61").contains("\"state\":\"30\""));
    }

    @Test
    public void truckWaybillDetailConfirmsAndOpensItsSettlement() {
        loginAs("13716033004", "Abc12345");
        TrucksWayBillDetailActivity detail = start(TrucksWayBillDetailActivity.class, new Intent().putExtra("id", 63));
        pump(() -> "TO6063".equals(((TextView) detail.findViewById(R.id.tvOrderNo)).getText().toString()));
        // The driver's name and phone appear together as one text.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("测试司机 13900000003"));
        menu(detail, "确认通过");
        confirmDialog();
        pump(() -> get("tp-truck/roadOrder/get?id=63").contains("\"state\":\"30\""));
        // Lets the reload after confirmation arrive before the menu is opened again.
        settle();
        menu(detail, "查看结算单");
        Intent next = nextStarted(detail);
        assertEquals(TrucksSettlementDetailActivity.class.getName(), next.getComponent().getClassName());
        // The settlement screen receives the road order number QY6063 for detail 63, whose own
        // order number is TO6063.
        assertEquals("QY6063", next.getStringExtra("roadOrderNum"));
    }

    @Test
    public void shipWaybillDetailConfirmsReceipt() {
        loginAs("13716033005", "Abc12345");
        ShippingWayBillDetailActivity detail = start(ShippingWayBillDetailActivity.class, new Intent().putExtra("id", 61));
        pump(() -> texts(detail.getWindow().getDecorView()).contains("SO6061"));
        menu(detail, "确认通过");
        confirmDialog();
        pump(() -> get("tp-ship/roadOrder/get?id=61").contains("\"state\":\"30\""));
        click(detail, R.id.tvOrderNoTitle);
        // Tapping the order number title opens the related shipping order screen.
        assertTrue(nextStarted(detail).getComponent().getClassName().endsWith("ShippingOrderDetailActivity"));
    }

    @Test
    public void trajectoryDrawsTrackAndCurrentTruckPosition() {
        ShipperMainActivity main = waybillTab("13716033006");
        pump(() -> fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0) != null
                && rowWith(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView(), "QY20240101001") >= 0);
        settle();
        View list = fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView();
        click(row(list, rowWith(list, "QY20240101001")).findViewById(R.id.tvLookTrajectory));
        Intent intent = nextStarted(main);
        assertEquals(WayBillTrajectoryActivity.class.getName(), intent.getComponent().getClassName());
        start(WayBillTrajectoryActivity.class, intent);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for the loading dialog to close; no toast afterwards means the track loaded.
        pump(() -> !progress.isShowing());
        settle();
        assertNull(ShadowToast.getLatestToast());

        WayBillBean done = (WayBillBean) intent.getSerializableExtra("wayBillBean");
        // The same waybill as a copy with state 30; for that state the screen shows the toast
        // below.
        done.setState("30");
        start(WayBillTrajectoryActivity.class, new Intent(intent).putExtra("wayBillBean", done));
        pump(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("该车无法查看轨迹，请联驾驶员"));
    }

    @Test
    public void screenDialogFiltersTheVisibleTruckWaybills() {
        ShipperMainActivity main = waybillTab("13716033007");
        pump(() -> fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0) != null
                && rowWith(fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView(), "QY6061") >= 0);
        settle();
        click(fragment(main.getSupportFragmentManager(), ShipperWayBillListFragment.class, -1).getView().findViewById(R.id.tvScreen));
        Intent go = nextStarted(main);
        // ScreenDialog is started directly from the captured intent, and main then receives its
        // result below as if it had returned itself.
        ScreenDialog screen = start(ScreenDialog.class, go);
        ((TextView) screen.findViewById(R.id.etOrderNo)).setText("TO6062");
        click(screen, R.id.btnSure);
        shadowOf(main).receiveResult(go, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        View list = fragment(main.getSupportFragmentManager(), TrucksWayBillItemFragment.class, 0).getView();
        // Filtering by TO6062 leaves only the row for QY6062.
        pump(() -> rows(list) == 1 && rowWith(list, "QY6062") == 0);
    }
}

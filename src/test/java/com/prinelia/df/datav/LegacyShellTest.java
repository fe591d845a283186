/*
 * Covers the legacy MainActivity shell: entering it from the shipper's Mine page, switching its
 * four bottom tabs, the login redirect of the ships tab, the home page's counts, banner,
 * auto-scrolling cargo list and unread badge, and the message centre with paging and notice
 * targets. Test data is seeded over HTTP with tokens and helpers from LegacyCargoTest before the
 * UI starts, so the screens load that state on their first requests. Which tab is active is read
 * from the fragment manager by tag rather than from views.
 */
package com.prinelia.df.datav;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.ui.activity.GoodHallActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.ui.activity.NewsCenterActivity;
import com.prinelia.df.datav.ui.activity.OrderDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderListActivity;
import com.prinelia.df.datav.ui.activity.WayBIllUpActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.customview.AutoScrollRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static com.prinelia.df.datav.LegacyCargoTest.PW;
import static com.prinelia.df.datav.LegacyCargoTest.CARRIER;
import static com.prinelia.df.datav.LegacyCargoTest.cargo;
import static com.prinelia.df.datav.LegacyCargoTest.open;
import static com.prinelia.df.datav.LegacyCargoTest.row;
import static com.prinelia.df.datav.LegacyCargoTest.take;
import static com.prinelia.df.datav.LegacyCargoTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy module shell: J48 tabs from the Mine entry, J49 its home, J50 the message centre. */
public class LegacyShellTest extends AppTestBase {

    /**
     * Each tab icon sits inside its clickable container, so the icon's parent is returned as the
     * view to click.
     */
    private static View tab(MainActivity main, int iconId) {
        return (View) main.findViewById(iconId).getParent();
    }

    private static boolean shown(MainActivity main, String tag) {
        // A tab counts as shown when a fragment is attached under that tag and is visible; a
        // missing or hidden fragment gives false rather than an exception.
        return main.getSupportFragmentManager().findFragmentByTag(tag) != null && main.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    /** Whether the home's auto-scroll timer runs (IndexFragment.autoScrollDisposable). */
    private static boolean scrolling(MainActivity main) {
        try {
            // Reads the home fragment's private timer field by reflection; a missing field or an
            // access failure becomes an AssertionError, so the test fails.
            Object f = main.getSupportFragmentManager().findFragmentByTag("mainbar.location");
            java.lang.reflect.Field d = f.getClass().getDeclaredField("autoScrollDisposable");
            d.setAccessible(true);
            // A held Disposable that is not yet disposed means running; null and disposed both
            // count as not scrolling.
            return d.get(f) != null && !((io.reactivex.disposables.Disposable) d.get(f)).isDisposed();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void mineEntryOpensTheLegacyModuleWhoseTabsSwitch() {
        LegacyCargoTest.login("13708000101");
        ShipperMainActivity shipper = start(ShipperMainActivity.class, null);
        click(shipper, R.id.ll_mine);
        // tvSmartSecurity on the shipper's Mine page is the way into the legacy module.
        click(shipper, R.id.tvSmartSecurity);
        MainActivity main = open(shipper, MainActivity.class);
        assertTrue(shown(main, "mainbar.location"));
        // Switching to the price tab must also hide the home fragment, not just show the new one.
        click(tab(main, R.id.iv_yunjia));
        assertTrue(shown(main, "mainbar.transportprice"));
        assertFalse(shown(main, "mainbar.location"));
        click(tab(main, R.id.iv_me));
        assertTrue(shown(main, "mainbar.mine"));
        click(tab(main, R.id.iv_ship));
        assertTrue(shown(main, "mainbar.ship"));
        click(tab(main, R.id.iv_location));
        assertTrue(shown(main, "mainbar.location"));
    }

    @Test
    public void shipsTabAsksForLogin() {
        // Nobody is logged in before the start, so the ships tab has no user.
        MainActivity main = start(MainActivity.class, null);
        click(tab(main, R.id.iv_ship));
        // The click records a LoginActivity start, and the home tab is expected to stay visible.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(shown(main, "mainbar.location"));
    }

    @Test
    public void homeShowsBannerScrollingCargoMyCountsAndUnreadBadge() {
        String me = tokenOf("13708000111");
        String carrier = tokenOf(CARRIER);
        // Seeds two cargos of this user, four of the carrier for the scrolling list and two takes
        // on the first cargo; the badge is then expected to read 2, and each of the user's counts
        // 1.
        String mine = cargo(me, 0, "首页公开货", "1", "100", "3201");
        cargo(me, 1, "首页指派货", "1", "100", "3201");
        for (int i = 0; i < 4; i++) {
            cargo(carrier, 0, "大厅货" + i, "2", "100", "3401");
        }
        take(carrier, mine, "10", "1", "");
        take(carrier, mine, "10", "1", "");
        LegacyCargoTest.login("13708000111");
        MainActivity main = start(MainActivity.class, null);
        TextView badge = main.findViewById(R.id.tv_message_num);
        TextView publicNum = main.findViewById(R.id.tv_goods_public_processing_num);
        TextView assignNum = main.findViewById(R.id.tv_goods_assign_processing_num);
        AutoScrollRecyclerView list = main.findViewById(R.id.recyclerview);
        // Polls until every asynchronous load is in: badge visible, both counts filled and at
        // least six list rows (this user's two plus the carrier's four).
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && publicNum.length() > 0 && assignNum.length() > 0
                && list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        assertEquals("2", badge.getText().toString());
        assertEquals("1", publicNum.getText().toString());
        assertEquals("1", assignNum.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_my_goods).getVisibility());
        assertTrue(list.getAdapter().getItemCount() >= 6);
        android.view.ViewGroup banner = main.findViewById(R.id.banner_view);
        androidx.viewpager2.widget.ViewPager2 pages = null;
        // The banner widget holds a ViewPager2 among its children; the loop keeps the last one
        // found, and one page is expected.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof androidx.viewpager2.widget.ViewPager2) {
                pages = (androidx.viewpager2.widget.ViewPager2) banner.getChildAt(i);
            }
        }
        assertEquals(1, pages.getAdapter().getItemCount());
        // The timer runs while home is visible and must be stopped once another tab hides it.
        assertTrue(scrolling(main));
        click(tab(main, R.id.iv_yunjia));
        assertFalse(scrolling(main));
        // Returns to home so that ll_goods is clicked on the home layout.
        click(tab(main, R.id.iv_location));

        click(main, R.id.ll_goods);
        assertEquals(GoodHallActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void messageCentreMarksAllReadPagesAndOpensANoticeTarget() {
        String me = tokenOf("13708000121");
        String carrier = tokenOf(CARRIER);
        String goods = cargo(me, 0, "消息货", "1", "100", "3201");
        // The first take carries a settle tonnage of 0.9, checked later on the pound-bill screen.
        // Eleven takes plus the two notices below give 13 notices, one page of 10 plus 3 more.
        String first = take(carrier, goods, "1", "1", ",\"settleTonnage\":\"0.9\"");
        for (int i = 0; i < 10; i++) {
            take(carrier, goods, "1", "1", "");
        }
        // the first take's pound bill awaits confirmation (notice 20), then the cargo completes (40)
        http(carrier, "POST", "iot/roadOrder/updateTakeOrderState", "{\"takeId\":\"" + first + "\",\"state\":\"3\"}");
        http(me, "POST", "iot/roadOrder/complete", "{\"id\":\"" + goods + "\"}");
        LegacyCargoTest.login("13708000121");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.cl_message);
        NewsCenterActivity news = open(main, NewsCenterActivity.class);
        RecyclerView rv = news.findViewById(R.id.rv_content);
        // Opening the centre marks everything read: the first page holds 10 rows, and the server's
        // unread count, fetched with the current token, drops to 0.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10
                && json(http(MyApplication.dfToken, "GET", "iot/notice/unreadCount", null)).get("datas").getAsInt() == 0);

        SmartRefreshLayout refresh = news.findViewById(R.id.srl_content);
        // Loading more brings the remaining 3 rows, 13 in all; after the main looper idles one
        // second, autoLoadMore returning false shows that no further page is started.
        refresh.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 13);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(refresh.autoLoadMore());

        // Row 12 is the oldest notice, that of the first take, so its detail opens
        // OrderDetailActivity with that take's id.
        View last = row(rv, 12);
        assertTrue(texts(last).contains("接单提醒"));
        click(last.findViewById(R.id.tv_detail));
        Intent next = nextStarted(news);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getStringExtra("takeOrderId"));

        // newest first: 40 opens the cargo's takes, 20 the first take's pound bill
        click(row(rv, 0).findViewById(R.id.tv_detail));
        OrderListActivity takes = open(news, OrderListActivity.class);
        // The take list is expected to show seeded cargo text and seven status tabs.
        waitUntil(() -> texts(takes.getWindow().getDecorView()).contains("测试货88"));
        assertEquals(7, ((com.flyco.tablayout.SlidingTabLayout) takes.findViewById(R.id.slidingTabLayout)).getTabCount());
        click(row(rv, 1).findViewById(R.id.tv_detail));
        WayBIllUpActivity bill = open(news, WayBIllUpActivity.class);
        // The pound-bill screen shows the 0.9 tonnage sent with the first take.
        waitUntil(() -> "0.9".equals(((TextView) bill.findViewById(R.id.tv_ton)).getText().toString()));
    }
}

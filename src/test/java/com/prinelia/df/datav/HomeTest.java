/*
 * Checks the shipper dashboard both logged out and logged in. The counters and quick-entry menus
 * of ShipperMainActivity are compared against orders made with the OrdersTest helpers, and screens
 * are opened and cleaned up through that class. Each test first opens the dashboard with no
 * session, since the base class clears it before every test. It then logs in with a phone number
 * no other test here uses.
 */
package com.prinelia.df.datav;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipsOrderEditActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderEditActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J18 the shipper dashboard, J19 its quick entries. */
public class HomeTest extends AppTestBase {

    @After
    public void closeScreens() {
        // Reuses OrdersTest's cleanup through a new instance, because closeScreens is an instance
        // method there.
        new OrdersTest().closeScreens();
    }

    /**
     * BannerViewPager holds its ViewPager2 as a direct child. Only that level is searched, and a
     * missing pager fails the test rather than returning null.
     */
    private static ViewPager2 pager(BannerViewPager<?> banners) {
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i) instanceof ViewPager2) {
                return (ViewPager2) banners.getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }

    @Test
    public void dashboardCountsFollowTheLoggedInShipperAndZeroWhenLoggedOut() throws Exception {
        ShipperMainActivity out = OrdersTest.open(ShipperMainActivity.class, null);
        idle();
        // With no session the counters read 0 rather than staying empty.
        assertEquals("0", text(out, R.id.tv_order_car_01));
        assertEquals("0", text(out, R.id.tv_settlement_statistics_1));

        loginAs("13715000011", "abc12345");
        // Four orders, two of each mode, are made for the logged-in shipper. The asserts below
        // expect one each in car_01, car_02, ship_03 and ship_04, and 0 in car_03.
        OrdersTest.order("truck", "玉米", 0);
        OrdersTest.order("truck", "大豆", 50);
        OrdersTest.order("ship", "黄沙", 20);
        OrdersTest.order("ship", "石子", 30);
        ShipperMainActivity main = OrdersTest.open(ShipperMainActivity.class, null);
        // The dashboard loads its counts asynchronously, so the first counter is waited for and
        // the others are read once it has arrived.
        waitUntil(() -> "1".equals(text(main, R.id.tv_order_car_01)));
        assertEquals("1", text(main, R.id.tv_order_car_02));
        assertEquals("0", text(main, R.id.tv_order_car_03));
        assertEquals("1", text(main, R.id.tv_order_ship_03));
        assertEquals("1", text(main, R.id.tv_order_ship_04));
        BannerViewPager<?> banners = main.findViewById(R.id.banner_view);
        // The banner's adapter is only set after its data arrives, so the poll checks for both the
        // adapter and its single item.
        waitUntil(() -> pager(banners).getAdapter() != null && pager(banners).getAdapter().getItemCount() == 1);
    }

    @Test
    public void quickEntriesOpenThePublishScreensOrLogin() throws Exception {
        ShipperMainActivity out = OrdersTest.open(ShipperMainActivity.class, null);
        click(out, R.id.ll_menu_01);
        // Logged out, the first quick entry sends the user to LoginActivity instead of the publish
        // screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());

        loginAs("13715000012", "abc12345");
        ShipperMainActivity main = OrdersTest.open(ShipperMainActivity.class, null);
        // Pops one pending started activity so that the next nextStarted call returns the one the
        // menu click started.
        nextStarted(main);
        click(main, R.id.ll_menu_01);
        assertEquals(TrucksOrderEditActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.ll_menu_03);
        assertEquals(ShipsOrderEditActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}

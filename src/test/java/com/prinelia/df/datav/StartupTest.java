/*
 * Checks the start-up path under Robolectric: the splash screen's first-run agreement dialog, the
 * isFirstUse flag in the myPreference SharedPreferences, restoring a saved user into
 * MyApplication's static fields, and the shipper main screen's tabs with and without a login.
 * Tests write to the preferences before starting a screen to choose the first-run or restore path.
 * Splash tests move the main looper clock forward three seconds before checking which activity was
 * started next.
 */
package com.prinelia.df.datav;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.SplashActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 first run and splash, J2 session restore, J3 the shipper tabs. */
public class StartupTest extends AppTestBase {

    /**
     * The same preferences file the app reads its first-run flag and saved user from.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunAgreeStoresFlagAndOpensShipperMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        // Agreeing must store isFirstUse as false; the default true in the lookup shows whether
        // anything was written.
        assertFalse(prefs().getBoolean("isFirstUse", true));
        // The splash moves on only after a delay, so the looper clock is advanced three seconds
        // before the next started intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted(splash);
        assertEquals(ShipperMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunRefuseFinishesWithoutStoringConsent() {
        SplashActivity splash = start(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(splash.isFinishing());
        // Refusing writes nothing, so the lookup falls back to its default of true.
        assertTrue(prefs().getBoolean("isFirstUse", true));
    }

    @Test
    public void laterRunSkipsTheAgreement() {
        // commit writes synchronously, so the flag is in place before SplashActivity reads it.
        prefs().edit().putBoolean("isFirstUse", false).commit();
        SplashActivity splash = start(SplashActivity.class, null);
        // Null means no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShipperMainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void savedUserIsRestoredAtStart() {
        prefs().edit().putString("myInfo", "{\"datas\":{\"userId\":77,\"roleId\":4},\"dfToken\":\"tok-77\",\"relevanceId\":9,\"userRole\":3}").commit();
        // userInfo is cleared and onCreate run again so the values can only come from the saved
        // myInfo JSON.
        MyApplication.userInfo = null;
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertNotNull(MyApplication.userInfo);
        assertEquals(77, MyApplication.userId);
        assertEquals("tok-77", MyApplication.dfToken);
        assertEquals(9, MyApplication.relevanceId);
        // The saved userRole of 3 is not kept: the restored role must be 0.
        assertEquals(0, MyApplication.userRole);
    }

    @Test
    public void ordersAndWaybillsSendALoggedOutUserToLogin() {
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        click(main, R.id.ll_order);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.ll_way_bill);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.ll_mine);
        // Mine opens without a login: no activity is started and its tab fragment becomes visible.
        assertNull(nextStarted(main));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainbar.mine").isVisible());
    }

    @Test
    public void loggedInUserSwitchesBetweenTheFourTabs() {
        loginAs("13800000003", "abc12345");
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        click(main, R.id.ll_order);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainbar.order").isVisible());
        click(main, R.id.ll_way_bill);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainbar.waybill").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("mainbar.order").isVisible());
        click(main, R.id.ll_home);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainbar.home").isVisible());
    }
}

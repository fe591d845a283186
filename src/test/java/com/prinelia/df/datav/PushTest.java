/*
 * Robolectric tests check three things: push setup waits for the splash screen's consent dialog,
 * the push alias follows login and logout, and an opened notification leads through MainActivity's
 * top banner to the screen named by its type field. The first test reads push state back from a
 * private SharedPreferences file through the "initialized" and "alias" keys. The second test takes
 * each case in turn: it delivers the JSON extras, builds MainActivity from the intent that was
 * started, taps the banner and checks the target class and extra. It then destroys that
 * MainActivity before the next case.
 */
package com.prinelia.df.datav;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelia.df.datav.ui.activity.AccountSafeActivity;
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderListActivity;
import com.prinelia.df.datav.ui.activity.SplashActivity;
import com.prinelia.df.datav.ui.activity.Status5InfoActivity;
import com.prinelia.df.datav.ui.activity.WayBIllUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J76 push registration and alias, J78 an opened push: banner on MainActivity, tap opens the screen of its type. */
@RunWith(SnackBarRunner.class)
public class PushTest extends AppTestBase {

    /**
     * Called fresh at each assertion instead of being held in a field, so every check reads the
     * file's current values.
     */
    private static SharedPreferences jpush() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    @Test
    public void pushStartsAfterConsentAndItsAliasFollowsLoginAndLogout() {
        start(SplashActivity.class, null);
        // The default of false means a missing key counts as not initialized, so this passes only
        // while consent is still pending.
        assertFalse(jpush().getBoolean("initialized", false));
        // Tapping OK on the splash dialog gives consent; getLatestDialog depends on SplashActivity
        // having just shown that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(jpush().getBoolean("initialized", false));

        loginAs("13717000076", "abc12345");
        // The alias must equal MyApplication.userId as text right after login.
        assertEquals(String.valueOf(MyApplication.userId), jpush().getString("alias", null));

        AccountSafeActivity safe = start(AccountSafeActivity.class, null);
        click(safe, R.id.tv_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_bt_ok).performClick();
        // Logout may finish later than the click, so the test polls until userInfo is null before
        // it checks that the alias was removed.
        waitUntil(() -> MyApplication.userInfo == null);
        assertNull(jpush().getString("alias", null));
    }

    @Test
    public void openedPushShowsABannerWhoseTapOpensTheScreenOfItsType() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the extras JSON, the expected activity class, the extra key and the
        // expected value; for example, type 40 expects OrderListActivity with goodsId "G40" taken
        // from orderId.
        String[][] cases = {
                {"{\"type\":\"10\",\"shipId\":\"S10\"}", MyShipDetailActivity.class.getName(), "id", "S10"},
                {"{\"type\":\"20\",\"takeId\":\"T20\"}", WayBIllUpActivity.class.getName(), "intent_type_takeid", "T20"},
                {"{\"type\":\"100\",\"takeId\":\"T100\"}", OrderDetailActivity.class.getName(), "takeOrderId", "T100"},
                {"{\"type\":\"40\",\"orderId\":\"G40\",\"isAssign\":\"0\"}", OrderListActivity.class.getName(), "goodsId", "G40"},
                {"{\"type\":\"120\",\"takeId\":\"T120\"}", Status5InfoActivity.class.getName(), "takeOrderId", "T120"}};
        for (String[] c : cases) {
            // The value in column 3 also ends the notification content, which ties each banner to
            // its own row.
            JPushInterface.deliverNotificationOpened(app, "运单通知", "内容 " + c[3], c[0]);
            // Drains the main looper so the started activity is recorded before it is read.
            idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, opened).setup();

            ViewGroup content = main.get().findViewById(android.R.id.content);
            // The banner is taken to be the last child added to the content view.
            ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            assertEquals("内容 " + c[3], ((TextView) banner.findViewById(R.id.sanckbar_top_tv_content)).getText().toString());
            assertEquals("运单通知", ((TextView) banner.findViewById(R.id.sanckbar_top_tv_tittle)).getText().toString());
            click(banner);
            Intent target = nextStarted(main.get());
            assertEquals(c[1], target.getComponent().getClassName());
            assertEquals(c[3], target.getStringExtra(c[2]));
            if (c[3].equals("G40")) {
                // Only the type 40 row carries isAssign; the default of 1 makes a missing extra
                // fail against the expected 0.
                assertEquals(0, target.getIntExtra("isAssign", 1));
            }
            // Without this teardown, a later case could read a banner left over from an earlier
            // MainActivity.
            main.pause().stop().destroy();
        }
    }
}

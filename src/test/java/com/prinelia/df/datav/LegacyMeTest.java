/*
 * Drives the Me tab of MainActivity against the test server: unbinding WeChat, showing and
 * redeeming an invitation code, and visiting the security-service balance, bill list and purchase
 * screens. Each test logs in its own phone account, and meTab opens the tab before each Me-page
 * test. The shared view helpers (dialog, frag, shown, waitRows) are imported from LegacyShipsTest.
 */
package com.prinelia.df.datav;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.prinelia.df.datav.ui.activity.BillListActivity;
import com.prinelia.df.datav.ui.activity.BindWeChatActivity;
import com.prinelia.df.datav.ui.activity.InvitationCodeActivity;
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.ui.activity.VipBuyActivity;
import com.prinelia.df.datav.ui.activity.security.SecurityIntroActivity;
import com.prinelia.df.datav.ui.fragment.PersonCenterFragment;

import org.junit.Test;

import static com.prinelia.df.datav.LegacyShipsTest.dialog;
import static com.prinelia.df.datav.LegacyShipsTest.frag;
import static com.prinelia.df.datav.LegacyShipsTest.shown;
import static com.prinelia.df.datav.LegacyShipsTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older module's Me page: J71 menu and WeChat unbind, J72 invitation code, J73 security services and bills, J74 an unpaid purchase. */
public class LegacyMeTest extends AppTestBase {

    /**
     * Logs in with the shared test password, starts MainActivity with no intent and clicks the Me
     * tab; frag and waitRows then search the returned activity for the person-centre fragment.
     */
    private static MainActivity meTab(String phone) {
        loginAs(phone, "abc12345");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.ll_me);
        return main;
    }

    @Test
    public void mePageUnbindsWeChat() {
        MainActivity main = meTab("13719000011");
        // waitRows lays the screen out on every poll, so the menu row is bound before clickText
        // looks for it.
        waitRows(main, "绑定管理");
        clickText(frag(main, PersonCenterFragment.class).getView(), "绑定管理");
        // The fragment's click records an intent; starting BindWeChatActivity from that intent is
        // what opens the screen under test.
        BindWeChatActivity bind = start(BindWeChatActivity.class, nextStarted(main));
        // A fresh account is not bound, so the first unbind below is expected to be refused with
        // the not-bound toast.
        assertTrue(!shown(bind).contains("已绑定"));
        click(bind, R.id.tv_unbind);
        click(dialog().findViewById(R.id.dialog_ios_bt_ok));
        waitUntil(() -> "未绑定微信".equals(toast()));
        // Binds the account directly through the portal endpoint, with the password passed through
        // the app's encryptPassword, so the second unbind has something to remove.
        http(null, "GET", "portal/user/wxBind?unionid=u11&userPhone=13719000011&code=&password="
                + com.prinelia.df.datav.model.util.StringUtils.encryptPassword("abc12345"), null);
        click(bind, R.id.tv_unbind);
        click(dialog().findViewById(R.id.dialog_ios_bt_ok));
        // Success is judged by the screen text changing to unbound and then by the success toast.
        waitUntil(() -> shown(bind).contains("未绑定"));
        assertEquals("解绑成功", toast());
    }

    @Test
    public void invitationCodeIsShownAndAnothersCodeCanBeFilledInOnce() {
        loginAs("13719000012", "abc12345");
        // Cuts this user's code out of the raw JSON reply with a regex capturing the word
        // characters after "code":"; if nothing matches, replaceAll returns the whole reply
        // unchanged.
        String code = api("GET", "portal/task/getInvitationCode", null).replaceAll(".*\"code\":\"(\\w+)\".*", "$1");
        InvitationCodeActivity mine = start(InvitationCodeActivity.class, null);
        RecyclerView digits = mine.findViewById(R.id.rv_invitation_number);
        // The code is shown as one RecyclerView row per character, so the row count must equal the
        // code length, and row 0's tvNumber must hold its first character.
        waitUntil(() -> digits.getAdapter() != null && digits.getAdapter().getItemCount() == code.length());
        assertEquals(code.substring(0, 1), ((TextView) digits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNumber)).getText().toString());

        // Clears the stored user before logging in as a second account, the one that fills in the
        // first user's code.
        MyApplication.clearUserInfo();
        loginAs("13719000013", "abc12345");
        InvitationCodeActivity other = start(InvitationCodeActivity.class, null);
        View form = other.findViewById(R.id.group_invitation_code);
        waitUntil(() -> form.getVisibility() == View.VISIBLE);
        // The empty-field refusal is asserted at once, without waitUntil.
        click(other, R.id.iv_submit);
        assertEquals("请输入邀请码", toast());
        ((TextView) other.findViewById(R.id.et_invitation_code)).setText(code);
        click(other, R.id.iv_submit);
        waitUntil(() -> "邀请成功".equals(toast()));
        // After a successful redemption the code field is expected to be hidden, which is how the
        // once-only rule shows in the UI.
        waitUntil(() -> !other.findViewById(R.id.et_invitation_code).isShown());
    }

    @Test
    public void securityServicesShowBalanceBillsAndAnUnpaidPurchaseChangesNothing() {
        MainActivity main = meTab("13719000014");
        waitRows(main, "安防服务");
        clickText(frag(main, PersonCenterFragment.class).getView(), "安防服务");
        SecurityIntroActivity intro = start(SecurityIntroActivity.class, nextStarted(main));
        // A new account's gold balance is expected to read 0.
        waitUntil(() -> "0".equals(((TextView) intro.findViewById(R.id.tv_num_golden)).getText().toString()));
        click(intro, R.id.tv_play_history);
        BillListActivity bills = start(BillListActivity.class, nextStarted(intro));
        // With no bills, the empty-state view rl_none is shown.
        waitUntil(() -> bills.findViewById(R.id.rl_none).isShown());
        // The click goes to intro, the screen that holds the buy button; the bill screen was only
        // built from the intent.
        click(intro, R.id.tv_buy);
        VipBuyActivity buy = start(VipBuyActivity.class, nextStarted(intro));
        waitRows(buy, "10金币");
        assertTrue(shown(buy).contains("10.0 10金币"));
        click(buy, R.id.tv_pay);
        // After pay, only server state is checked: the wallet balance must still be 0 and
        // monitoring must still be unavailable.
        waitUntil(() -> api("GET", "settle/datavShipWallet/get", null).contains("\"accountBalance\":\"0\""));
        assertTrue(api("GET", "iot/roadOrder/canViewMonitoring", null).contains("\"datas\":false"));
    }
}

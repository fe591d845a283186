/*
 * Drives the truck and shipping settlement screens under Robolectric and checks each user action
 * against the settlement records the test server returns through get. Each test logs in with its
 * own phone number, starts an activity with an id extra, and waits through pump on a view
 * condition before acting through menus, dialogs and clicks. Assertions read both the UI
 * (TextViews, popup texts, toasts) and raw JSON replies, matching fields such as state or
 * totalAmount as substrings. truckDetail and openPayment hold the waits that must pass before a
 * menu or the payment dialog is used, so later steps see loaded data.
 */
package com.prinelia.df.datav;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementDetailActivity;
import com.prinelia.df.datav.ui.customview.PaymentDialog;
import com.prinelia.df.datav.ui.customview.SmsCodeDialog;
import com.prinelia.df.datav.ui.fragment.shipper.ShippingSettlementItemFragment;
import com.prinelia.df.datav.ui.fragment.shipper.TrucksSettlementItemFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.SentCodes;

import static com.prinelia.df.datav.WaybillTest.fragment;
import static com.prinelia.df.datav.WaybillTest.layout;
import static com.prinelia.df.datav.WaybillTest.menu;
import static com.prinelia.df.datav.WaybillTest.pump;
import static com.prinelia.df.datav.WaybillTest.rowWith;
import static com.prinelia.df.datav.WaybillTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39-J43: settlement detail, pay from the wallet, revoke/resubmit/submit, adjust freight, settlement lists. */
public class SettlementTest extends AppTestBase {

    /**
     * Returns only once the right-hand title reads 更多, so callers can open its menu on a screen
     * whose settlement has loaded.
     */
    private static TrucksSettlementDetailActivity truckDetail(String id) {
        TrucksSettlementDetailActivity detail = start(TrucksSettlementDetailActivity.class, new Intent().putExtra("id", id));
        pump(() -> "更多".equals(((TextView) detail.findViewById(R.id.tv_right)).getText().toString()));
        return detail;
    }

    /**
     * Fetches the settlement with this id as raw JSON text; callers look for fragments such as
     * "state":1, so the exact key and value formatting matters.
     */
    private static String settlement(String id) {
        return get("settle/order/get?id=" + id);
    }

    /**
     * Picks 立即支付 from the detail's menu and takes the newest dialog as the PaymentDialog; the wait
     * requires the balance to start with ￥ and the phone to be non-empty, so both fields are
     * filled before callers read them.
     */
    private static PaymentDialog openPayment(TrucksSettlementDetailActivity detail) {
        menu(detail, "立即支付");
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        pump(() -> ((TextView) pay.findViewById(R.id.tvAccountBalance)).getText().toString().startsWith("￥")
                && ((TextView) pay.findViewById(R.id.tvPhone)).getText().length() > 0);
        return pay;
    }

    /**
     * Two entry points must open the list screens: home menu item 02 opens the truck list, and the
     * mine tab's shipping link opens the shipping list; the lists are then checked for paging and
     * filtering by state.
     */
    @Test
    public void settlementListsOpenFromHomeAndMineAndPageByState() {
        loginAs("13716043001", "Abc12345");
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        click(main, R.id.ll_menu_02);
        assertEquals(TrucksSettlementActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.ll_mine);
        click(main, R.id.tvShippingSettlement);
        Intent shipIntent = nextStarted(main);
        assertEquals(ShippingSettlementActivity.class.getName(), shipIntent.getComponent().getClassName());

        // The intent captured from the main screen is replayed here, so the list starts with the
        // extras a real click passes.
        ShippingSettlementActivity ships = start(ShippingSettlementActivity.class, shipIntent);
        pump(() -> {
            ShippingSettlementItemFragment f = fragment(ships.getSupportFragmentManager(), ShippingSettlementItemFragment.class, 0);
            return f != null && rowWith(f.getView(), "SY66") >= 0;
        });
        // rowWith returns -1 when no row holds the text, so QY61 must be absent from the first
        // shipping tab while SY66 is present.
        assertEquals(-1, rowWith(fragment(ships.getSupportFragmentManager(), ShippingSettlementItemFragment.class, 0).getView(), "QY61"));

        TrucksSettlementActivity trucks = start(TrucksSettlementActivity.class, null);
        TrucksSettlementItemFragment all = fragment(trucks.getSupportFragmentManager(), TrucksSettlementItemFragment.class, 0);
        // The first page holds 5 rows; one load-more must bring the count to 7.
        pump(() -> rows(all.getView()) == 5);
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.smartRefresh);
        // The wait is met once autoLoadMore reports that it started a load.
        pump(refresh::autoLoadMore);
        pump(() -> rows(all.getView()) == 7);
        // After the 7th row autoLoadMore must report false, and the count is confirmed to stay at
        // 7, so no further page arrives.
        pump(() -> !refresh.autoLoadMore());
        assertEquals(7, rows(all.getView()));

        ((androidx.viewpager.widget.ViewPager) trucks.findViewById(R.id.view_pager)).setCurrentItem(4);
        // The fragment at index 4 may be null until the pager builds it, hence the null check
        // inside the wait; QY62 must show there and QY63 must not.
        pump(() -> {
            TrucksSettlementItemFragment toPay = fragment(trucks.getSupportFragmentManager(), TrucksSettlementItemFragment.class, 4);
            return toPay != null && rowWith(toPay.getView(), "QY62") >= 0;
        });
        assertEquals(-1, rowWith(fragment(trucks.getSupportFragmentManager(), TrucksSettlementItemFragment.class, 4).getView(), "QY63"));
    }

    @Test
    public void settlementDetailFromAWaybillOffersTheActionsOfItsState() {
        loginAs("13716043002", "Abc12345");
        // An empty id with a roadOrderNum extra opens the detail by waybill number; the wait ends
        // once tvWayBillNo shows QY65.
        TrucksSettlementDetailActivity detail = start(TrucksSettlementDetailActivity.class,
                new Intent().putExtra("id", "").putExtra("roadOrderNum", "QY65"));
        pump(() -> "QY65".equals(((TextView) detail.findViewById(R.id.tvWayBillNo)).getText().toString()));
        assertEquals("苏B665", ((TextView) detail.findViewById(R.id.tvCarNo)).getText().toString());
        // Commas are removed so a grouped amount such as 1,200.00 compares equal to 1200.00.
        assertEquals("1200.00", ((TextView) detail.findViewById(R.id.tvShouldPay)).getText().toString().replace(",", ""));
        click(detail, R.id.tv_right);
        // The 更多 button opens a popup window, not a dialog, so it is taken from the application
        // shadow and laid out before its texts are read.
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(popup);
        // For this settlement's state the popup must list exactly these two actions, in this
        // order.
        assertEquals("[调整运价, 重新提交]", texts(popup).toString());
    }

    @Test
    public void payFromTheWalletLowersTheBalanceAndAddsARecord() {
        String phone = "13716043003";
        loginAs(phone, "Abc12345");
        TrucksSettlementDetailActivity detail = truckDetail("61");
        PaymentDialog pay = openPayment(detail);
        assertEquals("￥50000.00", ((TextView) pay.findViewById(R.id.tvAccountBalance)).getText().toString());
        assertEquals(phone, ((TextView) pay.findViewById(R.id.tvPhone)).getText().toString());
        // Pressing tvPayment must lead to an SMS code dialog; the code is read from the server's
        // store for this phone.
        click(pay.findViewById(R.id.tvPayment));
        pump(() -> ShadowDialog.getLatestDialog() instanceof SmsCodeDialog);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.etCode)).setText(SentCodes.payCode(server.store(), phone));
        // No button is pressed after typing the code: the wait expects the settlement to reach
        // state 1 and the dialog to close on the typed code alone.
        pump(() -> settlement("61").contains("\"state\":1") && !sms.isShowing());
        // Settlement 61 costs 1200.00 against a 50000.00 balance, so the ledger must read 50000.00
        // - 1200.00 = 48800.00 and the wallet log must hold a -1200.00 entry.
        assertTrue(get("settle/wallet/refreshLedger").contains("\"datas\":\"48800.00\""));
        assertTrue(get("settle/wallet/log/get?pageFrom=1&pageSize=10").contains("\"amount\":\"-1200.00\""));
        // After paying, the detail must show 更多 again and a settlement number beginning with PAY.
        pump(() -> "更多".equals(((TextView) detail.findViewById(R.id.tv_right)).getText().toString())
                && ((TextView) detail.findViewById(R.id.tvSettlementNo)).getText().toString().startsWith("PAY"));
    }

    /**
     * Three stops are checked in turn: settlement 62 exceeds the balance, a five-digit code is not
     * accepted, and a wrong six-digit code is rejected.
     */
    @Test
    public void paymentStopsOnLowBalanceShortCodeAndWrongCode() {
        String phone = "13716043004";
        loginAs(phone, "Abc12345");
        PaymentDialog low = openPayment(truckDetail("62"));
        click(low.findViewById(R.id.tvPayment));
        // On low balance the hint changes inside the payment dialog and no SMS dialog opens, so
        // the latest dialog is still the PaymentDialog.
        assertEquals("账户余额不足，请立即充值！", ((TextView) low.findViewById(R.id.tvHint)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentDialog);

        PaymentDialog pay = openPayment(truckDetail("2"));
        click(pay.findViewById(R.id.tvPayment));
        pump(() -> ShadowDialog.getLatestDialog() instanceof SmsCodeDialog);
        Dialog sms = ShadowDialog.getLatestDialog();
        EditText code = sms.findViewById(R.id.etCode);
        String hint = ((TextView) sms.findViewById(R.id.tvHint)).getText().toString();
        // A five-digit code must not be submitted: the dialog stays open and its hint is
        // unchanged.
        code.setText("12345");
        pump(() -> true);
        assertTrue(sms.isShowing());
        assertEquals(hint, ((TextView) sms.findViewById(R.id.tvHint)).getText().toString());
        String right = SentCodes.payCode(server.store(), phone);
        // The wrong code is whichever of 000000 and 111111 differs from the stored one, so it
        // cannot match by chance; settlement 2 must remain in state 0.
        code.setText(right.equals("000000") ? "111111" : "000000");
        pump(() -> ((TextView) sms.findViewById(R.id.tvHint)).getText().toString().equals("验证码错误"));
        assertTrue(sms.isShowing());
        assertTrue(settlement("2").contains("\"state\":0"));
    }

    /**
     * Three settlements start in different states: submitting 63 and resubmitting 65 both lead to
     * state 7, while revoking 64, once its confirm dialog is accepted, leads to state 6.
     */
    @Test
    public void submitRevokeAndResubmitMoveTheSettlementState() {
        String phone = "13716043005";
        loginAs(phone, "Abc12345");
        TrucksSettlementDetailActivity submit = truckDetail("63");
        menu(submit, "提交审核");
        pump(() -> settlement("63").contains("\"state\":7"));

        TrucksSettlementDetailActivity revoke = truckDetail("64");
        menu(revoke, "撤销结算申请");
        WaybillTest.confirmDialog();
        pump(() -> settlement("64").contains("\"state\":6"));

        TrucksSettlementDetailActivity again = truckDetail("65");
        menu(again, "重新提交");
        pump(() -> settlement("65").contains("\"state\":7"));
    }

    @Test
    public void adjustFreightNeedsAnAmountThenChangesTheTotal() {
        loginAs("13716043006", "Abc12345");
        ShippingSettlementDetailActivity detail = start(ShippingSettlementDetailActivity.class, new Intent().putExtra("id", "66"));
        pump(() -> "更多".equals(((TextView) detail.findViewById(R.id.tv_right)).getText().toString()));
        menu(detail, "调整运价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Pressing 确定 with nothing chosen must toast a request to choose the adjustment type.
        click(withText(root, "确定"));
        assertEquals("请选择调整类型", ShadowToast.getTextOfLatestToast());
        click(withText(root, "定额少"));
        click(withText(root, "确定"));
        // With 定额少 chosen but no amount, a toast asks for the amount and the total is still
        // 1200.00.
        assertEquals("请输入调整金额", ShadowToast.getTextOfLatestToast());
        assertTrue(settlement("66").contains("\"totalAmount\":\"1200.00\""));
        // The amount field is looked up as the first EditText in the dialog's tree rather than by
        // id.
        EditText amount = find(root, EditText.class);
        assertNotNull(amount);
        amount.setText("100");
        click(withText(root, "确定"));
        // With 100 entered under 定额少, the total becomes 1200.00 - 100 = 1100.00, the dialog closes
        // and adjustType is stored as "1".
        pump(() -> settlement("66").contains("\"totalAmount\":\"1100.00\"") && !dialog.isShowing());
        assertTrue(settlement("66").contains("\"adjustType\":\"1\""));
    }

    /**
     * Depth-first search from v, v itself included, returning the first view of the given type in
     * child order, or null when none matches; the unchecked cast is guarded by isInstance.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}

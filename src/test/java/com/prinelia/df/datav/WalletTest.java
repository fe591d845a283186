/*
 * Tests for the shipper's money screens. Each test logs in as its own user, so their data stay
 * apart. The first test reveals and re-masks the balance on the Mine tab, then opens the recharge
 * account and checks its copy button. The second pays settlement 67 through the API, narrows the
 * account records with date ranges fed back as screen results, opens the one record, and checks
 * that an unknown id gives a toast. Waiting uses pump, row and rows from WaybillTest, which run
 * the main looper with the clock moving.
 */
package com.prinelia.df.datav;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prinelia.df.datav.ui.activity.shipper.AccountRecordActivity;
import com.prinelia.df.datav.ui.activity.shipper.AccountRecordDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.IntoActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;

import org.junit.Test;

import standin.server.SentCodes;

import static com.prinelia.df.datav.WaybillTest.pump;
import static com.prinelia.df.datav.WaybillTest.row;
import static com.prinelia.df.datav.WaybillTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44-J47: balance on the Mine tab, the recharge account, account records and one record. */
public class WalletTest extends AppTestBase {

    /** Pays settlement 67 at the stand-in as the logged-in user (fixture for the record screens). */
    private static void paySettlement67(String phone) {
        get("settle/pay/code");
        // A code is requested first so that SentCodes.payCode can read the code the server
        // recorded for this phone; the server must answer the pay POST with code 0.
        assertTrue(api("POST", "settle/pay", "{\"cmd\":\"onlinePay\",\"verificationCode\":\"" + SentCodes.payCode(server.store(), phone) + "\",\"orderIds\":[67]}").contains("\"code\":0"));
    }

    @Test
    public void mineTabShowsTheBalanceBehindTheEyeAndOpensTheRechargeAccount() {
        loginAs("13716053001", "Abc12345");
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        click(main, R.id.ll_mine);
        TextView assets = main.findViewById(R.id.tvAssets);
        // The balance starts masked as ten asterisks, and that mask comes back after the second
        // toggle.
        waitUntil(() -> "**********".equals(assets.getText().toString()));
        // Clicks the eye on each pump round until the text, with thousands commas removed, starts
        // with 50000, so a click made before the balance has loaded is simply repeated.
        pump(() -> {
            click(main, R.id.ivIsVisibleAssets);
            return assets.getText().toString().replace(",", "").startsWith("50000");
        });
        click(main, R.id.ivIsVisibleAssets);
        assertEquals("**********", assets.getText().toString());

        click(main, R.id.tvInto);
        Intent intent = nextStarted(main);
        assertEquals(IntoActivity.class.getName(), intent.getComponent().getClassName());
        IntoActivity into = start(IntoActivity.class, intent);
        assertTrue(texts(into.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("测试货主资金账户", "测试银行", "6222000011112222")));
        click(into, R.id.tvCopyBankAccount);
        ClipboardManager clip = (ClipboardManager) into.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the shown account number into the first clip item.
        assertEquals("6222000011112222", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void accountRecordsFilterByDateAndOpenTheRecord() {
        String phone = "13716053002";
        loginAs(phone, "Abc12345");
        paySettlement67(phone);
        ShipperMainActivity main = start(ShipperMainActivity.class, null);
        click(main, R.id.ll_mine);
        click(main, R.id.tvAccountRecord);
        AccountRecordActivity records = start(AccountRecordActivity.class, nextStarted(main));
        // The single payment made above gives exactly one record, shown as -500.00.
        pump(() -> rows(records.getWindow().getDecorView()) == 1);
        assertTrue(texts(row(records.getWindow().getDecorView(), 0)).toString(), texts(row(records.getWindow().getDecorView(), 0)).contains("-500.00"));

        click(records, R.id.tv_right);
        Intent screen = nextStarted(records);
        // Feeds the filter screen's result straight to the records activity; this first range ends
        // before the payment, so the list must empty.
        shadowOf(records).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("startTime", "2020-01-01").putExtra("endTime", "2020-01-02"));
        pump(() -> rows(records.getWindow().getDecorView()) == 0);
        // Lets the reload from the first range finish before the second result arrives, so the old
        // reply cannot overwrite the new one.
        WaybillTest.settle();
        // A range whose end lies far in the future includes the payment again, so the list returns
        // to one row.
        shadowOf(records).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("startTime", "2020-01-01").putExtra("endTime", "2099-01-02"));
        pump(() -> rows(records.getWindow().getDecorView()) == 1);
        click(row(records.getWindow().getDecorView(), 0));
        Intent detail = nextStarted(records);
        assertEquals(AccountRecordDetailActivity.class.getName(), detail.getComponent().getClassName());

        AccountRecordDetailActivity one = start(AccountRecordDetailActivity.class, detail);
        pump(() -> "支付详情".equals(((TextView) one.findViewById(R.id.tv_title)).getText().toString()));
        assertTrue(((TextView) one.findViewById(R.id.tvTradeMoney)).getText().toString().contains("500.00"));
        assertEquals("6222000011112222", ((TextView) one.findViewById(R.id.tvAccount)).getText().toString());

        // Id 999999 has no record, so the detail screen reports it with a toast.
        start(AccountRecordDetailActivity.class, new Intent().putExtra("id", 999999));
        pump(() -> toastTexts().contains("记录不存在"));
    }
}

/*
 * Shows the details of one account record, whose id comes from the list screen. initData sets up
 * the toolbar, reads the id and asks the presenter for the record. The presenter then calls
 * showAccountRecord, which fills the fields and colours placeholder values, or onRequestError,
 * which shows the message. The title, the type label and the waybill section all depend on the
 * record's numeric type, and the waybill section is shown only for type 4.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.presenter2.AccountRecordPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.view.AccountRecordView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户记录详情
 */

public class AccountRecordDetailActivity extends BaseMVPActivity<AccountRecordPresenter> implements AccountRecordView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Set from the "id" extra and 0 when the extra is absent.
     */
    private int recordId;
    @BindView(R.id.tvTradeMoney)
    TextView tvTradeMoney;
    @BindView(R.id.tvTradeLaterMoney)
    TextView tvTradeLaterMoney;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTradeTime)
    TextView tvTradeTime;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvWayBillNoTitle)
    TextView tvWayBillNoTitle;
    @BindView(R.id.llWayBillNo)
    LinearLayout llWayBillNo;
    /**
     * Views whose colour depends on their text; each showAccountRecord call appends the two amount
     * views again.
     */
    private List<TextView> valueViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_record_detail;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        //状态栏
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2F).init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        recordId = getIntent().getIntExtra("id", 0);

        presenter.loadAccountRecords(recordId);
    }

    @Override
    protected AccountRecordPresenter createPresenter() {
        return new AccountRecordPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }

    @OnClick({R.id.rl_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.closeActivity();
                break;
        }
    }

    @Override
    public void showAccountRecord(AccountRecordBean record) {
        Integer type = record.getType();
        tvTitle.setText(type == 4 ? "支付详情" : "充值详情");
        tvTradeMoney.setText(TextUtils.isEmpty(record.getAmount()) ? "暂无数据" : record.getAmount());
        // A blank balance or one that is numerically zero, such as "0.00", shows the placeholder,
        // and text that is not a number makes the BigDecimal constructor throw.
        tvTradeLaterMoney.setText(TextUtils.isEmpty(record.getAfterBalance()) ||
                new BigDecimal(record.getAfterBalance()).compareTo(new BigDecimal("0")) == 0 ? "暂无数据" : record.getAfterBalance());

        valueViews.add(tvTradeMoney);
        valueViews.add(tvTradeLaterMoney);
        // Must run after both setText calls, because it picks each colour from the text now shown.
        applyValueColors(valueViews);
        String text;
        // Types 1 to 6 each have a label, and any other value falls to the default.
        switch (type) {
            case 1:
                text = "充值";
                break;
            case 2:
                text = "提现";
                break;
            case 3:
                text = "入账";
                break;
            case 4:
                text = "支付";
                break;
            case 5:
                text = "调账收入";
                break;
            case 6:
                text = "调账支出";
                break;
            default:
                text = "未知";
                break;
        }
        tvType.setText(text);
        String time = DateUtils.formatWithPattern(record.getTime(), "yyyy/MM/dd HH:mm:ss");
        tvTradeTime.setText(time);
        tvAccount.setText(record.getAccountNo());
        tvBank.setText(record.getAccountBank());

        // The waybill heading and list are shown for payments (type 4) only and hidden without
        // keeping space otherwise.
        tvWayBillNoTitle.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        llWayBillNo.setVisibility(type == 4 ? View.VISIBLE : View.GONE);

        // A payment with waybill numbers gets one text row per number; every other case gets a
        // single placeholder row in the hint colour. Rows are appended to whatever the layout
        // already holds.
        if (type == 4 && record.getRoadOrderNumList() != null && record.getRoadOrderNumList().size() != 0) {
            ArrayList<Integer> strings = record.getRoadOrderNumList();
            for (int i = 0; i < strings.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(strings.get(i) + "");
                textView.setPadding(0,0,0,1);
                textView.setTextColor(getResources().getColor(R.color.black_13));
                llWayBillNo.addView(textView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setText("暂无数据");
            textView.setPadding(0,0,0,1);
            textView.setTextColor(getResources().getColor(R.color.color_hint));
            llWayBillNo.addView(textView);
        }
    }

    @Override
    public void onRequestError(Throwable ex, int errorType) {
        // Only reports the message; the screen keeps whatever it showed before.
        showMessage(ex.getMessage());
    }


    /**
     * The placeholder text gets the hint colour and anything else black_13, so a zero balance
     * shown as the placeholder appears greyed like a missing amount.
     */
    public void applyValueColors(List<TextView> valueViews) {
        for (int i = 0; i < valueViews.size(); i++) {
            String text = valueViews.get(i).getText().toString();
            boolean naN = text.equals("暂无数据");
            valueViews.get(i).setTextColor(getResources().getColor
                    (naN ? R.color.color_hint
                    : R.color.black_13));
        }
    }
}

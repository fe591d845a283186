/*
 * Shows a payee name, bank name and account number taken from a LedgerBean in the "data" extra,
 * and lets the user copy each one to the clipboard. initData sets up the title bar, reads the
 * extra and calls showLedger; click handles the back area and the three copy buttons. No requests
 * are made, so EmptyPresenter serves only the base class.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.util.ClipboardUtils;
import com.prinelia.df.datav.presenter2.EmptyPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

/**
 * 收款界面
 */

public class IntoActivity extends BaseMVPActivity<EmptyPresenter> {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvReceivePeople)
    TextView tvReceivePeople;
    @BindView(R.id.tvOpenBank)
    TextView tvOpenBank;
    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;

    /**
     * Null when the "data" extra is absent.
     */
    private LedgerBean ledger;

    private void showLedger() {
        // With no ledger, the three text views keep whatever text the layout gives them.
        if (ledger == null) {
            return;
        }
        tvReceivePeople.setText(ledger.getAccountName());
        tvOpenBank.setText(ledger.getBankName());
        tvBankAccount.setText(ledger.getAccountNumber());
    }

    /**
     * Copies read the shown TextView text, not the ledger, so a copy always matches what is on
     * screen; a toast follows every copy.
     */
    @OnClick({R.id.rl_back, R.id.tvCopyReceivePeople, R.id.tvCopyOpenBank, R.id.tvCopyBankAccount})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // closeActivity is inherited from BaseMVPActivity.
                closeActivity();
                break;
            case R.id.tvCopyReceivePeople:
                ClipboardUtils.copyToClipboard(this, tvReceivePeople.getText().toString());
                ToastUtils.showLong("复制成功");
                break;
            case R.id.tvCopyOpenBank:
                ClipboardUtils.copyToClipboard(this, tvOpenBank.getText().toString());
                ToastUtils.showLong("复制成功");
                break;
            case R.id.tvCopyBankAccount:
                ClipboardUtils.copyToClipboard(this, tvBankAccount.getText().toString());
                ToastUtils.showLong("复制成功");
                break;
        }
    }

    @Override
    public void initData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        //加载后页面title
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("转入");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));

        // The extra must be a LedgerBean or absent; any other Serializable type fails this cast.
        ledger = (LedgerBean) getIntent().getSerializableExtra("data");
        showLedger();
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_into;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }
}

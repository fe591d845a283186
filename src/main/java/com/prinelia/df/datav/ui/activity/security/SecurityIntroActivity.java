/*
 * Serves as the entry page for the security services: it shows the user's wallet balance when
 * logged in, offers a purchase button, and opens SecurityBaseActivity with a type number for each
 * service row. WalletPresenter loads the wallet; showWallet fills in the balance and keeps
 * walletId, which the billing history row passes on. The wallet is queried on each onResume and
 * after VipBuyActivity returns RESULT_OK for request 77, both only when MyApplication.userInfo is
 * set.
 */
package com.prinelia.df.datav.ui.activity.security;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.WalletBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.view.WalletView;
import com.prinelia.df.datav.presenter.WalletPresenter;
import com.prinelia.df.datav.ui.activity.BillListActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.VipBuyActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

public class SecurityIntroActivity extends BaseMVPActivity<WalletPresenter> implements WalletView, View.OnClickListener {
    private TextView goldenText;

    /**
     * Stays empty until showWallet receives data, so opening the bill list before that passes an
     * empty id.
     */
    private String walletId = "";

    @Override
    public void initParams() {
        goldenText = findViewById(R.id.tv_num_golden);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // Every row uses this activity as its listener; onClick tells them apart by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
        findViewById(R.id.tv_play_history).setOnClickListener(this);
        findViewById(R.id.tv_monitor).setOnClickListener(this);
        findViewById(R.id.tv_snap).setOnClickListener(this);
        findViewById(R.id.tv_notice).setOnClickListener(this);
        findViewById(R.id.tv_intrusion).setOnClickListener(this);
        findViewById(R.id.tv_install).setOnClickListener(this);
        findViewById(R.id.tv_maintain).setOnClickListener(this);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData() {
        // The balance block is shown only while a user is logged in.
        if (MyApplication.userInfo == null) {
            findViewById(R.id.cl_golden).setVisibility(View.GONE);
        } else {
            findViewById(R.id.cl_golden).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_intro;
    }

    @Override
    public void onRequestError(Throwable throwable, int requestCode) {
        // The requestCode is not looked at, so every failed request reports its message the same
        // way in a red toast.
        CustomToast.showToastWithDuration(this, throwable.getMessage(), 1, "red");
    }

    @Override
    public void showWallet(WalletBean bean) {
        // A null bean or missing data leaves the shown balance and walletId as they were.
        if (bean != null && bean.getDatas() != null) {
            goldenText.setText(bean.getDatas().getAccountBalance());
            walletId = bean.getDatas().getWalletId();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Lets the iv_top view sit below a transparent status bar rather than behind an opaque
        // one.
        ImmersionBar.setTitleBar(this, findViewById(R.id.iv_top));
        ImmersionBar immersionBar = this.immersionBar;
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77 matches the code used to start VipBuyActivity in onClick; only a successful return
        // refreshes the balance here.
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            if (MyApplication.userInfo != null) {
                // The user id is turned into a string by joining it to an empty string.
                presenter.queryWallet("" + MyApplication.userInfo.getDatas().getUserId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.tv_buy:
                // Logged-out users go to LoginActivity without a request code, so the balance is
                // loaded by onResume on return instead of onActivityResult.
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivityForResult(new Intent(this, VipBuyActivity.class), 77);
                }
                break;
            case R.id.tv_play_history:
                Intent intent = new Intent(this, BillListActivity.class);
                // Carries the id saved by showWallet, possibly still empty.
                intent.putExtra("walletId", walletId);
                startActivity(intent);
                break;
            case R.id.tv_monitor:
                // Type numbers follow the list in SecurityBaseActivity, not the order of the rows:
                // monitor 0, intrusion 1, snap 2, install 3, maintain 4, notice 5.
                SecurityBaseActivity.launch(this, 0);
                break;
            case R.id.tv_snap:
                SecurityBaseActivity.launch(this, 2);
                break;
            case R.id.tv_notice:
                SecurityBaseActivity.launch(this, 5);
                break;
            case R.id.tv_intrusion:
                SecurityBaseActivity.launch(this, 1);
                break;
            case R.id.tv_install:
                SecurityBaseActivity.launch(this, 3);
                break;
            case R.id.tv_maintain:
                SecurityBaseActivity.launch(this, 4);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this page, so the balance is refreshed after login or other
        // screens; with no user the query is skipped.
        if (MyApplication.userInfo != null) {
            presenter.queryWallet("" + MyApplication.userInfo.getDatas().getUserId());
        }
    }
}

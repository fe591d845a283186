/*
 * Shows the shipper's profile screen: name, company, certification badge and an account balance
 * that can be masked or revealed, plus a set of clickable entries that open other screens. Each
 * time the fragment becomes visible, dispatchVisibility fills the header from
 * MyApplication.userInfo and asks the presenter for fresh user info and ledger data. The presenter
 * is built with this fragment as its callback target, and the results are handled in
 * onUserInfoLoaded and onLedgerLoaded. What tvAssets shows depends on two shared fields,
 * assetsVisible and balanceText, which the ledger callback, the eye toggle in click and the
 * logged-out reset all read or write. initData must run before a visible, logged-in dispatch,
 * because it creates the presenter.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter3;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.ui.activity.AccountSafeActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.MainActivity;
import com.prinelia.df.datav.ui.activity.UserInfoActivity;
import com.prinelia.df.datav.ui.activity.shipper.AccountRecordActivity;
import com.prinelia.df.datav.ui.activity.shipper.IntoActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementActivity;
import com.prinelia.df.datav.ui.common.BaseFragment;

import java.text.DecimalFormat;

/**
 * 货主-我的
 */

public class ShipperMineFragment extends BaseFragment implements LedgerCallback {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvAssets)
    TextView tvAssets;
    @BindView(R.id.ivIsVisibleAssets)
    ImageView ivIsVisibleAssets;

    /**
     * Null until initData assigns it, so a logged-in dispatchVisibility that ran before initData
     * would throw NullPointerException at the loadUserInfo call.
     */
    public HomeFragmentPresenter3 presenter;
    //资产数值是否可见(页面操作项)
    private boolean assetsVisible = false;
    //可用余额相关
    private String maskedBalance = "**********";
    /**
     * Formatted balance ready for display. It is null until the first ledger arrives and is set to
     * an empty string when the user is logged out; tvAssets shows it only while assetsVisible is
     * true, otherwise maskedBalance.
     */
    private String balanceText;
    /**
     * Last ledger received, passed unchanged to IntoActivity as the "data" extra; null if no
     * ledger has loaded yet.
     */
    private LedgerBean ledgerBean;

    /**
     * Groups thousands with commas and keeps at most two decimals, dropping trailing zeros: 1234.5
     * becomes "1,234.5", 1234567.891 becomes "1,234,567.89" and 0.0 becomes "0". The separators
     * follow the default locale's symbols because the pattern is built without an explicit locale.
     */
    public String formatBalance(Double bal) {
        DecimalFormat df = new DecimalFormat("#,##0.##");
        return df.format(bal);
    }

    @Override
    public void onLedgerLoaded(LedgerBean bean) {
        ledgerBean = bean;
        balanceText = bean.getAccountBalance();
        // Parses the server string and reformats it. A string Double.parseDouble cannot read
        // throws NumberFormatException here, after ledgerBean has already been replaced.
        balanceText = formatBalance(Double.parseDouble(bean.getAccountBalance()));
        // The pattern prints zero as a bare "0", so only an exact zero is padded to "0.00"; other
        // values keep their trimmed form, for example 12.5 stays "12.5".
        if (balanceText.equals("0")) {
            balanceText = "0.00";
        }
        // Follows the current eye-toggle state, so a reload never unmasks a hidden balance.
        tvAssets.setText(assetsVisible ? balanceText : maskedBalance);
    }

    @Override
    protected void dispatchVisibility(boolean isVisibleToUser) {
        super.dispatchVisibility(isVisibleToUser);
        // Nothing runs while the fragment is hidden. tvName is null before the views are bound and
        // after ShipperMineFragment_ViewBinding.unbind clears it, so this return also keeps the
        // other view fields from being touched at those times.
        if (!isVisibleToUser || tvName == null) {
            return;
        }
        if (MyApplication.userInfo != null) {
            if (1 == MyApplication.userInfo.getDatas().getType()) {//如果是企业用户，取代表人姓名，否则取用户真实姓名
                tvName.setText(MyApplication.userInfo.getDatas().getApplicantUserName());
                tvCompany.setText(MyApplication.userInfo.getDatas().getCompanyName());
                tvCompany.setVisibility(View.VISIBLE);
            } else {
                tvName.setText(MyApplication.userInfo.getDatas().getUsername());
            }
            ivState.setVisibility(View.VISIBLE);
            // State codes 0, 5 and 1 each have their own icon; every other value, including
            // negatives, falls through to the failure icon.
            switch (MyApplication.userInfo.getDatas().getState()) {
                case 0://认证中
                    ivState.setImageResource(R.mipmap.ic_certification_loading);
                    break;
                case 5://待完善
                    ivState.setImageResource(R.mipmap.ic_wait_perfect);
                    break;
                case 1://通过
                    ivState.setImageResource(R.mipmap.ic_certification_pass);
                    break;
                default://认证失败
                    ivState.setImageResource(R.mipmap.ic_certification_fail);
                    break;
            }
            // Both requests are sent on every visible dispatch while a user is stored, so coming
            // back to this screen refreshes the name and balance. The user id is sent as its
            // decimal string.
            presenter.loadUserInfo(String.valueOf(MyApplication.userInfo.getDatas().getUserId()));
            presenter.loadLedger();
        } else {
            // Logged-out reset: the header becomes a login prompt, and the balance is forced back
            // to the mask with an empty balanceText. A reveal before the next ledger therefore
            // shows nothing from the previous account.
            tvName.setText("登录/注册");
            tvCompany.setVisibility(View.GONE);
            tvCompany.setText("");
            ivState.setVisibility(View.GONE);
            assetsVisible = false;
            balanceText = "";
            tvAssets.setText(maskedBalance);
            ivIsVisibleAssets.setImageResource(R.mipmap.ic_eye_close);
        }
    }

    @OnClick({R.id.viewInfo, R.id.tvTrucksOpenTicket, R.id.tvShippingOpenTicket, R.id.tvSmartSecurity,
            R.id.tvInto, R.id.tvAccountRecord, R.id.ivMsg, R.id.ivIsVisibleAssets, R.id.ivSet, R.id.tvOpenTicketManage,
            R.id.tvAddressManage, R.id.tvTrucksSettlement, R.id.tvShippingSettlement, R.id.tvTrucksPreSettlement, R.id.tvBankCard, R.id.tvShippingPreSettlement})
    public void click(View v) {
        // Rapid repeat taps are dropped before any other check.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // While no user is stored, every bound view, including the eye toggle and the hint-only
        // entries, leads to the login screen instead.
        if (MyApplication.userInfo == null) {//去登陆页
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(loginIntent);
            return;
        }
        switch (v.getId()) {
            case R.id.tvAccountRecord://账户流水
                // The target screen opens only from onSuccess. onFailure is empty, so a failed
                // check leaves the user on this screen, and this fragment shows nothing. The same
                // pattern is used for the recharge and settlement entries below.
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        openActivity(AccountRecordActivity.class);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                break;
            case R.id.tvSmartSecurity://智安用车
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        openActivity(MainActivity.class);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                break;
            case R.id.viewInfo://查看个人信息
                // Profile and settings (ivSet) open without the LoginChecker round and rely only
                // on the userInfo check above.
                openActivity(UserInfoActivity.class);
                break;
            case R.id.tvInto://充值
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Intent ledgerIntent = new Intent(getContext(), IntoActivity.class);
                        // ledgerBean can still be null here if the ledger request has not answered
                        // yet.
                        ledgerIntent.putExtra("data", ledgerBean);
                        startActivity(ledgerIntent);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                break;
            case R.id.tvTrucksSettlement://汽运结算方式
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        openActivity(TrucksSettlementActivity.class);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                break;
            case R.id.tvShippingSettlement://船运结算方式
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        openActivity(ShippingSettlementActivity.class);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                break;
            case R.id.ivIsVisibleAssets://金额是否可见
                // Flips between balanceText and the mask and swaps the eye icon to match. Nothing
                // is fetched, so the revealed value is whatever onLedgerLoaded last stored.
                assetsVisible = !assetsVisible;
                tvAssets.setText(assetsVisible ? balanceText : maskedBalance);
                ivIsVisibleAssets.setImageResource(assetsVisible ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
                break;
            case R.id.ivSet://设置
                openActivity(AccountSafeActivity.class);
                break;

            // These eight ids share one branch: it shows the wait_finish_hint text as a red toast
            // with duration argument 1 and opens no screen.
            case R.id.tvBankCard:
            case R.id.tvOpenTicketManage://出票单管理
            case R.id.tvAddressManage://地址簿管理
            case R.id.tvTrucksPreSettlement://汽运运单预结
            case R.id.tvTrucksOpenTicket://汽运出票单
            case R.id.tvShippingPreSettlement://船运运单预结
            case R.id.tvShippingOpenTicket://船运出票单
            case R.id.ivMsg://消息
                CustomToast.showToastWithDuration((Activity) getContext(), getString(R.string.wait_finish_hint), 1, "red");
                break;

        }
    }

    @Override
    public void initData() {
        super.initData();

        // The transparent status bar and dark-font settings take effect only once init is called,
        // so init comes last.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        presenter = new HomeFragmentPresenter3(this, getActivity());
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean bean) {
        // MyApplication.userInfo is checked again after saving. If it is null afterwards, neither
        // the header nor the preferences are updated.
        MyApplication.saveUserInfo(bean);//更新用户信息
        if (MyApplication.userInfo == null) {
            return;
        }
        // The header text here comes from the fresh bean, while dispatchVisibility reads the
        // cached MyApplication.userInfo; both apply the same type-1 rule.
        if (1 == bean.getDatas().getType()) {//如果是企业用户，取代表人姓名，否则取用户真实姓名
            tvName.setText(bean.getDatas().getApplicantUserName());
            tvCompany.setText(bean.getDatas().getCompanyName());
            tvCompany.setVisibility(View.VISIBLE);
        } else {
            tvName.setText(bean.getDatas().getUsername());
        }
        // Each commit() opens its own editor and writes synchronously on the calling thread, so
        // these are seven separate writes. myUserPhone and myDrverAccount come from bean; the rest
        // come from MyApplication fields.
        SharedPreferences preferences = getActivity().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // Some keys take MyApplication fields with unrelated names: "id" gets
        // MyApplication.timestamp and "identityCardNum" gets MyApplication.deviceToken. Readers of
        // "myPreference" must use these exact key names.
        preferences.edit().putLong("myUserId", MyApplication.userId).commit();
        preferences.edit().putString("myUserName", MyApplication.userName).commit();
        preferences.edit().putString("myUserPhone", bean.getDatas().getPhone()).commit();
        preferences.edit().putInt("realNameState", MyApplication.status).commit();
        preferences.edit().putLong("id", MyApplication.timestamp).commit();
        preferences.edit().putString("identityCardNum", MyApplication.deviceToken).commit();
        preferences.edit().putString("myDrverAccount", bean.getDatas().getPhone()).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipper_mine;
    }

    /**
     * These overrides have empty bodies, so version, loading, code, count, password, save and
     * logout events change nothing on this screen.
     */
    @Override
    public void onVersionLoaded(VersionBean bean) {

    }

    @Override
    public void onPageLoading() {

    }

    @Override
    public void onCodeSent(String source) {

    }

    @Override
    public void onCountLoaded(String source, int count) {

    }

    @Override
    public void onPasswordError(String desc) {

    }

    @Override
    public void onSaveError(String desc) {

    }

    @Override
    public void onLogout() {

    }
}

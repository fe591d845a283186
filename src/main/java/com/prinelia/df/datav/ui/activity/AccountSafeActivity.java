/*
 * Lists account options and routes each tap. The password, about, user agreement and privacy rows
 * each open their own screen, back closes this one, and logout asks for confirmation before
 * calling the presenter. The view binding supplies the toolbar, while the other rows are found
 * with findViewById. This activity is also the LedgerCallback passed to HomeFragmentPresenter3; of
 * those callbacks, only onPageLoading does anything, finishing the logout. An account-cancellation
 * row appears only for one hard-coded phone number.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityAccountSafeBinding;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.util.CacheCleaner;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter3;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

/**
 * 账号安全
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener, LedgerCallback {

    private ActivityAccountSafeBinding binding;

    RelativeLayout modifyPwdLayout;// 修改密码
    RelativeLayout aboutLayout;// 关于我们
    RelativeLayout agreementLayout;// 用户协议
    RelativeLayout privacyLayout;// 隐私政策
    RelativeLayout cancellationLayout;// 账号注销
    TextView exitView;// 退出
    View maskView;

    private HomeFragmentPresenter3 logoutPresenter;// 退出账号

    private IosCommentDialog confirmDialog;// 提交注销账号申请

    private int retryLimit = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityAccountSafeBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, so the findViewById calls in initViews
        // search this inflated tree.
        setContentView(binding.getRoot());

        initViews();

    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {

    }

    @Override
    public void onLedgerLoaded(LedgerBean ledgerBean) {

    }

    @Override
    public void onCountLoaded(String shipOrder, int i) {

    }

    @Override
    public void onPageLoading() {
        // Finishes the logout: shows a toast, wipes the cache and stored user info, then closes
        // only if MyApplication.userInfo is null afterwards; otherwise the screen stays open.
        CustomToast.showToastWithDuration(this, "退出成功！", 1, "blue");
        // 清理缓存
        new CacheCleaner(this).clean();
        MyApplication.clearUserInfo();
        if (MyApplication.userInfo == null) {
            closeActivity();
        }

    }

    @Override
    public void onPasswordError(String shipOrder) {

    }

    @Override
    public void onCodeSent(String s) {

    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {

    }

    @Override
    public void onSaveError(String s) {

    }

    @Override
    public void onLogout() {

    }

    /**
     * Needs MyApplication.userInfo with non-null datas, because the phone comparison below reads
     * it without a check.
     */
    private void initViews() {
        modifyPwdLayout = findViewById(R.id.rl_modify_pwd);
        aboutLayout = findViewById(R.id.rl_about);
        agreementLayout = findViewById(R.id.rl_xy);
        privacyLayout = findViewById(R.id.rl_ys);
        cancellationLayout = findViewById(R.id.rl_cancellation);
        exitView = findViewById(R.id.tv_exit);
        maskView = findViewById(R.id.viewBg);

        binding.toolbarBinding.tvTitle.setText("账号安全");
        binding.toolbarBinding.rlBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.rlBack.setOnClickListener(this);

        modifyPwdLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        exitView.setOnClickListener(this);
        maskView.setOnClickListener(this);

        // Built once here and reused; the cancellation row only shows it.
        confirmDialog = new IosCommentDialog(this, false, "提交注销账号申请后我们会在3-5个工作日内进行审核并注销，是否提交注销账号申请？", "取消", "提交", "提示");
        confirmDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View view) {
                // This listener acts only on the OK button id and ignores every other button.
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    showProgressDialog("正在提交", true);

                    dismissProgressDialog();
                    showCenterToast("提交成功");
                }
            }
        });

        // The literal comes first in equals, so a null phone gives false instead of an exception.
        // When there is no match, the row keeps its layout visibility and gets no click listener.
        if ("13900000000".equals(MyApplication.userInfo.getDatas().getPhone())) {
            cancellationLayout.setVisibility(View.VISIBLE);
            cancellationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.show();
                }
            });

        }

        // Created last; the logout handler reads logoutPresenter only after a tap, and by then it
        // is set.
        logoutPresenter = new HomeFragmentPresenter3(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void onClick(View v) {
        // maskView is registered with this listener but has no case, so taps on it, like any other
        // unlisted id, do nothing.
        switch (v.getId()) {
            case R.id.tv_exit:// 退出账号
                // A new confirm dialog is built on every tap of the exit button.
                IosCommentDialog logoutDialog = new IosCommentDialog(this, false, "请确认是否退出当前账号？", "取消", "确定", "提示");
                logoutDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_ios_bt_ok) {
                            // 防止多次点击
                            if (ClickThrottle.isFastClick()) {
                                return;
                            }
                            // The user id is sent in its String form; this activity was passed to
                            // the presenter as its callback.
                            logoutPresenter.logout(String.valueOf(MyApplication.userInfo.getDatas().getUserId()));
                        }
                    }
                });
                logoutDialog.show();

                break;
            case R.id.rl_ys:// 隐私政策
                openActivity(PrivacyActivity.class);
                break;
            case R.id.rl_about://关于我们
                openActivity(AboutMeActivity.class);
                break;
            case R.id.rl_modify_pwd://修改密码
                openActivity(PassWordModifyActivity.class);
                break;
            case R.id.rl_xy://用户协议
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.rl_back:// 返回
                closeActivity();
                break;
        }
    }
}

/*
 * Lets the user remove the WeChat binding from the logged-in account. initView creates
 * BindPresenter from this activity, wires the back and unbind buttons and shows the account's
 * phone number. Tapping unbind asks for confirmation; on confirm, a progress dialog opens and the
 * presenter is called with the user id. The answer arrives as onLoadEmpty on success or
 * onDeleteError on failure, and each closes the dialog and shows a toast. The other UserCallback
 * methods do nothing here.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityBindWechatBinding;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.mvp.view.UserCallback;
import com.prinelia.df.datav.presenter.BindPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

/**
 * 绑定管理: shows the logged-in account and unbinds its WeChat through BindPresenter.unbindAccount
 * (reply 1013), whose reply decides what is shown. Opened from PersonCenterFragment after the login check.
 */
public class BindWeChatActivity extends BaseActivity implements View.OnClickListener, UserCallback {

    private ActivityBindWechatBinding binding;
    private BindPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityBindWechatBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        presenter = new BindPresenter(this, this);
        binding.tvTitle.setText("绑定管理");
        binding.rlBack.setOnClickListener(this);
        binding.tvUnbind.setOnClickListener(this);
        // The phone is shown only when the stored user and its data are both present; otherwise
        // the field keeps its layout text.
        if (MyApplication.userInfo != null && MyApplication.userInfo.getDatas() != null) {
            binding.tvPhone.setText(MyApplication.userInfo.getDatas().getPhone());
        }
    }

    private void showBound(boolean bound) {
        binding.tvState.setText(bound ? "已绑定" : "未绑定");
        // The unbound state hides the unbind button, so it cannot be tapped again.
        binding.tvUnbind.setVisibility(bound ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.tv_unbind:
                confirmUnbind();
                break;
        }
    }

    private void confirmUnbind() {
        IosCommentDialog dialog = new IosCommentDialog(this, true, "是否解除微信绑定？解除后将不能使用微信登录", "否", "是", "提示");
        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog source, View view) {
                // Only the confirm button starts the unbind; the other button just closes the
                // dialog without a request.
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    showProgressDialog("正在解绑", true);
                    presenter.unbindAccount(String.valueOf(MyApplication.userInfo.getDatas().getUserId()));
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onPasswordError(String message) {
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
    }

    @Override
    public void onKeywordError(String message) {
    }

    @Override
    public void onLoadEmpty() {
        dismissProgressDialog();
        // Success path: shows a long toast and switches the page to the unbound state.
        CustomToast.showToastWithDuration(this, "解绑成功", 1, "blue");
        showBound(false);
    }

    @Override
    public void onDeleteError(String msg) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, msg, 1, "red");
    }

    @Override
    public void onLogout() {
    }
}

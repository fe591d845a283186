/*
 * Lets the signed-in user change their password. initViews fills the phone field from
 * MyApplication.userInfo and wires the back and finish buttons. A finish tap goes through
 * submitModify, which checks the four trimmed inputs in order and passes the user id and both
 * passwords, each run through StringUtils.encryptPassword, to OperationPresenter. The presenter
 * answers through the RefreshCallback methods: onModifySuccess clears the activity stack and opens
 * the login screen, and onFailure shows the error text. MyApplication.userInfo must be filled
 * before this screen opens, because initViews and submitModify both read from it.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.OperationPresenter;
import com.prinelia.df.datav.model.util.ActivityStackManager;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter.view.RefreshCallback;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;

/**
 * 修改密码
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class PassWordModifyActivity extends BaseActivity implements View.OnClickListener, RefreshCallback {


    TextView tvFinish,//完成
            etUsername;//手机号码
    EditText etOldPwd,//旧密码
            etNewPwd1,//新密码 1
            etNewPwd2;//新密码 2
    TextView tvTitle;

    RelativeLayout rlBack;

    OperationPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_word_modify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_modify);
        initViews();
    }

    private void initViews() {
        // The presenter gets this activity as both context and callback, so its results come back
        // to onModifySuccess and onFailure.
        presenter = new OperationPresenter(this, this);
        tvFinish = findViewById(R.id.tv_finish);
        etUsername = findViewById(R.id.et_username);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd1 = findViewById(R.id.et_new_pwd_1);
        etNewPwd2 = findViewById(R.id.et_new_pwd_2);
        tvTitle = findViewById(R.id.tv_title);
        rlBack = findViewById(R.id.rl_back);

        rlBack.setVisibility(View.VISIBLE);
        tvTitle.setText("修改密码");
        rlBack.setOnClickListener(this);
        tvFinish.setOnClickListener(this);

        // The phone is filled from the logged-in profile, not typed. submitModify still checks it,
        // so an empty or malformed stored number blocks the submit.
        etUsername.setText(MyApplication.userInfo.getDatas().getPhone());
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows one red toast.
     * The phone must be present and pass StringUtils.isValidPhone. Then the old, new and repeat
     * passwords must each be present and pass StringUtils.isValidPassword. Last, the two new
     * entries must match. Example: old "abc123", new "abc1234" and repeat "abc1235" pass every
     * format check but fail the match check. Trimming means leading or trailing spaces never count
     * toward a password.
     */
    private void submitModify() {
        String username = etUsername.getText().toString().trim();
        String oldpwd = etOldPwd.getText().toString().trim();
        String newpwd1 = etNewPwd1.getText().toString().trim();
        String newpwd2 = etNewPwd2.getText().toString().trim();

        if (username == null || username.isEmpty()) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, ValidationMessages.inputPhoneHint, 1, "red");
            return;
        }

        if (!StringUtils.isValidPhone(username)) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, ValidationMessages.invalidPhoneHint, 1, "red");
            return;
        }

        if (oldpwd == null || oldpwd.isEmpty()) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "旧密码不能为空", 1, "red");
            return;
        }

        if (!StringUtils.isValidPassword(oldpwd)) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "旧密码应为6-12位数字字母组合", 1, "red");
            return;
        }

        if (newpwd1 == null || newpwd1.isEmpty()) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "新的密码不能为空", 1, "red");
            return;
        }

        if (!StringUtils.isValidPassword(newpwd1)) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "新的密码应为6-12位数字字母组合", 1, "red");
            return;
        }

        if (newpwd2 == null || newpwd2.isEmpty()) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "重复密码不能为空", 1, "red");
            return;
        }

        if (!StringUtils.isValidPassword(newpwd2)) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "重复密码应为6-12位数字字母组合", 1, "red");
            return;
        }

        if (!newpwd1.equals(newpwd2)) {
            CustomToast.showToastWithDuration(PassWordModifyActivity.this, "两次输入的密码请保持一致", 1, "red");
            return;
        }

        // Only the old password and the first new entry are sent, both encrypted; the repeat entry
        // serves only the match check.
        presenter.submitRequest(MyApplication.userInfo.getDatas().getUserId(), StringUtils.encryptPassword(oldpwd), StringUtils.encryptPassword(newpwd1));

    }

    @Override
    public void onModifySuccess() {
        CustomToast.showToastWithDuration(PassWordModifyActivity.this, "修改密码成功", 1, "blue");
        // The whole stack is cleared through ActivityStackManager before LoginActivity starts, so
        // the user signs in again with the new password instead of going back to earlier screens.
        ActivityStackManager.getInstance().finishAllActivities();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;

            case R.id.tv_finish:
                hideKeyboard(v);
                submitModify();
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // The presenter's error text is shown as it comes in a red toast. The inputs are not
        // cleared, so the user can retry.
        CustomToast.showToastWithDuration(PassWordModifyActivity.this, errorMsg, 1, "red");
    }
}

/*
 * Links a WeChat openId, read from the intent extra "openId", to a phone account using either an
 * SMS code or a password. isCodeLogin selects the mode: it starts true, but initView flips it, so
 * the screen opens in password mode and the toggle button switches back and forth. sendVerifyCode
 * checks the phone, starts a 60-second countdown on the code button and asks BindPresenter for an
 * SMS. submitBind validates the input and calls bindAccount, and the presenter then reports back
 * through UserCallback, where onKeywordError shows a failure and onLogout treats the result as
 * success and closes the screen.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.mvp.view.UserCallback;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter.BindPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;

@RequiresApi(api = Build.VERSION_CODES.M)
public class DoWeChatBindActivity extends BaseActivity implements View.OnClickListener, UserCallback {
    TextView titleText;
    RelativeLayout backLayout;
    TextView getCodeButton, togglePwdButton, loginButton;
    EditText phoneEdit, pwdEdit;
    /**
     * True means SMS-code mode. It picks the validation rules, the error texts and which request
     * kind submitBind sends.
     */
    private boolean isCodeLogin = true;
    private BindPresenter presenter;
    /**
     * Holds the latest countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_we_chat_bind;
    }

    /**
     * Checks run in a fixed order: phone present, phone valid, then code or password present, then
     * format. The first failure shows a toast and returns without a request.
     */
    private void submitBind() {
        String phone = phoneEdit.getText().toString().trim();
        String code = pwdEdit.getText().toString().trim();

        if (phone == null || phone.isEmpty()) {
            CustomToast.showToastWithDuration(this, ValidationMessages.PHONE_EMPTY, 1, "red");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            CustomToast.showToastWithDuration(this, ValidationMessages.PHONE_INVALID, 1, "red");
            return;
        }
        if (code == null || code.isEmpty()) {
            if (isCodeLogin) {
                CustomToast.showToastWithDuration(this, ValidationMessages.CODE_EMPTY, 1, "red");
            } else {
                CustomToast.showToastWithDuration(this, ValidationMessages.PASSWORD_EMPTY, 1, "red");
            }
            return;
        }

        // The password rule applies only in password mode. Code mode is checked by the next test.
        if (!isCodeLogin && !StringUtils.isValidPassword(code)) {
            CustomToast.showToastWithDuration(this, ValidationMessages.PASSWORD_INVALID, 1, "red");
            return;
        }

        // A code must be all digits and exactly six long, so "12345" or "12a456" fails. Password
        // mode skips this because of the isCodeLogin term.
        if ((!StringUtils.isNumber(code) | code.length() != 6) && isCodeLogin) {
            CustomToast.showToastWithDuration(this, ValidationMessages.CODE_INVALID, 1, "red");
            return;
        }

        // With no extras or no "openId" key, an empty openId is sent.
        Bundle bundle = getIntent().getExtras();
        String openId = "";
        if (bundle != null) {
            openId = bundle.getString("openId", "");
        }
        if (isCodeLogin) {
            // The progress dialog is closed again in onKeywordError or onLogout.
            showProgressDialog("正在绑定", true);
            // 1010 forwards the last slot (the code); 1009 forwards the fifth (the encoded password).
            presenter.bindAccount(1010, openId, "", phone, "", code);
        } else {
            showProgressDialog("正在绑定", true);
            presenter.bindAccount(1009, openId, "", phone, StringUtils.encodePassword(code), "");
        }

    }

    /**
     * Counts down 60 000 ms in 1000 ms steps, and each tick shows whole seconds left. For example,
     * a millisUntilFinished of 42 300 shows "42秒".
     */
    private void startCountDown() {
        // 创建 CountDownTimer 实例，总时长为 60 秒，间隔为 1 秒
        countDownTimer = new CountDownTimer(60000, 1000) {

            // 每隔 1 秒调用一次 onTick 方法
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算剩余时间（秒）
                long secondsLeft = millisUntilFinished / 1000;
                // 更新 TextView 显示剩余时间
                getCodeButton.setText(secondsLeft + "秒");
                // The button is disabled on every tick so repeated taps cannot start a second
                // timer or send another SMS while counting.
                getCodeButton.setEnabled(false);
                getCodeButton.setClickable(false);
            }

            // 倒计时结束时调用 onFinish 方法
            @Override
            public void onFinish() {
                // 更新 TextView 显示
                getCodeButton.setText("获取验证码");
                getCodeButton.setEnabled(true);
                getCodeButton.setClickable(true);
            }
        }.start(); // 启动倒计时
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views, so it has to run after the content view is set.
        this.setContentView(R.layout.activity_do_we_chat_bind);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the code button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPasswordError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_exit:
                closeActivity();
                break;
            case R.id.tv_get_code:
                sendVerifyCode();
                break;

            // The toggle flips the mode, shows or hides the code button and swaps the hint. It
            // also clears the field, limits input to 18 or 6 characters and switches the keyboard
            // type.
            case R.id.tv_to_pwd:
                if (isCodeLogin) {
                    isCodeLogin = false;
                    getCodeButton.setVisibility(View.GONE);
                    pwdEdit.setHint("输入密码");
                    togglePwdButton.setText("验证码绑定");
                    pwdEdit.setText("");
                    pwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128),
                    // so the input is masked text.
                    pwdEdit.setInputType(129);//切换为密码输入
                } else {
                    isCodeLogin = true;
                    getCodeButton.setVisibility(View.VISIBLE);
                    pwdEdit.setHint("输入验证码");
                    togglePwdButton.setText("账号密码绑定");
                    pwdEdit.setText("");
                    pwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);//切换为验证码输入
                }

                break;

            case R.id.tv_login:
                hideKeyboard(v);
                submitBind();
                break;
        }
    }

    /**
     * Only the trimmed number is validated and sent. A blank or whitespace-only entry stops at the
     * empty-phone toast.
     */
    public void sendVerifyCode() {
        if (phoneEdit.getText() == null || phoneEdit.getText().toString().trim().isEmpty()) {
            CustomToast.showToastWithDuration(this, ValidationMessages.PHONE_EMPTY, 1, "red");
            return;
        }
        // The number is checked and sent trimmed, as submitBind trims it.
        if (StringUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
            // The countdown starts before the SMS request and runs whether or not the request
            // succeeds.
            startCountDown();
            presenter.sendSmsCode(phoneEdit.getText().toString().trim());
        } else {
            CustomToast.showToastWithDuration(this, ValidationMessages.PHONE_INVALID, 1, "red");
        }

    }

    public void initView() {
        // The presenter must exist before any click reaches sendVerifyCode or submitBind.
        presenter = new BindPresenter(this,this);
        titleText = findViewById(R.id.tv_title);
        titleText.setText("");

        backLayout = findViewById(R.id.rl_back);
        backLayout.setVisibility(View.VISIBLE);
        // The back row closes the screen through its own lambda, since rl_back has no case in
        // onClick.
        backLayout.setOnClickListener(v -> closeActivity());
        getCodeButton = findViewById(R.id.tv_get_code);
        getCodeButton.setOnClickListener(this);
        togglePwdButton = findViewById(R.id.tv_to_pwd);
        togglePwdButton.setOnClickListener(this);
        ImageView weChatLogin = findViewById(R.id.wx_login);
        phoneEdit = findViewById(R.id.et_phone_number);
        pwdEdit = findViewById(R.id.et_pwd);
        loginButton = findViewById(R.id.tv_login);
        loginButton.setOnClickListener(this);

        // isCodeLogin is still true here, so this always takes the first branch and opens in
        // password mode. The two branches copy the toggle in onClick, and a change to one needs
        // the same change in the other.
        if (isCodeLogin) {
            isCodeLogin = false;
            getCodeButton.setVisibility(View.GONE);
            pwdEdit.setHint("输入密码");
            togglePwdButton.setText("验证码绑定");
            pwdEdit.setText("");
            pwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            pwdEdit.setInputType(129);//切换为密码输入
        } else {
            isCodeLogin = true;
            getCodeButton.setVisibility(View.VISIBLE);
            pwdEdit.setHint("输入验证码");
            togglePwdButton.setText("账号密码绑定");
            pwdEdit.setText("");
            pwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);//切换为验证码输入
        }
    }

    @Override
    public void onKeywordError(String msg) {
        // Of the error callbacks here, only this one closes the progress dialog. onPasswordError
        // and onDeleteError are empty.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, msg, 1, "red");
    }

    @Override
    public void onDeleteError(String msg) {

    }

    @Override
    public void onLogout() {
        //绑定成功 跳转回之前页面
        dismissProgressDialog();
        // The toast is shown before closeActivity so the success message appears as the screen
        // closes.
        CustomToast.showToastWithDuration(this, "绑定成功！", 1, "blue");
        closeActivity();
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean user) {
    }
}

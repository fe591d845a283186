/*
 * Registration screen where the user enters a phone number, requests an SMS code, ticks the
 * agreement box and submits. Each action is checked first, and a failed check shows a red toast
 * and stops. A valid code request starts a 60-second countdown on the code button and then calls
 * the presenter. The presenter reports back through the callback methods: a success message closes
 * the screen with RESULT_OK, and an error message shows a toast. Both the back arrow and the
 * system back action open a confirmation dialog before the screen closes.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.FileUploadPresenter;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.mvp.view.GoodsSelectCallback;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.prinelia.df.datav.ui.customview.CommonDialog;

public class RegisterActivity extends BaseActivity implements GoodsSelectCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ivCheckBox)
    ImageView ivCheckBox;
    @BindView(R.id.etPhoneNumber)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.etVerificationCode)
    AppCompatEditText etVerificationCode;
    @BindView(R.id.tvCodeGet)
    TextView tvCodeGet;

    /**
     * Starts unticked and is flipped only by taps on ivCheckBox. submitRegister refuses to send
     * while it is false.
     */
    private boolean agreementChecked = false;
    /**
     * Created in initViews. requestVerificationCode and submitRegister both dereference it, so
     * they can only work once onCreate has run.
     */
    private FileUploadPresenter presenter;
    /**
     * Holds the running timer so onDestroy can cancel it. Each code request replaces the reference
     * with a new timer.
     */
    private CountDownTimer countDownTimer;


    /**
     * Dereferences tvTitle and rlBack, so it must run after the views have been bound.
     */
    private void initViews() {
        // 初始化 Presenter
        presenter = new FileUploadPresenter(this, this);
        tvTitle.setText("注册");
        rlBack.setVisibility(View.VISIBLE);
    }


    /**
     * Counts down 60000 ms in 1000 ms steps. Integer division makes the label whole seconds, so
     * 59999 ms left shows "59s".
     */
    private void startCountDown(){
        tvCodeGet.setBackgroundColor(Color.parseColor("#ffffff"));
        tvCodeGet.setTextColor(Color.parseColor("#ff6a00"));
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCodeGet.setText((millisUntilFinished / 1000) + "s");
                // The button is disabled on every tick, which blocks repeat requests until
                // onFinish re-enables it.
                tvCodeGet.setEnabled(false);
                tvCodeGet.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Restores the button's enabled state, label, blue background and white text so a
                // new code can be requested.
                tvCodeGet.setText("重新获取");
                tvCodeGet.setEnabled(true);
                tvCodeGet.setClickable(true);
                tvCodeGet.setBackgroundResource(R.drawable.shape_blue_large);
                tvCodeGet.setTextColor(Color.parseColor("#ffffff"));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Used here as the success callback from the presenter. It shows the message, returns
     * RESULT_OK with an empty intent and closes the screen.
     */
    @Override
    public void onAddressLoaded(String message) {
        CustomToast.showToastWithDuration(this, message, 1, "blue");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * One handler serves four views; the binding class attaches it to each of these ids.
     */
    @OnClick({R.id.tvCodeGet,R.id.tvSubmit,R.id.ivCheckBox,R.id.rl_back})
    public void click(View view){
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.ivCheckBox:
                hideKeyboard(view);
                // Toggles the flag and swaps the checkbox image to match its new state.
                if (agreementChecked) {
                    agreementChecked = false;
                    ivCheckBox.setBackgroundResource(R.mipmap.weixuanzhong_btn);
                } else {
                    agreementChecked = true;
                    ivCheckBox.setBackgroundResource(R.mipmap.xuanzhong_btn);
                }
                break;
            case R.id.tvSubmit:
                // Hides the keyboard before validation so the toast is not covered.
                hideKeyboard(view);
                submitRegister();
                break;
            case R.id.tvCodeGet:
                requestVerificationCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(int id, String view) {

    }

    @Override
    public void onItemChanged(int id, String view) {

    }

    @Override
    public void onKeywordError(String message) {
        CustomToast.showToastWithDuration(this, message, 1, "red");
    }

    /**
     * Never calls super, so leaving this screen always goes through the dialog. Only onConfirm
     * closes the activity, and onCancel leaves everything as it was.
     */
    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所填信息将会丢失，确认退出?");
        builder.setPositiveText("确认");
        builder.setNegativeText("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String value) {
                closeActivity();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.build().show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    public void requestVerificationCode(){
        // Rejects a null or blank number before format validation, so each case gets its own
        // message.
        if (etPhoneNumber.getText() == null|| etPhoneNumber.getText().toString().trim().isEmpty()) {
            CustomToast.showToastWithDuration(this, ValidationMessages.inputPhoneHint, 1, "red");
            return;
        }
        if (!StringUtils.isValidPhone(etPhoneNumber.getText().toString().trim())) {
            CustomToast.showToastWithDuration(this, ValidationMessages.invalidPhoneHint, 1, "red");
            return;
        }
        // The countdown starts before the request is sent, so the button is locked whatever the
        // presenter's outcome.
        startCountDown();
        presenter.sendSmsCode(etPhoneNumber.getText().toString().trim());
    }

    /**
     * 提交注册
     */
    public void submitRegister(){
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String smsCode = etVerificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNumber)) {
            CustomToast.showToastWithDuration(this, "请输入手机号", 1, "red");
            return;
        }
        if (!StringUtils.isValidPhone(phoneNumber)) {
            CustomToast.showToastWithDuration(this, "请输入正确的手机号", 1, "red");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            CustomToast.showToastWithDuration(this, "请输入短信验证码", 1, "red");
            return;
        }
        // Only a minimum length of 6 is checked here, so for example "12345" stops at this point.
        if (smsCode.length() < 6) {
            CustomToast.showToastWithDuration(this, "短信验证码应为6位数字", 1, "red");
            return;
        }
        // Checked last, so input errors are reported before the agreement reminder.
        if (!agreementChecked) {
            CustomToast.showToastWithDuration(this, "请确认已阅读并同意用户协议和隐私政策后继续", 1, "red");
            return;
        }
        // Only the phone number and the SMS code vary; every other argument is a fixed value.
        presenter.submitRegistration(1016,"", "","","",phoneNumber,"","",smsCode,"","","","","","1","5");
    }
}

/*
 * Runs the login screen, which accepts either a phone number with a password or a phone number
 * with an SMS code, and also WeChat login. The form is checked locally, then sent to
 * HomeFragmentPresenter3 with a form type that marks the login kind. The presenter answers through
 * the LedgerCallback methods: onUserInfoLoaded saves the user and opens the main screen, while
 * onCountLoaded and onPasswordError report failures. WeChat login arrives in two steps: onResume
 * finds an authorization code saved in preferences, exchanges it for a union id over HTTP, and
 * then submits that id to the presenter. The codeLoginMode flag decides which validation, which
 * input type and which form type apply.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter3;
import com.prinelia.df.datav.databinding.ActivityLoginBinding;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.WeChatShareHelper;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;

@RequiresApi(api = Build.VERSION_CODES.M)
public class LoginActivity extends BaseActivity implements View.OnClickListener, LedgerCallback {

    EditText phoneEdit;
    EditText pwdEdit;
    TextView pwdLoginView;
    TextView getCodeView;
    ImageView wxLoginView;
    /**
     * Starts false, but initView flips it once, so the screen actually opens in SMS-code mode.
     */
    private boolean codeLoginMode = false;
    private ActivityLoginBinding binding;
    private HomeFragmentPresenter3 presenter;

    private IosCommentDialog unionDialog;
    private IosCommentDialog roleDialog;
    private IosCommentDialog statusDialog; //审核未通过弹窗
    /**
     * Filled from the token response's unionid and passed to the bind screen when the user accepts
     * the unbound-WeChat dialog.
     */
    private String openId = "";
    /**
     * When true, the exit button is hidden and back presses are swallowed, so the user cannot
     * leave without logging in.
     */
    private boolean fromLogout = false;
    /**
     * Kept so a running countdown can be cancelled before a new one starts and when the activity
     * is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public static void start2(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 从退出登录进入，返回时不可退出
     */
    public static void startFromLogout(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // initView compares this extra with the same literal to set fromLogout; start2 omits it,
        // so that entry keeps back and exit enabled.
        intent.putExtra("key_type", "fromLogout");
        context.startActivity(intent);
    }

    private void startCountdown() {
        // Cancelling first stops two timers from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 seconds with a tick each second; 42,500 ms remaining shows 42 because the
        // division drops the fraction.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                getCodeView.setText(millisUntilFinished / 1000 + "秒");
                // The button stays disabled for the whole countdown so no second SMS can be
                // requested until onFinish re-enables it.
                getCodeView.setEnabled(false);
                getCodeView.setClickable(false);
            }

            public void onFinish() {
                getCodeView.setText("获取验证码");
                getCodeView.setEnabled(true);
                getCodeView.setClickable(true);
            }
        }.start();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone empty, phone format, input
     * empty, then the password rule or the code rule depending on the mode.
     */
    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        if (phone == null || phone.isEmpty()) {
            CustomToast.showToastWithDuration(this, ValidationMessages.phoneEmpty, Toast.LENGTH_LONG, "red");
            return;
        }
        if (!StringUtils.isMobileNumber(phone)) {
            CustomToast.showToastWithDuration(this, ValidationMessages.phoneInvalid, Toast.LENGTH_LONG, "red");
            return;
        }

        if (pwd == null || pwd.isEmpty()) {
            // The same field holds either a password or a code, so the empty message depends on
            // the current mode.
            if (codeLoginMode) {
                CustomToast.showToastWithDuration(this, ValidationMessages.codeEmpty, Toast.LENGTH_LONG, "red");
            } else {
                CustomToast.showToastWithDuration(this, ValidationMessages.passwordEmpty, Toast.LENGTH_LONG, "red");
            }
            return;
        }

        if (codeLoginMode == false) {
            if (!StringUtils.isPasswordValid(pwd)) {
                CustomToast.showToastWithDuration(this, ValidationMessages.passwordInvalid, Toast.LENGTH_LONG, "red");
                return;
            }
        }

        // In code mode the input must pass isValidCode and be exactly 6 characters long; in
        // password mode this check is skipped.
        if ((!StringUtils.isValidCode(pwd) | pwd.length() != 6) && codeLoginMode == true) {
            CustomToast.showToastWithDuration(this, ValidationMessages.codeInvalid, Toast.LENGTH_LONG, "red");
            return;
        }


        if (codeLoginMode) {
            //验证码登录
            showProgressDialog("正在登录", true);
            // Code login sends the raw code with form type 1003.
            presenter.submitForm(1003, phone, pwd, "false", "");
        } else {
            //密码登录
            showProgressDialog("正在登录", true);
            // Password login sends the encoded password, never the typed text, with form type
            // 1000.
            presenter.submitForm(1000, phone, StringUtils.encodePassword(pwd), "false", "");
        }
    }

    private void fetchWeChatToken(String requestWxTokenBeanWxCode) {
        showProgressDialog("正在登录", true);
        String appID = "YOUR_WECHAT_APP_ID";
        String secretID = "YOUR_WECHAT_APP_SECRET";

        StringBuffer portal = new StringBuffer();
        // The base address comes from the datav.wechat.base system property and falls back to
        // ApiUrls.BASE_URL.
        portal.append(System.getProperty("datav.wechat.base", ApiUrls.BASE_URL) + "sns/oauth2/access_token");
        portal.append("?appid=");
        portal.append(appID);
        portal.append("&secret=");
        portal.append(secretID);
        portal.append("&code=");
        portal.append(requestWxTokenBeanWxCode);
        portal.append("&grant_type=authorization_code");

        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(portal.toString());
        builder.get();
        Request resp = builder.build();
        Call call = client.newCall(resp);
        // The request is asynchronous, so this method returns at once and the progress dialog
        // stays up until one of the callbacks dismisses it.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("getAccessToken", "onFailure: ");
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();

                Log.d("getAccessToken", "onResponse: ");

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    String accessToken = jsonObject.getString("access_token");
                    // The union id is stored in the field because the bind dialog shown later for
                    // an unbound account reads it from there.
                    openId = jsonObject.getString("unionid");

                    // Only the union id goes to the presenter, with form type 1011 and empty phone
                    // and password.
                    presenter.submitForm(1011, "", "", "", openId);
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }

            }
        });
    }

    private void initView() {

        // Any other value, or no extra at all, leaves fromLogout false.
        fromLogout = "fromLogout".equals(getIntent().getStringExtra("key_type"));

        binding.toolbar.getRoot().setBackgroundResource(R.color.white);
        presenter = new HomeFragmentPresenter3(this, this);
        wxLoginView = findViewById(R.id.wx_login);
        phoneEdit = findViewById(R.id.et_phone_number);
        pwdEdit = findViewById(R.id.et_pwd);
        getCodeView = findViewById(R.id.tv_get_code);//验证码
        TextView registerView = findViewById(R.id.tvRegister);
        getCodeView.setOnClickListener(this);
        pwdLoginView = findViewById(R.id.tv_to_pwd);
        pwdLoginView.setOnClickListener(this);
        binding.toolbar.tvRight.setVisibility(View.GONE);
        binding.toolbar.rlExit.setVisibility(fromLogout ? View.GONE : View.VISIBLE);
        binding.toolbar.rlExit.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        wxLoginView.setOnClickListener(this);

        SharedPreferences pref = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // The phone saved by onUserInfoLoaded after the last successful login prefills the field.
        String myDrverAccount = pref.getString("myDrverAccount", phoneEdit.getText().toString());
        if (myDrverAccount != null && !myDrverAccount.isEmpty()) {
            phoneEdit.setText(myDrverAccount);
        }


        // The three dialogs are built once here and shown later by onCountLoaded, depending on the
        // failure type.
        unionDialog = new IosCommentDialog(this, false, "您当前微信未绑定账号，是否现在绑定？", "取消", "确定", "未绑定账号");
        roleDialog = new IosCommentDialog(this, false, "角色不符无法登录", "取消", "确定", "提示");
        statusDialog = new IosCommentDialog(this, false, "您的账号为审核中或审核不通过状态，暂时无法登录", "取消", "确定", "提示");
        unionDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View v) {
                switch (v.getId()) {

                    case R.id.dialog_ios_bt_ok:

                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openId);
                        // The union id from the last WeChat token exchange is handed to the bind
                        // screen.
                        openActivityWithExtras(DoWeChatBindActivity.class, bundle);

                        break;
                }
            }
        });
        roleDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View v) {
                switch (v.getId()) {

                    case R.id.dialog_ios_bt_ok:
                        roleDialog.dismiss();
                        break;
                }
            }
        });

        statusDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View v) {
                switch (v.getId()) {

                    case R.id.dialog_ios_bt_ok:
                        statusDialog.dismiss();
                        break;
                }
            }
        });

        // Since codeLoginMode starts false, the else branch runs and the screen opens in code mode
        // with a 6-digit numeric field.
        if (codeLoginMode == true) {
            codeLoginMode = false;
            getCodeView.setVisibility(View.GONE);
            pwdEdit.setHint("输入密码");
            pwdLoginView.setText("验证码登录");
            pwdEdit.setText("");
            // Password mode allows up to 18 characters and masks the input.
            InputFilter[] filters = {new InputFilter.LengthFilter(18)};
            pwdEdit.setFilters(filters);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            codeLoginMode = true;
            getCodeView.setVisibility(View.VISIBLE);
            pwdEdit.setHint("输入验证码");
            pwdLoginView.setText("账号密码登录");
            pwdEdit.setText("");
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            pwdEdit.setFilters(filters);
            pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }


    }

    /**
     * Only closes the progress dialog; nothing else is done here.
     */
    @Override
    public void onLogout() {
        dismissProgressDialog();

    }


    @Override
    public void onCountLoaded(String loadedCount, int type) {
        dismissProgressDialog();
        if (type == 305) {
            unionDialog.show();
        } else if (type == 1920) {
            roleDialog.show();
        } else if (type == 1923) {
            statusDialog.show();
        } else if (type == 405) {
            // 不提示
        } else if (type == 406) {
            // 不提示
        } else {
            CustomToast.showToastWithDuration(this, "登录失败" + loadedCount, Toast.LENGTH_LONG, "red");
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing when the screen was opened after a logout.
        if (fromLogout) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate, and its root is set as the content view
        // afterwards, so the binding fields and findViewById in initView refer to the same view
        // tree.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void initImmersionBar() {
        // The toolbar is marked as the title bar so it sits below the transparent status bar; dark
        // status icons keep them visible on the white toolbar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    /**
     * The countdown starts before the SMS request is sent, so the button is locked even if sending
     * fails.
     */
    public void requestVerifyCode() {
        if (phoneEdit.getText() == null ||
                phoneEdit.getText().toString().trim().isEmpty()) {
            CustomToast.showToastWithDuration(this, ValidationMessages.phoneEmpty, Toast.LENGTH_LONG, "red");
            return;
        }
        if (StringUtils.isMobileNumber(phoneEdit.getText().toString().trim())) {
            startCountdown();
            presenter.sendSmsCode(phoneEdit.getText().toString().trim());
        } else {
            CustomToast.showToastWithDuration(this, ValidationMessages.phoneInvalid, Toast.LENGTH_LONG, "red");
            return;
        }


    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoBean info) {
        // The user is saved to the application and preferences before the next screen opens, so
        // that screen can read them.
        MyApplication.saveUserInfo(info);
        MyApplication.userId = info.getDatas().getUserId();
        MyApplication.wxRegistered = true;

        SharedPreferences pref = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // Each write is committed on its own and synchronously; myDrverAccount is the value
        // initView reads back to prefill the phone field.
        pref.edit().putLong("myUserId", MyApplication.userId).commit();
        pref.edit().putString("myUserName", MyApplication.userName).commit();
        pref.edit().putString("myUserPhone", info.getDatas().getPhone()).commit();
        pref.edit().putInt("realNameState", MyApplication.status).commit();
        pref.edit().putLong("id", MyApplication.timestamp).commit();
        pref.edit().putString("identityCardNum", MyApplication.deviceToken).commit();
        pref.edit().putString("myDrverAccount", phoneEdit.getText().toString()).commit();
        dismissProgressDialog();
        // The login screen finishes after opening the main screen, so back from there does not
        // return here.
        openActivityAndFinish(ShipperMainActivity.class);

    }

    @Override
    public void onLedgerLoaded(LedgerBean ledgerBean) {

    }

    @Override
    public void onCodeSent(String code) {

    }

    @Override
    public void onClick(View view) {
        // A click too soon after the previous one is dropped for every button, which stops double
        // login submissions.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.wx_login:

                // This only starts the WeChat request; the login continues in onResume once a code
                // has been saved in the wxUserInfo preferences.
                WeChatShareHelper.getInstance(LoginActivity.this).requestWxLogin();

                break;

            case R.id.tv_get_code://获取验证码
                requestVerifyCode();
                break;
            case R.id.tv_login://登录
                hideKeyboard(view);
                login();

                break;
            case R.id.tvRegister:
                startActivity(new Intent(this, RegisterRoleActivity.class));
                break;

            case R.id.tv_to_pwd:
                // Same toggle as at the end of initView: each tap switches mode, clears the field
                // and swaps its length limit and input type.
                if (codeLoginMode == true) {
                    codeLoginMode = false;
                    getCodeView.setVisibility(View.GONE);
                    pwdEdit.setHint("输入密码");
                    pwdLoginView.setText("验证码登录");
                    pwdEdit.setText("");
                    InputFilter[] filters = {new InputFilter.LengthFilter(18)};
                    pwdEdit.setFilters(filters);
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    codeLoginMode = true;
                    getCodeView.setVisibility(View.VISIBLE);
                    pwdEdit.setHint("输入验证码");
                    pwdLoginView.setText("账号密码登录");
                    pwdEdit.setText("");
                    InputFilter[] filters = {new InputFilter.LengthFilter(6)};
                    pwdEdit.setFilters(filters);
                    // Code mode allows 6 digits, the same length the code check in login requires.
                    pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                break;

            case R.id.rl_exit:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An empty string means no WeChat authorization is pending, so a normal resume does
        // nothing.
        SharedPreferences pref = getSharedPreferences("wxUserInfo", Context.MODE_PRIVATE);
        String wxCode = pref.getString("code", "");
        if (!wxCode.isEmpty()) {
            showProgressDialog("正在登录", true);
            fetchWeChatToken(wxCode);
            SharedPreferences.Editor editor = getSharedPreferences("wxUserInfo", Context.MODE_PRIVATE).edit();
            // The saved code is cleared right after use, so a later resume does not exchange the
            // same code again.
            editor.clear();
            editor.commit();
        }

    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled here so its ticks stop touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveError(String errorMsg) {

    }

    @Override
    public void onPasswordError(String errorMsg) {
        // Any password error gets the same generic failure toast; the error text is not shown.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, "登录失败", Toast.LENGTH_LONG, "red");
    }


    @Override
    public void onPageLoading() {

    }
}

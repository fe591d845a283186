/*
 * Collects a personal cargo account's registration form (name, ID number, phone, SMS code,
 * password twice, two photos and agreement consent) and submits it through FileUploadPresenter.
 * Tapping either photo slot stores 1007 or 1008 in pickerRequestCode and then requests camera and
 * storage permissions; pickImage opens a Matisse picker under that code, and onActivityResult
 * previews the chosen image with Glide and uploads it under the same code. onItemChanged then
 * keeps the returned URL in papersUrl or emblemUrl, and the submit button sends both fields along
 * with the form. Each presenter callback dismisses the progress dialog, and the success callback
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.prinelia.df.datav.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.FileUploadPresenter;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.mvp.view.GoodsSelectCallback;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * Passes itself to FileUploadPresenter as both arguments and implements GoodsSelectCallback, so
 * presenter results come back through onItemSelected, onAddressLoaded, onItemChanged and
 * onKeywordError.
 */
@RuntimePermissions//给activity添加的注解
public class RegisterCargoPersonalActivity extends BaseActivity implements GoodsSelectCallback {
    /**
     * Context that Glide uses in onActivityResult when loading the picked image into a photo slot.
     */
    private Activity activity = this;
    private TextView tvTitle;
    private RelativeLayout rlBack;
    private EditText etContacts;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCodeGet;
    private EditText etLegalId;
    private EditText etPswd1;
    private EditText etPswd2;

    private ImageView ivCheckBox;
    private TextView tvAgreement;
    private TextView tvPrivacy;

    private TextView tvSubmit;
    private ImageView ivPapers;
    private ImageView ivNationalEmblem;
    private FileUploadPresenter presenter;

    /**
     * Both stay null until onItemChanged receives type 1007 or 1008, and submitRegistration is
     * sent whatever they hold at that moment.
     */
    private String papersUrl;
    private String emblemUrl;
    /**
     * Shared between the photo click handlers and pickImage: a click writes 1007 or 1008 here
     * before the permission request, and pickImage reads it later as the picker's request code.
     */
    private int pickerRequestCode = 1007;

    /**
     * Toggled only by the checkbox click; the submit handler refuses to send while it is false.
     */
    private boolean agreed = false;

    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_cargo_personal;
    }

    /**
     * Uses tvTitle and rlBack straight away, so onCreate must look those two views up before
     * calling this.
     */
    private void initViews() {
        presenter = new FileUploadPresenter(this, this);
        tvTitle.setText("注册");
        rlBack.setVisibility(View.VISIBLE);
        etContacts = findViewById(R.id.et_contacts);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCodeGet = findViewById(R.id.tv_code_get);

        etLegalId = findViewById(R.id.et_legal_id);
        etPswd1 = findViewById(R.id.et_pswd1);
        etPswd2 = findViewById(R.id.et_pswd2);

        ivCheckBox = findViewById(R.id.ivCheckBox);
        tvAgreement = findViewById(R.id.tvyhxy);
        tvPrivacy = findViewById(R.id.tvyszc);

        tvSubmit = findViewById(R.id.tvSubmit);
        ivPapers = findViewById(R.id.iv_papers);
        ivNationalEmblem = findViewById(R.id.iv_national_emblem);

        etContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space the moment it appears. For example, typing a space after
                // "abc" in "abcd" gives "abc d" with start 3, which becomes "abcd" with the cursor
                // at 3.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    // setText fires this watcher again, but the new text has no spaces, so the
                    // second pass changes nothing and the loop ends.
                    etContacts.setText(str1);
                    etContacts.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //点击获取验证码触发获取短信验证码
        tvCodeGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.hideKeyboard(v);
                // sendSmsCode checks the phone number itself and only then starts the countdown
                // and the request.
                sendSmsCode();
            }
        });

        //选中框
        ivCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.hideKeyboard(view);
                // The background image is the only visible sign of the state, so it is swapped on
                // every toggle.
                if (agreed) {
                    //已选中转未选中
                    agreed = false;
                    ivCheckBox.setBackgroundResource(R.mipmap.weixuanzhong_btn);
                } else {
                    //未选中转已选中
                    agreed = true;
                    ivCheckBox.setBackgroundResource(R.mipmap.xuanzhong_btn);
                }
            }
        });

        //用户协议
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.hideKeyboard(view);
                RegisterCargoPersonalActivity.this.openActivity(UserAgreementActivity.class);
            }
        });
        //隐私政策
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.hideKeyboard(view);
                RegisterCargoPersonalActivity.this.openActivity(PrivacyActivity.class);
            }
        });
        //授权图片
        ivPapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the permission request because the picker opens later, possibly after
                // a rationale dialog, and reads this field at that point.
                pickerRequestCode = 1007;
                RegisterCargoPersonalPermissions.requestCameraAndStoragePermission(RegisterCargoPersonalActivity.this);
            }
        });

        //国徽面
        ivNationalEmblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the other photo slot, but under code 1008, which onActivityResult
                // and onItemChanged route to ivNationalEmblem and emblemUrl.
                pickerRequestCode = 1008;
                RegisterCargoPersonalPermissions.requestCameraAndStoragePermission(RegisterCargoPersonalActivity.this);
            }
        });

        //注册按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in a fixed order (name, ID number, phone, code, password,
                // repeat, consent). The first failure shows a red toast and returns, so only one
                // problem is reported per tap.
                BaseActivity.hideKeyboard(view);
                //check姓名
                if (StringUtils.isEmpty(etContacts.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入联系人姓名", 1, "red");
                    return;
                }
                // After trimming, the name must pass isValidName and be 2 to 6 characters long.
                // "张三" (2) passes, while a single character or a 7-character string is rejected
                // here.
                if (!StringUtils.isValidName(etContacts.getText().toString().trim()) || etContacts.getText().toString().trim().length() < 2 || etContacts.getText().toString().trim().length() > 6) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "姓名应为2-6位汉字", 1, "red");
                    return;
                }
                //check身份证
                if (StringUtils.isEmpty(etLegalId.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入身份证号", 1, "red");
                    return;
                }
                // Only a lower bound is applied here: any trimmed value of 18 or more characters
                // passes this step.
                if (etLegalId.getText().toString().trim().length() < 18) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入正确的身份证号", 1, "red");
                    return;
                }
                //check手机号
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入手机号", 1, "red");
                    return;
                }
                if (!StringUtils.isValidPhone(etPhone.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入正确的手机号", 1, "red");
                    return;
                }
                //check验证码
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入短信验证码", 1, "red");
                    return;
                }
                // Again only a minimum: a trimmed code of 6 or more characters passes.
                if (etCode.getText().toString().trim().length() < 6) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "短信验证码应为6位数字", 1, "red");
                    return;
                }
                //check密码
                if (StringUtils.isEmpty(etPswd1.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请输入登录密码", 1, "red");
                    return;
                }
                if (!StringUtils.isValidPassword(etPswd1.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "密码应为6-12位数字字母组合", 1, "red");
                    return;
                }

                if (StringUtils.isEmpty(etPswd2.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请再次输入密码", 1, "red");
                    return;
                }
                // Both passwords are trimmed before comparing, so "abc123 " and "abc123" count as
                // matching.
                if (!etPswd1.getText().toString().trim().equals(etPswd2.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "两次输入的密码请保持一致", 1, "red");
                    return;
                }
                if (!agreed) {
                    CustomToast.showToastWithDuration(RegisterCargoPersonalActivity.this, "请确认已阅读并同意用户协议和隐私政策后继续", 1, "red");
                    return;
                }
                // The dialog cannot be cancelled by the user and stays up until a presenter
                // callback dismisses it. The trimmed password is sent through
                // StringUtils.encryptPassword, and papersUrl and emblemUrl are sent as they
                // currently stand.
                showProgressDialog("提交中...", false);
                //请求接口
                presenter.submitRegistration(
                        1016,
                        etContacts.getText().toString().trim(),
                        "",
                        "",
                        "",
                        etPhone.getText().toString().trim(),
                        StringUtils.encryptPassword(etPswd1.getText().toString().trim()),
                        etLegalId.getText().toString().trim(),
                        etCode.getText().toString().trim(),
                        papersUrl,
                        emblemUrl,
                        "",
                        "",
                        "",
                        "0",
                        "5"
                );
            }
        });
    }

    /**
     * Images only, with in-picker camera capture through a FileProvider authority. requestCode
     * comes back to onActivityResult to tell the two photo slots apart, and maxPick limits the
     * selection (pickImage passes 1).
     */
    private void openImagePicker(int requestCode, int maxPick) {
        Matisse.from(RegisterCargoPersonalActivity.this).choose(MimeType.ofImage()).showSingleMediaType(true)
                .capture(true).captureStrategy(new CaptureStrategy(true, "com.prinelia.df.datav.PhotoPicker")).countable(true).maxSelectable(maxPick).restrictOrientation(1).thumbnailScale(0.8f).theme(R.style.Matisse_Zhihu).imageEngine(new GlideEngine()).forResult(requestCode);
    }

    private void startCountdown() {
        // Ticks every 1000 ms for 60000 ms. The button is disabled from the first tick, so it
        // cannot be tapped again while the countdown runs.
        countDownTimer = new CountDownTimer(60000, 1000) { // 60秒倒计时
            public void onTick(long millisUntilFinished) {
                // Integer division, so 59400 ms left shows "59s".
                tvCodeGet.setText((millisUntilFinished / 1000) + "s");
                tvCodeGet.setEnabled(false); // 禁用按钮
                tvCodeGet.setClickable(false);
                tvCodeGet.setBackground(null);
                tvCodeGet.setTextColor(Color.parseColor("#999999"));
            }

            public void onFinish() {
                tvCodeGet.setText("重新获取");
                tvCodeGet.setEnabled(true); // 启用按钮
                tvCodeGet.setClickable(true);
                // Restores the enabled look that onTick removed by clearing the background and
                // greying the text.
                tvCodeGet.setBackground(getResources().getDrawable(R.drawable.shape_blue_large));
                tvCodeGet.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }.start();
    }

    /**
     * Runs once the camera and storage permissions are granted, and picks a single image under the
     * code most recently stored by a photo click.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pickImage() {
        openImagePicker(pickerRequestCode, 1);
    }


    public void sendSmsCode() {
        if (etPhone.getText() != null && !etPhone.getText().toString().trim().isEmpty()) {
            if (StringUtils.isValidPhone(etPhone.getText().toString().trim())) {
                // The countdown starts before the request is sent, so the button locks at once
                // even if the request later fails.
                startCountdown();
                presenter.sendSmsCode(etPhone.getText().toString().trim());
            } else {
                CustomToast.showToastWithDuration(this, ValidationMessages.invalidPhoneHint, 1, "red");
            }

        } else {
            CustomToast.showToastWithDuration(this, ValidationMessages.inputPhoneHint, 1, "red");
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(final PermissionRequest request) {
        // "下一步" lets the permission request go ahead through request.proceed(), and "取消" abandons
        // it through request.cancel().
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要写内部存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Reports the presenter's message to the user. Like every callback below, it first dismisses
     * the progress dialog that the submit and upload paths leave open.
     */
    @Override
    public void onItemSelected(int requestCode, String params) {
        dismissProgressDialog();
        showMessage(params);
    }

    @Override
    public void onAddressLoaded(String message) {
        dismissProgressDialog();
        //注册成功的回调
        CustomToast.showToastWithDuration(this, message, 1, "blue");
        // RegisterRoleActivity opens this screen under request code 99 and finishes itself on
        // RESULT_OK, so a successful registration closes both screens.
        setResult(Activity.RESULT_OK, new Intent());
        this.finish();
    }

    @Override
    public void onItemChanged(int type, String url) {
        dismissProgressDialog();
        // Compared against the 1007 and 1008 codes that onActivityResult passes to uploadImages;
        // any other type only dismisses the dialog.
        switch (type) {
            case 1007:
                papersUrl = url;
                break;
            case 1008:
                emblemUrl = url;
                break;
        }
    }

    @Override
    public void onKeywordError(String message) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, message, 1, "red");
    }

    /**
     * Shows a short refusal message and does nothing else; tapping a photo slot again starts a new
     * request.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void onCameraPermissionDenied() {
        this.showMessage("拒绝权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, and request code 55 is always
        // ignored.
        if (resultCode == RESULT_OK && data != null && requestCode != 55) {
            if (requestCode == 1007) {
                // Matisse returns content URIs, which are turned into file paths for Glide and the
                // upload. If there are none, a string list under "imageResult" in the extras is
                // used instead.
                List<Uri> obtainResult = Matisse.obtainResult(data);
                List<String> paths = new ArrayList<>();
                if (obtainResult != null && obtainResult.size() > 0) {
                    for (int i = 0; i < obtainResult.size(); i++) {
                        paths.add(UriPathUtils.getPicturePath(this, obtainResult.get(i)));
                    }
                } else {
                    paths = data.getExtras().getStringArrayList("imageResult");
                }
                // Only the first path is shown in the slot, with corners rounded by 4 dp, but the
                // whole list is uploaded. The progress dialog is shown after the upload call and
                // closed by a presenter callback.
                if (paths != null && paths.size() > 0) {
                    //加载第一张
                    Glide.with(activity).load(paths.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dpToPx(activity, 4.0F))))//给加载的图片加圆角，值为圆角的大小
                            .into(ivPapers);
                    presenter.uploadImages(paths, 1007);//请求接口
                    showProgressDialog("正在上传图片", false);
                }
            } else if (requestCode == 1008) {
                // Same steps as the 1007 branch, but the preview goes into ivNationalEmblem and
                // the upload is tagged 1008.
                List<Uri> obtainResult = Matisse.obtainResult(data);
                List<String> paths = new ArrayList<>();
                if (obtainResult != null && obtainResult.size() > 0) {
                    for (int i = 0; i < obtainResult.size(); i++) {
                        paths.add(UriPathUtils.getPicturePath(this, obtainResult.get(i)));
                    }
                } else {
                    paths = data.getExtras().getStringArrayList("imageResult");
                }

                if (paths != null && paths.size() > 0) {
                    Glide.with(activity).load(paths.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dpToPx(activity, 4.0F))))//给加载的图片加圆角，值为圆角的大小
                            .into(ivNationalEmblem);
                    presenter.uploadImages(paths, 1008);//请求接口
                    showProgressDialog("正在上传图片", false);
                }
            }

        }
    }

    /**
     * super is not called, so pressing back only opens this confirm dialog. Only "确认" closes the
     * screen through closeActivity; "取消" leaves everything as it was.
     */
    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所填信息将会丢失，确认退出?");
        builder.setPositiveButton("确认");
        builder.setNegativeButton("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String text) {
                RegisterCargoPersonalActivity.this.closeActivity();
            }

            @Override
            public void onCancel() {

            }
        });
        CommonDialog dialog = builder.build();
        dialog.show(getSupportFragmentManager(), null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two lookups must come before initViews, which sets the title and shows rlBack as
        // its first steps.
        tvTitle = findViewById(R.id.tv_title);
        rlBack = findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar back button through the same confirm dialog as the system back
                // key.
                RegisterCargoPersonalActivity.this.onBackPressed();
            }
        });
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so no callback touches tvCodeGet after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to RegisterCargoPersonalPermissions, which decides between
        // pickImage, the denied handler and the never-ask handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给PermissionsDispatcher生成的代理类处理授权结果
        RegisterCargoPersonalPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Only shows a message; no settings screen is opened, so the picker stays unreachable until
     * the permissions are granted some other way.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void onCameraPermissionNeverAskAgain() {
        this.showMessage("拒绝权限，并且设置不再询问！");
    }
}

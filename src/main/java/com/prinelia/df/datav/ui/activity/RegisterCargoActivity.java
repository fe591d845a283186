/*
 * Drives a cargo-owner company registration screen, from form entry through three document-photo
 * uploads to the final submit. Each photo slot click stores its code (1007, 1008 or 1009) in the
 * shared requestCode field and asks for camera and storage access; pickImage then opens the picker
 * under that code. onActivityResult previews the chosen image, uploads it with the same code, and
 * onItemChanged stores the returned path in the matching field. Submit validates every field in a
 * fixed order and sends the fields and the three stored paths to FileUploadPresenter. Presenter
 * results come back through the GoodsSelectCallback methods, each of which first dismisses the
 * progress dialog.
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
import com.prinelia.df.datav.mvp.view.GoodsSelectCallback;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

@RuntimePermissions
public class RegisterCargoActivity extends BaseActivity implements GoodsSelectCallback {
    private EditText companyNameEdit, companyCodeEdit, contactsEdit, phoneEdit, smsCodeEdit, corporationEdit, legalIdEdit, passwordEdit, passwordConfirmEdit;
    private TextView titleText, getCodeText, userAgreementText, privacyPolicyText, submitText;
    private RelativeLayout backLayout;
    private ImageView agreeCheckBox, papersImage, nationalEmblemImage, businessLicenseImage;
    /**
     * Holds the code of the photo slot last clicked. It is read later by pickImage and must still
     * match when the picker result arrives. 1007 is only the starting value.
     */
    private int requestCode = 1007;
    private Activity activity = this;
    /**
     * Toggled by the agreement image and checked last on submit. While it is false, registration
     * cannot be sent.
     */
    private boolean agreed = false;
    /**
     * Hold the paths reported by onItemChanged after each upload. Submit sends whatever they hold
     * at that moment, which is null for any slot whose upload has not reported back.
     */
    private String papersPath, nationalEmblemPath, businessLicensePath;
    private FileUploadPresenter presenter;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_cargo;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and back views are looked up here, before initViews, because initViews sets
        // the title text and the back button's visibility.
        titleText = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button goes through the same confirm-before-leaving dialog as the
                // system back key.
                onBackPressed();
            }
        });
        initViews();
    }

    private void initViews() {
        // The presenter is created before any listener that uses it is attached. The activity
        // itself is passed in, so presenter results arrive at this class's callback methods.
        presenter = new FileUploadPresenter(this, this);
        titleText.setText("注册");
        backLayout.setVisibility(View.VISIBLE);
        companyNameEdit = findViewById(R.id.et_company_name);
        companyCodeEdit = findViewById(R.id.et_company_code);
        contactsEdit = findViewById(R.id.et_contacts);
        phoneEdit = findViewById(R.id.et_phone);
        smsCodeEdit = findViewById(R.id.et_code);
        getCodeText = findViewById(R.id.tv_code_get);
        corporationEdit = findViewById(R.id.et_corporation);
        legalIdEdit = findViewById(R.id.et_legal_id);
        passwordEdit = findViewById(R.id.et_pswd1);
        passwordConfirmEdit = findViewById(R.id.et_pswd2);
        agreeCheckBox = findViewById(R.id.ivCheckBox);
        userAgreementText = findViewById(R.id.tvyhxy);
        privacyPolicyText = findViewById(R.id.tvyszc);
        submitText = findViewById(R.id.tvSubmit);
        papersImage = findViewById(R.id.iv_papers);
        nationalEmblemImage = findViewById(R.id.iv_national_emblem);
        businessLicenseImage = findViewById(R.id.iv_businesslicense);
        // Removes spaces from the company name as they are typed, so validation never sees
        // embedded spaces.
        companyNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText re-enters this watcher, but the rebuilt text has no spaces, so
                // the second pass does nothing. For example, "ab c" splits into "ab" and "c" and
                // becomes "abc".
                if(s.toString().contains(" ")){
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 +=str[i];
                    }
                    companyNameEdit.setText(str2);
                    // The cursor goes back to where the edit began, so typing continues at the
                    // same spot after the removed space.
                    companyNameEdit.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same space removal as the company name, applied to the contact name.
        contactsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().contains(" ")){
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    contactsEdit.setText(str2);
                    contactsEdit.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                sendSmsCode();
            }
        });
        // Each tap flips the agreed flag and swaps the checked and unchecked images to match. Only
        // the flag counts at submit time.
        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                if (agreed) {
                    agreed = false;
                    agreeCheckBox.setBackgroundResource(R.mipmap.weixuanzhong_btn);
                } else {
                    agreed = true;
                    agreeCheckBox.setBackgroundResource(R.mipmap.xuanzhong_btn);
                }
            }
        });
        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                openActivity(UserAgreementActivity.class);
            }
        });
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                openActivity(PrivacyActivity.class);
            }
        });

        // The three photo slots differ only in the code stored here. pickImage reads that code
        // after the permission flow, so it must be set before the request.
        papersImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode = 1007;
                RegisterCargoPermissions.requestCameraAndStoragePermission(RegisterCargoActivity.this);
            }
        });
        nationalEmblemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode = 1008;
                RegisterCargoPermissions.requestCameraAndStoragePermission(RegisterCargoActivity.this);
            }
        });
        businessLicenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode = 1009;
                RegisterCargoPermissions.requestCameraAndStoragePermission(RegisterCargoActivity.this);
            }
        });
        // Checks run one at a time, and the first failure shows a red toast and returns. Only one
        // problem is reported per tap, and nothing is sent until every check passes.
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                if (StringUtils.isEmpty(companyNameEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入企业名称", 1, "red");
                    return;
                }
                // The trimmed name must satisfy StringUtils.isChinese and be 2 to 50 characters
                // long. For example, a 1-character or 51-character name is rejected.
                if(!StringUtils.isChinese(companyNameEdit.getText().toString().trim()) || companyNameEdit.getText().toString().trim().length() < 2 || companyNameEdit.getText().toString().trim().length() > 50){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "企业名称应为2-50位汉字", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(companyCodeEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入统一社会信用代码", 1, "red");
                    return;
                }
                if(!StringUtils.isCreditCode(companyCodeEdit.getText().toString().trim())){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "统一社会信用代码格式错误", 1, "red");
                    return;
                }

                if (StringUtils.isEmpty(contactsEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入联系人姓名", 1, "red");
                    return;
                }
                // The contact name follows the same rule with a 2 to 6 character range. The legal
                // representative's name below uses the same range.
                if(!StringUtils.isChinese(contactsEdit.getText().toString().trim()) || contactsEdit.getText().toString().trim().length() < 2 || contactsEdit.getText().toString().trim().length() > 6){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "姓名应为2-6位汉字", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入手机号", 1, "red");
                    return;
                }
                if (!StringUtils.isMobile(phoneEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入正确的手机号", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(smsCodeEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入短信验证码", 1, "red");
                    return;
                }
                // Only the length is checked here, and it must be at least 6.
                if (smsCodeEdit.getText().toString().trim().length() < 6) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "短信验证码应为6位数字", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(corporationEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入法定代表人姓名", 1, "red");
                    return;
                }
                if(!StringUtils.isChinese(corporationEdit.getText().toString().trim()) || corporationEdit.getText().toString().trim().length() < 2 || corporationEdit.getText().toString().trim().length() > 6){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "姓名应为2-6位汉字", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(legalIdEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入法定代表人身份证号", 1, "red");
                    return;
                }
                // Any trimmed ID of 18 or more characters passes this check. Anything shorter,
                // such as 17 characters, is rejected.
                if(legalIdEdit.getText().toString().trim().length() < 18){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "身份证格式错误", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请输入登录密码", 1, "red");
                    return;
                }
                if(!StringUtils.isPassword(passwordEdit.getText().toString().trim())){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "密码应为6-12位数字字母组合", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(passwordConfirmEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请再次输入密码", 1, "red");
                    return;
                }
                // The two password entries are compared as plain trimmed text. Only the first one
                // is encrypted for sending.
                if(!passwordEdit.getText().toString().trim().equals(passwordConfirmEdit.getText().toString().trim())){
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "两次输入的密码请保持一致", 1, "red");
                    return;
                }

                if (!agreed) {
                    CustomToast.showToastWithDuration(RegisterCargoActivity.this, "请确认已阅读并同意用户协议和隐私政策后继续", 1, "red");
                    return;
                }


                // The dialog is not cancelable. It stays up until one of the presenter callbacks
                // dismisses it.
                showProgressDialog("提交中...", false);
                // The password passes through StringUtils.encryptPassword before it is sent. The
                // image paths go as stored, and the trailing literals are passed unchanged.
                presenter.submitRegistration(1016,
                        companyNameEdit.getText().toString().trim(),
                        companyCodeEdit.getText().toString().trim(),
                        corporationEdit.getText().toString().trim(),
                        contactsEdit.getText().toString().trim(),
                        phoneEdit.getText().toString().trim(),
                        StringUtils.encryptPassword(passwordEdit.getText().toString().trim()),
                        legalIdEdit.getText().toString().trim(),
                        smsCodeEdit.getText().toString().trim(),
                        papersPath, nationalEmblemPath, businessLicensePath, "", "", "1","5");
            }
        });
    }


    /**
     * 打开图片选择器
     */
    private void openImagePicker(int requestCode, int size) {

        // Configures a single-media-type image picker that also offers in-picker camera capture
        // through the given CaptureStrategy. The number of selectable images is capped by the size
        // parameter.
        SelectionCreator selectionCreator = Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.prinelia.df.datav.PhotoPicker"))
                .countable(true)
                .maxSelectable(size)
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu) // 主题
                .imageEngine(new GlideEngine());
        // The result comes back to onActivityResult under the same request code, which is how the
        // image reaches the right slot.
        selectionCreator.forResult(requestCode);
    }


    private void startCountDown() {
        // Runs for 60 seconds with a tick every second. Each tick shows the whole seconds left, so
        // 42500 ms remaining displays as "42s" through integer division.
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                //update time count
                getCodeText.setText(millisUntilFinished/1000 + "s");
                // The button is disabled and made unclickable on every tick, so a new code cannot
                // be requested until onFinish.
                getCodeText.setEnabled(false);
                getCodeText.setClickable(false);
                getCodeText.setBackground(null);
                getCodeText.setTextColor(Color.parseColor("#999999"));
            }
            @Override
            public void onFinish() {
                // onFinish restores the enabled state, the blue background and white text, and the
                // button's label changes to the retry text.
                getCodeText.setText("重新获取");
                getCodeText.setEnabled(true);
                getCodeText.setClickable(true);
                getCodeText.setBackground(getResources().getDrawable(R.drawable.shape_blue_large));
                getCodeText.setTextColor(Color.parseColor("#FFFFFF"));
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating getCodeText after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * The permission set here matches the rationale, denied and never-ask handlers. pickImage
     * opens the picker once that set of permissions is granted.
     */
    @NeedsPermission(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pickImage() {
        // It uses whichever slot code was last stored and allows one image per pick.
        openImagePicker(requestCode, 1);
    }

    public void sendSmsCode() {
        // Uses the trimmed phone text, as submit does. The countdown starts before the request is
        // sent and runs whatever the request's outcome.
        if (phoneEdit.getText() == null || phoneEdit.getText().toString().trim().isEmpty()) {
            // Both a null Editable and blank text lead to the empty-phone message. A non-blank
            // number that fails StringUtils.isMobile leads to the format message instead.
            CustomToast.showToastWithDuration(this, ValidationMessages.PHONE_EMPTY, 1, "red");
        } else if (StringUtils.isMobile(phoneEdit.getText().toString().trim())) {
            startCountDown();
            presenter.sendSmsCode(phoneEdit.getText().toString().trim());
        } else {
            CustomToast.showToastWithDuration(this, ValidationMessages.PHONE_FORMAT_ERROR, 1, "red");
        }

    }

    @OnShowRationale(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(final PermissionRequest request) {

        // Shown when an explanation is due before the permission prompt. The two buttons either
        // continue or cancel that pending request.
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要写内部存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Allowed, continue processing for permission request
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Denied, continue processing for permission request
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Closes the progress dialog and shows the text from the presenter as a message. The type
     * argument is not used.
     */
    @Override
    public void onItemSelected(int type, String dataJson) {
        dismissProgressDialog();
        showMessage(dataJson);
    }

    /**
     * Ends the screen after a success from the presenter. It shows the given text as a blue toast
     * and returns RESULT_OK with an empty Intent to the caller.
     */
    @Override
    public void onAddressLoaded(String code) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, code, 1, "blue");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * The type is the code passed to uploadImages, so each returned path lands in its own slot.
     * Codes other than 1007, 1008 and 1009 only dismiss the dialog.
     */
    @Override
    public void onItemChanged(int type, String ImagePath) {
        dismissProgressDialog();
        switch (type){
            case 1007:
                papersPath = ImagePath;
                break;
            case 1008:
                nationalEmblemPath = ImagePath;
                break;
            case 1009:
                businessLicensePath = ImagePath;
                break;
        }
    }

    /**
     * Presenter failures end here, which closes any progress dialog left open by a submit or an
     * upload.
     */
    @Override
    public void onKeywordError(String message) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, message, 1, "red");
    }
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the RegisterCargoPermissions helper, which decides whether the
        // @NeedsPermission, denied or never-ask path runs.
        RegisterCargoPermissions.handlePermissionResult(RegisterCargoActivity.this, requestCode, grantResults);
    }

    /**
     * Called when the permissions were refused and further prompts were turned off, so the request
     * cannot be repeated from this screen.
     */
    @Override
    @OnNeverAskAgain(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionNeverAskAgain() {
        showMessage("拒绝权限，并且设置不再询问！");
    }

    /**
     * Called on a plain refusal. A later tap on a photo slot starts the request again.
     */
    @Override
    @OnPermissionDenied(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        showMessage("拒绝权限");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled, and request code 55 is skipped. Any other
        // code outside 1007 to 1009 falls through every branch unchanged.
        if (resultCode == RESULT_OK && data != null && requestCode != 55) {
            if (requestCode == 1007) {
                // Picker URIs are turned into file paths first. If no URIs come back, the string
                // list stored under "imageResult" in the extras is used instead.
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<String> pathList = new ArrayList<>();
                if (mSelected != null && mSelected.size() > 0) {
                    for (int i = 0; i < mSelected.size(); i++) {
                        String path = UriPathUtils.getPicturePath(RegisterCargoActivity.this, mSelected.get(i));
                        pathList.add(path);
                    }
                } else {
                    pathList = data.getExtras().getStringArrayList("imageResult");
                }
                // Only the first path is previewed, with 4 dp rounded corners. The whole list is
                // uploaded under the slot's code, which onItemChanged later uses to store the
                // result.
                if(pathList != null && pathList.size() > 0){
                    Glide.with(activity).load(pathList.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(activity, 4.0F)))).into(papersImage);
                    presenter.uploadImages(pathList, 1007);
                    // The dialog is shown after the upload call, and onItemChanged or
                    // onKeywordError dismisses it.
                    showProgressDialog("正在上传图片", false);
                }
            } else if (requestCode == 1008) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<String> pathList = new ArrayList<>();
                if (mSelected != null && mSelected.size() > 0) {
                    for (int i = 0; i < mSelected.size(); i++) {
                        String path = UriPathUtils.getPicturePath(RegisterCargoActivity.this, mSelected.get(i));
                        pathList.add(path);
                    }
                } else {
                    pathList = data.getExtras().getStringArrayList("imageResult");
                }
                if(pathList != null && pathList.size() > 0){
                    Glide.with(activity).load(pathList.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(activity, 4.0F)))).into(nationalEmblemImage);
                    presenter.uploadImages(pathList, 1008);
                    showProgressDialog("正在上传图片", false);
                }
            } else if (requestCode == 1009) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                List<String> pathList = new ArrayList<>();
                if (mSelected != null && mSelected.size() > 0) {
                    for (int i = 0; i < mSelected.size(); i++) {
                        String path = UriPathUtils.getPicturePath(RegisterCargoActivity.this, mSelected.get(i));
                        pathList.add(path);
                    }
                } else {
                    pathList = data.getExtras().getStringArrayList("imageResult");
                }
                if(pathList != null && pathList.size() > 0) {
                    Glide.with(activity).load(pathList.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(activity, 4.0F)))).into(businessLicenseImage);
                    presenter.uploadImages(pathList, 1009);
                    showProgressDialog("正在上传图片", false);
                }
            }
        }
    }

    /**
     * Every back action asks for confirmation first, because leaving discards the form.
     */
    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所填信息将会丢失，确认退出?");
        builder.setConfirmText("确认");
        builder.setCancelText("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onConfirm(String s) {
                // Only a confirm closes the screen; cancel leaves the dialog dismissed and the
                // form as it was.
                closeActivity();
            }

            @Override
            public void onCancel() {

            }
        });

        CommonDialog dialog = builder.build();
        // The dialog is shown through the support fragment manager with no tag.
        dialog.show(getSupportFragmentManager(), null);
    }
}

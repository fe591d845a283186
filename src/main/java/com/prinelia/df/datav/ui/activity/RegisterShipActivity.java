/*
 * Runs a registration screen that collects a contact name, mobile number, SMS code, optional
 * email, a password entered twice and both sides of an ID card, then submits them through
 * FileUploadPresenter. Each ID photo takes the same path: a tap records which side is wanted, the
 * runtime permission request runs, the Matisse picker opens, the picked image is previewed and
 * uploaded, and the presenter reports the result back through onItemChanged. Only that callback
 * fills the two photo path fields that submit requires. The presenter's other callbacks show
 * errors or, on success, finish the activity with RESULT_OK.
 */
package com.prinelia.df.datav.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.mvp.view.GoodsSelectCallback;
import com.prinelia.df.datav.presenter.FileUploadPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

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

@RuntimePermissions
public class RegisterShipActivity extends BaseActivity implements GoodsSelectCallback {

    private TextView tvTitle;
    private EditText etContacts;
    private EditText etPhone;
    private EditText etCode;
    private EditText etEmail;
    private EditText etPswd1;
    private EditText etPswd2;
    private TextView tvCode;
    private TextView tvXy;
    private TextView tvYszc;
    private TextView tvSubmit;
    private ImageView ivCheckBox;

    /**
     * Preview targets for the ID card portrait side and national emblem side; onActivityResult
     * loads the picked image into whichever one matches the request code.
     */
    private ImageView iv_papers, iv_national_emblem;

    /**
     * Created in initViews with this activity as both context and callback, so every upload, SMS
     * and submit result comes back through the GoodsSelectCallback methods below.
     */
    private FileUploadPresenter mPresenter;

    /**
     * Kept as a field so Glide in onActivityResult gets the activity itself rather than an
     * inner-class reference.
     */
    private Activity activity = this;

    /**
     * Filled only by onItemChanged after the presenter reports an upload, not by the picker
     * itself, so submit is blocked until the portrait-side upload has completed.
     */
    private String papersPhotoPath;
    private String nationalEmblemPhotoPath;

    private RelativeLayout rl_back;
    private boolean isAgree = false;//是否同意隐私政策

    /**
     * Held so onDestroy can cancel it and stop onTick or onFinish from touching tvCode after the
     * screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Written by the photo tap handlers before the permission request and read later in
     * openImagePicker, because the permission flow cannot carry which side was tapped; 1007 is
     * used if nothing was tapped yet.
     */
    private int matissePhotoRequestCode = 1007; //1007是身份证人像面，1008是身份证国徽面

    private void initViews() {
        mPresenter = new FileUploadPresenter(this, this);

        //初始化界面控件
        tvTitle = findViewById(R.id.tv_title);
        rl_back = findViewById(R.id.rl_back);
        etContacts = findViewById(R.id.et_contacts);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etEmail = findViewById(R.id.et_email);
        etPswd1 = findViewById(R.id.et_pswd1);
        etPswd2 = findViewById(R.id.et_pswd2);
        tvCode = findViewById(R.id.tv_code_get);
        tvXy = findViewById(R.id.tvyhxy);
        tvYszc = findViewById(R.id.tvyszc);
        tvSubmit = findViewById(R.id.tvSubmit);
        ivCheckBox = findViewById(R.id.ivCheckBox);
        iv_papers = findViewById(R.id.iv_papers);
        iv_national_emblem = findViewById(R.id.iv_national_emblem);

        // Strips every space from the contact name as it is typed or pasted, e.g. "张 三" splits
        // into ["张","三"] and is rewritten as "张三"; the setText call fires onTextChanged again, but
        // the new text has no space, so it does not loop.
        etContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etContacts.setText(str1);
                    // Puts the cursor back at the point where the edit began, since setText would
                    // otherwise move it.
                    etContacts.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvTitle.setText("注册");
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                closeActivity();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                sendSmsCode();

            }
        });
        tvXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                //跳转到用户协议界面
                openActivity(UserAgreementActivity.class);
            }
        });
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                //跳转到隐私政策界面
                openActivity(PrivacyActivity.class);
            }
        });
        // Toggles agreement state and swaps the checkbox image; submit reads isAgree as its last
        // check.
        ivCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                if (isAgree) {
                    isAgree = false;
                    ivCheckBox.setBackgroundResource(R.mipmap.ic_check_box0);
                } else {
                    isAgree = true;
                    ivCheckBox.setBackgroundResource(R.mipmap.ic_check_box1);
                }
            }
        });
        // Only sets which side is wanted and asks for camera and storage permission; the picker
        // itself opens from openImagePicker once permission is granted.
        iv_papers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matissePhotoRequestCode = 1007;
                RegisterShipPermissions.requestCameraAndStoragePermission(RegisterShipActivity.this);
            }
        });
        iv_national_emblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                matissePhotoRequestCode = 1008;
                RegisterShipPermissions.requestCameraAndStoragePermission(RegisterShipActivity.this);
            }
        });
        // Checks run in a fixed order and the first failure shows a red toast and returns, so the
        // user sees one problem at a time; values are trimmed before every check and before
        // sending.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                if (StringUtils.isEmpty(etContacts.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请输入联系人姓名", 1, "red");
                    return;
                }
                if (!StringUtils.isChinese(etContacts.getText().toString().trim()) || etContacts.getText().toString().trim().length() < 2 || etContacts.getText().toString().trim().length() > 6) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "姓名应为2-6位汉字", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请输入联系人手机号", 1, "red");
                    return;
                }
                if (!StringUtils.isMobile(etPhone.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请输入正确的联系人手机号", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请输入验证码", 1, "red");
                    return;
                }
                // Rejects codes shorter than six characters; the empty case was already handled
                // above.
                if (etCode.getText().toString().trim().length() < 6) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "短信验证码应为6位数字", 1, "red");
                    return;
                }
                // Email is optional: it is validated only when something was entered, and an empty
                // string is passed on otherwise.
                if (!StringUtils.isEmpty(etEmail.getText().toString().trim()) && !StringUtils.isEmail(etEmail.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请输入正确的邮箱", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(etPswd1.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请输入登录密码", 1, "red");
                    return;
                }
                if (!StringUtils.isPassword(etPswd1.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "密码应为6-12位数字字母组合", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(etPswd2.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请再次输入密码", 1, "red");
                    return;
                }
                // Compares the trimmed values, so passwords that differ only in leading or
                // trailing spaces count as equal.
                if (!etPswd1.getText().toString().trim().equals(etPswd2.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "两次输入的密码请保持一致", 1, "red");
                    return;
                }
                // These paths are empty until the matching upload succeeds, so a picked image
                // whose upload failed or is still running blocks submission.
                if (StringUtils.isEmpty(papersPhotoPath)) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请上传身份证人像面", 1, "red");
                    return;
                }
                if (StringUtils.isEmpty(nationalEmblemPhotoPath)) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请上传身份证国徽面", 1, "red");
                    return;
                }
                if (!isAgree) {
                    CustomToast.showToastWithDuration(RegisterShipActivity.this, "请确认已阅读并同意用户协议和隐私政策后继续", 1, "red");
                    return;
                }
                // The password is passed through StringUtils.encodePassword before it leaves the
                // screen; the outcome arrives later through onAddressLoaded or the error
                // callbacks.
                mPresenter.submitFileUpload(1015, etContacts.getText().toString().trim(), etPhone.getText().toString().trim(), StringUtils.encodePassword(etPswd1.getText().toString().trim()), etEmail.getText().toString().trim(), etCode.getText().toString().trim(), papersPhotoPath, nationalEmblemPhotoPath);
            }
        });
    }

    /**
     * 选择图片
     *
     * @param requestCode 请求码
     * @param selectCount 最大选择数量
     */
    private void showMatisse(int requestCode, int selectCount) {
        // Configures a single-type image picker with camera capture enabled; with selectCount of
        // 1, as openImagePicker passes, only one image can be chosen. The result returns to
        // onActivityResult under requestCode.
        SelectionCreator creator = Matisse.from(this).choose(MimeType.ofImage());
        creator.showSingleMediaType(true);
        creator.capture(true);
        // Camera captures are written through this provider authority, which has to match a
        // FileProvider declared in the app manifest or capture will fail.
        creator.captureStrategy(new CaptureStrategy(true, "com.prinelia.df.datav.PhotoPicker"));
        creator.countable(true);
        creator.maxSelectable(selectCount);
        creator.restrictOrientation(1);
        creator.thumbnailScale(0.8f);
        creator.theme(R.style.Matisse_Zhihu);
        creator.imageEngine(new GlideEngine());
        creator.forResult(requestCode);
    }

    private void startCountDown() {
        // Counts down 60 seconds in one-second ticks; integer division truncates, so 45500 ms
        // remaining shows "45秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + "秒");
                // Disabling on each tick keeps the code button locked for the whole minute so a
                // second request cannot start a parallel timer.
                tvCode.setEnabled(false);
                tvCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
                tvCode.setClickable(true);

            }
        }.start();
    }

    /**
     * Invoked once all three permissions are granted; it opens the picker for whichever side
     * matissePhotoRequestCode currently names, with a limit of one image.
     */
    @NeedsPermission({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openImagePicker() {
        showMatisse(matissePhotoRequestCode, 1);
    }

    /**
     * Validates the trimmed phone number with the same rules as submit, then starts the countdown
     * before sending, so the button locks even if the request later fails.
     */
    public void sendSmsCode() {

        // Like submit, this check uses the trimmed text.
        if (etPhone.getText() == null || etPhone.getText().toString().trim().isEmpty()) {
            CustomToast.showToastWithDuration(this, ValidationMessages.inputPhoneHint, 1, "red");
            return;
        }
        if (!StringUtils.isMobile(etPhone.getText().toString().trim())) {
            CustomToast.showToastWithDuration(this, ValidationMessages.invalidPhoneHint, 1, "red");
            return;
        }

        //显示60秒倒计时
        startCountDown();

        mPresenter.sendSmsCode(etPhone.getText().toString().trim());
    }

    /**
     * Shown when the user should be told why the permissions are needed; "下一步" continues the
     * system request and "取消" abandons it, after which the denial handler applies.
     */
    @OnShowRationale({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(final PermissionRequest request) {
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

    @Override
    public void onItemSelected(int id, String message) {
        dismissProgressDialog();
        showMessage(message);
    }

    @Override
    public void onAddressLoaded(String successTips) {
        CustomToast.showToastWithDuration(this, successTips, 1, "blue");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onItemChanged(int id, String path) {
        dismissProgressDialog();

        if (id == 1007) {
            papersPhotoPath = path;
        } else if (id == 1008) {
            nationalEmblemPhotoPath = path;
        }
    }

    @Override
    public void onKeywordError(String tips) {
        CustomToast.showToastWithDuration(this, tips, 1, "red");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Cancels the SMS countdown if one was started, before the view hierarchy is torn down.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Passes every result to RegisterShipPermissions so the annotated granted, denied and
     * never-ask-again methods of this class are called.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        RegisterShipPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shown when the user refuses at least one of the three permissions; the picker does not open.
     */
    @OnPermissionDenied({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void onCameraPermissionDenied() {
        showMessage("拒绝权限");
    }

    /**
     * Shown when the user refused and chose not to be asked again, so later taps on the photo
     * views will not show the system prompt.
     */
    @OnNeverAskAgain({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void onCameraPermissionNeverAskAgain() {
        showMessage("拒绝权限，并且设置不再询问！");
    }

    /**
     * Ignores cancelled picks and null data; the two branches differ only in which preview view is
     * filled and which id goes to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1007) {
                    // Matisse returns content URIs, which are turned into file paths for upload;
                    // if it returns none, the path list under "imageResult" in the extras is used
                    // instead.
                    List<Uri> uriList = Matisse.obtainResult(data);
                    List<String> paths = new ArrayList<>();
                    if (uriList != null && uriList.size() > 0) {
                        for (int i = 0; i < uriList.size(); i++) {
                            paths.add(UriPathUtils.getPicturePath(this, uriList.get(i)));
                        }
                    } else {
                        paths = data.getExtras().getStringArrayList("imageResult");
                    }
                    // Only the first path is previewed, with 4 dp rounded corners, but the whole
                    // list is uploaded; the progress dialog stays up until onItemChanged or
                    // onItemSelected dismisses it.
                    if (paths != null && paths.size() > 0) {
                        Glide.with(activity).load(paths.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(activity, 4.0F)))).into(iv_papers);
                        mPresenter.uploadImages(paths, 1007);
                        showProgressDialog("正在上传图片", false);
                    }
                } else if (requestCode == 1008) {
                    // Same flow as the portrait branch, but targets the emblem preview and tags
                    // the upload with 1008.
                    List<Uri> uriList = Matisse.obtainResult(data);
                    List<String> paths = new ArrayList<>();
                    if (uriList != null && uriList.size() > 0) {
                        for (int i = 0; i < uriList.size(); i++) {
                            paths.add(UriPathUtils.getPicturePath(this, uriList.get(i)));
                        }
                    } else {
                        paths = data.getExtras().getStringArrayList("imageResult");
                    }
                    if (paths != null && paths.size() > 0) {
                        Glide.with(activity).load(paths.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(activity, 4.0F)))).into(iv_national_emblem);
                        mPresenter.uploadImages(paths, 1008);
                        showProgressDialog("正在上传图片", false);
                    }
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_ship;
    }
}

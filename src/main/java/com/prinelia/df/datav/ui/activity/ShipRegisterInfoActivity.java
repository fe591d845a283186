/*
 * Runs the two-page ship screen, which either registers a new ship (no shipId extra, so shipId
 * stays -1) or shows an existing one and lets it be revised. The state extras are mapped to a step
 * code by restoreStep. setStep turns that code into button visibility and the editable flag, and
 * passes it to both fragments. Sending builds a PostShipInfoBean from both pages, then uploads
 * local images through the presenter. showWarning merges the returned URLs, and the hideProgress
 * callback writes them into the bean and sends the registration. Image picking keeps the current
 * picker code in requestCode, and onActivityResult routes results by that code to one of the
 * pages.
 */
package com.prinelia.df.datav.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.PostShipInfoBean;
import com.prinelia.df.datav.model.entity.ShipDetailInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.view.ShipDetailView;
import com.prinelia.df.datav.presenter.ShipInfoPresenter;
import com.prinelia.df.datav.ui.adapt.ShipRegisterFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.CommonDialog.CommonDialogListener;
import com.prinelia.df.datav.ui.customview.ShipInfoTabLayout;
import com.prinelia.df.datav.ui.fragment.shipregister.ShipInfoFragment;
import com.prinelia.df.datav.ui.fragment.shipregister.ShipMoreInfoFragment;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * Class-level marker for the permissions.dispatcher library; the camera and storage handlers below
 * are reached through the ShipRegisterInfoPermissions calls in requestPickerPermission and
 * onRequestPermissionsResult.
 */
@RuntimePermissions
public class ShipRegisterInfoActivity extends BaseMVPActivity<ShipInfoPresenter> implements ShipDetailView, View.OnClickListener {
    //Activity实例
    private Activity activity = this;
    //页面&状态参数
    private ShipRegisterFragmentAdapter pagerAdapter;
    /**
     * True only in step 0. It is sent to the image viewer as is_delete, so pictures can be deleted
     * only while the form is editable.
     */
    private boolean editable = true;
    /**
     * Stays -1 for a new ship or when the extra cannot be parsed; restoreStep then matches no
     * branch and sets no step.
     */
    private int state = -1;
    private int completeState = -1;
    /**
     * Defaults to 0, so a new registration, for which restoreStep sets nothing, still counts as
     * editable when back is pressed.
     */
    private int stepState;
    /**
     * The picker or viewer code last used. Both requestPickerPermission and showImages overwrite
     * it, and onActivityResult ignores results carrying any other code.
     */
    private int requestCode;
    /**
     * Built when send is clicked and completed with uploaded image URLs in hideProgress.
     */
    private PostShipInfoBean postBean;
    //船舶详细信息
    private int shipId;
    /**
     * Assigned in createFragments. Every step change, image result and submit goes through these
     * two references.
     */
    private ShipInfoFragment shipInfoFragment;
    private ShipMoreInfoFragment shipMoreInfoFragment;
    //组件
    private RelativeLayout backLayout;
    private TextView titleView;
    private TextView reasonView;
    private ShipInfoTabLayout tabLayout;
    private ViewPager viewPager;
    protected TextView modificationView;
    protected TextView sendView;
    protected TextView reviseView;
    protected TextView completeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_register_info;
    }

    /**
     * 数据内容&组件初始化
     */
    @Override
    public void initParams() {
        titleView = findViewById(R.id.tv_title);
        reasonView = findViewById(R.id.tv_info_reason);
        backLayout = findViewById(R.id.rl_back);
        tabLayout = findViewById(R.id.sitl_content);
        viewPager = findViewById(R.id.vp_content);
        modificationView = findViewById(R.id.tv_modification);
        sendView = findViewById(R.id.tv_send);
        reviseView = findViewById(R.id.tv_revise);
        completeView = findViewById(R.id.tv_complete);
    }

    @Override
    public void initViews() {
        //获取传递参数
        shipId = getIntent().getIntExtra("shipId", -1);
        // Both extras are parsed only for an existing ship. A missing extra or a non-numeric one
        // throws, and the field keeps -1; if only completeState fails, state keeps its parsed
        // value.
        try {
            //状态量过滤
            if (shipId != -1) {
                state = Integer.parseInt(getIntent().getStringExtra("state"));
                completeState = Integer.parseInt(getIntent().getStringExtra("completeState"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        backLayout.setOnClickListener(this);
        modificationView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        reviseView.setOnClickListener(this);
        completeView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This title is provisional, because restoreStep may replace it through one of the
        // show*State methods.
        if (shipId == -1) {
            titleView.setText("注册船舶");
        } else {
            titleView.setText("船舶详情");
        }

        backLayout.setVisibility(View.VISIBLE);
        //Fragment页面绑定
        pagerAdapter = new ShipRegisterFragmentAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);

        //Tab绑定Viewpager
        tabLayout.bindViewPager(viewPager);

        //根据状态设置页面
        restoreStep();
    }

    /**
     * 请求下载船舶详细信息
     */
    @Override
    public void initObserver() {
        if (shipId != -1) {
            // Details are loaded only for an existing ship. A new registration starts with empty
            // pages. The request waits for the first layout, which builds the pages it fills.
            viewPager.post(() -> presenter.loadShipDetail(shipId));
        }
    }

    /**
     * 返回组件MVP
     *
     * @return MVP组件
     */
    @Override
    protected ShipInfoPresenter createPresenter() {
        return new ShipInfoPresenter();
    }

    //页面切换
    public void switchToSecondPage() {
        // Guards a call made before initParams has bound the pager.
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    //设置所有fragment页面
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Assigning inside add keeps the fields pointing at the exact instances the adapter
        // displays.
        fragments.add(shipInfoFragment = ShipInfoFragment.newInstance());
        fragments.add(shipMoreInfoFragment = ShipMoreInfoFragment.newInstance());
        return fragments;
    }

    //权限申请

    /**
     * 申请权限
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pickImages(int maxCount, int current) {
        // Remaining slots are the limit minus the images already held; for example, a limit of 9
        // with 3 held opens the picker for 6, and 9 held shows the limit message instead.
        int leftCount = maxCount - current;
        if (leftCount == 0) {
            showMessage("最多只能选择" + maxCount + "张图片");
        } else {
            // Uses the requestCode field stored by requestPickerPermission, because the permission
            // callback carries only the two counts.
            openImagePicker(requestCode, leftCount);
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForImages(final PermissionRequest request) {
        // Shown before the system prompt: proceed continues the permission request and cancel ends
        // it, which leads to the denied handler.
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
                }).show();
    }

    /**
     * 打开图片选择模块
     *
     * @param requestCode  选择返回码
     * @param MaxSelection 最大选择数
     */
    private void openImagePicker(int requestCode, int MaxSelection) {
        // Matisse picker limited to images, with camera capture saved through the given authority
        // string. The selection is numbered, capped at MaxSelection and returned to
        // onActivityResult under requestCode.
        SelectionCreator creator = Matisse.from(this).choose(MimeType.ofImage());
        creator.showSingleMediaType(true);
        creator.capture(true);
        creator.captureStrategy(new CaptureStrategy(true, "com.prinelia.df.datav.PhotoPicker"));
        creator.countable(true);
        creator.maxSelectable(MaxSelection);
        creator.restrictOrientation(1);
        creator.thumbnailScale(0.8f);
        creator.theme(R.style.Matisse_Zhihu);
        creator.imageEngine(new GlideEngine());
        creator.forResult(requestCode);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    //将权限结果交给权限分发器处理
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher class, which calls pickImages or one of the denied
        // handlers below.
        ShipRegisterInfoPermissions.handlePermissionResult(ShipRegisterInfoActivity.this, requestCode, grantResults);
    }

    @Override
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        showMessage("拒绝权限");
    }

    @Override
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionNeverAskAgain() {
        showMessage("拒绝权限，并且设置不再询问！");
    }

    //记录请求码，检查权限后选择图片
    public void requestPickerPermission(int pickerType, int maxSize, ArrayList<String> imageUrls) {
        // The code is stored before the request because pickImages may run later, after a
        // rationale dialog; the size of the current list is the count already used.
        requestCode = pickerType;
        ShipRegisterInfoPermissions.requestCameraAndStoragePermission(ShipRegisterInfoActivity.this, maxSize,
                imageUrls.size());
    }

    @Override
    //获取图片
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            //获取选中的图片
            if (requestCode == this.requestCode) {
                List<Uri> imageResultUri = Matisse.obtainResult(data);
                ArrayList<String> imageResult = new ArrayList<>();
                // A picker result comes back as URIs, which are turned into file paths. When there
                // are none, as in a result from the image viewer, the list is read from the
                // imageResult extra.
                if (imageResultUri != null && imageResultUri.size() > 0) {
                    for (int i = 0; i < imageResultUri.size(); i++) {
                        imageResult.add(UriPathUtils.getPicturePath(this, imageResultUri.get(i)));
                    }
                } else {
                    imageResult = data.getExtras().getStringArrayList("imageResult");
                }
                // 2021 belongs to the first page. Codes 2022 to 2026 go to the second page, which
                // receives the code so it knows which list to fill; any other code is dropped.
                switch (requestCode) {
                    case 2021:
                        shipInfoFragment.setImageData(imageResult, imageResult.size());
                        break;
                    case 2022:
                    case 2023:
                    case 2024:
                    case 2025:
                    case 2026:
                        shipMoreInfoFragment.showUploadImages(imageResult, imageResult.size(), requestCode);
                        break;
                }
            }
        }
    }

    public int getCompleteState() {
        return completeState;
    }

    @Override
    public void onBackPressed() {
        // Step 0 is the editable form, so leaving asks for confirmation because the entries would
        // be lost; every other step closes at once.
        if (stepState == 0) {
            CommonDialog.Builder builder = new CommonDialog.Builder();
            builder.setTitle("提示");
            builder.setMessage("退出后所填信息将会丢失，确定退出?");
            builder.setPositiveButton("确定");
            builder.setNegativeButton("取消");
            builder.setListener(new CommonDialogListener() {
                @Override
                public void onConfirm(String msg) {
                    closeActivity();
                }

                @Override
                public void onCancel() {
                }
            });
            builder.build().show(getSupportFragmentManager(), null);
        } else {
            closeActivity();
        }
    }

    /**
     * 图片的浏览/删除
     *
     * @param requestCode 请求码
     * @param index       当前选择索引
     * @param urls        图片路径/网址
     */
    public void showImages(int requestCode, int index, ArrayList<String> urls) {
        // An empty or null list shows a message instead of opening the viewer.
        if (urls != null && urls.size() > 0) {
            //跳转查看图片
            this.requestCode = requestCode;
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, ImageShowAndDeletActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", index);
            intent.putExtra("is_delete", editable);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            showMessage("暂无图片信息");
        }
    }

    //设置界面&状态
    public void setStepAndRefresh(int step) {
        // Unlike the bare setStep used by restoreStep, this also calls applyState on both
        // fragments after updating the buttons.
        setStep(step);
        shipInfoFragment.applyState(step);
        shipMoreInfoFragment.applyState(step);
    }

    /**
     * Step codes: 0 register and editable, 1 read-only detail, 20 to 22 rejected, 30 revising, 31
     * edited. An unknown code changes no view but is still stored and passed to the fragments.
     */
    private void setStep(int step) {
        stepState = step;
        switch (step) {
            case 0:
                showRegisterState();
                editable = true;
                break;
            case 1:
                showDetailState();
                editable = false;
                break;
            case 20:
            case 21:
            case 22:
                showRejectedState();
                editable = false;
                // The send button is hidden in these steps. Its new label persists, so once
                // modification switches to step 0 the visible button reads 重新提交.
                sendView.setText("重新提交");
                break;
            case 31:
                showEditedState();
                editable = false;
                break;
            case 30:
                showRevisingState();
                editable = false;
                break;
        }
        //状态传递
        shipInfoFragment.setState(step);
        shipMoreInfoFragment.setState(step);
    }

    /**
     * 根据状态还原UI
     */
    private void restoreStep() {
        // Order matters because a 0 in either field wins; state=2 with completeState=0 gives step
        // 1. Then state=1 gives 30 unless completeState=1, which gives 31. With a 2 present,
        // completeState≠2 gives 20, and completeState=2 gives 22 when state is also 2, else 21.
        if (state == 0 || completeState == 0) {
            setStep(1);
        } else if (state == 1 || completeState == 1) {
            if (completeState != 1) {
                setStep(30);
            } else {
                setStep(31);
            }
        } else if (state == 2 || completeState == 2) {
            if (completeState != 2) {
                setStep(20);
            } else {
                if (state != 2) {
                    setStep(21);
                } else {
                    setStep(22);
                }
            }
        }
    }

    /**
     * 具体各种界面状态
     */
    protected void showDetailState() {
        // Each show*State method sets all five views, so the layout depends only on the latest
        // step and not on earlier ones.
        reasonView.setVisibility(View.GONE);
        titleView.setText("船舶详情");
        sendView.setVisibility(View.GONE);
        modificationView.setVisibility(View.GONE);
        reviseView.setVisibility(View.GONE);
        completeView.setVisibility(View.GONE);
    }

    /**
     * Only the send button is shown, for a new or re-opened form.
     */
    protected void showRegisterState() {
        reasonView.setVisibility(View.GONE);
        titleView.setText("注册船舶");
        sendView.setVisibility(View.VISIBLE);
        modificationView.setVisibility(View.GONE);
        reviseView.setVisibility(View.GONE);
        completeView.setVisibility(View.GONE);
    }

    /**
     * Only the modification button is shown.
     */
    protected void showEditedState() {
        reasonView.setVisibility(View.GONE);
        titleView.setText("船舶详情");
        sendView.setVisibility(View.GONE);
        modificationView.setVisibility(View.VISIBLE);
        reviseView.setVisibility(View.GONE);
        completeView.setVisibility(View.GONE);
    }

    /**
     * The revise and complete buttons are the only actions and appear only in step 30.
     */
    protected void showRevisingState() {
        reasonView.setVisibility(View.GONE);
        titleView.setText("船舶详情");
        sendView.setVisibility(View.GONE);
        modificationView.setVisibility(View.GONE);
        reviseView.setVisibility(View.VISIBLE);
        completeView.setVisibility(View.VISIBLE);
    }

    /**
     * The reject reason filled by showShipDetail becomes visible here, with the modification
     * button as the only action.
     */
    protected void showRejectedState() {
        reasonView.setVisibility(View.VISIBLE);
        titleView.setText("船舶详情");
        modificationView.setVisibility(View.VISIBLE);
        sendView.setVisibility(View.GONE);
        reviseView.setVisibility(View.GONE);
        completeView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Rapid repeated taps on back are dropped via ClickThrottle.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                onBackPressed();
                break;
            case R.id.tv_modification:
                //切换到修改信息
                switch (stepState) {
                    case 22:
                        shipInfoFragment.setShipState(0);
                        shipMoreInfoFragment.setMode(1);
                        this.setStepAndRefresh(0);
                        break;
                    case 20:
                        shipMoreInfoFragment.setMode(0);
                        this.setStepAndRefresh(0);
                        break;
                    case 21:
                        viewPager.setCurrentItem(1);
                        shipMoreInfoFragment.setMode(1);
                        this.setStepAndRefresh(0);
                        break;
                    case 31:
                        shipInfoFragment.setShipState(0);
                        shipMoreInfoFragment.setMode(1);
                        this.setStepAndRefresh(0);
                        break;
                }
                //设置标题题目
                titleView.setText("信息修改");
                break;
            case R.id.tv_send:
                //重新进行审核/提交最新版本
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                try {
                    // A null bean from either page stops the submit before any upload or progress
                    // dialog starts.
                    postBean = shipInfoFragment.buildPostBean();
                    if (postBean == null) {
                        return;
                    }
                    PostShipInfoBean.SupplementaryInfoBean supplementaryInfoBean = shipMoreInfoFragment.buildPostBean();
                    if (supplementaryInfoBean == null) {
                        return;
                    }
                    postBean.setSupplementaryInfo(supplementaryInfoBean);
                    // Registration is not sent here; it follows the upload, in hideProgress.
                    // Exceptions are logged and the screen stays as it was.
                    submitImages();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_revise:
                setReviseState();
                break;
            case R.id.tv_complete:
                completeRevise();
                break;
        }
    }

    private void completeRevise() {
        // Only step 30 shows this button. It opens the second page in mode 1 for completing the
        // information, while the title changes in any step.
        if (stepState == 30) {
            viewPager.setCurrentItem(1);
            shipMoreInfoFragment.setMode(1);
            this.setStepAndRefresh(0);
        }
        titleView.setText("信息完善");
    }

    /**
     * 修改按钮处理
     */
    private void setReviseState() {
        // From step 30 the ship page state is reset and the second page switches to mode 0 before
        // editing starts.
        if (stepState == 30) {
            shipInfoFragment.setShipState(0);
            shipMoreInfoFragment.setMode(0);
            this.setStepAndRefresh(0);
        }
        titleView.setText("信息修改");
    }

    @Override
    public void showEmptyView() {
        // Treated as the end of a successful registration: the dialog closes, a message is shown
        // and the screen closes.
        dismissProgressDialog();
        showMessage("提交成功！");
        closeActivity();
    }

    @Override
    public void showShipDetail(ShipDetailInfoBean entity) {
        ShipDetailInfoBean.DatasBean datasBean;
        // Only the first record is used. The reject reason is written only when it is non-empty,
        // and the text shows only in rejected steps.
        if (entity.getDatas() != null && entity.getDatas().size() > 0) {
            datasBean = entity.getDatas().get(0);
            if (!StringUtils.isEmpty(datasBean.getRejectReason())) {
                reasonView.setText("拒绝理由:" + datasBean.getRejectReason());
            }
            shipInfoFragment.fillShipDetail(datasBean);
            shipMoreInfoFragment.fillShipDetail(datasBean);
        } else {
            CustomToast.showToastWithDuration(activity, "暂无船舶信息", Toast.LENGTH_LONG, "red");
        }

    }

    @Override
    public void hideProgress() {
        // Swaps the upload dialog for the submitting dialog. Each non-empty image list is
        // converted into certificates, and empty lists leave the bean's existing value untouched.
        dismissProgressDialog();
        showProgressDialog("正在提交信息...", false);
        if (postBean != null) {
            //如果有图片，就写入提交内容
            if (!isListEmpty(shipInfoFragment.getImagePaths())) {
                postBean.setShipOwnershipRegistrationCertificate(toCertificates(shipInfoFragment.getImagePaths()));
            }
            if (postBean.getSupplementaryInfo() != null) {
                if (!isListEmpty(shipMoreInfoFragment.getCertificateUrls())) {
                    postBean.getSupplementaryInfo().setShipOperationCertificate(toCertificates(shipMoreInfoFragment.getCertificateUrls()));
                }
                if (!isListEmpty(shipMoreInfoFragment.getAgreementUrls())) {
                    postBean.getSupplementaryInfo().setSignedUrl(toCertificates(shipMoreInfoFragment.getAgreementUrls()));
                }
                if (!isListEmpty(shipMoreInfoFragment.getPortraitUrls())) {
                    postBean.getSupplementaryInfo().setIdentityCardPhotoFront(toCertificates(shipMoreInfoFragment.getPortraitUrls()));
                }
                if (!isListEmpty(shipMoreInfoFragment.getEmblemUrls())) {
                    postBean.getSupplementaryInfo().setIdentityCardPhotoBack(toCertificates(shipMoreInfoFragment.getEmblemUrls()));
                }
                if (!isListEmpty(shipMoreInfoFragment.getOtherDocsUrls())) {
                    postBean.getSupplementaryInfo().setOtherUrl(toCertificates(shipMoreInfoFragment.getOtherDocsUrls()));
                }
            }
        }
        // A new ship (-1) is registered fresh; otherwise the same bean is sent with the existing
        // id.
        if (shipId == -1) {
            presenter.registerShip(postBean);
        } else {
            presenter.registerShipWithId(postBean, shipId);
        }
    }

    /**
     * 网络请求错误
     *
     * @param e 错误内容
     */
    @Override
    public void onRequestError(Throwable e, int requestCode) {
        // Code 7 closes the progress dialog and then falls through to 3014, because it has no
        // break. Both codes notify each fragment and show the error; other codes show the error
        // only.
        switch (requestCode) {
            case 7:
                dismissProgressDialog();
                //继续通知Fragment
            case 3014:
                if (shipInfoFragment != null) {
                    shipInfoFragment.onRequestError(e, requestCode);
                }
                if (shipMoreInfoFragment != null) {
                    shipMoreInfoFragment.onRequestError(e, requestCode);
                }
                CustomToast.showToastWithDuration(this, e.getMessage(), Toast.LENGTH_LONG, "red");
                break;
            default:
                CustomToast.showToastWithDuration(this, e.getMessage(), Toast.LENGTH_LONG, "red");
                break;
        }
    }

    /**
     * 提交图片
     */
    private void submitImages() {
        //将有本地路径(即未上传的拿出来重新进行上传)
        Map<Integer, ArrayList<String>> images = new HashMap<>();
        // Event ids 1 to 6 name the six image lists. A list is included only when it has entries,
        // and only entries not starting with http are uploaded; a list holding one http entry and
        // one local path sends just the local path.
        if (shipInfoFragment.getImagePaths().size() > 0) {
            images.put(1, filterLocalPaths(shipInfoFragment.getImagePaths()));
        }
        if (shipMoreInfoFragment.getCertificateUrls().size() > 0) {
            images.put(2, filterLocalPaths(shipMoreInfoFragment.getCertificateUrls()));
        }
        if (shipMoreInfoFragment.getAgreementUrls().size() > 0) {
            images.put(3, filterLocalPaths(shipMoreInfoFragment.getAgreementUrls()));
        }
        if (shipMoreInfoFragment.getPortraitUrls().size() > 0) {
            images.put(4, filterLocalPaths(shipMoreInfoFragment.getPortraitUrls()));
        }
        if (shipMoreInfoFragment.getEmblemUrls().size() > 0) {
            images.put(5, filterLocalPaths(shipMoreInfoFragment.getEmblemUrls()));
        }
        if (shipMoreInfoFragment.getOtherDocsUrls().size() > 0) {
            images.put(6, filterLocalPaths(shipMoreInfoFragment.getOtherDocsUrls()));
        }
        // This dialog is closed by showError for events 1 to 6 or replaced in hideProgress.
        showProgressDialog("正在上传图片", false);
        presenter.startUpload(images);
    }

    @Override
    public void showError(int event, String msg) {
        // Only upload events 1 to 6 are handled; any other event is silently ignored.
        switch (event) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                //图片上传错误
                dismissProgressDialog();
                CustomToast.showToastWithDuration(this, msg, Toast.LENGTH_LONG, "red");
                break;
        }
    }

    /**
     * 将上传返回的地址合并到对应图片列表，只保留网络地址
     *
     * @param event 事件ID
     * @param msg   逗号分隔的地址
     */
    @Override
    public void showWarning(int event, String msg) {
        // The comma-split URLs are appended to the list the getter returns, then only http entries
        // are kept. For example, a local path, one http entry and msg "httpB,httpC" leave three
        // http entries, while an empty msg splits to one empty string, which the filter drops.
        String[] urls = msg.split(",");
        switch (event) {
            case 1:
                Collections.addAll(shipInfoFragment.getImagePaths(), urls);
                shipInfoFragment.setImagePaths(filterHttpUrls(shipInfoFragment.getImagePaths()));
                break;
            case 2:
                Collections.addAll(shipMoreInfoFragment.getCertificateUrls(), urls);
                shipMoreInfoFragment.setCertificateUrls(filterHttpUrls(shipMoreInfoFragment.getCertificateUrls()));
                break;
            case 3:
                Collections.addAll(shipMoreInfoFragment.getAgreementUrls(), urls);
                shipMoreInfoFragment.setAgreementUrls(filterHttpUrls(shipMoreInfoFragment.getAgreementUrls()));
                break;
            case 4:
                Collections.addAll(shipMoreInfoFragment.getPortraitUrls(), urls);
                shipMoreInfoFragment.setPortraitUrls(filterHttpUrls(shipMoreInfoFragment.getPortraitUrls()));
                break;
            case 5:
                Collections.addAll(shipMoreInfoFragment.getEmblemUrls(), urls);
                shipMoreInfoFragment.setEmblemUrls(filterHttpUrls(shipMoreInfoFragment.getEmblemUrls()));
                break;
            case 6:
                Collections.addAll(shipMoreInfoFragment.getOtherDocsUrls(), urls);
                shipMoreInfoFragment.setOtherDocsUrls(filterHttpUrls(shipMoreInfoFragment.getOtherDocsUrls()));
                break;
        }
    }

    //=====================常用帮助工具===================
    private boolean isListEmpty(ArrayList<String> strings) {
        // A null list counts as empty, as does a list of size zero.
        return strings == null || strings.size() == 0;
    }

    /**
     * The prefix test is case-sensitive, and https entries pass because they begin with http.
     */
    private ArrayList<String> filterHttpUrls(ArrayList<String> raw) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (String item : raw) {
            if (item.startsWith("http")) {
                imageUrls.add(item);
            }
        }
        return imageUrls;
    }

    /**
     * The exact complement of filterHttpUrls, so the two split any list into uploaded and
     * still-local entries.
     */
    private ArrayList<String> filterLocalPaths(ArrayList<String> raw) {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (String item : raw) {
            if (!item.startsWith("http")) {
                imagePaths.add(item);
            }
        }
        return imagePaths;
    }

    /**
     * 转换成证书类型
     *
     * @param raw 路径数组
     * @return 证书类型数组
     */
    private List<PostShipInfoBean.ShipCertificate> toCertificates(ArrayList<String> raw) {
        // Order is kept, and an empty list gives an empty result.
        List<PostShipInfoBean.ShipCertificate> certificates = new ArrayList<>();
        for (String item : raw) {
            PostShipInfoBean.ShipCertificate certificate = new PostShipInfoBean.ShipCertificate();
            // The name is the current time in milliseconds, so items converted within the same
            // millisecond share a name.
            certificate.setName("" + System.currentTimeMillis());
            certificate.setUrl(item);
            certificates.add(certificate);
        }
        return certificates;
    }
}

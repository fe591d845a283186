/*
 * Shows one waybill record identified by takeId and lets the user approve or refuse it. start()
 * puts takeId into the intent, initViews reads it back, and initObserver opens a loading dialog
 * and asks WayBillPresenter2 for the detail. showWayBillDetail then sets visibility from the
 * state, keeps isAssign and both picture URLs, and fills the tonnage and pictures. The pass and
 * refuse buttons go through LoginChecker, then a CommonDialog confirmation, before calling
 * bindWayBill or unbindWayBill. The presenter reports a finished refusal through
 * hideWayBillDetailLoading and a finished approval through showWayBillDetailEmpty; each shows a
 * toast and closes the page.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.WayBillDetailBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.view.WayBillDetailView;
import com.prinelia.df.datav.presenter.WayBillPresenter2;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * <p> 确认货单 </p>
 */

public class WayBIllUpActivity extends BaseMVPActivity<WayBillPresenter2> implements WayBillDetailView {
    @BindView(R.id.tv_info_reason)
    TextView tvInfoReason;
    @BindView(R.id.iv_loading_img)
    ImageView ivLoadingImg;
    @BindView(R.id.iv_unload_img)
    ImageView ivUnloadImg;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_ton)
    TextView tvTon;
    @BindView(R.id.tv_note1)
    TextView tvNote1;
    @BindView(R.id.tv_note2)
    TextView tvNote2;

    /**
     * Read from the intent_type_takeid extra in initViews, a key that must match what start()
     * writes; used for the detail query and both decisions.
     */
    private String takeId;
    /**
     * Copied from the loaded detail and passed back unchanged to bindWayBill and unbindWayBill;
     * null until showWayBillDetail has run.
     */
    private String isAssign;
    /**
     * Both start empty so the picture click handlers have a value before the detail arrives.
     */
    private String loadingPic = "";
    private String unloadingPic = "";

    public static void start(Context context,String takeId){
        Intent intent = new Intent(context,WayBIllUpActivity.class);
        intent.putExtra("intent_type_takeid",takeId);
        context.startActivity(intent);
    }

    @Override
    protected WayBillPresenter2 createPresenter() {
        return new WayBillPresenter2();
    }

    /**
     * Presenter callback used here to report a completed refusal: it shows 已拒绝 and closes the
     * page.
     */
    @Override
    public void hideWayBillDetailLoading() {
        CustomToast.showToastWithDuration(WayBIllUpActivity.this, "已拒绝", Toast.LENGTH_LONG, "blue");
        finish();
    }

    @Override
    public void onRequestError(Throwable e, int errorType) {
        // Only error types 1, 2 and 3 close the loading dialog and show the message; any other
        // type is ignored here and the dialog stays open.
        if (errorType == 1 || errorType == 2 || errorType == 3) {
            dismissProgressDialog();
            CustomToast.showToastWithDuration(WayBIllUpActivity.this, e.getMessage(), Toast.LENGTH_LONG, "red");
        }
    }

    @Override
    public void showWayBillDetail(WayBillDetailBean.DatasBean data) {
        // A null state skips the visibility switch, but the pictures and tonnage are still filled;
        // a state outside the listed cases also leaves visibility as laid out.
        if (data.getState() != null) {
            switch (data.getState()) {
                case "1":
                    tvInfoReason.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    tvNote1.setVisibility(View.GONE);
                    tvNote2.setVisibility(View.GONE);
                    break;
                case "2":
                    tvInfoReason.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    tvNote1.setVisibility(View.GONE);
                    tvNote2.setVisibility(View.GONE);
                    break;
                // State 3 is the only case that shows the edit block and both notes.
                case "3":
                    tvInfoReason.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                    tvNote1.setVisibility(View.VISIBLE);
                    tvNote2.setVisibility(View.VISIBLE);
                    break;
                // State 4 shows the refusal reason; for example, a reason of 重量不符 reads 拒绝理由:重量不符.
                case "4":
                    tvInfoReason.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                    tvNote1.setVisibility(View.GONE);
                    tvNote2.setVisibility(View.GONE);
                    tvInfoReason.setText("拒绝理由:" + data.getRefuseReason());
                    break;
                case "5":
                    tvInfoReason.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    tvNote1.setVisibility(View.GONE);
                    tvNote2.setVisibility(View.GONE);
                    break;
                case "-1":
                    tvInfoReason.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    tvNote1.setVisibility(View.GONE);
                    tvNote2.setVisibility(View.GONE);
                    break;
            }
        }

        isAssign = data.getIsAssign();
        loadingPic = data.getLoadingPic();
        unloadingPic = data.getUnloadingPic();

        // An empty settleTonnage keeps the tonnage text from the layout.
        if (!TextUtils.isEmpty(data.getSettleTonnage())) {
            tvTon.setText(data.getSettleTonnage());
        }

        Glide.with(this).load(loadingPic).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(WayBIllUpActivity.this, 6.0F)))).into(ivLoadingImg);
        // Both pictures get 6 dp rounded corners, but only the unloading picture falls back to
        // zanwuxiehuo_icon when loading fails.
        Glide.with(this).load(unloadingPic).error(R.mipmap.zanwuxiehuo_icon).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(WayBIllUpActivity.this, 6.0F)))).into(ivUnloadImg);

        // The dialog opened in initObserver closes only after all views are filled.
        dismissProgressDialog();
    }

    @OnClick(R.id.iv_loading_img)
    public void loadingImgClick() {
        //装货图片
        Bundle bundle = new Bundle();
        // Opens ImageShowAndDeletActivity with a one-element list holding the loading picture,
        // image_index 1 and deletion turned off. The empty bundle added below adds no extras.
        // Unlike unLoadImgClick, this opens even when loadingPic is empty.
        Intent intent = new Intent(this, ImageShowAndDeletActivity.class);
        intent.putExtra("image_urls", new ArrayList<String>() {{
            add(loadingPic);
        }});
        intent.putExtra("image_index", 1);
        intent.putExtra("is_delete", false);
        intent.putExtras(bundle);
        startActivity(intent);
        // Passing 0 for both animations shows the viewer without a transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.tv_pass)
    public void passFunc() {
        // The confirmation dialog appears only when the login check succeeds; a failed check does
        // nothing here.
        LoginChecker.check(this, new LoginChecker.LoginCallback() {
            @Override
            public void onSuccess() {
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setTitle("提示");
                builder.setContent("请再次确认是否通过?");
                builder.setConfirmText("确认");
                builder.setCancelText("取消");
                builder.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String s) {
                        presenter.bindWayBill(takeId, isAssign);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                builder.build().show(getSupportFragmentManager(), null);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Presenter callback used here to report a completed approval: it shows 已确认通过 and closes the
     * page.
     */
    @Override
    public void showWayBillDetailEmpty() {
        CustomToast.showToastWithDuration(WayBIllUpActivity.this, "已确认通过", Toast.LENGTH_LONG, "blue");
        finish();
    }

    @OnClick(R.id.tv_refused)
    public void refusedFunc() {
        LoginChecker.check(this, new LoginChecker.LoginCallback() {
            @Override
            public void onSuccess() {
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setType(1);
                builder.setTitle("拒绝理由");
                builder.setContent("请输入拒绝理由");
                // The text the user types, up to 20 characters, reaches onConfirm as s and is sent
                // as the refusal reason.
                builder.setMaxLength(20);
                builder.setConfirmText("确认");
                builder.setCancelText("取消");
                builder.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String s) {
                        presenter.unbindWayBill(takeId, s, isAssign);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                builder.build().show(getSupportFragmentManager(), null);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void initParams() {
        // Binds the @BindView fields and @OnClick methods; the views used in showWayBillDetail are
        // null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        takeId = getIntent().getStringExtra("intent_type_takeid");
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    /**
     * Does nothing when unloadingPic is empty; otherwise opens the viewer the same way as
     * loadingImgClick.
     */
    @OnClick(R.id.iv_unload_img)
    public void unLoadImgClick() {
        //卸车图片
        if (TextUtils.isEmpty(unloadingPic)) return;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, ImageShowAndDeletActivity.class);
        intent.putExtra("image_urls", new ArrayList<String>() {{
            add(unloadingPic);
        }});
        intent.putExtra("image_index", 1);
        intent.putExtra("is_delete", false);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("磅单详情");
    }

    @Override
    public void initObserver() {
        // Shown before the detail request; showWayBillDetail or an error of type 1 to 3 closes it.
        showProgressDialog("加载中", true);
        presenter.queryWayBillDetail(takeId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_way_bill_up;
    }
}

/*
 * Shows one shipping settlement's details and runs the actions allowed on it. start() passes an
 * order id and a waybill number as extras. initData styles the toolbar, reads the extras and calls
 * loadDetail, which asks SettlementApplyPresenter for the settlement. The presenter answers
 * through the SettlementView callbacks: showSettlement fills every field, stores the bean and
 * rebuilds the menu list from its state, and the success callbacks refresh by calling loadDetail
 * again. Menu picks, dialog confirmations and the payment and freight-adjust listeners all send
 * further presenter requests that read the stored settlement, so they depend on showSettlement
 * having run first.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.view.SettlementView;
import com.prinelia.df.datav.presenter2.SettlementApplyPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.AdjustFreightDialog;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.prinelia.df.datav.ui.customview.PaymentDialog;
import com.prinelia.df.datav.ui.customview.ScreenPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 船运结算单详情
 */
public class ShippingSettlementDetailActivity extends BaseMVPActivity<SettlementApplyPresenter>
        implements SettlementView, PaymentDialog.PaymentResultListener, AdjustFreightDialog.OnAdjustListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvSettlementNo)
    TextView tvSettlementNo;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvWayBillNo)
    TextView tvWayBillNo;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvShippingNo)
    TextView tvShippingNo;
    @BindView(R.id.tvContactPeople)
    TextView tvContactPeople;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvFreightUnitPrice)
    TextView tvFreightUnitPrice;
    @BindView(R.id.tvLoadingUnloading)
    TextView tvLoadingUnloading;
    @BindView(R.id.tvShouldPay)
    TextView tvShouldPay;
    @BindView(R.id.tvSettlementFormula)
    TextView tvSettlementFormula;
    @BindView(R.id.tvInitiator)
    TextView tvInitiator;
    @BindView(R.id.tvStartTimeTwo)
    TextView tvStartTimeTwo;
    @BindView(R.id.tvEndTimeTwo)
    TextView tvEndTimeTwo;
    @BindView(R.id.tvExpend)
    TextView tvExpend;
    @BindView(R.id.tvExpendPay)
    TextView tvExpendPay;
    @BindView(R.id.tvPayInfoTitle)
    TextView tvPayInfoTitle;
    @BindView(R.id.clInitiator)
    ConstraintLayout clInitiator;
    @BindView(R.id.viewInitiator)
    View viewInitiator;
    @BindView(R.id.clStartEndTime)
    ConstraintLayout clStartEndTime;
    /**
     * Kept in a field because the success branch of showSettlementString dismisses it after the
     * presenter answers; each showAdjustFreightDialog call replaces it.
     */
    private AdjustFreightDialog adjustFreightDialog;

    @Override
    public int getLayoutId(){
        return R.layout.activity_shipping_settlement_detail;
    }

    /**
     * Both values are read from the launching intent in initData, and loadDetail sends null in
     * place of an empty value.
     */
    private String orderId;
    private String roadOrderNum;
    //菜单按钮
    private List<String> menuActions = new ArrayList<>();
    /**
     * Last bean passed to showSettlement, whose id the menu handlers send. The menu list starts
     * empty and is filled only by showSettlement, so no handler can run before this is set.
     */
    private SettlementBean settlement;
    /**
     * Rebuilt on every showSettlement call so setEmptyTextColors sees each detail view once, not
     * once for every refresh.
     */
    private List<TextView> detailTextViews = new ArrayList<>();

    /**
     * The extra keys here must match the keys initData reads; either value may be null or empty.
     */
    public static void start(Context context, String orderId, String roadOrderNum) {
        Intent intent = new Intent(context, ShippingSettlementDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("roadOrderNum", roadOrderNum);
        context.startActivity(intent);
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Pads the toolbar below the status bar, then makes the status bar transparent with dark
        // icons before the toolbar content is set.
        ImmersionBar.setTitleBar(this, rlToolbar);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("船运结算详情");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setTextColor(Color.parseColor("#2584FD"));

        // The extras must be read before loadDetail, which sends them to the presenter.
        orderId = getIntent().getStringExtra("id");
        roadOrderNum = getIntent().getStringExtra("roadOrderNum");

        loadDetail();
    }

    /**
     * Runs at start and again after a payment, a freight adjustment or any presenter success
     * message, so the fields and menu follow the server's state. Empty strings become null, e.g.
     * an intent with only an id sends (id, null).
     */
    public void loadDetail() {
        showProgressDialog("请求中", true);
        presenter.loadSettlement(TextUtils.isEmpty(orderId) ? null : orderId, TextUtils.isEmpty(roadOrderNum) ? null : roadOrderNum);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    protected SettlementApplyPresenter createPresenter() {
        return new SettlementApplyPresenter();
    }

    /**
     * Sends the settlement id with a numeric method code; handleMenuAction passes 2 for the '重新提交'
     * item, and the cancel dialog sends 3 through the same presenter call.
     */
    public void auditSettlement(Integer id, int method) {
        showProgressDialog("加载中", false);
        presenter.auditSettlement(id, method);
    }


    /**
     * Forwards the id to presenter.cancelSettlement; handleMenuAction reaches it from the '提交审核'
     * item.
     */
    public void submitAudit(Integer auditId) {
        showProgressDialog("加载中", false);
        presenter.cancelSettlement(auditId);
    }

    /**
     * The payment outcome comes back through onPaymentSuccess, because this activity is registered
     * as the dialog's listener.
     */
    public void showPaymentDialog(SettlementBean bean) {
        PaymentDialog dialog = new PaymentDialog(this, bean);
        dialog.setPaymentListener(this);
        dialog.show();
    }

    //撤销前弹窗确认
    public void showCancelSettlementDialog(Integer cancelId, int method) {
        // Only the ok button id sends the request, with the method code the caller passed; any
        // other button sends nothing.
        IosCommentDialog dialog = new IosCommentDialog(this, true, "是否撤销当前结算单，撤销后若需进行结算，需重新发起", "否", "是", "提示");
        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.dialog_ios_bt_ok:
                        showProgressDialog("加载中", false);
                        presenter.auditSettlement(cancelId, method);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * The generated binding class routes clicks on both ids here.
     */
    @OnClick({R.id.rl_back, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // The popup is built on each tap from the current menuActions, so it shows the
                // list made by the latest showSettlement; a chosen item comes back as its label
                // and index.
                ScreenPopupWindow bottomWindow = new ScreenPopupWindow(this, menuActions, (action, index) -> {
                    handleMenuAction(action, index);
                });
                bottomWindow.showAsDropDown(tvRight);
                break;
        }
    }

    /**
     * Matches on the exact label strings that showSettlement adds, so a label changed in one place
     * must be changed in the other.
     */
    private void handleMenuAction(String action, int index) {
        switch (action) {
            case "立即支付":
                showPaymentDialog(settlement);
                break;
            case "撤销申请结算":
                showCancelSettlementDialog(settlement.getId(), 3);
                break;
            case "重新提交":
                auditSettlement(settlement.getId(), 2);
                break;
            case "提交审核":
                submitAudit(settlement.getId());
                break;
            case "流水单":
                // The '流水单' item only shows a hint toast and sends no request.
                CustomToast.showToastWithDuration(this, getString(R.string.wait_finish_hint), 1, "red");
                break;
            case "调整运价":
                showAdjustFreightDialog(settlement);
                break;
        }
    }

    @Override
    public void showSettlementError(int code, String msg) {
        // Like the other presenter callbacks, this first closes the progress dialog opened before
        // the request, then shows the server message in a red toast.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, msg, 1, "red");
    }

    @Override
    public void showSettlementString(HttpResultBean<String> bean) {
        dismissProgressDialog();
        // A non-zero code is a failure and shows the response description. Code 0 dismisses the
        // freight dialog, so this branch expects showAdjustFreightDialog to have created it.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getDesc());
        } else {
            adjustFreightDialog.dismiss();
            CustomToast.showToastWithDuration(this, "运价信息修改成功", 1, "blue");
            loadDetail();
            // Result code 2 is delivered to the launching activity when this one finishes, as
            // after the other successful actions.
            setResult(2);
        }
    }

    @Override
    public void onRequestError(Throwable e, int what) {
        // Only the progress dialog is closed; this path shows no message.
        dismissProgressDialog();
    }

    //显示运价调整弹窗
    private void showAdjustFreightDialog(SettlementBean data) {
        // A new dialog each time; its confirmed result arrives in onAdjust.
        adjustFreightDialog = new AdjustFreightDialog(this, data);
        adjustFreightDialog.setAdjustListener(this);
        adjustFreightDialog.show();
    }

    @Override
    public void showSettlement(SettlementBean bean) {
        dismissProgressDialog();
        // Fresh lists, so a reload does not append duplicate menu items or views to those from the
        // previous response.
        menuActions = new ArrayList<>();
        detailTextViews = new ArrayList<>();
        this.settlement = bean;
        // Each null or empty field shows the placeholder '暂无数据' (no data), which
        // setEmptyTextColors detects by exact text.
        tvSettlementNo.setText(TextUtils.isEmpty(bean.getPayOrderNum()) ? "暂无数据" : bean.getPayOrderNum());
        tvOrderNo.setText(TextUtils.isEmpty(bean.getOriginalOrderNum()) ? "暂无数据" : bean.getOriginalOrderNum());
        tvWayBillNo.setText(TextUtils.isEmpty(bean.getRoadOrderNum()) ? "暂无数据" : bean.getRoadOrderNum());
        tvDriverName.setText(TextUtils.isEmpty(bean.getDriverName()) ? "暂无数据" : bean.getDriverName());
        tvShippingNo.setText(TextUtils.isEmpty(bean.getLpNumber()) ? "暂无数据" : bean.getLpNumber());
        tvContactPeople.setText(TextUtils.isEmpty(bean.getCarrierName()) ? "暂无数据" : bean.getCarrierName());
        tvGoodsType.setText(TextUtils.isEmpty(bean.getGoodsTypeName()) ? "暂无数据" : bean.getGoodsTypeName());
        tvGoodsName.setText(TextUtils.isEmpty(bean.getGoodsName()) ? "暂无数据" : bean.getGoodsName());
        tvStartAddress.setText(TextUtils.isEmpty(bean.getLoadStation()) ? "暂无数据" : bean.getLoadStation());
        tvEndAddress.setText(TextUtils.isEmpty(bean.getUnloadStation()) ? "暂无数据" : bean.getUnloadStation());
        // Load and unload times arrive as numeric strings, which Long.parseLong turns into a long
        // before DateUtils formats them.
        tvStartTime.setText(TextUtils.isEmpty(bean.getLoadTime()) ? "暂无数据" : DateUtils.formatWithPattern(Long.parseLong(bean.getLoadTime()), "yyyy/MM/dd HH:mm:ss"));
        tvEndTime.setText(TextUtils.isEmpty(bean.getUnloadTime()) ? "暂无数据" : DateUtils.formatWithPattern(Long.parseLong(bean.getUnloadTime()), "yyyy/MM/dd HH:mm:ss"));
        String unloadText = TextUtils.isEmpty(bean.getUnloadTonnage()) ? "暂无数据" : DecimalUtils.formatDecimal(bean.getUnloadTonnage(), 3);
        // Combined as load/unload: with load present and unload empty, the text is the formatted
        // load, a slash and the placeholder, while an empty load gives only the placeholder even
        // when unload is present.
        String loadText = TextUtils.isEmpty(bean.getLoadTonnage()) ? "暂无数据" : DecimalUtils.formatDecimal(bean.getLoadTonnage(), 3) + "/" + unloadText;
        tvLoadingUnloading.setText(loadText);
        // A zero loss counts as no data: '0.000' compares equal to '0' because compareTo ignores
        // scale, so it shows the placeholder, while '0.5' goes to DecimalUtils with 3 places.
        String expendText = TextUtils.isEmpty(bean.getLossTonnage()) || new BigDecimal(bean.getLossTonnage()).compareTo(new BigDecimal("0")) == 0 ? "暂无数据" : DecimalUtils.formatDecimal(bean.getLossTonnage(), 3);
        tvExpend.setText(expendText);
        String payText = TextUtils.isEmpty(bean.getLossPayTonnage()) || new BigDecimal(bean.getLossPayTonnage()).compareTo(new BigDecimal("0")) == 0 ? "暂无数据" : DecimalUtils.formatDecimal(bean.getLossPayTonnage(), 3);
        tvExpendPay.setText(payText);
        // The unit price and the total use 2 decimal places, the tonnages 3.
        tvFreightUnitPrice.setText(TextUtils.isEmpty(bean.getSinglePrice()) ? "暂无数据" : DecimalUtils.formatDecimal(bean.getSinglePrice(), 2));
        tvSettlementFormula.setText(TextUtils.isEmpty(bean.getSettleFormula()) ? "暂无数据" : bean.getSettleFormula());
        tvShouldPay.setText(TextUtils.isEmpty(bean.getTotalAmount()) ? "暂无数据" : DecimalUtils.formatDecimal(bean.getTotalAmount(), 2));
        // The order of this list does not matter; it only gathers the views whose colour depends
        // on whether they show the placeholder.
        detailTextViews.add(tvSettlementNo);
        detailTextViews.add(tvOrderNo);
        detailTextViews.add(tvWayBillNo);
        detailTextViews.add(tvDriverName);
        detailTextViews.add(tvShippingNo);
        detailTextViews.add(tvContactPeople);
        detailTextViews.add(tvGoodsType);
        detailTextViews.add(tvGoodsName);
        detailTextViews.add(tvStartAddress);
        detailTextViews.add(tvEndAddress);
        detailTextViews.add(tvStartTime);
        detailTextViews.add(tvEndTime);
        detailTextViews.add(tvLoadingUnloading);
        detailTextViews.add(tvExpend);
        detailTextViews.add(tvExpendPay);
        detailTextViews.add(tvFreightUnitPrice);
        detailTextViews.add(tvSettlementFormula);
        detailTextViews.add(tvShouldPay);
        detailTextViews.add(tvInitiator);
        detailTextViews.add(tvStartTimeTwo);
        detailTextViews.add(tvEndTimeTwo);

        setEmptyTextColors(detailTextViews);

        // The payment-info title, the initiator row, viewInitiator and the start/end time block
        // are shown only when state is 1; otherwise they are removed from the layout.
        tvPayInfoTitle.setVisibility(bean.getState() == 1 ? View.VISIBLE : View.GONE);
        clInitiator.setVisibility(bean.getState() == 1 ? View.VISIBLE : View.GONE);
        viewInitiator.setVisibility(bean.getState() == 1 ? View.VISIBLE : View.GONE);
        clStartEndTime.setVisibility(bean.getState() == 1 ? View.VISIBLE : View.GONE);
        tvInitiator.setText(TextUtils.isEmpty(bean.getOperator()) ? "暂无数据" : bean.getOperator());
        tvStartTimeTwo.setText(TextUtils.isEmpty(bean.getStartTime()) ? "暂无数据" : DateUtils.formatWithPattern(Long.parseLong(bean.getStartTime()), "yyyy/MM/dd HH:mm:ss"));
        // The completion time is formatted only when it is non-empty, state is 1 and it is not the
        // literal text 'null'; otherwise the placeholder is shown.
        String completeTime = !TextUtils.isEmpty(bean.getCompleteTime()) && bean.getState() == 1 && !bean.getCompleteTime().equals("null") ? DateUtils.formatWithPattern(Long.parseLong(bean.getCompleteTime()), "yyyy/MM/dd HH:mm:ss") : "暂无数据";
        tvEndTimeTwo.setText(completeTime);
        //按结算状态生成右上角菜单
        switch (bean.getState()) {
            // Each listed state maps to a fixed set of labels; any other state leaves the menu
            // empty.
            case 0:
                menuActions.add("立即支付");
                break;
            case 7:
                menuActions.add("撤销申请结算");
                break;
            case 1:
                menuActions.add("流水单");
                break;
            case 6:
                menuActions.add("调整运价");
                menuActions.add("提交审核");
                break;
            case 8:
                menuActions.add("调整运价");
                menuActions.add("重新提交");
                break;
        }
        // The toolbar shows '更多' (more) only when at least one action exists.
        if (menuActions.size() != 0) {
            tvRight.setText("更多");
        } else {
            tvRight.setText("");
        }

    }

    @Override
    public void showSettlementMessage(String msg) {
        // General success path: a blue toast with the server message, then a reload and result
        // code 2.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, msg, 1, "blue");
        loadDetail();
        setResult(2);
    }

    //设置未填写的文本颜色
    public void setEmptyTextColors(List<TextView> textViews) {
        // Compares the whole text with the placeholder, so a value that only contains it keeps the
        // normal colour.
        for (int i = 0; i < textViews.size(); i++) {
            String text = textViews.get(i).getText().toString();
            textViews.get(i).setTextColor(getResources().getColor(text.equals("暂无数据") ? R.color.color_hint : R.color.black_13));
        }
    }

    @Override
    public void onAdjust(SettlementBean data) {
        showProgressDialog("加载中", false);
        presenter.adjustSettlement(data.getId() == 0 ? "" : String.valueOf(data.getId()), data.getTotalAdjustmentPrice(), data.getAdjustType());
    }

    @Override
    public void onPaymentSuccess() {
        // Reloads so the fields and menu reflect the payment, and sets result code 2.
        loadDetail();
        setResult(2);
    }
}

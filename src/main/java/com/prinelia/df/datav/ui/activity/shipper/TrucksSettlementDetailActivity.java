/*
 * Shows one truck-transport settlement as a read-only detail screen and offers actions that depend
 * on its state through a toolbar dropdown. The activity is launched through start with an order id
 * and a road order number; initData sets up the toolbar and calls loadSettlementDetail, which asks
 * SettlementApplyPresenter for the record. The presenter answers through SettlementView callbacks
 * such as showSettlement and showSettlementError. showSettlement fills every field, using a
 * placeholder text where a value is missing, and builds the action labels for the current state.
 * Picking a label opens a payment, freight-adjustment or confirmation dialog, or calls the
 * presenter directly; each successful change reloads the detail and sets result code 1.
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
import com.prinelia.df.datav.presenter2.SettlementApplyPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.AdjustFreightDialog;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.prinelia.df.datav.ui.customview.PaymentDialog;
import com.prinelia.df.datav.ui.customview.ScreenPopupWindow;
import com.prinelia.df.datav.view.SettlementView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for the adjust-freight and payment dialogs, so
 * the results of all three come back into this activity.
 */
public class TrucksSettlementDetailActivity extends BaseMVPActivity<SettlementApplyPresenter> implements  SettlementView , AdjustFreightDialog.OnAdjustListener, PaymentDialog.PaymentResultListener {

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
    @BindView(R.id.tvSettlementNo)
    TextView tvSettlementNo;
    @BindView(R.id.tvWayBillNo)
    TextView tvWayBillNo;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.viewLineOrder)
    View viewLineOrder;
    @BindView(R.id.tvCarNo)
    TextView tvCarNo;
    @BindView(R.id.tvContactPeople)
    TextView tvContactPeople;
    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvLoadingUnloading)
    TextView tvLoadingUnloading;
    @BindView(R.id.tvExpend)
    TextView tvExpend;
    @BindView(R.id.tvExpendPay)
    TextView tvExpendPay;
    @BindView(R.id.tvFreightUnitPrice)
    TextView tvFreightUnitPrice;
    @BindView(R.id.tvSettlementFormula)
    TextView tvSettlementFormula;
    @BindView(R.id.tvShouldPay)
    TextView tvShouldPay;
    @BindView(R.id.tvInitiator)
    TextView tvInitiator;
    @BindView(R.id.tvStartTimeTwo)
    TextView tvStartTimeTwo;
    @BindView(R.id.tvEndTimeTwo)
    TextView tvEndTimeTwo;
    @BindView(R.id.tvPayInfoTitle)
    TextView tvPayInfoTitle;
    @BindView(R.id.clInitiator)
    ConstraintLayout clInitiator;
    @BindView(R.id.viewInitiator)
    View viewInitiator;
    @BindView(R.id.clStartEndTime)
    ConstraintLayout clStartEndTime;

    /**
     * Lookup keys read from the launching Intent in initData; loadSettlementDetail sends blank
     * values to the presenter as null.
     */
    private String orderId, roadOrderNum;
    /**
     * Kept so that showSettlementString can dismiss the dialog once an adjustment succeeds;
     * replaced on each showAdjustFreightDialog call.
     */
    private AdjustFreightDialog adjustFreightDialog;
    /**
     * The last record shown. The dropdown actions read its id, and the dialogs receive it, so they
     * act on the most recently loaded state.
     */
    private SettlementBean settlementBean;

    /**
     * The extra keys "id" and "roadOrderNum" must match the keys that initData reads back.
     */
    public static void start(Context context, String orderId,String roadOrderNum) {
        Intent intent = new Intent(context, TrucksSettlementDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("roadOrderNum", roadOrderNum);
        context.startActivity(intent);
    }

    @Override
    protected SettlementApplyPresenter createPresenter() {
        return new SettlementApplyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trucks_settlement_detail;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData() {
        // Pads the toolbar for a transparent status bar with dark icons; immersionBar comes from
        // the base activity, and init applies the settings chained before it.
        ImmersionBar.setTitleBar(this, rlToolbar);
        ImmersionBar immersionBar = this.immersionBar;
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("汽运结算详情");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setTextColor(Color.parseColor("#2584FD"));
        // The extras are read before loadSettlementDetail because the request is built from them.
        orderId = getIntent().getStringExtra("id");
        roadOrderNum = getIntent().getStringExtra("roadOrderNum");
        loadSettlementDetail();
    }

    /**
     * Labels of the actions the current state allows. The right toolbar text shows "更多" only when
     * this list is non-empty, and handleActionLabel matches on these exact strings.
     */
    private List<String> actionLabels = new ArrayList<>();

    /**
     * Every value TextView, collected so that applyTextColors can grey out the ones showing the
     * placeholder.
     */
    private List<TextView> detailTextViews = new ArrayList<>();

    /**
     * Shows a cancelable progress dialog and then requests the record. An empty id or road order
     * number becomes null, so a screen opened with only a road order number sends (null, number).
     */
    public void loadSettlementDetail() {
        showProgressDialog("请求中", true);
        presenter.loadSettlement(TextUtils.isEmpty(orderId) ? null : orderId, TextUtils.isEmpty(roadOrderNum) ? null : roadOrderNum);
    }

    @Override
    public void showSettlement(final SettlementBean settlement) {
        dismissProgressDialog();
        // Fresh lists are made on every call, so a reload after an action does not stack labels or
        // views left from the previous state.
        actionLabels = new ArrayList<>();
        detailTextViews = new ArrayList<>();
        settlementBean = settlement;
        tvSettlementNo.setText(TextUtils.isEmpty(settlement.getPayOrderNum()) ? "暂无数据" : settlement.getPayOrderNum());
        tvOrderNo.setText(TextUtils.isEmpty(settlement.getOriginalOrderNum()) ? "暂无数据" : settlement.getOriginalOrderNum());
        tvWayBillNo.setText(TextUtils.isEmpty(settlement.getRoadOrderNum()) ? "暂无数据" : settlement.getRoadOrderNum());
        tvDriverName.setText(TextUtils.isEmpty(settlement.getDriverName()) ? "暂无数据" : settlement.getDriverName());
        tvCarNo.setText(TextUtils.isEmpty(settlement.getLpNumber()) ? "暂无数据" : settlement.getLpNumber());
        tvContactPeople.setText(TextUtils.isEmpty(settlement.getCarrierName()) ? "暂无数据" : settlement.getCarrierName());
        tvGoodsType.setText(TextUtils.isEmpty(settlement.getGoodsTypeName()) ? "暂无数据" : settlement.getGoodsTypeName());
        tvGoodsName.setText(TextUtils.isEmpty(settlement.getGoodsName()) ? "暂无数据" : settlement.getGoodsName());
        tvStartAddress.setText(TextUtils.isEmpty(settlement.getLoadStation()) ? "暂无数据" : settlement.getLoadStation());
        tvEndAddress.setText(TextUtils.isEmpty(settlement.getUnloadStation()) ? "暂无数据" : settlement.getUnloadStation());
        // Times arrive as numeric strings parsed with Long.parseLong; a non-numeric value throws
        // NumberFormatException.
        tvStartTime.setText(TextUtils.isEmpty(settlement.getLoadTime()) ? "暂无数据" : DateUtils.formatWithPattern(Long.parseLong(settlement.getLoadTime()), "yyyy/MM/dd HH:mm:ss"));
        tvEndTime.setText(TextUtils.isEmpty(settlement.getUnloadTime()) ? "暂无数据" : DateUtils.formatWithPattern(Long.parseLong(settlement.getUnloadTime()), "yyyy/MM/dd HH:mm:ss"));
        // Load and unload tonnage are joined as "load/unload", each formatted to 3 decimal places.
        // A missing unload puts the placeholder after the slash, but a missing load replaces the
        // whole text with the placeholder.
        String unloadData=TextUtils.isEmpty(settlement.getUnloadTonnage())
                ? "暂无数据"
                : DecimalUtils.formatDecimal(settlement.getUnloadTonnage(),3);
        tvLoadingUnloading.setText(TextUtils.isEmpty(settlement.getLoadTonnage()) ? "暂无数据" : DecimalUtils.formatDecimal(settlement.getLoadTonnage(),
                3) + "/" + unloadData);
        // A loss of zero counts as no data. BigDecimal.compareTo ignores scale, so "0", "0.0" and
        // "0.000" all show the placeholder. A non-numeric string makes new BigDecimal throw
        // NumberFormatException.
        tvExpend.setText(TextUtils.isEmpty(settlement.getLossTonnage()) || new BigDecimal(settlement.getLossTonnage()).compareTo(new BigDecimal("0")) == 0 ? "暂无数据" :DecimalUtils.formatDecimal(settlement.getLossTonnage(),3));
        tvExpendPay.setText(TextUtils.isEmpty(settlement.getLossPayTonnage()) || new BigDecimal(settlement.getLossPayTonnage()).compareTo(new BigDecimal("0")) == 0 ? "暂无数据" : DecimalUtils.formatDecimal(settlement.getLossPayTonnage(),3));
        // Prices and amounts use 2 decimal places; tonnages use 3.
        tvFreightUnitPrice.setText(TextUtils.isEmpty(settlement.getSinglePrice()) ? "暂无数据" : DecimalUtils.formatDecimal(settlement.getSinglePrice(),2));
        tvSettlementFormula.setText(TextUtils.isEmpty(settlement.getSettleFormula()) ? "暂无数据" : settlement.getSettleFormula());
        tvShouldPay.setText(TextUtils.isEmpty(settlement.getTotalAmount()) ? "暂无数据" : DecimalUtils.formatDecimal(settlement.getTotalAmount(),2));
        // The payment-info title, the initiator row, its divider and the start/end time block are
        // visible only in state 1.
        if (settlement.getState() != 1) {
            tvPayInfoTitle.setVisibility(View.GONE);
        } else {
            tvPayInfoTitle.setVisibility(View.VISIBLE);
        }
        clInitiator.setVisibility(settlement.getState() == 1 ? View.VISIBLE : View.GONE);
        viewInitiator.setVisibility(settlement.getState() == 1 ? View.VISIBLE : View.GONE);
        clStartEndTime.setVisibility(settlement.getState() == 1 ? View.VISIBLE : View.GONE);
        tvInitiator.setText(TextUtils.isEmpty(settlement.getOperator()) ? "暂无数据" : settlement.getOperator());
        tvStartTimeTwo.setText(TextUtils.isEmpty(settlement.getStartTime()) ? "暂无数据" :DateUtils.formatWithPattern(Long.parseLong(settlement.getStartTime()), "yyyy/MM/dd HH:mm:ss"));
        // The completion time is shown only in state 1, and the literal string "null" is treated
        // like an empty value so that it never reaches Long.parseLong.
        tvEndTimeTwo.setText(TextUtils.isEmpty(settlement.getCompleteTime()) || settlement.getState() != 1 || settlement.getCompleteTime().equals("null") ? "暂无数据" :DateUtils.formatWithPattern(Long.parseLong(settlement.getCompleteTime()),
                "yyyy/MM/dd HH:mm:ss"));
        // the actions offered under "更多" depend on the settlement state
        switch (settlement.getState()) {
            // Any state not listed below leaves the list empty, which disables the dropdown.
            case 0:
                actionLabels.add("立即支付");
                break;
            case 6:
                actionLabels.add("调整运价");
                actionLabels.add("提交审核");
                break;
            case 1:
                actionLabels.add("流水单");
                break;
            case 7:
                actionLabels.add("撤销结算申请");
                break;
            case 8:
                actionLabels.add("调整运价");
                actionLabels.add("重新提交");
                break;
        }
        // Empty text hides the dropdown's entry point; click also returns early when the list is
        // empty.
        if (actionLabels.size() != 0) {
            tvRight.setText("更多");
        } else {
            tvRight.setText("");
        }
        // The order of the list does not affect colouring, because applyTextColors checks each
        // view on its own.
        detailTextViews.add(tvSettlementNo);
        detailTextViews.add(tvOrderNo);
        detailTextViews.add(tvWayBillNo);
        detailTextViews.add(tvDriverName);
        detailTextViews.add(tvCarNo);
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
        applyTextColors(detailTextViews);
    }

    /**
     * Dismisses the progress dialog and shows the message in a red toast; any data already on
     * screen stays as it was.
     */
    @Override
    public void showSettlementError(int code, String msg) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, msg, 1, "red");
    }

    /**
     * Asks for confirmation before calling presenter.auditSettlement. Only the OK button sends the
     * request; cancel and any other id do nothing here. The cancel-settlement action calls this
     * with type 3.
     */
    public void showCancelSettlementDialog(final Integer settlementId, int type) {
        IosCommentDialog iosCommentDialog = new IosCommentDialog(TrucksSettlementDetailActivity.this, true,
                "是否撤销当前结算单，撤销后若需进行结算，需重新发起", "否", "是", "提示");
        iosCommentDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog iosCommentDialog, View view) {
                switch (view.getId()) {
                    case R.id.dialog_ios_bt_ok:
                        // This progress dialog is not cancelable and stays until a presenter
                        // callback such as showSettlementMessage or onRequestError dismisses it.
                        showProgressDialog("加载中", false);
                        presenter.auditSettlement(settlementId, type);
                        break;
                    case R.id.dialog_ios_bt_cancel:
                        break;
                    default:
                        break;
                }
            }
        });
        iosCommentDialog.show();
    }

    /**
     * A new dialog is made on each call for the given bean; its onAdjust callback comes back to
     * this activity.
     */
    private void showAdjustFreightDialog(SettlementBean bean) {
        adjustFreightDialog = new AdjustFreightDialog(this, bean);
        adjustFreightDialog.setAdjustListener(this);
        adjustFreightDialog.show();
    }

    @OnClick({R.id.rl_back, R.id.tv_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Guards against a tap before showSettlement has run, or a tap in a state that has
                // no actions.
                if(actionLabels == null || actionLabels.size() == 0) {
                    return;
                }
                // The popup reports the chosen label, and handleActionLabel dispatches on it.
                new ScreenPopupWindow(this, actionLabels, (label, position) -> handleActionLabel(label, position)).showAsDropDown(tvRight);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the label text, so each case string must equal the one added in
     * showSettlement. "调整运价" is offered in both state 6 and state 8 and opens the same dialog.
     * "流水单" only shows a red toast with the wait_finish_hint string.
     */
    private void handleActionLabel(String label, int position) {
        switch (label) {
            case "立即支付":
                showPaymentDialog(settlementBean);
                break;
            case "提交审核":
                submitForAudit(settlementBean.getId());
                break;
            case "重新提交":
                resubmitSettlement(settlementBean.getId(), 2);
                break;
            case "调整运价":
                showAdjustFreightDialog(settlementBean);
                break;
            case "流水单":
                CustomToast.showToastWithDuration(TrucksSettlementDetailActivity.this, TrucksSettlementDetailActivity.this.getString(R.string.wait_finish_hint), 1, "red");
                break;

            case "撤销结算申请":
                showCancelSettlementDialog(settlementBean.getId(), 3);
                break;
        }
    }

    /**
     * The dialog reports back through onPaymentSuccess.
     */
    public void showPaymentDialog(SettlementBean bean) {
        PaymentDialog paymentDialog = new PaymentDialog(this, bean);
        paymentDialog.setPaymentListener(this);
        paymentDialog.show();
    }

    /**
     * Shared success path for the presenter actions: a blue toast, then a reload so that the
     * fields and action list match the new state, then result code 1 for the caller.
     */
    @Override
    public void showSettlementMessage(String str) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(TrucksSettlementDetailActivity.this, str, 1, "blue");
        loadSettlementDetail();
        setResult(1);
    }

    /**
     * An id of 0 is sent as an empty string and any other id as its decimal text, so 125 becomes
     * "125". The adjustment price and type come from the bean the dialog returns.
     */
    @Override
    public void onAdjust(SettlementBean bean) {
        showProgressDialog("加载中", false);
        presenter.adjustSettlement(bean.getId() == 0 ? "" : String.valueOf(bean.getId()), bean.getTotalAdjustmentPrice(), bean.getAdjustType());
    }

    /**
     * Reloads so that the state and actions refresh; loadSettlementDetail shows its own progress
     * dialog.
     */
    @Override
    public void onPaymentSuccess() {
        loadSettlementDetail();
        setResult(1);
    }

    /**
     * Called with type 2 by the resubmit action. It shares auditSettlement with the cancel
     * confirmation, which passes type 3.
     */
    public void resubmitSettlement(Integer settlementId, int type) {
        showProgressDialog("加载中", false);
        presenter.auditSettlement(settlementId, type);
    }


    /**
     * Passes the id to presenter.cancelSettlement behind a non-cancelable progress dialog.
     */
    public void submitForAudit(Integer settlementId) {
        showProgressDialog("加载中", false);
        presenter.cancelSettlement(settlementId);
    }

    /**
     * Placeholder text gets the hint colour and everything else gets black_13. The comparison is
     * on the exact text, so a value that only contains the placeholder stays black.
     */
    public void applyTextColors(List<TextView> textViews) {
        String noData = "暂无数据";
        for (int i = 0; i < textViews.size(); i++) {
            String text = textViews.get(i).getText().toString();
            int color = text.equals(noData) ? R.color.color_hint : R.color.black_13;
            textViews.get(i).setTextColor(getResources().getColor(color));
        }
    }

    /**
     * Handles the reply to an adjustment. A non-zero code shows the server's description and
     * leaves the adjust dialog open. Code 0 closes the dialog, reloads the detail and sets result
     * code 1.
     */
    @Override
    public void showSettlementString(HttpResultBean<String> result) {
        dismissProgressDialog();
        if (result.getCode() != 0) {
            ToastUtils.showShort(result.getDesc());
        } else {
            adjustFreightDialog.dismiss();
            CustomToast.showToastWithDuration(TrucksSettlementDetailActivity.this, "运价信息修改成功", 1, "blue");
            loadSettlementDetail();
            setResult(1);
        }
    }

    /**
     * Only clears the progress dialog; no message is shown for this error.
     */
    @Override
    public void onRequestError(Throwable throwable, int code) {
        dismissProgressDialog();
    }


}

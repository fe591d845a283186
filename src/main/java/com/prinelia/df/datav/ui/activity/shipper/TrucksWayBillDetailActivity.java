/*
 * Shows one truck waybill. It reads an id from the launching intent, asks the presenter for the
 * waybill, and fills every field when showWayBills is called back. The waybill's state string
 * decides which section groups are visible and which action, if any, goes into the toolbar's "更多"
 * menu. Picking that action either opens the settlement detail or asks for confirmation before
 * sending a confirm-receive request. finishRefresh reloads the detail, which rebuilds the menu and
 * the colored view list from scratch. The contract and photo handlers read the waybill cached by
 * the last load and do nothing before it arrives.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.WayBillListView;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.presenter2.WayBillPresenter2;
import com.prinelia.df.datav.ui.activity.LookImgActivity;
import com.prinelia.df.datav.ui.activity.PDFViewActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.prinelia.df.datav.ui.customview.ScreenPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TrucksWayBillDetailActivity extends BaseMVPActivity<WayBillPresenter2> implements WayBillListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tvOrderNo)//订单号
            TextView tvOrderNo;
    @BindView(R.id.tvContactPeople)//联系人
            TextView tvContactPeople;
    @BindView(R.id.tvContactPhone)//联系电话
            TextView tvContactPhone;
    @BindView(R.id.tvStartAddress)//发货地地址
            TextView tvStartAddress;
    @BindView(R.id.tvStartDetailAddress)//发货地详细地址
            TextView tvStartDetailAddress;
    @BindView(R.id.tvLoadingPeople)//装货联系人
            TextView tvLoadingPeople;
    @BindView(R.id.tvLoadingPhone)//装货联系电话
            TextView tvLoadingPhone;
    @BindView(R.id.tvEndAddress)//收货地地址
            TextView tvEndAddress;
    @BindView(R.id.tvEndDetailAddress)//收货地详细地址
            TextView tvEndDetailAddress;
    @BindView(R.id.tvUnLoadingPeople)//卸货联系人
            TextView tvUnLoadingPeople;
    @BindView(R.id.tvUnLoadingPhone)//卸货联系电话
            TextView tvUnLoadingPhone;
    @BindView(R.id.tvGoodsType)//货物类别
            TextView tvGoodsType;
    @BindView(R.id.tvGoodsName)//货物名称
            TextView tvGoodsName;
    @BindView(R.id.tvFreightTitle)//含税运费价格标题
            TextView tvFreightTitle;
    @BindView(R.id.tvFreight)//含税运费价格
            TextView tvFreight;
    @BindView(R.id.tvTransportAmountTotal)//运费总金额
            TextView tvTransportAmountTotal;
    @BindView(R.id.tvLoadingTime)//装货时间
            TextView tvLoadingTime;
    @BindView(R.id.tvTransportTime)//运输时长
            TextView tvTransportTime;
    @BindView(R.id.tvGrossWeight)//重车过磅（毛重）
            TextView tvGrossWeight;
    @BindView(R.id.tvTareWeight)//空车过磅（皮重）
            TextView tvTareWeight;
    @BindView(R.id.tvGoodsNetWeight)//货物净重
            TextView tvGoodsNetWeight;
    @BindView(R.id.tvUnLoadingTime)//卸货时间
            TextView tvUnLoadingTime;
    @BindView(R.id.tvTransportDistance)//运输距离
            TextView tvTransportDistance;
    @BindView(R.id.tvUnLoadingGrossWeight)//重车过磅
            TextView tvUnLoadingGrossWeight;
    @BindView(R.id.tvUnLoadingTareWeight)//空车过磅
            TextView tvUnLoadingTareWeight;
    @BindView(R.id.tvUnLoadingGoodsNetWeight)//货物净重
            TextView tvUnLoadingGoodsNetWeight;
    @BindView(R.id.tvTheContact)//承运商联系人
            TextView tvTheContact;
    @BindView(R.id.tvTheContactState)//承运商联系人状态
            TextView tvTheContactState;
    @BindView(R.id.tvTheCarrierDriver)//承运司机
            TextView tvTheCarrierDriver;
    @BindView(R.id.tvTheCarrierDriverState)//承运司机状态
            TextView tvTheCarrierDriverState;
    @BindView(R.id.tvTheCarrierCar)//承运车辆
            TextView tvTheCarrierCar;
    @BindView(R.id.tvTheCarrierCarState)//承运车辆状态
            TextView tvTheCarrierCarState;
    @BindView(R.id.clTransportTime)
    ConstraintLayout clTransportTime;
    @BindView(R.id.groupContractMsg)
    Group groupContractMsg;
    @BindView(R.id.groupTrack)
    Group groupTrack;
    @BindView(R.id.groupUnloadingInfo)
    Group groupUnloadingInfo;
    @BindView(R.id.groupLoadingInfo)
    Group groupLoadingInfo;
    /**
     * Read once from the "id" extra, defaulting to 0 when the extra is absent, and reused for
     * every reload.
     */
    private int billId;
    /**
     * Set to the first element of the most recent load and null until then; the click handlers
     * that guard with a null check simply return while it is null.
     */
    private WayBillBean wayBill;
    /**
     * Rebuilt on every load; it holds the value views whose text color refreshTextColors picks
     * from their current text.
     */
    private List<TextView> detailViews = new ArrayList<>();
    /**
     * handleStateAction matches on these exact strings, so labels added in showWayBills and the
     * cases in handleStateAction must stay identical.
     */
    private List<String> stateActions = new ArrayList<>();//“更多”菜单中的操作

    /**
     * One handler serves the back button, the section title links and the toolbar's right-hand
     * menu text.
     */
    @OnClick({R.id.rl_back, R.id.tvOrderNoTitle, R.id.tvTrack, R.id.tvContract, R.id.tvLoadingList, R.id.tvUnLoadingList,
            R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                super.closeActivity();
                break;
            case R.id.tvOrderNoTitle:
                // The order screen receives whatever text showWayBills last wrote into tvOrderNo,
                // which is empty if the detail has not loaded yet.
                Intent intent = new Intent(this, TrucksOrderDetailActivity.class);
                intent.putExtra("orderId", tvOrderNo.getText().toString());
                startActivity(intent);
                break;
            case R.id.tvTrack:
                WayBillTrajectoryActivity.start(this, "轨迹信息", TransportType.TRUCKS, wayBill);
                break;
            case R.id.tvContract:
                if (wayBill == null) return;
                String flowUrl = wayBill.getFlowUrl();
                // A null or empty contract URL shows the no-data toast instead of opening the PDF
                // viewer.
                if (TextUtils.isEmpty(flowUrl)) {
                    ToastUtils.showShort("暂无数据");
                } else {
                    Intent intent1 = new Intent(this, PDFViewActivity.class);
                    intent1.putExtra("url", flowUrl);
                    intent1.putExtra("title", "合同附件");
                    startActivity(intent1);
                }
                break;
            case R.id.tvLoadingList:
                if (wayBill == null) return;
                // The loading photos arrive as one comma-separated string that showImages splits.
                String loadingPic = wayBill.getLoadingPic();
                if (TextUtils.isEmpty(loadingPic)) {
                    ToastUtils.showShort("暂无数据");
                } else {
                    showImages(loadingPic);
                }
                break;
            case R.id.tvUnLoadingList:
                if (wayBill == null) return;
                String unloadingPic = wayBill.getUnloadingPic();
                if (TextUtils.isEmpty(unloadingPic)) {
                    ToastUtils.showShort("暂无数据");
                } else {
                    showImages(unloadingPic);
                }
                break;
            case R.id.tv_right:
                // tvRight is hidden when no action exists, and this guard also stops an empty
                // popup from opening.
                if (stateActions == null || stateActions.size() == 0) {
                    return;
                }
                // The popup calls back with the chosen label and its index; handleStateAction
                // dispatches on the label only.
                ScreenPopupWindow popupWindow = new ScreenPopupWindow(this, stateActions, (action, index) -> {
                    handleStateAction(action, index);
                });
                popupWindow.showAsDropDown(tvRight);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trucks_way_bill_detail;
    }

    @Override
    public void initData() {
        // Places the toolbar under a transparent status bar with dark status icons; immersionBar
        // is inherited from the base activity.
        ImmersionBar.setTitleBar(this, rlToolbar);
        ImmersionBar mImmersionBar = this.immersionBar;
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true, 0.2F);
        mImmersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("运单详情");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setTextColor(Color.parseColor("#2584FD"));
        // No check is made for the default 0; the request is sent with it regardless.
        billId = getIntent().getIntExtra("id", 0);
        loadBillDetail();
    }

    /**
     * The progress dialog opened here is dismissed by either showWayBills or onRequestError. This
     * is also the reload path after a confirm succeeds.
     */
    public void loadBillDetail() {
        showProgressDialog("加载中", true);
        presenter.loadWayBills(billId);
    }

    /**
     * Expects at least one waybill and uses only the first; every field is rewritten, so calling
     * it again after a reload fully replaces the previous display.
     */
    @Override
    public void showWayBills(List<WayBillBean> wayBills) {
        dismissProgressDialog();
        // Fresh lists make sure a reload does not keep the previous state's action or add the same
        // views to detailViews twice.
        stateActions = new ArrayList<>();
        detailViews = new ArrayList<>();
        wayBill = wayBills.get(0);
        tvOrderNo.setText(wayBill.getOriginalOrderNum());
        tvContactPeople.setText(wayBill.getContact());
        tvContactPhone.setText(wayBill.getContactPhone());
        tvStartAddress.setText(wayBill.getFromStationName());
        tvStartDetailAddress.setText(wayBill.getFromStationAddress());
        tvLoadingPeople.setText(wayBill.getShippingContact());
        tvLoadingPhone.setText(wayBill.getShippingContactPhone());
        tvEndAddress.setText(wayBill.getToStationName());
        tvEndDetailAddress.setText(wayBill.getToStationAddress());
        tvUnLoadingPeople.setText(wayBill.getUnloadingContact());
        tvUnLoadingPhone.setText(wayBill.getUnloadingContactPhone());
        tvGoodsType.setText(wayBill.getGoodsTypeName());
        tvGoodsName.setText(wayBill.getGoodsName());
        // Settle type "0" selects the per-ton price title; any other value selects the per-truck
        // title.
        tvFreightTitle.setText(wayBill.getSettleType().equals("0") ? "含税运费价格(元/吨)" : "含税运费价格(元/车)");
        // Money amounts are formatted to 2 decimal places, while the weights below use 3.
        tvFreight.setText(TextUtils.isEmpty(wayBill.getOriginalSinglePrice()) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getOriginalSinglePrice(), 2));
        tvTransportAmountTotal.setText(TextUtils.isEmpty(wayBill.getTotalPrice()) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getTotalPrice(), 2));
        // The load time is checked against null as an object, while the unload time below is a
        // numeric string that is parsed with Long.parseLong before formatting.
        tvLoadingTime.setText(wayBill.getLoadTime() == null ? "暂无数据" : DateUtils.formatWithPattern(wayBill.getLoadTime(), "yyyy/MM/dd HH:mm:ss"));
        tvTransportTime.setText(TextUtils.isEmpty(wayBill.getTotalTime()) ? "暂无数据" : wayBill.getTotalTime());
        // A weight that is empty or numerically zero shows the placeholder. compareTo ignores
        // scale, so "0.000" counts as zero, while "12.5" is passed to formatDecimal with 3 digits.
        // The same rule repeats for the tare and net weights and for all three unloading weights.
        tvGrossWeight.setText((TextUtils.isEmpty(wayBill.getLoadGrossWeight()) || new BigDecimal(wayBill.getLoadGrossWeight()).compareTo(new BigDecimal("0")) == 0) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getLoadGrossWeight(), 3));
        tvTareWeight.setText((TextUtils.isEmpty(wayBill.getLoadTareWeights()) || new BigDecimal(wayBill.getLoadTareWeights()).compareTo(new BigDecimal("0")) == 0) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getLoadTareWeights(), 3));
        tvGoodsNetWeight.setText((TextUtils.isEmpty(wayBill.getLeftStartTonnage()) || new BigDecimal(wayBill.getLeftStartTonnage()).compareTo(new BigDecimal("0")) == 0) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getLeftStartTonnage(), 3));
        tvUnLoadingTime.setText(TextUtils.isEmpty(wayBill.getUnloadTime()) ? "暂无数据" : DateUtils.formatWithPattern(Long.parseLong(wayBill.getUnloadTime()), "yyyy/MM/dd HH:mm:ss"));
        // The zero test here strips trailing zeros and compares the string, so "0.00" becomes "0"
        // and shows the placeholder. Any other value is shown as received, without formatting.
        tvTransportDistance.setText((TextUtils.isEmpty(wayBill.getActualDrivingDistance())||new BigDecimal(wayBill.getActualDrivingDistance()).stripTrailingZeros().toString().equals("0")  ) ? "暂无数据" : wayBill.getActualDrivingDistance());
        tvUnLoadingGrossWeight.setText((TextUtils.isEmpty(wayBill.getUnloadGrossWeights()) || new BigDecimal(wayBill.getUnloadGrossWeights()).compareTo(new BigDecimal("0")) == 0) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getUnloadGrossWeights(), 3));
        tvUnLoadingTareWeight.setText((TextUtils.isEmpty(wayBill.getUnloadTareWeights()) || new BigDecimal(wayBill.getUnloadTareWeights()).compareTo(new BigDecimal("0")) == 0) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getUnloadTareWeights(), 3));
        tvUnLoadingGoodsNetWeight.setText((TextUtils.isEmpty(wayBill.getArrivalEndTonnage()) || new BigDecimal(wayBill.getArrivalEndTonnage()).compareTo(new BigDecimal("0")) == 0) ? "暂无数据" : DecimalUtils.formatDecimal(wayBill.getArrivalEndTonnage(), 3));
        // Name and phone are joined by a space, but only the name is checked for emptiness.
        tvTheContact.setText(TextUtils.isEmpty(wayBill.getCarrierName()) ? "暂无数据" : wayBill.getCarrierName() + " " + wayBill.getCarrierPhone());
        // applyStateLabel also colors the state view. For a code it does not know, it returns an
        // empty string, so the view shows blank text rather than the placeholder.
        tvTheContactState.setText(TextUtils.isEmpty(wayBill.getCarrierState()) ? "暂无数据" : applyStateLabel(wayBill.getCarrierState(), tvTheContactState));
        tvTheCarrierDriver.setText(TextUtils.isEmpty(wayBill.getDriverName()) ? "暂无数据" : wayBill.getDriverName() + " " + wayBill.getDriverPhone());
        tvTheCarrierDriverState.setText(TextUtils.isEmpty(wayBill.getDriverState()) ? "暂无数据" : applyStateLabel(wayBill.getDriverState(), tvTheCarrierDriverState));
        tvTheCarrierCar.setText(TextUtils.isEmpty(wayBill.getLpName()) ? "暂无数据" : wayBill.getLpName());
        // Same rule as the two state lines above, with the condition written the other way round.
        tvTheCarrierCarState.setText(!TextUtils.isEmpty(wayBill.getTransportState()) ? applyStateLabel(wayBill.getTransportState(), tvTheCarrierCarState) : "暂无数据");
        String state = wayBill.getState();
        // The track group is hidden for states "0" and "5", and the contract group for "0" and
        // "3"; every other state shows both.
        groupTrack.setVisibility(state.equals("0") || state.equals("5") ? View.GONE : View.VISIBLE);
        groupContractMsg.setVisibility(state.equals("0") || state.equals("3") ? View.GONE : View.VISIBLE);
        //根据运单状态显示装卸货信息及“更多”菜单中的操作
        switch (state) {
            // State "10" shows loading info and hides transport time, but it leaves the unloading
            // group at whatever visibility it already had. States not listed in this switch change
            // none of the three views.
            case "10":
                groupLoadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.GONE);
                break;
            // All three sections are shown, but the track group stays hidden for this state
            // because of the visibility rule above.
            case "5":
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;
            case "15":
            case "17":
            case "18":
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;
            // The only state that adds the settlement action.
            case "30":
                stateActions.add("查看结算单");
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;
            // The only state that adds the confirm action. confirmReceive asks for state "30",
            // which is the state whose case adds the settlement action.
            case "20":
                stateActions.add("确认通过");
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;
            // Both states hide loading, unloading and transport time together.
            case "0":
            case "3":
                groupLoadingInfo.setVisibility(View.GONE);
                groupUnloadingInfo.setVisibility(View.GONE);
                clTransportTime.setVisibility(View.GONE);
                break;
        }
        // Each state case adds at most one action, so the menu holds either nothing or a single
        // entry.
        tvRight.setVisibility(stateActions.size() == 0 ? View.GONE : View.VISIBLE);
        if (stateActions.size() != 0) {
            tvRight.setText("更多");
        }
        // These views are collected only after their text has been set, because refreshTextColors
        // decides each color from the text present at the moment it runs. The state views are left
        // out because applyStateLabel colors them.
        detailViews.add(tvFreight);
        detailViews.add(tvTransportAmountTotal);
        detailViews.add(tvLoadingTime);
        detailViews.add(tvTransportTime);
        detailViews.add(tvGrossWeight);
        detailViews.add(tvTareWeight);
        detailViews.add(tvGoodsNetWeight);
        detailViews.add(tvUnLoadingTime);
        detailViews.add(tvTransportDistance);
        detailViews.add(tvUnLoadingGrossWeight);
        detailViews.add(tvUnLoadingTareWeight);
        detailViews.add(tvUnLoadingGoodsNetWeight);
        detailViews.add(tvTheContact);
        detailViews.add(tvTheCarrierDriver);
        detailViews.add(tvTheCarrierCar);
        refreshTextColors(detailViews);
    }

    /**
     * Maps an audit code to its label and colors stateText as a side effect. A code outside
     * "0"–"5" leaves the label empty and the text color unchanged.
     */
    public String applyStateLabel(String state, TextView stateText) {
        String result = "";
        int txtColor = 0;
        switch (state) {
            case "1":
                result = "初审通过";
                txtColor = R.color.color_trial_pass;
                break;
            case "2":
                result = "初审拒绝";
                txtColor = R.color.color_trial_refuse;
                break;
            case "3":
                result = "复审通过";
                txtColor = R.color.color_the_review_pass;
                break;
            case "4":
                result = "复审拒绝";
                txtColor = R.color.color_the_review_refuse;
                break;
            case "0":
                result = "初审中";
                txtColor = R.color.color_trial_loading;
                break;
            // Code "5" reuses the color of the in-review code "0".
            case "5":
                result = "编辑中";
                txtColor = R.color.color_trial_loading;
                break;
        }
        // txtColor keeps its initial 0 only when no case matched, and that is the only case in
        // which setTextColor is skipped.
        if (txtColor != 0) {
            stateText.setTextColor(getResources().getColor(txtColor));
        }
        return result;
    }

    /**
     * Views whose text equals the exact placeholder get the hint color, and all others, including
     * views with blank text, get the dark text color.
     */
    public void refreshTextColors(List<TextView> tvs) {
        for (int i = 0; i < tvs.size(); i++) {
            String string = tvs.get(i).getText().toString();
            if (string.equals("暂无数据")) {
                tvs.get(i).setTextColor(getResources().getColor(R.color.color_hint));
            } else {
                tvs.get(i).setTextColor(getResources().getColor(R.color.black_13));
            }
        }
    }

    @Override
    protected WayBillPresenter2 createPresenter() {
        // The presenter returned here is the one that loadBillDetail and confirmReceive call
        // through the presenter field.
        return new WayBillPresenter2();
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

    /**
     * Splits on commas, so "a.jpg,b.jpg" opens the viewer with two entries at index 0.
     * String.split drops trailing empty strings, so "a.jpg," yields only one entry.
     */
    public void showImages(String imaUrl) {
        String[] split = imaUrl.split(",");
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            strings.add(split[i]);
        }
        Intent intent = new Intent(this, LookImgActivity.class);
        // The list is passed as an ArrayList so it can travel in the intent as a serializable
        // extra.
        intent.putExtra("image_urls", strings);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    @Override
    public void onRequestError(Throwable e, int requestCode) {
        dismissProgressDialog();
    }

    /**
     * Dispatches on the label text alone, and a label matching neither case does nothing.
     */
    private void handleStateAction(String action, int actionIndex) {
        switch (action) {
            case "确认通过":
                confirmReceive(wayBill);
                break;
            case "查看结算单":
                // The settlement screen receives an empty first argument and the waybill's road
                // order number.
                TrucksSettlementDetailActivity.start(this, "", wayBill.getRoadOrderNum());
                break;
        }
    }

    /**
     * Shows the success toast and reloads, so the next showWayBills rebuilds the visible sections
     * and the menu from the state the server returns.
     */
    @Override
    public void finishRefresh() {
        ToastUtils.showShort("确认成功");
        loadBillDetail();
    }

    /**
     * The request is built before the dialog opens: the waybill id goes in as a one-item string
     * list, with target state "30".
     */
    public void confirmReceive(WayBillBean b) {
        int wayBillId = b.getId();
        List<String> strings = new ArrayList<>();
        strings.add(wayBillId + "");
        WayBillSureReceiveBean wayBillSureReceiveBean = new WayBillSureReceiveBean();
        wayBillSureReceiveBean.setRoadOrderIds(strings);
        wayBillSureReceiveBean.setState("30");
        IosCommentDialog dialog = new IosCommentDialog(this, true, "确定信息不可修改，请仔细核对！");
        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View view) {
                // Only the dialog's OK button sends the request; any other button sends nothing.
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    presenter.confirmReceive(wayBillSureReceiveBean);
                }
            }
        });
        dialog.show();
    }
}

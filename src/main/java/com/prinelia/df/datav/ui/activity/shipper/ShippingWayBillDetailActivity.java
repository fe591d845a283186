/*
 * Shows one shipper waybill in detail. initData styles the toolbar, reads the "id" extra and calls
 * loadWayBill, which asks the presenter for the bill. showWayBills then fills the bound views from
 * the first returned bean, shows or hides sections by the waybill state and builds the labels for
 * the "更多" popup. Picking "确认通过" in that popup opens a dialog whose OK button sends a receive
 * request with target state "30"; finishRefresh reloads afterwards. The loaded bean, the popup
 * labels and the list of greyable fields are held in fields and rebuilt on every load.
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
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.view.WayBillListView;
import com.prinelia.df.datav.presenter.WayBillPresenter;
import com.prinelia.df.datav.ui.activity.LookImgActivity;
import com.prinelia.df.datav.ui.activity.PDFViewActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.prinelia.df.datav.ui.customview.ScreenPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests through the WayBillPresenter built in createPresenter and takes results back
 * through the WayBillListView callbacks showWayBills, finishRefresh and onRequestError.
 */
public class ShippingWayBillDetailActivity extends BaseMVPActivity<WayBillPresenter> implements WayBillListView {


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
     * Reloads so the new state, the section visibility and the popup labels all match the updated
     * bill. The toast text is fixed and does not depend on any response content.
     */
    @Override
    public void finishRefresh() {
        ToastUtils.showShort("确认成功");
        loadWayBill();
    }

    /**
     * These four groups, together with clOtherInfo and clTransportTime, are shown or hidden only
     * in showWayBills, based on the waybill state.
     */
    @BindView(R.id.groupTrack)
    Group groupTrack;

    @BindView(R.id.groupContractMsg)
    Group groupContractMsg;

    @BindView(R.id.groupUnloadingInfo)
    Group groupUnloadingInfo;

    @BindView(R.id.groupLoadingInfo)
    Group groupLoadingInfo;




    /**
     * The toolbar setup has to come before the load so the bar is styled even if the request
     * fails.
     */
    @Override
    public void initData() {

        ImmersionBar.setTitleBar(this, rlToolbar);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();

        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("运单详情");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setTextColor(Color.parseColor("#2584FD"));

        // Falls back to 0 when the intent has no "id" extra, and that 0 goes to the presenter
        // unchanged.
        wayBillId = getIntent().getIntExtra("id", 0);
        // Must run after wayBillId is set, because loadWayBill reads the field.
        loadWayBill();
    }



    @Override
    protected WayBillPresenter createPresenter() {
        return new WayBillPresenter();
    }

    /**
     * Maps a review code to a label and sets the color on tvState as a side effect. Only "0" to
     * "5" are mapped; any other code returns "" and leaves the text color unchanged.
     */
    public String resolveStateText(String state,TextView tvState) {

        String text = "";
        int textColor = 0;
        switch (state) {
            case "0":
                text = "初审中";
                textColor = R.color.color_trial_loading;
                break;
            case "5":
                text = "编辑中";
                textColor = R.color.color_trial_loading;
                break;
            case "1":
                text = "初审通过";
                textColor = R.color.color_trial_pass;
                break;
            case "2":
                text = "初审拒绝";
                textColor = R.color.color_trial_refuse;
                break;
            case "3":
                text = "复审通过";
                textColor = R.color.color_the_review_pass;
                break;
            case "4":
                text = "复审拒绝";
                textColor = R.color.color_the_review_refuse;
                break;
            default:
                break;
        }

        // Android resource ids are never 0, so 0 can only mean that no case matched.
        if (textColor != 0) {
            tvState.setTextColor(getResources().getColor(textColor));
        }
        return text;
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_shipping_way_bill_detail;
    }


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * One handler serves all seven clickable ids. The cases that need bill data check wayBill
     * first, because it stays null until the first load result arrives.
     */
    @OnClick({R.id.rl_back, R.id.tvContract, R.id.tvTrack, R.id.tv_right,R.id.tvOrderNoTitle,R.id.tvLoadingList,R.id.tvUnLoadingList})
    public void click(View view) {
        switch (view.getId()) {


            case R.id.tvOrderNoTitle:
                // Passes the displayed order number text, so the value depends on showWayBills
                // having already filled tvOrderNo.
                Intent intent = new Intent(ShippingWayBillDetailActivity.this, ShippingOrderDetailActivity.class);
                intent.putExtra("orderId",tvOrderNo.getText().toString());
                startActivity(intent);
                break;
            case R.id.tvLoadingList:
                // Ignores the tap while no bill is loaded. An empty picture string shows the
                // "暂无数据" toast instead of opening the viewer.
                if (wayBill == null) return;
                String loadingPic = wayBill.getLoadingPic();
                if (TextUtils.isEmpty(loadingPic)) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                // Hands over the raw comma-separated string; showImages splits it.
                showImages(loadingPic);
                break;
            case R.id.tvUnLoadingList:
                if (wayBill == null) return;
                String unloadingPic = wayBill.getUnloadingPic();
                if (TextUtils.isEmpty(unloadingPic)) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                showImages(unloadingPic);
                break;
            case R.id.rl_back:
                closeActivity();

                break;

            case R.id.tvContract:
                if (wayBill == null) return;
                String flowUrl = wayBill.getFlowUrl();
                if (TextUtils.isEmpty(flowUrl)) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }

                // The contract is opened as a PDF from the bill's flow URL and is skipped with a
                // toast when that URL is empty.
                Intent intent2 = new Intent(ShippingWayBillDetailActivity.this, PDFViewActivity.class);
                intent2.putExtra("url", flowUrl);
                startActivity(intent2);
                break;

            case R.id.tvTrack:
                // Passes the current bean, a fixed title and the shipping transport type to the
                // trajectory screen's start helper.
                WayBillTrajectoryActivity.start(this,"轨迹信息", TransportType.SHIPPING,wayBill);

                break;
            case R.id.tv_right:
                //更多
                if (actionLabels == null || actionLabels.size() == 0) return;

                // The labels come from showWayBills, and an empty list means tvRight is already
                // hidden. The callback passes the chosen label text, and onPopupAction dispatches
                // on that text, not on the position.
                new ScreenPopupWindow(ShippingWayBillDetailActivity.this, actionLabels, (text, position) -> onPopupAction(text, position)).showAsDropDown(tvRight);

                break;
        }
    }

    /**
     * Matches on the exact label strings added in showWayBills, so renaming a label in one place
     * and not the other makes the action do nothing. Unknown labels fall through silently.
     */
    private void onPopupAction(String text, int position) {
        switch (text) {
            case "确认通过":
                confirmReceive(this.wayBill);
                break;
            case "查看结算单":
                // Opens the settlement screen with an empty first argument and the bill's road
                // order number.
                ShippingSettlementDetailActivity.start(ShippingWayBillDetailActivity.this, "", wayBill.getRoadOrderNum());

                break;
        }
    }

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.clOtherInfo)
    ConstraintLayout clOtherInfo;

    @BindView(R.id.tvSupportPeople)
    TextView tvSupportPeople;

    @BindView(R.id.tvSupportPhone)
    TextView tvSupportPhone;

    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;

    @BindView(R.id.tvStartDetailAddress)
    TextView tvStartDetailAddress;

    @BindView(R.id.tvLoadingPeople)
    TextView tvLoadingPeople;

    @BindView(R.id.tvLoadingPhone)
    TextView tvLoadingPhone;

    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;

    @BindView(R.id.tvEndDetailAddress)
    TextView tvEndDetailAddress;

    @BindView(R.id.tvUnLoadingPeople)
    TextView tvUnLoadingPeople;


    @BindView(R.id.tvUnLoadingPhone)
    TextView tvUnLoadingPhone;

    @BindView(R.id.tvGoodsType)
    TextView tvGoodsType;

    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;

    @BindView(R.id.tvFreight)
    TextView tvFreight;

    @BindView(R.id.tvTransportAmountTotal)
    TextView tvTransportAmountTotal;


    @BindView(R.id.tvLoadingStartTime)
    TextView tvLoadingStartTime;


    @BindView(R.id.tvLoadingEndTime)
    TextView tvLoadingEndTime;

    @BindView(R.id.tvTransportTime)
    TextView tvTransportTime;

    @BindView(R.id.clTransportTime)
    ConstraintLayout clTransportTime;


    @BindView(R.id.tvLoadingWeight)
    TextView tvLoadingWeight;

    @BindView(R.id.tvSettlementWeight)
    TextView tvSettlementWeight;


    @BindView(R.id.tvUnLoadingStartTime)
    TextView tvUnLoadingStartTime;

    @BindView(R.id.tvUnLoadingEndTime)
    TextView tvUnLoadingEndTime;

    @BindView(R.id.tvTransportDistance)
    TextView tvTransportDistance;

    @BindView(R.id.tvUnLoadingWeight)
    TextView tvUnLoadingWeight;

    @BindView(R.id.tvUnLoadingSettlementWeight)
    TextView tvUnLoadingSettlementWeight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvContract)
    TextView tvContract;
    @BindView(R.id.tvTrack)
    TextView tvTrack;

    @BindView(R.id.tvTheContact)
    TextView tvTheContact;
    @BindView(R.id.tvTheCarrierDriver)
    TextView tvTheCarrierDriver;
    @BindView(R.id.tvTheCarrierCar)
    TextView tvTheCarrierCar;


    @BindView(R.id.viewLineUnLoadingSettlementWeight)
    View viewLineUnLoadingSettlementWeight;

    @BindView(R.id.viewLineTheContact)
    View viewLineTheContact;

    @BindView(R.id.viewLineUnLoadingPhone)
    View viewLineUnLoadingPhone;

    @BindView(R.id.viewLineUnLoadingPeople)
    View viewLineUnLoadingPeople;


    @BindView(R.id.viewLineTrack)
    View viewLineTrack;


    @BindView(R.id.tvContractMsg)
    TextView tvContractMsg;

    @BindView(R.id.tvTrackMsg)
    TextView tvTrackMsg;


    @BindView(R.id.tvTheCarrierMsg)
    TextView tvTheCarrierMsg;


    @BindView(R.id.tvTransportMsg)
    TextView tvTransportMsg;

    @BindView(R.id.tvTrackTitle)
    TextView tvTrackTitle;

    @BindView(R.id.tvTheCarrierCarState)
    TextView tvTheCarrierCarState;
    @BindView(R.id.tvTheCarrierDriverState)
    TextView tvTheCarrierDriverState;

    @BindView(R.id.tvTheContactState)
    TextView tvTheContactState;

    @BindView(R.id.tvLoadingList)
    TextView tvLoadingList;

    @BindView(R.id.tvUnLoadingList)
    TextView tvUnLoadingList;


    /**
     * Holds the id read from the intent; every reload reuses it.
     */
    private int wayBillId;


    /**
     * The dialog shown here is dismissed by showWayBills on success or by onRequestError on
     * failure.
     */
    public void loadWayBill() {
        showProgressDialog("加载中", true);
        presenter.loadWayBills(this.wayBillId);
    }


    /**
     * The most recently loaded bean. The click handlers, the popup actions and confirmReceive all
     * read it.
     */
    private WayBillBean wayBill;


    /**
     * Fills every field, then applies the state rules, then the popup labels, then the greying.
     * The greying runs last because it reads the texts set above.
     */
    @Override
    public void showWayBills(List<WayBillBean> wayBills) {

        dismissProgressDialog();
        // Both lists are recreated on every call so a reload does not pile up duplicate popup
        // labels or add the same views to textViews again.
        actionLabels = new ArrayList<>();
        textViews = new ArrayList<>();
        // Only the first element of the returned list is displayed.
        this.wayBill = wayBills.get(0);
        tvOrderNo.setText(this.wayBill.getOriginalOrderNum());
        tvSupportPeople.setText(this.wayBill.getContact());
        tvSupportPhone.setText(this.wayBill.getContactPhone());
        tvStartAddress.setText(this.wayBill.getFromStationName());
        tvStartDetailAddress.setText(this.wayBill.getFromStationAddress());
        tvLoadingPeople.setText(this.wayBill.getShippingContact());
        tvLoadingPhone.setText(this.wayBill.getShippingContactPhone());
        tvEndAddress.setText(this.wayBill.getToStationName());
        tvEndDetailAddress.setText(this.wayBill.getToStationAddress());
        tvUnLoadingPeople.setText(this.wayBill.getConsigneeName());
        tvUnLoadingPhone.setText(this.wayBill.getConsigneePhone());
        tvGoodsType.setText(this.wayBill.getGoodsTypeName());
        tvGoodsName.setText(this.wayBill.getGoodsName());
        // Money values show "暂无数据" when empty; otherwise DecimalUtils formats them to 2 decimals.
        tvFreight.setText(TextUtils.isEmpty(this.wayBill.getOriginalSinglePrice()) ? "暂无数据" : DecimalUtils.formatDecimal(this.wayBill.getOriginalSinglePrice(), 2));
        tvTransportAmountTotal.setText(TextUtils.isEmpty(this.wayBill.getTotalPrice()) ? "暂无数据" : DecimalUtils.formatDecimal(this.wayBill.getTotalPrice(), 2));

        // Arrival times are numeric strings parsed with Long.parseLong before formatting, so a
        // non-numeric value throws NumberFormatException. getLoadTime is checked against null and
        // passed to the formatter as is.
        tvLoadingStartTime.setText(!TextUtils.isEmpty(this.wayBill.getLoadingActualArrivalTime()) ? DateUtils.formatWithPattern(Long.parseLong(this.wayBill.getLoadingActualArrivalTime()), "yyyy/MM/dd HH:mm:ss") : "暂无数据");
        tvLoadingEndTime.setText(this.wayBill.getLoadTime() != null ? DateUtils.formatWithPattern(this.wayBill.getLoadTime(), "yyyy/MM/dd HH:mm:ss") : "暂无数据");
        tvTransportTime.setText(TextUtils.isEmpty(this.wayBill.getTotalTime()) ? "暂无数据" : this.wayBill.getTotalTime());
        // Tonnages show the placeholder when empty or numerically zero. compareTo ignores scale,
        // so "0.000" counts as zero, while "12.5" is shown to 3 decimals.
        tvLoadingWeight.setText(!(TextUtils.isEmpty(this.wayBill.getLeftStartTonnage())) && new BigDecimal(this.wayBill.getLeftStartTonnage()).compareTo(new BigDecimal("0")) != 0 ? DecimalUtils.formatDecimal(this.wayBill.getLeftStartTonnage(), 3) : "暂无数据");
        tvSettlementWeight.setText(!(TextUtils.isEmpty(this.wayBill.getLoadingSettlementTonnage())) && new BigDecimal(this.wayBill.getLoadingSettlementTonnage()).compareTo(new BigDecimal("0")) != 0 ? DecimalUtils.formatDecimal(this.wayBill.getLoadingSettlementTonnage(), 3) : "暂无数据");
        tvUnLoadingStartTime.setText(!TextUtils.isEmpty(this.wayBill.getUnloadingActualArrivalTime())?DateUtils.formatWithPattern(Long.parseLong(this.wayBill.getUnloadingActualArrivalTime()), "yyyy/MM/dd HH:mm:ss"):"暂无数据");
        tvUnLoadingEndTime.setText(!TextUtils.isEmpty(this.wayBill.getUnloadTime())?DateUtils.formatWithPattern(Long.parseLong(this.wayBill.getUnloadTime()), "yyyy/MM/dd HH:mm:ss"):"暂无数据");

        // The distance counts as zero when stripTrailingZeros turns it into "0", for example
        // "0.00". Nonzero values are shown raw, without decimal formatting.
        tvTransportDistance.setText(!(TextUtils.isEmpty(this.wayBill.getActualDrivingDistance())) && !new BigDecimal(this.wayBill.getActualDrivingDistance()).stripTrailingZeros().toString().equals("0") ? this.wayBill.getActualDrivingDistance() : "暂无数据");//实际行驶距离
        tvUnLoadingWeight.setText(!(TextUtils.isEmpty(this.wayBill.getArrivalEndTonnage())) && new BigDecimal(this.wayBill.getArrivalEndTonnage()).compareTo(new BigDecimal("0")) != 0 ? DecimalUtils.formatDecimal(this.wayBill.getArrivalEndTonnage(), 3) : "暂无数据");//实际荷载
        tvUnLoadingSettlementWeight.setText(!(TextUtils.isEmpty(this.wayBill.getUnloadingSettlementTonnage())) && new BigDecimal(this.wayBill.getUnloadingSettlementTonnage()).compareTo(new BigDecimal("0")) != 0 ? DecimalUtils.formatDecimal(this.wayBill.getUnloadingSettlementTonnage(), 3) : "暂无数据");//结算重量
        // Only the name is checked. A present name with an empty phone still shows the name
        // followed by a space.
        tvTheContact.setText(TextUtils.isEmpty(this.wayBill.getCarrierName()) ? "暂无数据" : this.wayBill.getCarrierName() + " " + this.wayBill.getCarrierPhone());
        // An empty code shows the placeholder. A non-empty code that resolveStateText does not map
        // shows an empty string and keeps the previous text color.
        tvTheContactState.setText(TextUtils.isEmpty(this.wayBill.getCarrierState()) ? "暂无数据" : resolveStateText(this.wayBill.getCarrierState(),tvTheContactState));

        tvTheCarrierDriver.setText(TextUtils.isEmpty(this.wayBill.getShipownerName()) ? "暂无数据" : this.wayBill.getShipownerName() + " " + this.wayBill.getShipownerPhone());
        tvTheCarrierDriverState.setText(TextUtils.isEmpty(this.wayBill.getShipownerState()) ? "暂无数据" : resolveStateText(this.wayBill.getShipownerState(),tvTheCarrierDriverState));

        tvTheCarrierCar.setText(TextUtils.isEmpty(this.wayBill.getTransportNumber()) ? "暂无数据" : this.wayBill.getTransportNumber());
        tvTheCarrierCarState.setText(!TextUtils.isEmpty(this.wayBill.getTransportState()) ? resolveStateText(this.wayBill.getTransportState(),tvTheCarrierCarState) : "暂无数据");
        // The state drives every visibility rule and popup label below. It is compared only as a
        // string.
        final String state = this.wayBill.getState();


        // The other-info block is hidden only for "1". The track group is hidden for "0" and "5",
        // and the contract group for "0" and "3".
        clOtherInfo.setVisibility(state.equals("1") ? View.GONE : View.VISIBLE);
        groupTrack.setVisibility(state.equals("0") || state.equals("5") ? View.GONE : View.VISIBLE);
        groupContractMsg.setVisibility(state.equals("0") || state.equals("3") ? View.GONE : View.VISIBLE);


        // 按运单状态显示装卸信息并决定"更多"菜单项
        switch (state) {
            // "3" and "0" hide the loading, unloading and transport-time sections.
            case "3":
            case "0":
                groupLoadingInfo.setVisibility(View.GONE);
                groupUnloadingInfo.setVisibility(View.GONE);
                clTransportTime.setVisibility(View.GONE);

                break;

            // "30" shows every section and offers only the settlement view in the popup.
            case "30":
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                actionLabels.add("查看结算单");

                break;
            // "10" sets no visibility on groupUnloadingInfo, so that group keeps whatever
            // visibility it already had from the layout or an earlier load.
            case "10":


                groupLoadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.GONE);
                break;
            case "15":
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;

            // "20" is the only state that offers the confirm action.
            case "20":
                actionLabels.add("确认通过");

                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;
            // States not listed in this switch leave all three sections as they were.
            case "5":
            case "17":
            case "18":
                groupLoadingInfo.setVisibility(View.VISIBLE);
                groupUnloadingInfo.setVisibility(View.VISIBLE);
                clTransportTime.setVisibility(View.VISIBLE);
                break;
        }


        // With no labels, as in states "10" or "15", the "更多" button is hidden, so the popup
        // cannot be opened.
        if (actionLabels.size() == 0) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("更多");

        }


        // Collects the fields that can show the "暂无数据" placeholder so they can be greyed together.
        textViews.add(tvFreight);
        textViews.add(tvTransportAmountTotal);
        textViews.add(tvLoadingStartTime);
        textViews.add(tvLoadingEndTime);
        textViews.add(tvTransportTime);
        textViews.add(tvLoadingWeight);
        textViews.add(tvSettlementWeight);

        textViews.add(tvUnLoadingStartTime);
        textViews.add(tvUnLoadingEndTime);
        textViews.add(tvTransportDistance);
        textViews.add(tvUnLoadingWeight);

        textViews.add(tvUnLoadingSettlementWeight);
        textViews.add(tvTheContact);
        textViews.add(tvTheCarrierDriver);
        textViews.add(tvTheCarrierCar);

        highlightEmptyFields(textViews);


    }

    /**
     * Splits on commas and opens the viewer at the first image. For example, "a.jpg,b.jpg" becomes
     * two URLs. String.split drops trailing empty entries, so "a.jpg," yields one URL.
     */
    public void showImages(String images) {
        String[] split = images.split(",");
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            imageUrls.add(split[i]);
        }

        Intent intent = new Intent(ShippingWayBillDetailActivity.this, LookImgActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }

    /**
     * Rebuilt in each showWayBills call. It holds only the views whose color depends on showing
     * the placeholder.
     */
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Compares each text to the exact placeholder string, giving it the hint color when it matches
     * and black_13 otherwise. Setting both colors matters on reload, because a field that gains
     * data must lose the hint color it had before.
     */
    public void highlightEmptyFields(List<TextView> tvLists) {
        for (int i = 0; i < tvLists.size(); i++) {
            String text = tvLists.get(i).getText().toString();
            if (text.equals("暂无数据")) {
                tvLists.get(i).setTextColor(getResources().getColor(R.color.color_hint));
            } else {
                tvLists.get(i).setTextColor(getResources().getColor(R.color.black_13));
            }
        }
    }


    private List<String> actionLabels = new ArrayList<>();

    /**
     * Builds a request for this single bill, with its int id converted to a string inside a
     * one-element list.
     */
    public void confirmReceive(WayBillBean wayBill) {
        int id = wayBill.getId();
        List<String> ids = new ArrayList<>();
        ids.add(id+"");
        WayBillSureReceiveBean wayBillSureReceiveBean = new WayBillSureReceiveBean();
        wayBillSureReceiveBean.setRoadOrderIds(ids);
        // "30" is the state that, after the reload, shows every section and the settlement label
        // instead of the confirm label.
        wayBillSureReceiveBean.setState("30");
        IosCommentDialog iosCommentDialog = new IosCommentDialog(ShippingWayBillDetailActivity.this, true, "确定信息不可修改，请仔细核对！");
        // The request is sent only when the OK button is pressed. Any other button leaves the bill
        // unchanged.
        iosCommentDialog.setOnDialogButtonListener((dialog, button) -> {
            switch (button.getId()) {
                case R.id.dialog_ios_bt_ok:
                    presenter.sureReceive(wayBillSureReceiveBean);
                    break;
            }
        });
        iosCommentDialog.show();
    }


    /**
     * Dismisses the progress dialog only. The views keep their previous content and the error type
     * is not used.
     */
    @Override
    public void onRequestError(Throwable throwable, int type) {
        dismissProgressDialog();
    }
}

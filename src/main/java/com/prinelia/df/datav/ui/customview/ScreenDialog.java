/*
 * Shows a full-screen filter panel for three kinds of bill lists. The launcher passes a BillType,
 * a TransportType and an optional earlier ScreenDataBean, and initData shows only the matching
 * form section and refills it. The address fields open ChooseAddressActivity, and onActivityResult
 * takes back station names, ids and detail addresses. The date fields share one lazily built
 * picker, and the pickerType field tells it whether a start or an end date is being set. Reset
 * blanks every input; confirm reads the active section, checks the date and price ranges, and
 * returns a fresh bean as the "data" extra with RESULT_OK.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.shipper.ChooseAddressActivity;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BillType;
import com.prinelia.df.datav.ui.common.TransportType;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 筛选弹窗
 */
public class ScreenDialog extends     BaseActivity {

    /**
     * ButterKnife binds these views from dialog_screen, so every id listed here must exist in that
     * layout even when its section stays hidden.
     */
    @BindView (R.id.tvStartAddress)
    TextView     tvStartAddress;
    @BindView (R.id.tvEndAddress)
    TextView     tvEndAddress;
    @BindView (R.id.etOrderNo) // 运单编号
    EditText     etOrderNo;
    @BindView (R.id.tvSendStartTime) // 发货开始时间
    TextView     tvSendStartTime;
    @BindView (R.id.tvSendEndTime) // 发货结束时间
    TextView     tvSendEndTime;
    @BindView (R.id.etOrderGoodsName) // 货物名称
    EditText     etOrderGoodsName;
    @BindView (R.id.etFreightLowPrice) // 最低运费
    EditText     etFreightLowPrice;
    @BindView (R.id.etFreightHeightPrice) // 最高运费
    EditText     etFreightHeightPrice;
    @BindView (R.id.tvTakeOrderStartTime) // 接单开始时间
    TextView     tvTakeOrderStartTime;
    @BindView (R.id.tvTakeOderEndTime) // 接单结束时间
    TextView     tvTakeOderEndTime;
    @BindView (R.id.etUnitLowPrice)              // 最低运费
    EditText     etUnitLowPrice;
    @BindView (R.id.etUnitHeightPrice)              // 最高运费
    EditText     etUnitHeightPrice;
    @BindView (R.id.etContactPeople)              // 联系人
    EditText     etContactPeople;
    @BindView (R.id.etWayBillGoodsName)              // 货物名称
    EditText     etWayBillGoodsName;
    @BindView (R.id.etCarNo)              // 车号
    EditText     etCarNo;
    @BindView (R.id.tvCar)              // 车辆
    TextView     tvCar;
    @BindView (R.id.etDriverName)              // 司机姓名
    EditText     etDriverName;
    @BindView (R.id.tvDriverTitle)              // 司机标题
    TextView     tvDriverTitle;
    @BindView (R.id.tvContactPeopleTitleTwo)              // 联系人
    TextView     tvContactPeopleTitleTwo;
    @BindView (R.id.etContactPeopleTwo)              // 联系人
    TextView     etContactPeopleTwo;
    @BindView (R.id.etSettlementLowPrice)              // 最低运费
    EditText     etSettlementLowPrice;
    @BindView (R.id.etSettlementHeightPrice)              // 最高运费
    EditText     etSettlementHeightPrice;
    @BindView(R.id.clSettlement)
    ConstraintLayout clSettlement;
    @BindView(R.id.clWayBill)
    ConstraintLayout clWayBill;
    @BindView(R.id.clOrderBill)
    ConstraintLayout clOrderBill;
    @BindView(R.id.groupFreightPrice)
    Group groupFreightPrice;



    private TransportType transportMode;  // 运输方式
    private BillType      dialogType;     // 筛选类型
    private TimePickerView        timePicker;     // 时间选择器
    /**
     * 1 means a start date and 2 an end date; click sets it just before opening the picker, and
     * onTimeSelected reads it.
     */
    private int           pickerType;     // 时间选择器类型

    /**
     * These are restored from the incoming bean or set from chooser results, cleared to empty
     * strings by clearFilters, and copied into the result by submitFilters.
     */
    private String  startStationId;       // 起点站id
    private String  endStationId;         // 终点站id
    /**
     * These are set only from ChooseAddressActivity results, so they stay null until an address is
     * picked in this session.
     */
    private String startDetailAddress;    // 详细的起始地址
    private String endDetailAddress;      // 详细的目的地址

    /**
     * initData replaces this with the launcher's "data" extra, which may be null, and each show
     * method checks for that; clearFilters and submitFilters replace it with a new empty bean.
     */
    private ScreenDataBean screenData = new ScreenDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_screen;
    }

    @OnClick (
            {
                    R.id.viewBg, R.id.tvStartAddress, R.id.tvEndAddress,
                    R.id.tvSendStartTime, R.id.tvSendEndTime,
                    R.id.tvTakeOrderStartTime, R.id.tvTakeOderEndTime,
                    R.id.btnReset, R.id.btnSure, 2131361984,
            })
    public void click(View view) {
        // When the throttle reports a tap as too fast, the tap is dropped, so a quick double tap
        // cannot open the chooser twice or confirm twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {
        case R.id.viewBg:
            // Closing from the background sets no result, so the caller keeps its previous
            // filters.
            ScreenDialog.this.finish();
            break;
        // Both address fields fall through to one launch with request code 1, and the result
        // updates both ends at once.
        case R.id.tvStartAddress:
            // 选择出发地
        case R.id.tvEndAddress:
            // 选择目的地地址
            Intent intent = new Intent(this, ChooseAddressActivity.class);
            // The panel forwards its own transport mode, so the address chooser works in the same
            // mode.
            intent.putExtra("transport_mode", transportMode);
            startActivityForResult(intent, 1);
            break;
        // The start fields of both sections share pickerType 1; onTimeSelected picks the target
        // TextView by dialogType, not by the tapped view.
        case R.id.tvSendStartTime:
            // 开始时间选择
        case R.id.tvTakeOrderStartTime:
            pickerType = 1;
            // onTimeSelected sets timePicker back to null after every selection, so this check
            // rebuilds the picker before each later show.
            if (timePicker == null) {
                initTimePicker();
            }
            timePicker.show(view);
            break;
        case R.id.tvSendEndTime:
            // 结束时间选择
        case R.id.tvTakeOderEndTime:
            pickerType = 2;
            if (timePicker == null) {
                initTimePicker();
            }
            timePicker.show(view);
            break;
        case R.id.btnReset:
            // 重置
            clearFilters();
            break;
        case R.id.btnSure:
            // 确定
            submitFilters();
            break;
        default:
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null returned intent is applied as an address result; a null one leaves the
        // current addresses and ids unchanged.
        if (data == null) {
            return;
        }
        String startAddress = data.getStringExtra("startStation"); // 起始站
        String endAddress = data.getStringExtra("endStation"); // 目的地
        // These fields are overwritten even when an extra is absent, in which case getStringExtra
        // yields null.
        startStationId = data.getStringExtra("startId");
        endStationId = data.getStringExtra("endId");
        startDetailAddress = data.getStringExtra("startDetailAddress");
        endDetailAddress = data.getStringExtra("endDetailAddress");
        tvStartAddress.setText(startAddress);
        tvEndAddress.setText(endAddress);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // immersionBar comes from BaseActivity; the status bar is made transparent with dark text
        // before the form is set up.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        // dialogType picks the visible section, and transportMode drives the labels, length caps
        // and field visibility in the show methods.
        dialogType = (BillType) getIntent().getSerializableExtra("screen_dialog_type");
        transportMode = (TransportType) getIntent().getSerializableExtra("transport_mode");
        ScreenDataBean data = (ScreenDataBean) getIntent().getSerializableExtra("data");
        // The passed bean becomes the working copy; when it is absent, screenData becomes null and
        // each show method skips refilling.
        this.screenData = data;
        if (data != null) {
            // 已选择的筛选条件
            // 起点、终点
            tvStartAddress.setText(screenData.getFromStation());
            tvEndAddress.setText(screenData.getToStation());
            // The ids are restored along with the names, so confirming without picking again still
            // sends the same station ids.
            this.startStationId = screenData.getFromStationId();
            this.endStationId = screenData.getToStationId();
        }
        // Only the section that matches dialogType is made visible here.
        switch (dialogType) {
        case ORDER_BILL:
            showOrderBill();
            break;
        case WAY_BILL:
            showWayBill();
            break;
        case SETTLEMENT:
            showSettlement();
            break;
        default:
            break;
        }
    }

    private void initTimePicker() {
        // The builder calls this lambda when the user confirms a date in the picker.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            onTimeSelected(date, v);
        });
        //年月日时分秒 的显示与否
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setContentTextSize(16);
        timePickerBuilder.setSubCalSize(16);
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setTitleText("");
        timePickerBuilder.setOutSideCancelable(false);
        timePickerBuilder.isCyclic(false);
        // 颜色
        timePickerBuilder.setTitleColor(Color.BLACK);
        timePickerBuilder.setSubmitColor(0xFF1890FF);
        timePickerBuilder.setCancelColor(Color.BLACK);
        timePickerBuilder.setTitleBgColor(0xFFFFFFFF);
        timePickerBuilder.setBgColor(0xFFFFFFFF);
        timePickerBuilder.setLabel("年","月","日","时","分","秒");
        timePickerBuilder.isCenterLabel(false);
        timePickerBuilder.isDialog(false);
        timePicker = timePickerBuilder.build();
    }

    private void onTimeSelected(Date date, View v) {
        // 格式化时间
        String time = DateUtils.formatSlashDate(date.getTime());  // 精确到日
        // For ORDER_BILL the send-time fields are written; for every other type the take-order
        // fields are written.
        switch (pickerType) {
        case 1:
            if (dialogType == BillType.ORDER_BILL) {
                // 开始
                tvSendStartTime.setText(time);
            } else {
                tvTakeOrderStartTime.setText(time);
            }
            break;
        case 2:
            if (dialogType == BillType.ORDER_BILL) {
                // 结束
                tvSendEndTime.setText(time);
            } else {
                tvTakeOderEndTime.setText(time);
            }

            break;
        default:
            break;
        }
        timePicker = null;
    }

    /**
     * The freight price inputs are hidden for TRUCKS and shown for other modes; submitFilters
     * reads them only for SHIPPING, so no price bounds are sent for trucks.
     */
    private void showOrderBill() {
        // 货源单
        clOrderBill.setVisibility(View.VISIBLE);
        // 陆运隐藏
        groupFreightPrice.setVisibility(transportMode == TransportType.TRUCKS? View.GONE : View.VISIBLE);
        // Without an earlier bean the section stays visible but empty.
        if (screenData == null) {
            return;
        }
        // 填充数据
        tvSendStartTime.setText(screenData.getStartTime());
        tvSendEndTime.setText(screenData.getEndTime());
        etOrderGoodsName.setText(screenData.getGoodsName());
        // All three sections share the bean's min and max fields, and each section refills them
        // into its own inputs.
        etFreightLowPrice.setText(screenData.getMinAmount());
        etFreightHeightPrice.setText(screenData.getMaxAmount());
    }

    private void showWayBill() {
        // 运单
        clWayBill.setVisibility(View.VISIBLE);
        if (screenData == null) {
            return;
        }
        // The way bill refill also restores the order number and the contact person.
        etOrderNo.setText(screenData.getOrderNo());
        tvTakeOrderStartTime.setText(screenData.getStartTime());
        tvTakeOderEndTime.setText(screenData.getEndTime());
        etUnitLowPrice.setText(screenData.getMinAmount());
        etUnitHeightPrice.setText(screenData.getMaxAmount());
        etWayBillGoodsName.setText(screenData.getGoodsName());
        etContactPeople.setText(screenData.getContactPeople());
    }


    private void showSettlement() {
        // 结算单
        clSettlement.setVisibility(View.VISIBLE);
        // 根据车辆和船舶显示 字符
        int maxCarLength = 10; // 车号和船舶的长度
        int maxDriverLength = 10; // 司机姓名驾驶员姓名长度
        switch (transportMode) {
        case TRUCKS:
            // 陆运
            tvCar.setText("车辆");
            etCarNo.setHint("请输入车牌号");
            tvDriverTitle.setText("司机");
            etDriverName.setHint("请输入司机姓名");
            break;
        case SHIPPING:
            // 水运
            maxDriverLength = 20;
            maxCarLength = 20;
            tvCar.setText("船舶");
            etCarNo.setHint("请输入船舶名称");
            tvDriverTitle.setText("驾驶员");
            etDriverName.setHint("请输入驾驶员姓名");
            break;
        default:
            break;
        }

        // These filters replace any filters set in the layout, and they are set before the refill
        // below, so a restored value longer than its cap is cut by setText.
        etCarNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCarLength)});
        etDriverName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDriverLength)});
        // 陆运
        tvContactPeopleTitleTwo.setVisibility(transportMode == TransportType.TRUCKS?
                View.VISIBLE  : View.GONE);
        // The second contact field and its title appear only for TRUCKS.
        etContactPeopleTwo.setVisibility(transportMode == TransportType.TRUCKS? View.VISIBLE : View.GONE);
        if (screenData == null) {
            return;
        }
        // 填充数据
        etCarNo.setText(screenData.getCarNoOrShippingName());
        etDriverName.setText(screenData.getDriverName());
        etSettlementLowPrice.setText(screenData.getMinAmount());
        etSettlementHeightPrice.setText(screenData.getMaxAmount());
        etContactPeopleTwo.setText(screenData.getContactPeople());
    }


    /**
     * Returns true when the range is inverted, and the caller then aborts. If either side is
     * empty, the check is skipped. Equal values pass. Example: min "100", max "99.5" gives true
     * and shows msg. Text that BigDecimal cannot parse, such as ".", shows a toast and gives true.
     */
    public boolean checkPriceRange(String min, String max, String msg) {
        try {
            // compareTo ignores scale, so "100" against "100.00" counts as equal and passes.
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)
                    && new BigDecimal(min).compareTo(new BigDecimal(max)) > 0) {
                ToastUtils.showShort(msg);
                return true;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showShort("价格格式不正确");
            return true;
        }
        return false;
    }


    public void clearFilters() {
        // Reset changes only the working bean and the inputs; nothing reaches the caller until
        // confirm, so closing from the background after a reset keeps the caller's old filters.
        this.screenData = new ScreenDataBean();
        tvStartAddress.setText("");
        tvEndAddress.setText("");
        // 货源
        startStationId = "";
        endStationId = "";
        // Every section's inputs are cleared, whichever one is visible, so this method does not
        // depend on dialogType.
        etOrderNo.setText("");
        tvSendStartTime.setText("");
        tvSendEndTime.setText("");
        etOrderGoodsName.setText("");
        etFreightLowPrice.setText("");
        etFreightHeightPrice.setText("");
        // 运单
        tvTakeOrderStartTime.setText("");
        tvTakeOderEndTime.setText("");
        etUnitLowPrice.setText("");
        etUnitHeightPrice.setText("");
        etWayBillGoodsName.setText("");
        etContactPeople.setText("");
        // 结算单
        etCarNo.setText("");
        etDriverName.setText("");
        etSettlementLowPrice.setText("");
        etSettlementHeightPrice.setText("");
        etContactPeopleTwo.setText("");
    }


    public void submitFilters() {
        // Each confirm builds a new bean, so any field the active section does not set keeps the
        // bean's default; an early return leaves this empty bean and keeps the panel open.
        this.screenData = new ScreenDataBean();
        String minAmount = "";
        String maxAmount = "";
        String contactPeople = "";
        String msg = "";
        // 根据dialog类型, 获取相应的数据
        switch (dialogType) {
        case ORDER_BILL:
            // The dates come from onTimeSelected, the restored bean or clearFilters rather than
            // from typing, so they are not trimmed.
            String sendStartTime = tvSendStartTime.getText().toString();
            String sendEndTime = tvSendEndTime.getText().toString();
            String goodsName = etOrderGoodsName.getText().toString().trim();
            String freightLowPrice = "";
            String freightHeightPrice = "";
            String orderStartTime = "";
            String orderEndTime = "";
            msg = "运费最低价格不能高于最高价格";
            // The start date is widened to the first second of its day and the end date to the
            // last, so picking the same day for both gives a full-day range that passes the check
            // below.
            if (!TextUtils.isEmpty(sendStartTime)) {
                // 格式化
                orderStartTime = DateUtils.parseToMillis(
                        sendStartTime + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
            }
            if (!TextUtils.isEmpty(sendEndTime)) {
                orderEndTime = DateUtils.parseToMillis(
                        sendEndTime + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
            }

            // 如果都不为空, 则判断开始时间是否大于结束时间
            if (!TextUtils.isEmpty(sendStartTime) && !TextUtils.isEmpty(sendEndTime)) {

                // The millisecond strings are compared as BigDecimal values, and only when both
                // dates are set, because an empty string would not parse.
                if (new BigDecimal(orderStartTime).compareTo(new BigDecimal(orderEndTime)) > 0) {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                    return;
                }
            }

            // For modes other than SHIPPING, minAmount and maxAmount stay empty, so
            // checkPriceRange skips the price check.
            if (transportMode == TransportType.SHIPPING) {
                // 水运
                freightLowPrice = etFreightLowPrice.getText().toString().trim();
                freightHeightPrice = etFreightHeightPrice.getText().toString().trim();
                minAmount = freightLowPrice;
                maxAmount = freightHeightPrice;
            }
            // 设置数据
            screenData.setStartTimeStamp(orderStartTime);
            screenData.setEndTimeStamp(orderEndTime);
            // The bean stores both the raw date text and the stamps; showOrderBill restores the
            // raw text next time.
            screenData.setStartTime(sendStartTime);
            screenData.setEndTime(sendEndTime);
            screenData.setGoodsName(goodsName);
            break;
        case WAY_BILL:
            String orderNo = etOrderNo.getText().toString().trim();
            String takeOrderStartTime = tvTakeOrderStartTime.getText().toString();
            String takeOrderEndTime = tvTakeOderEndTime.getText().toString();
            String unitLowPrice = etUnitLowPrice.getText().toString().trim();
            String unitHeightPrice = etUnitHeightPrice.getText().toString().trim();
            contactPeople = etContactPeople.getText().toString().trim();
            String wayBillGoodsName = etWayBillGoodsName.getText().toString().trim();

            String takeStartTimeMillis = "";
            String takeEndTimeMillis = "";
            msg = "运费最低价格不能高于最高价格";

            if (!TextUtils.isEmpty(takeOrderStartTime)) {
                // 格式化
                takeStartTimeMillis = DateUtils.parseToMillis(
                        takeOrderStartTime + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
            }
            if (!TextUtils.isEmpty(takeOrderEndTime)) {
                takeEndTimeMillis = DateUtils.parseToMillis(
                        takeOrderEndTime + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
            }

            // 如果都不为空, 则判断开始时间是否大于结束时间
            if (!TextUtils.isEmpty(takeOrderStartTime) && !TextUtils.isEmpty(takeOrderEndTime)) {
                // 起始时间大于结束时间
                if (new BigDecimal(takeStartTimeMillis).compareTo(new BigDecimal(takeEndTimeMillis)) > 0) {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                    return;
                }
            }

            // 设置数据
            screenData.setStartTimeStamp(takeStartTimeMillis);
            screenData.setEndTimeStamp(takeEndTimeMillis);
            screenData.setOrderNo(orderNo);
            screenData.setStartTime(takeOrderStartTime);
            screenData.setEndTime(takeOrderEndTime);
            screenData.setGoodsName(wayBillGoodsName);
            // 用于检测的价格
            minAmount = unitLowPrice;
            maxAmount = unitHeightPrice;
            break;
        case SETTLEMENT:
            // 获取数据
            String carNo = etCarNo.getText().toString();
            String driver = etDriverName.getText().toString();
            String settlementLowPrice = etSettlementLowPrice.getText().toString();
            String settlementHeightPrice = etSettlementHeightPrice.getText().toString();
            contactPeople = etContactPeopleTwo.getText().toString();
            msg = "结算最低价格不能高于最高价格";
            // 设置数据
            // 车号或者船舶数据
            screenData.setCarNoOrShippingName(carNo);
            screenData.setDriverName(driver);
            // 用于检测的价格
            minAmount = settlementLowPrice;
            maxAmount = settlementHeightPrice;
            break;
        default:
            break;
        }

        // The price check runs after the section has filled screenData; on failure the toast shows
        // and the panel stays open.
        if (checkPriceRange(minAmount, maxAmount, msg)) {
            // true表示价格有问题, 不往下执行
            return;
        }
        // 起始点数据
        String start = tvStartAddress.getText().toString();
        String end = tvEndAddress.getText().toString();
        // 设置数据
        screenData.setFromStation(start);
        screenData.setToStation(end);
        // 起始地 目的地 对应的id
        screenData.setFromStationId(startStationId);
        screenData.setToStationId(endStationId);
        // 详细地址
        screenData.setFromDetailAddress(startDetailAddress);
        screenData.setToDetailAddress(endDetailAddress);
        // 共用的价格和联系人
        screenData.setMinAmount(minAmount);
        screenData.setMaxAmount(maxAmount);
        screenData.setContactPeople(contactPeople);

        // 回调,把对象传递出去
        Intent intent = getIntent();
        intent.putExtra("data", screenData);
        setResult(Activity.RESULT_OK, intent);
        ScreenDialog.this.finish();
    }
}

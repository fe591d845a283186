/*
 * Collects a shipper's road-freight order in one form and sends it either as a new order or as an
 * edit of an existing one, chosen by whether the "id" extra is empty. initViews reads the extras,
 * fills the form from an optional "orderData" extra and asks the presenter for contracts, car
 * categories and car lengths. Those lists come back through the ContractView callbacks into paired
 * entity and name lists. Text watchers cap the numeric fields and keep the freight total in step
 * with the settlement mode held in settleType. Pickers and the address and attachment screens
 * write chosen ids into fields, and the submit click checks them in a fixed order before building
 * an AddTrucksOrderBean for the presenter.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.util.GeoDistanceCalculator;
import com.prinelia.df.datav.view.ContractView;
import com.prinelia.df.datav.model.entity.AddTrucksOrderBean;
import com.prinelia.df.datav.model.entity.CarCategoryData;
import com.prinelia.df.datav.model.entity.CarLengthData;
import com.prinelia.df.datav.model.entity.ContractData;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TabEntity;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.choose.GoodsTypeChooseUtils;
import com.prinelia.df.datav.presenter2.TrucksOrderPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 汽运-新增/编辑汽运订单
 */
public class TrucksOrderEditActivity extends BaseMVPActivity<TrucksOrderPresenter> implements ContractView {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Settlement tabs; the selected index is copied straight into settleType, so tab 0 means
     * weight and tab 1 means trains, matching the order of settlementWayTitles.
     */
    @BindView(R.id.tab_settlement_way)
    CommonTabLayout tab_settlement_way;

    /**
     * Label above tv_goods_price, rewritten whenever the settlement mode changes, because that one
     * field holds two different quantities.
     */
    @BindView(R.id.tv_goods_price_t)
    TextView tv_goods_price_t;
    /**
     * Holds the goods full price per ton in weight mode, and a whole number of trains in trains
     * mode; its watcher switches its input rules on settleType, and submit sends it to a different
     * bean field per mode.
     */
    @BindView(R.id.tv_goods_price)
    EditText tv_goods_price;
    @BindView(R.id.tv_goods_weight)
    EditText tv_goods_weight;

    @BindView(R.id.tv_shipping_price)
    EditText tv_shipping_price;
    @BindView(R.id.tv_shipping_price_t)
    TextView tv_shipping_price_t;

    /**
     * Loss ratio field, capped at 99.99 by its watcher; it is hidden and not required in trains
     * mode, yet its text is still sent on submit.
     */
    @BindView(R.id.tv_consume_pro)
    EditText tv_consume_pro;
    @BindView(R.id.tv_consume_pro_t)
    TextView tv_consume_pro_t;

    /**
     * Read-only freight total written by the watchers and by initViews; it is only ever set, and
     * nothing from it goes into the submitted bean.
     */
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_contact_name)
    EditText tv_contact_name;
    @BindView(R.id.tv_contact_phone)
    EditText tv_contact_phone;
    @BindView(R.id.tv_contact_agreement)
    TextView tv_contact_agreement;
    @BindView(R.id.tv_goods_name)
    EditText tv_goods_name;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.tv_load_address)
    TextView tv_load_address;
    @BindView(R.id.tv_load_address_detail)
    TextView tv_load_address_detail;
    @BindView(R.id.tv_load_contact_name)
    EditText tv_load_contact_name;
    @BindView(R.id.tv_load_contact_phone)
    EditText tv_load_contact_phone;
    @BindView(R.id.tv_load_time_from)
    TextView tv_load_time_from;
    @BindView(R.id.tv_load_time_to)
    TextView tv_load_time_to;
    @BindView(R.id.tv_load_car_type)
    TextView tv_load_car_type;
    @BindView(R.id.tv_load_car_length)
    TextView tv_load_car_length;
    /**
     * Receiver name row; hidden in edit mode, but submit still requires it, so edit mode relies on
     * the value prefilled from orderData.
     */
    @BindView(R.id.tv_receiver)
    EditText tv_receiver;
    @BindView(R.id.tv_receiver_t)
    TextView tv_receiver_t;
    @BindView(R.id.v_receiver)
    View v_receiver;
    @BindView(R.id.tv_unload_address)
    TextView tv_unload_address;
    @BindView(R.id.tv_unload_address_detail)
    TextView tv_unload_address_detail;
    @BindView(R.id.tv_unload_contact_name)
    EditText tv_unload_contact_name;
    @BindView(R.id.tv_unload_contact_phone)
    EditText tv_unload_contact_phone;
    /**
     * Distance text that is sent as is on submit; it comes from orderData when editing, or is
     * computed from the two picked coordinates.
     */
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    /**
     * Dump-fee tabs; the selected index goes straight into selfDischargeType, tab 0 being "是" and
     * tab 1 being "否".
     */
    @BindView(R.id.tab_dump_fee)
    CommonTabLayout tab_dump_fee;
    @BindView(R.id.tv_dump_fee_t)
    TextView tv_dump_fee_t;
    @BindView(R.id.v_dump_fee)
    View v_dump_fee;

    /**
     * Block shown only when creating an order; initViews hides it whenever orderId is non-empty.
     */
    @BindView(R.id.cl_modify_gone)
    ConstraintLayout cl_modify_gone;
    @BindView(R.id.cl_settlement_way)
    ConstraintLayout cl_settlement_way;

    private TimePickerView timePicker;//时间选择器
    private OptionsPickerView optionsPicker;//单项选择器

    /**
     * Filled only by an address result, so in edit mode both coordinates stay null and the loaded
     * distance is kept until both ends are picked again.
     */
    private LatLng startLatLng;//装货地坐标
    private LatLng endLatLng;//卸货地坐标

    /**
     * Stays null until a date is picked or loaded from orderData; the picker stores the start of
     * the chosen day, and submit rejects null or values below 1.
     */
    private Long startTime;//装货开始时间 (毫秒级)
    /**
     * Set by the picker to the last second of the chosen day, so start and end on the same day
     * still pass the start-before-end check.
     */
    private Long endTime;//装货结束时间 （毫秒级）

    /**
     * Filled in server order alongside contractNames, so an index chosen in the options picker
     * addresses the same entry in both lists.
     */
    private List<ContractData.Datas> contracts = new ArrayList<>();
    private List<CarCategoryData.Datas> carCategories = new ArrayList<>();
    private List<CarLengthData.Datas> carLengths = new ArrayList<>();
    /**
     * Name lists handed to the shared options picker; each is built in step with its entity list
     * above.
     */
    private List<String> contractNames = new ArrayList<>();
    private List<String> carCategoryNames = new ArrayList<>();
    private List<String> carLengthNames = new ArrayList<>();

    /**
     * Station ids are kept as strings, treated as missing while empty, and parsed with
     * Integer.valueOf only at submit.
     */
    private String fromStationId = "";//装货地
    private String toStationId = "";//卸货地
    /**
     * Built from the attachment screen's result as one string with any trailing comma removed; it
     * is sent back to that screen when opening it again and put on the bean.
     */
    private String mediaInfo = "";//附件信息
    /**
     * Holds the small-type value from the goods-type chooser, while the field shows the big type.
     */
    private String goodsTypeId = "";//货物类型Id
    private String contractId = "";//托运协议Id
    /**
     * Only ever set from orderData; an empty value is sent as null on submit.
     */
    private String insuranceId = "";//保险Id
    private String carCategoryId = "";//车型
    private String carLengthId = "";//车长
    /**
     * Also equals the settlement tab index, which is why the tab listener can assign the position
     * directly.
     */
    private int settleType = 0;//结算方式 0:重量 1:车次
    /**
     * Kept in tab order, which runs opposite to the server flag: 0 ("是") is sent as
     * isSelfDischarging 1, and the default 1 ("否") is sent as 0.
     */
    private int selfDischargeType = 1;//卸车费选项 0：是 1：否
    /**
     * Read from the "id" extra; the empty or null check on it decides titles, hidden rows and
     * whether submit adds or updates.
     */
    private String orderId = "";//订单Id  如为空是新增订单，否则是修改订单

    /**
     * The order of these titles fixes what each tab index means for settleType.
     */
    private String[] settlementWayTitles = {"重量", "车次"};
    private ArrayList<CustomTabEntity> settlementWayTabs = new ArrayList<>();

    /**
     * Must hold at least as many entries as settlementWayTitles, because initData fills both tab
     * lists in a single loop over the settlement titles.
     */
    private String[] dumpFeeTitles = {"是", "否"};
    private ArrayList<CustomTabEntity> dumpFeeTabs = new ArrayList<>();

    /**
     * Null for a new order; on edit it fills the form and supplies the state and original order
     * number sent with the update.
     */
    private ShipperTrucksOrderListBean.DatasBean orderData;//运单信息

    @Override
    protected TrucksOrderPresenter createPresenter() {
        return new TrucksOrderPresenter();
    }

    /**
     * Sets up mode and content: titles and row visibility depend on orderId, and the field values
     * and hidden ids depend on orderData, so these two extras are handled separately.
     */
    @Override
    public void initViews() {
        // getStringExtra gives null when the extra is absent, and the blankj isEmpty check below
        // treats null like an empty string, so both cases mean a new order.
        orderId = getIntent().getStringExtra("id");
        // Extras are checked for null before reading the serializable, since an intent started
        // without extras would otherwise fail here.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("orderData") != null) {
            orderData = (ShipperTrucksOrderListBean.DatasBean) getIntent().getExtras().getSerializable("orderData");
        }
        // Registers this screen with the shared goods-type chooser; onDestroy detaches it again,
        // so the two calls must stay paired.
        GoodsTypeChooseUtils.getInstance().attach(this);
        initTimePicker();
        initOptionsPicker();
        // The three results arrive later through showContract, showCarCategory and showCarLength,
        // which fill the lists the pickers show.
        presenter.loadContracts();
        presenter.loadCarCategories();
        presenter.loadCarLength();
        // Edit mode hides the settlement tabs, receiver row and dump-fee tabs, so settleType and
        // selfDischargeType keep the values copied from orderData and cannot be changed by the
        // user.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(orderId)) {
            tvTitle.setText("新增汽运订单");
            cl_modify_gone.setVisibility(View.VISIBLE);
            cl_settlement_way.setVisibility(View.VISIBLE);
            tv_receiver_t.setVisibility(View.VISIBLE);
            tv_receiver.setVisibility(View.VISIBLE);
            v_receiver.setVisibility(View.VISIBLE);
            tv_dump_fee_t.setVisibility(View.VISIBLE);
            tab_dump_fee.setVisibility(View.VISIBLE);
            v_dump_fee.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("修改订单信息");
            cl_modify_gone.setVisibility(View.GONE);
            cl_settlement_way.setVisibility(View.GONE);
            tv_receiver_t.setVisibility(View.GONE);
            tv_receiver.setVisibility(View.GONE);
            v_receiver.setVisibility(View.GONE);
            tv_dump_fee_t.setVisibility(View.GONE);
            tab_dump_fee.setVisibility(View.GONE);
            v_dump_fee.setVisibility(View.GONE);
        }
        //如果是编辑
        if (null != orderData) {
            // Text fields are filled first and the hidden ids after, so submit validation passes
            // without the user picking anything again.
            tv_contact_agreement.setText(orderData.getContractName());
            tv_contact_name.setText(orderData.getContact());
            tv_contact_phone.setText(orderData.getContactPhone());
            tv_goods_name.setText(orderData.getGoodsName());
            tv_goods_weight.setText(DecimalUtils.formatDecimal(orderData.getWeight(),2));
            tv_load_contact_name.setText(orderData.getShippingContact());
            tv_load_contact_phone.setText(orderData.getShippingContactPhone());
            tv_receiver.setText(orderData.getConsigneeName());
            tv_unload_contact_name.setText(orderData.getUnloadingContact());
            tv_unload_contact_phone.setText(orderData.getUnloadingContactPhone());
            tv_distance.setText(orderData.getDistance());
            tv_goods_type.setText(orderData.getGoodsTypeName());

            tv_load_address.setText(orderData.getFromStation());
            tv_load_address_detail.setText(orderData.getFromStationAddress());
            tv_load_address_detail.setVisibility(View.VISIBLE);

            tv_unload_address.setText(orderData.getToStation());
            tv_unload_address_detail.setText(orderData.getToStationAddress());
            tv_unload_address_detail.setVisibility(View.VISIBLE);

            // The start and end dates arrive as strings of milliseconds; the same parsed values go
            // into startTime and endTime below, so unchanged dates are sent back as loaded.
            tv_load_time_from.setText(DateUtils.formatDate(Long.valueOf(orderData.getStartDate())));
            tv_load_time_to.setText(DateUtils.formatDate(Long.valueOf(orderData.getEndDate())));
            tv_load_car_type.setText(orderData.getCarCategory());
            tv_load_car_length.setText(orderData.getCarLength());
            // These ids are what submit checks and sends; the visible texts above only mirror
            // them.
            fromStationId = orderData.getFromStationId();
            toStationId = orderData.getToStationId();
            mediaInfo = orderData.getMediaInfo();
            goodsTypeId = orderData.getGoodsTypeId();
            contractId = orderData.getContractId();
            insuranceId = orderData.getInsuranceId();
            carCategoryId = orderData.getCarCategoryId();
            carLengthId = orderData.getCarLengthId();
            startTime = Long.valueOf(orderData.getStartDate());
            endTime = Long.valueOf(orderData.getEndDate());
            settleType = orderData.getSettleType();
            // Converts the server flag into a tab index: a stored 1 becomes 0 ("是") and a stored 0
            // becomes 1 ("否"), undone again at submit.
            selfDischargeType = 1 - orderData.getIsSelfDischarging();
            // Trains mode relabels the price fields and hides the loss ratio, the same layout the
            // settlement tab listener applies for index 1.
            if(1 == settleType){
                tv_shipping_price_t.setText("含税运费价格(元/车次)");
                tv_goods_price_t.setText("车次");
                tv_goods_price.setHint("请输入车次");
                tv_consume_pro_t.setVisibility(View.GONE);
                tv_consume_pro.setVisibility(View.GONE);
                tv_shipping_price.setText(DecimalUtils.formatDecimal(orderData.getOriginalSinglePrice(),2));
                // The train count is an integer, so it is shown without decimals, unlike the
                // formatted prices.
                tv_goods_price.setText("" + orderData.getTrains());
                // The loss ratio is filled even though hidden here, so its loaded value is still
                // sent on submit.
                tv_consume_pro.setText(DecimalUtils.formatDecimal(orderData.getOriginalLoseFreeTransit(),2));
                // In trains mode the total is trains times price per train, for example 3 trains
                // at 1500.00 gives 4500.00.
                if(!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_price.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())){
                    tv_cost.setText(DecimalUtils.multiply2(tv_goods_price.getText().toString(),tv_shipping_price.getText().toString(),2));
                }
            }else{
                tv_shipping_price_t.setText("含税运费价格(元/吨)");
                tv_goods_price_t.setText("货物全价(元/吨)");
                tv_goods_price.setHint("请输入货物全价格");
                tv_consume_pro_t.setVisibility(View.VISIBLE);
                tv_consume_pro.setVisibility(View.VISIBLE);
                tv_shipping_price.setText(DecimalUtils.formatDecimal(orderData.getOriginalSinglePrice(),2));
                tv_goods_price.setText(DecimalUtils.formatDecimal(orderData.getOriginalGoodsFullPrice(),2));
                tv_consume_pro.setText(DecimalUtils.formatDecimal(orderData.getOriginalLoseFreeTransit(),2));
                // In weight mode the total is net weight times price per ton, for example 30.00
                // times 120.50 gives 3615.00; the goods full price takes no part.
                if(!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_weight.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())){
                    tv_cost.setText(DecimalUtils.multiply2(tv_goods_weight.getText().toString(),tv_shipping_price.getText().toString(),2));
                }
            }
        }
    }

    @Override
    public void initParams() {
    }

    /**
     * Wires the goods-type chooser, sets the initial tab selections and attaches the four number
     * watchers that cap input and refresh the total.
     */
    @Override
    public void initListeners() {
        //选择货物类型
        GoodsTypeChooseUtils.getInstance().setOnGoodsTypeSelectListener(new GoodsTypeChooseUtils.OnGoodsTypeSelectListener() {
            @Override
            public void onSelected(String bigType, String smallType, View target) {
                // The chooser is a shared singleton that reports which view opened it, so only a
                // selection made for tv_goods_type is taken.
                if(target.getId() == R.id.tv_goods_type){
                    tv_goods_type.setText(bigType);
                    goodsTypeId = smallType;
                }
            }
        });

        // New orders start on tab 1 ("否") because selfDischargeType defaults to 1; edit mode
        // starts on the tab derived from orderData.
        tab_dump_fee.setCurrentTab(selfDischargeType);
        // The settlement tab is moved only for a non-zero mode; for 0 it is left on its current
        // selection.
        if(0 != settleType){
            tab_settlement_way.setCurrentTab(settleType);
        }
        // Net weight watcher: at most 8 integer digits and 2 decimals, with the total refreshed
        // only in weight mode.
        tv_goods_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing s inside afterTextChanged fires this watcher again with the new text,
                // so every rewrite below must end in text that no rule changes further. The cap
                // "99999999.99" does: its integer part equals the limit rather than exceeding it,
                // and its two decimals are within the limit.
                if (s.length() > 0) {
                    // Text starting with a dot gets a leading zero, for example ".5" becomes
                    // "0.5".
                    if (s.toString().startsWith(".")) {
                        String reed = s.toString();
                        s.clear();
                        StringBuffer sb = new StringBuffer();
                        sb.append("0");
                        sb.append(reed);
                        s.append(sb.toString());
                    }
                    //判断输入的是金额的类型
                    if (s.toString().contains(".")) {
                        if (!s.toString().startsWith(".") && !s.toString().endsWith(".")) {
                            //输入的8位整数和2位小数
                            int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                            int decimalLong = s.toString().split("\\.")[1].length();
                            if (intLong > 99999999) {
                                s.clear();
                                s.append("99999999.99");
                            }
                            // One digit is trimmed per pass, so "1.234" becomes "1.23". The
                            // re-entered call then sees two decimals and stops.
                            if (decimalLong > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        } else {
                            if (s.toString().startsWith(".")) {
                                //以小数点开头
                                int decimalLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                if (decimalLong > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                // A trailing dot such as "12." is left as typed so the user can go
                                // on to the decimals; only its integer part is checked.
                                if (s.toString().endsWith(".")) {
                                    //输入的8位整数
                                    int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                    if (intLong > 99999999) {
                                        s.clear();
                                        s.append("99999999.99");
                                    }
                                }
                            }
                        }
                    } else {
                        //判斷数字的长度,不能超过8位，即输入的是千万级的数字
                        if (s.toString().length() > 8) {
                            s.clear();
                            s.append("99999999.99");
                        } else {
                            //输入的8位的整数或者输入的不是数字类型
                            int longValue = Integer.parseInt(s.toString());
                            if (longValue > 99999999) {
                                s.clear();
                                s.append("99999999.99");
                            }
                        }
                    }
                }
                //计算金额
                if(0 == settleType) {
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_weight.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                        tv_cost.setText(DecimalUtils.multiply2(tv_goods_weight.getText().toString(), tv_shipping_price.getText().toString(), 2));
                    }
                }
            }
        });

        // Price watcher: at most 7 integer digits and 2 decimals, and it refreshes the total in
        // both modes because the price is the common factor.
        tv_shipping_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (s.toString().startsWith(".")) {
                        String reed = s.toString();
                        s.clear();
                        StringBuffer sb = new StringBuffer();
                        sb.append("0");
                        sb.append(reed);
                        s.append(sb.toString());
                    }
                    //判断输入的是金额的类型
                    if (s.toString().contains(".")) {
                        if (!s.toString().startsWith(".") && !s.toString().endsWith(".")) {
                            //输入的7位整数和2位小数
                            int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                            int decimalLong = s.toString().split("\\.")[1].length();
                            // The price cap is one digit shorter than the weight cap, for example
                            // "12345678.5" becomes "9999999.99".
                            if (intLong > 9999999) {
                                s.clear();
                                s.append("9999999.99");
                            }
                            // Decimals are trimmed one digit per pass, so "5.678" ends as "5.67"
                            // after the re-entered call.
                            if (decimalLong > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        } else {
                            if (s.toString().startsWith(".")) {
                                //以小数点开头
                                int decimalLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                if (decimalLong > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    //输入的7位整数
                                    int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                    if (intLong > 9999999) {
                                        s.clear();
                                        s.append("9999999.99");
                                    }
                                }
                            }
                        }
                    } else {
                        //输入的7位的整数或者输入的不是数字类型
                        int longValue = Integer.parseInt(s.toString());
                        if (longValue > 9999999) {
                            s.clear();
                            s.append("9999999.99");
                        }
                    }
                }
                // Picks the quantity by mode: train count in trains mode, net weight otherwise;
                // the total is only written when both operands are present, so an emptied field
                // leaves the old total shown.
                if(1 == settleType){
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_price.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                        tv_cost.setText(DecimalUtils.multiply2(tv_goods_price.getText().toString(), tv_shipping_price.getText().toString(), 2));
                    }
                }else {
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_weight.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                        tv_cost.setText(DecimalUtils.multiply2(tv_goods_weight.getText().toString(), tv_shipping_price.getText().toString(), 2));
                    }
                }
            }
        });

        // Loss ratio watcher: at most 2 integer digits and 2 decimals, with no effect on the
        // total.
        tv_consume_pro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (s.toString().startsWith(".")) {
                        String reed = s.toString();
                        s.clear();
                        StringBuffer sb = new StringBuffer();
                        sb.append("0");
                        sb.append(reed);
                        s.append(sb.toString());
                    }
                    //判断输入的是金额的类型
                    if (s.toString().contains(".")) {
                        if (!s.toString().startsWith(".") && !s.toString().endsWith(".")) {
                            //输入的2位整数和2位小数
                            int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                            int decimalLong = s.toString().split("\\.")[1].length();
                            // For example "100.5" becomes "99.99", and "12.345" is trimmed to
                            // "12.34".
                            if (intLong > 99) {
                                s.clear();
                                s.append("99.99");
                            }
                            if (decimalLong > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        } else {
                            if (s.toString().startsWith(".")) {
                                //以小数点开头
                                int decimalLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                if (decimalLong > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")){
                                    //输入的2位整数
                                    int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                    if (intLong > 99) {
                                        s.clear();
                                        s.append("99.99");
                                    }
                                }
                            }
                        }
                    } else {
                        //输入的2位的整数或者输入的不是数字类型
                        int longValue = Integer.parseInt(s.toString());
                        if (longValue > 99) {
                            s.clear();
                            s.append("99.99");
                        }
                    }
                }
            }
        });

        // Goods price watcher, whose rules depend on what the field currently means.
        tv_goods_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // In trains mode dots are removed so the count stays whole, for example "12.5"
                    // becomes "125"; a lone "." becomes empty, which the isEmpty guard keeps from
                    // being parsed.
                    if(1 == settleType){
                        if (s.toString().contains(".")) {
                            String text = s.toString().replace(".","");
                            s.clear();
                            s.append(text);
                            // Train counts are capped at 999999, so "1234567" becomes "999999".
                            if(!text.isEmpty() && Integer.parseInt(text) > 999999){
                                s.clear();
                                s.append("999999");
                            }
                        }else{
                            if(Integer.parseInt(s.toString()) > 999999) {
                                s.clear();
                                s.append("999999");
                            }
                        }
                    }else {
                        // In weight mode the goods full price follows the same 8-digit and
                        // 2-decimal rules as net weight.
                        if (s.toString().startsWith(".")) {
                            String reed = s.toString();
                            s.clear();
                            StringBuffer sb = new StringBuffer();
                            sb.append("0");
                            sb.append(reed);
                            s.append(sb.toString());
                        }
                        //判断输入的是金额的类型
                        if (s.toString().contains(".")) {
                            if (!s.toString().startsWith(".") && !s.toString().endsWith(".")) {
                                //输入的8位整数和2位小数
                                int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                int decimalLong = s.toString().split("\\.")[1].length();
                                if (intLong > 99999999) {
                                    s.clear();
                                    s.append("99999999.99");
                                }
                                if (decimalLong > 2) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().startsWith(".")) {
                                    //以小数点开头
                                    int decimalLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                    if (decimalLong > 99) {
                                        s.delete(s.length() - 1, s.length());
                                    }
                                } else {
                                    if (s.toString().endsWith(".")) {
                                        //输入的8位整数
                                        int intLong = Integer.parseInt(s.toString().split("\\.")[0]);
                                        if (intLong > 99999999) {
                                            s.clear();
                                            s.append("99999999.99");
                                        }
                                    }
                                }
                            }
                        } else {
                            //判斷数字的长度,不能超过8位，即输入的是千万级的数字
                            if (s.toString().length() > 8) {
                                s.clear();
                                s.append("99999999.99");
                            } else {
                                //输入的8位的整数或者输入的不是数字类型
                                int longValue = Integer.parseInt(s.toString());
                                if (longValue > 99999999) {
                                    s.clear();
                                    s.append("99999999.99");
                                }
                            }
                        }
                    }
                }
                //计算金额
                if(1 == settleType) {
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_price.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                        tv_cost.setText(DecimalUtils.multiply2(tv_goods_price.getText().toString(), tv_shipping_price.getText().toString(), 2));
                    }
                }
            }
        });
    }

    /**
     * Styles the toolbar and status bar, then builds both tab rows and their listeners.
     */
    @Override
    public void initData() {
        ImmersionBar.setTitleBar(this, new View[]{rlToolbar});
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));

        // Builds both tab lists in one loop over the settlement titles, relying on both arrays
        // having the same length.
        for (int i = 0; i < settlementWayTitles.length; i++) {
            settlementWayTabs.add(new TabEntity(settlementWayTitles[i]));
            dumpFeeTabs.add(new TabEntity(dumpFeeTitles[i]));
         }
        tab_settlement_way.setTabData(settlementWayTabs);
        tab_settlement_way.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Hides the keyboard and moves focus to the tab row, so the edit field that had
                // focus is left before the fields are rewritten.
                hideKeyboard(tab_settlement_way);
                settleType = position;
                tab_settlement_way.setFocusable(true);
                tab_settlement_way.setFocusableInTouchMode(true);
                tab_settlement_way.requestFocus();
                // Relabels the fields the same way initViews does for a loaded order of each mode.
                if(1 == settleType){
                    tv_shipping_price_t.setText("含税运费价格(元/车次)");
                    tv_goods_price_t.setText("车次");
                    tv_goods_price.setHint("请输入车次");
                    tv_consume_pro_t.setVisibility(View.GONE);
                    tv_consume_pro.setVisibility(View.GONE);
                }else{
                    tv_shipping_price_t.setText("含税运费价格(元/吨)");
                    tv_goods_price_t.setText("货物全价(元/吨)");
                    tv_goods_price.setHint("请输入货物全价格");
                    tv_consume_pro_t.setVisibility(View.VISIBLE);
                    tv_consume_pro.setVisibility(View.VISIBLE);
                }
                // The price, quantity and loss ratio are cleared because their meaning changed;
                // the watchers see empty text and do not recompute, so the total is cleared
                // explicitly last. Net weight is kept.
                tv_shipping_price.setText("");
                tv_goods_price.setText("");
                tv_consume_pro.setText("");
                tv_cost.setText("");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tab_dump_fee.setTabData(dumpFeeTabs);
        tab_dump_fee.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                hideKeyboard(tab_dump_fee);
                // Only the stored index changes here; its conversion to the server flag happens at
                // submit.
                selfDischargeType = position;
                tab_dump_fee.setFocusable(true);
                tab_dump_fee.setFocusableInTouchMode(true);
                tab_dump_fee.requestFocus();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initObserver() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shiper_order_trucks_edit;
    }

    /**
     * 加载合同
     */
    @Override
    public void showContract(ContractData contractData) {
        if(contractData.getDatas() != null){
            contracts.clear();
            contracts.addAll(contractData.getDatas());
            for (int i = 0; i < contracts.size(); i++) {
                contractNames.add(contracts.get(i).getContractName());
            }
        }
    }

    /**
     * 加载车长
     */
    @Override
    public void showCarLength(CarLengthData carLengthData) {
        if(carLengthData.getDatas() != null){
            carLengths.clear();
            carLengths.addAll(carLengthData.getDatas());
            for (int i = 0; i < carLengths.size(); i++) {
                carLengthNames.add(carLengths.get(i).getLength());
                // When no car length is chosen yet, the "不限" entry is selected by default; in edit
                // mode carLengthId is already set from orderData, so the loaded choice is kept.
                if(com.blankj.utilcode.util.StringUtils.isEmpty(carLengthId) && "不限".equals(carLengths.get(i).getLength())){
                    tv_load_car_length.setText(carLengths.get(i).getLength());
                    carLengthId = carLengths.get(i).getId();
                }
            }
        }
    }

    /**
     * 加载车型
     */
    @Override
    public void showCarCategory(CarCategoryData carCategoryData) {
        if(carCategoryData.getDatas() != null){
            carCategories.clear();
            carCategories.addAll(carCategoryData.getDatas());
            for (int i = 0; i < carCategories.size(); i++) {
                carCategoryNames.add(carCategories.get(i).getCategory());
                // Same default rule for car category: "不限" is preselected only while carCategoryId
                // is empty.
                if(com.blankj.utilcode.util.StringUtils.isEmpty(carCategoryId) && "不限".equals(carCategories.get(i).getCategory())){
                    tv_load_car_type.setText(carCategories.get(i).getCategory());
                    carCategoryId = carCategories.get(i).getId();
                }
            }
        }
    }

    /**
     * 提交审核
     */
    @Override
    public void showContractInfo(StringInfoBean baseBean) {
        // Success callback for adding an order: it closes the progress dialog shown by submit and
        // returns RESULT_OK with "refresh" set to true for the caller.
        dismissProgressDialog();
        showMessage("订单创建成功，运营人员正在快马加鞭审核中");
        Intent intent = new Intent();
        intent.putExtra("refresh",true);
        setResult(RESULT_OK,intent);
        closeActivity();
    }

    /**
     * 修改订单
     */
    @Override
    public void showContractStatus(StringInfoBean baseBean) {
        // Success callback for updating an order, returning the same refresh result as the add
        // path.
        dismissProgressDialog();
        showMessage("修改成功");
        Intent intent = new Intent();
        intent.putExtra("refresh",true);
        setResult(RESULT_OK,intent);
        closeActivity();
    }

    @Override
    public void onRequestError(Throwable e, int type) {
        // Any failed request ends the progress dialog and shows the throwable's message, leaving
        // the form as it was so the user can submit again.
        dismissProgressDialog();
        showMessage(e.getMessage());
    }

    @OnClick({R.id.tv_load_time_from, R.id.tv_load_time_to, R.id.tv_contact_agreement
        , R.id.tv_load_car_type, R.id.tv_load_car_length, R.id.tv_load_address, R.id.tv_unload_address,
        R.id.tv_load_address_detail, R.id.tv_unload_address_detail, R.id.tv_submit,R.id.tv_goods_type,R.id.rl_back,R.id.cl_appendix})
    public void click(View v) {
        // The keyboard is hidden before the throttle check, so even a click ignored as too fast
        // still dismisses it.
        hideKeyboard(v);
        if (ClickThrottle.isFastClick()) {
            return;
        }
        int vid = v.getId();
        switch (vid) {
            case R.id.cl_appendix:
                // Opens the attachment screen with request code 999 and the current mediaInfo,
                // whose result onActivityResult turns back into mediaInfo.
                Intent readIntent = new Intent(this, AttachmentSelectActivity.class);
                readIntent.putExtra("actionType",1);
                readIntent.putExtra("mediaInfo",mediaInfo);
                startActivityForResult(readIntent,999);
                break;
            case R.id.rl_back:
                // The back row goes through onBackPressed, so it shows the same confirm dialog as
                // the system back key.
                onBackPressed();
                break;
            case R.id.tv_load_time_from:
            case R.id.tv_load_time_to:
                // timePicker is set to null after each selection, so it is rebuilt here; one
                // picker serves both date fields, and the view passed to show tells onTimeSelect
                // which one to fill.
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show(v);
                break;
            case R.id.tv_contact_agreement:
                if (optionsPicker == null) {
                    initOptionsPicker();
                }
                // The single options picker is reused for contracts, car categories and car
                // lengths; setNPicker swaps the list before each show, and the view routes the
                // result in onOptionsSelect.
                optionsPicker.setNPicker(contractNames,null,null);
                optionsPicker.show(v);
                break;
            case R.id.tv_goods_type:
                // Passing the view lets the chooser's listener in initListeners confirm the
                // selection is for tv_goods_type.
                GoodsTypeChooseUtils.getInstance().show2(v);
                break;
            case R.id.tv_load_car_type:
                if (optionsPicker == null) {
                    initOptionsPicker();
                }
                optionsPicker.setNPicker(carCategoryNames,null,null);
                optionsPicker.show(v);
                break;
            case R.id.tv_load_car_length:
                if (optionsPicker == null) {
                    initOptionsPicker();
                }
                optionsPicker.setNPicker(carLengthNames,null,null);
                optionsPicker.show(v);
                break;
            case R.id.tv_unload_address:
            case R.id.tv_unload_address_detail:
                // Unload address uses request code 2 and load address request code 1;
                // onActivityResult handles both codes the same way by reading start and end
                // extras.
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                intent.putExtra("transport_mode",TransportType.TRUCKS);//陆运
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_load_address:
            case R.id.tv_load_address_detail:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                intent2.putExtra("transport_mode",TransportType.TRUCKS);//陆运
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_submit:
                // Checks run top to bottom and the first failure shows its message and stops, so
                // the progress dialog appears only when every check passes.
                if(StringUtils.isEmpty(tv_contact_name.getText().toString().trim())){
                    showMessage("请输入联系人");
                    return;
                }
                // Contact names must pass isChinese and be at least two characters long after
                // trimming.
                if(!StringUtils.isChinese(tv_contact_name.getText().toString().trim()) || tv_contact_name.getText().toString().trim().length() < 2){
                    showMessage("联系人为2-20个汉字");
                    return;
                }
                if(StringUtils.isEmpty(tv_contact_phone.getText().toString().trim())){
                    showMessage("请输入联系方式");
                    return;
                }
                if(!StringUtils.isPhone(tv_contact_phone.getText().toString().trim())){
                    showMessage("请输入正确的联系方式");
                    return;
                }
                if(StringUtils.isEmpty(contractId)){
                    showMessage("请选择托运协议");
                    return;
                }
                if(StringUtils.isEmpty(goodsTypeId)){
                    showMessage("请选择货物类型");
                    return;
                }
                if(StringUtils.isEmpty(tv_goods_name.getText().toString().trim())){
                    showMessage("请输入货物名称");
                    return;
                }
                if(StringUtils.isEmpty(tv_goods_weight.getText().toString().trim())){
                    showMessage("请输入货物净重");
                    return;
                }
                if(StringUtils.isEmpty(tv_shipping_price.getText().toString().trim())){
                    showMessage("请输入含税运费价格");
                    return;
                }
                // The message follows the mode because tv_goods_price means trains in trains mode
                // and full price otherwise.
                if(StringUtils.isEmpty(tv_goods_price.getText().toString().trim())){
                    if(1 == settleType){
                        showMessage("请输入车次");
                    }else{
                        showMessage("请输入货物全价");
                    }
                    return;
                }
                // Trains mode needs at least one train, so "0" is rejected; the watcher keeps this
                // field free of dots in that mode before it is parsed.
                if(1 == settleType && (Integer.valueOf(tv_goods_price.getText().toString()) < 1)){
                    showMessage("请输入有效的车次数");
                    return;
                }
                // The loss ratio is required only in weight mode, where it is visible.
                if(0 == settleType && StringUtils.isEmpty(tv_consume_pro.getText().toString().trim())){
                    showMessage("请输入免赔途耗比");
                    return;
                }
                if(StringUtils.isEmpty(fromStationId)){
                    showMessage("请选择装货地址");
                    return;
                }
                if(StringUtils.isEmpty(tv_load_contact_name.getText().toString().trim())){
                    showMessage("请输入装货联系人");
                    return;
                }
                if(!StringUtils.isChinese(tv_load_contact_name.getText().toString().trim()) || tv_load_contact_name.getText().toString().trim().length() < 2){
                    showMessage("装货联系人为2-20个汉字");
                    return;
                }
                if(StringUtils.isEmpty(tv_load_contact_phone.getText().toString().trim())){
                    showMessage("请输入装货联系方式");
                    return;
                }
                if(!StringUtils.isPhone(tv_load_contact_phone.getText().toString().trim())){
                    showMessage("请输入正确的装货联系方式");
                    return;
                }
                // Dates must be picked or loaded; since start is the beginning and end the last
                // second of their days, choosing the same day for both passes the order check.
                if(null == startTime || 1L > startTime) {
                    showMessage("请选择装货开始时间");
                    return;
                }
                if(null == endTime || 1L > endTime) {
                    showMessage("请选择装货截止时间");
                    return;
                }
                if(startTime > endTime){
                    showMessage("装货开始日期不得大于结束日期");
                    return;
                }
                if(StringUtils.isEmpty(carCategoryId)){
                    showMessage("请选择车型");
                    return;
                }
                if(StringUtils.isEmpty(carLengthId)){
                    showMessage("请选择车长");
                    return;
                }
                // Checked in both modes; in edit mode the hidden field holds the receiver loaded
                // from orderData.
                if(StringUtils.isEmpty(tv_receiver.getText().toString().trim())){
                    showMessage("请输入收货人");
                    return;
                }
                if(!StringUtils.isChinese(tv_receiver.getText().toString().trim()) || tv_receiver.getText().toString().trim().length() < 2){
                    showMessage("收货联系人为2-20个汉字");
                    return;
                }
                if(StringUtils.isEmpty(toStationId)){
                    showMessage("请选择卸货地址");
                    return;
                }
                if(StringUtils.isEmpty(tv_unload_contact_name.getText().toString().trim())){
                    showMessage("请输入卸货联系人");
                    return;
                }
                if(!StringUtils.isChinese(tv_unload_contact_name.getText().toString().trim()) || tv_unload_contact_name.getText().toString().trim().length() < 2){
                    showMessage("卸货联系人为2-20个汉字");
                    return;
                }
                if(StringUtils.isEmpty(tv_unload_contact_phone.getText().toString().trim())){
                    showMessage("请输入卸货联系方式");
                    return;
                }
                if(!StringUtils.isPhone(tv_unload_contact_phone.getText().toString().trim())){
                    showMessage("请输入正确的卸货联系方式");
                    return;
                }
                // The dialog cannot be cancelled and stays up until a success callback or
                // onRequestError dismisses it.
                showProgressDialog("提交中",false);
                AddTrucksOrderBean bean = new AddTrucksOrderBean();
                bean.setContact(tv_contact_name.getText().toString());//联系人
                bean.setContactPhone(tv_contact_phone.getText().toString());//联系方式
                // The string ids are parsed to integers here; the emptiness checks above ensure
                // none of them is empty.
                bean.setContractId(Integer.valueOf(contractId));//托运协议
                bean.setGoodsTypeId(Integer.valueOf(goodsTypeId));//货物类型
                bean.setGoodsName(tv_goods_name.getText().toString());//货物名称
                bean.setWeight(tv_goods_weight.getText().toString());//货物重量
                bean.setOriginalSinglePrice(tv_shipping_price.getText().toString());//含税运费价格
                // Only one of train count and goods full price is set, depending on the mode, and
                // settleType is sent so both sides read the right one.
                if(1 == settleType){
                    //车次
                    bean.setTrains(Integer.valueOf(tv_goods_price.getText().toString()).intValue());
                }else{
                    //货物全价(元/吨)
                    bean.setOriginalGoodsFullPrice(tv_goods_price.getText().toString());
                }
                // The loss ratio text is sent in both modes, so in trains mode it is empty unless
                // loaded from orderData.
                bean.setOriginalLoseFreeTransit(tv_consume_pro.getText().toString());//免赔途耗比
                bean.setFromStationId(Integer.valueOf(fromStationId));//装货地ID
                bean.setShippingContact(tv_load_contact_name.getText().toString().trim());//装车联系人
                bean.setShippingContactPhone(tv_load_contact_phone.getText().toString());//装车联系方式
                bean.setStartDate(startTime);//装货开始时间
                bean.setEndDate(endTime);//装货截止时间
                bean.setCarCategoryId(Integer.valueOf(carCategoryId));//车型
                bean.setCarLengthId(Integer.valueOf(carLengthId));//车长
                bean.setConsigneeName(tv_receiver.getText().toString().trim());//收货人
                bean.setToStationId(Integer.valueOf(toStationId));//卸货地址
                bean.setUnloadingContact(tv_unload_contact_name.getText().toString().trim());//卸货联系人
                bean.setUnloadingContactPhone(tv_unload_contact_phone.getText().toString());//卸货联系方式
                bean.setDistance(tv_distance.getText().toString());//里程
                bean.setIsSelfDischarging(0!=selfDischargeType ? 0 : 1);//选中"是"时为1，否则为0
                bean.setMediaInfo(mediaInfo);//附件信息
                bean.setSettleType(settleType);//结算方式
                bean.setInsuranceId(com.blankj.utilcode.util.StringUtils.isEmpty(insuranceId) ? null : Integer.valueOf(insuranceId));//保险id（可选）
                // An empty orderId adds a new order; otherwise the same bean is sent as an update
                // carrying the order id.
                if(com.blankj.utilcode.util.StringUtils.isEmpty(orderId)){
                    //新增订单
                    presenter.addTrucksOrder(bean);
                }else{//编辑订单
                    // State and original order number come from the orderData extra, when it came.
                    bean.setId(orderId);
                    bean.setState(orderData != null ? orderData.getState() : null);
                    bean.setOriginalOrderNum(null != orderData ? orderData.getOriginalOrderNum() : "");
                    presenter.updateTrucksOrder(bean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a date-only picker whose callback writes the chosen day into whichever field opened
     * it.
     */
    private void initTimePicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The view passed to show decides which of the two dates is written.
                        switch (v.getId()){
                            case R.id.tv_load_time_from:
                                String strTime1 = DateUtils.formatDate(date.getTime());
                                // An empty result or the date already shown ends the callback
                                // early, which also leaves timePicker in place.
                                if(StringUtils.isEmpty(strTime1) || strTime1.equals(tv_load_time_from.getText().toString())){
                                    return;
                                }
                                tv_load_time_from.setText(strTime1);
                                // The start is stored at 00:00:00 of the chosen day, so the
                                // loading window begins with that whole day.
                                startTime = Long.valueOf(DateUtils.toMillis(strTime1 + " 00:00:00"));
                                break;
                            case R.id.tv_load_time_to:
                                String strTime2 = DateUtils.formatDate(date.getTime());
                                if(StringUtils.isEmpty(strTime2) || strTime2.equals(tv_load_time_to.getText().toString())){
                                    return;
                                }
                                tv_load_time_to.setText(strTime2);
                                // The end is stored at 23:59:59, so the window includes the whole
                                // last day.
                                endTime = Long.valueOf(DateUtils.toMillis(strTime2 + " 23:59:59"));
                                break;
                        }
                        // Clearing the picker makes the next click build a fresh one through the
                        // null check in click.
                        timePicker = null;
                    }
                });
        // Only the year, month and day columns are shown; the hour, minute and second labels set
        // below have no visible column.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setContentTextSize(16);
        pickerBuilder.setSubCalSize(16);
        pickerBuilder.setTitleSize(20);
        pickerBuilder.setTitleText("");
        pickerBuilder.setOutSideCancelable(true);
        pickerBuilder.isCyclic(false);
        pickerBuilder.setTitleColor(0xFF000000);
        pickerBuilder.setSubmitColor(0xFF1890FF);
        pickerBuilder.setCancelColor(0XFF000000);
        pickerBuilder.setTitleBgColor(0xFFFFFFFF);
        pickerBuilder.setBgColor(0xFFFFFFFF);
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.isDialog(false);
        timePicker = pickerBuilder.build();
    }

    /**
     * Builds the shared single-column picker; options1 indexes the entity list that matches the
     * names the picker was last given.
     */
    private void initOptionsPicker() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (v.getId()){
                    case R.id.tv_contact_agreement:
                        // Both the shown name and the stored id come from the same list entry, so
                        // the form and the submitted id stay in step.
                        tv_contact_agreement.setText(contracts.get(options1).getContractName());
                        contractId = contracts.get(options1).getId();
                        break;
                    case R.id.tv_load_car_type:
                        tv_load_car_type.setText(carCategories.get(options1).getCategory());
                        carCategoryId = carCategories.get(options1).getId();
                        break;
                    case R.id.tv_load_car_length:
                        tv_load_car_length.setText(carLengths.get(options1).getLength());
                        carLengthId = carLengths.get(options1).getId();
                        break;
                    default:
                        break;
                }
            }
        });

        optionsPickerBuilder.setSubmitText("确定");//确定按钮文字
        optionsPickerBuilder.setCancelText("取消");//取消按钮文字
        optionsPickerBuilder.setSubCalSize(16);
        optionsPickerBuilder.setTitleSize(18);
        optionsPickerBuilder.setTitleColor(0xFF000000);
        optionsPickerBuilder.setSubmitColor(ContextCompat.getColor(this, R.color.bg_titlebar));
        optionsPickerBuilder.setCancelColor(0XFF000000);
        optionsPickerBuilder.setTitleBgColor(0xFFFFFFFF);
        optionsPickerBuilder.setBgColor(0xFFFFFFFF);
        optionsPickerBuilder.setContentTextSize(18);
        optionsPickerBuilder.setCyclic(false,false,false);
        optionsPickerBuilder.setOutSideCancelable(true);
        optionsPickerBuilder.isDialog(false);
        optionsPicker = optionsPickerBuilder.build();
    }

    /**
     * Handles the attachment result and the load and unload address results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && null != data){
            // The two extras are joined as one string, then a single trailing comma is removed,
            // for example "a.pdf,b.jpg," becomes "a.pdf,b.jpg"; a result of just "," is kept
            // because of the length check.
            if(999 == requestCode){
                mediaInfo = data.getStringExtra("pdf") + data.getStringExtra("pic");
                if(mediaInfo.length() > 1 && ",".equals(mediaInfo.substring(mediaInfo.length() - 1))){
                    mediaInfo = mediaInfo.substring(0,mediaInfo.length() - 1);
                }
            }
        } else if((1 == requestCode || 2 == requestCode) && null != data){
            // Start and end extras are read independently for either request code; an empty id
            // leaves that end and its coordinate unchanged.
            if(!com.blankj.utilcode.util.StringUtils.isEmpty(data.getStringExtra("startId"))){
                fromStationId = data.getStringExtra("startId");
                tv_load_address.setText(data.getStringExtra("startStation"));
                tv_load_address_detail.setText(data.getStringExtra("startDetailAddress"));
                tv_load_address_detail.setVisibility(View.VISIBLE);
                startLatLng = data.getParcelableExtra("startLatLng");
            }
            if(!com.blankj.utilcode.util.StringUtils.isEmpty(data.getStringExtra("endId"))){
                toStationId = data.getStringExtra("endId");
                tv_unload_address.setText(data.getStringExtra("endStation"));
                tv_unload_address_detail.setText(data.getStringExtra("endDetailAddress"));
                tv_unload_address_detail.setVisibility(View.VISIBLE);
                endLatLng = data.getParcelableExtra("endLatLng");
            }
            //有开始坐标和结束坐标的算出里程
            if (startLatLng != null && endLatLng != null) {
                tv_distance.setText(DecimalUtils.divide2(GeoDistanceCalculator.distanceBetween(startLatLng, endLatLng) + "","1000",2));
            }
        }
    }

    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所选文件将会丢失，确认退出?");
        builder.setPositiveText("确认");
        builder.setNegativeText("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String tag) {
                closeActivity();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.build().show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attach made in initViews so the shared chooser drops this screen.
        GoodsTypeChooseUtils.getInstance().detach();
    }
}

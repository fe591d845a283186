/*
 * Shipper form for creating a new ship-transport order or editing an existing one, backed by
 * AddShipsOrderPresenter. initParams reads an optional order id and order object from the
 * launching intent, picks the add or edit layout and prefills fields, while initListeners attaches
 * the goods-type callback and one TextWatcher per numeric field that clamps digits, decimals and
 * range as the user types. Address and attachment pickers report back through onActivityResult,
 * and the date picker callback writes startDate and endDate, so those fields, the station ids and
 * goodsTypeId hold state that the widgets alone do not. Submitting runs the checks in a fixed
 * order, builds an AddShipsOrderBean and calls addShipsOrder when no id is set or updateShipsOrder
 * otherwise. The presenter replies through showInfo, showInfoDetail or onRequestError, and each of
 * these closes the progress dialog that submit opened.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter2.AddShipsOrderPresenter;
import com.prinelia.df.datav.model.entity.AddShipsOrderBean;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TabEntity;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.choose.GoodsTypeChooseUtils;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.view.StringInfoView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 货主-添加、编辑订单
 * 船运
 */
public class ShipsOrderEditActivity extends BaseMVPActivity<AddShipsOrderPresenter> implements StringInfoView {
    /**
     * Does nothing; view setup for this screen happens in initParams, initData and initListeners.
     */
    @Override
    public void initViews() {

    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Passed to ImmersionBar.setTitleBar in initData so the toolbar is laid out below the
     * transparent status bar, and given a white background there.
     */
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Clicks on this area reach click(), which calls onBackPressed, so the toolbar back button
     * asks for the same exit confirmation as the system back key.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    // 是否控件
    private String[] yesNoOptions = new String[]{"否", "是"};
    /**
     * Filled in initParams with one TabEntity per entry of yesNoOptions, so tab position 0 shows 否
     * and position 1 shows 是; the selected position is copied straight into type and sent as the
     * bean's type.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    // 是否代发
    private int type = 0;
    @BindView(R.id.tab_type)
    CommonTabLayout tab_type;
    /**
     * Visible for new orders; in edit mode initParams hides it and shows it again only when the
     * loaded order has state 50.
     */
    @BindView(R.id.clType)
    ConstraintLayout clType;
    /**
     * Visible only in add mode; initParams sets it to GONE as soon as an order id was passed in.
     */
    @BindView(R.id.cl_modify_gone)
    ConstraintLayout cl_modify_gone;
    /**
     * Sent unchanged as the bean's remark; no check is applied to it on submit.
     */
    @BindView(R.id.tv_remark)
    EditText tv_remark; // 备注

    // 保险信息
    @BindView(R.id.tv_insurance_name)
    EditText tv_insurance_name;
    /**
     * The insurance texts and insurancePolicyImg form one group: submit accepts them only when all
     * five are empty or all five are filled.
     */
    @BindView(R.id.tv_insurance_num)
    EditText tv_insurance_num;
    /**
     * Its watcher keeps at most eight integer digits and two decimals, capping larger values at
     * 99999999.99.
     */
    @BindView(R.id.tv_insurance_amount)
    EditText tv_insurance_amount;
    /**
     * Its watcher caps the premium at 9999.99 and trims a third decimal digit.
     */
    @BindView(R.id.tv_insurance_pay)
    EditText tv_insurance_pay;
    /**
     * Shows 已上传 whenever insurancePolicyImg is non-empty after a pick or an edit prefill, and is
     * cleared when a pick returns nothing.
     */
    @BindView(R.id.tv_insurance_appendix)
    TextView tv_insurance_appendix; // 保险保单上传

    // 联系人
    @BindView(R.id.tv_contact_name)
    EditText tv_contact_name; // 联系人
    /**
     * Checked on submit with StringUtils.isValidPhone after the empty check, and sent without
     * trimming.
     */
    @BindView(R.id.tv_contact_phone)
    EditText tv_contact_phone; // 联系电话

    // 装货地址
    @BindView(R.id.tv_load_address)
    TextView tv_load_address; //装货地址
    /**
     * Hidden until an address is known; both an address pick and the edit prefill make it visible.
     */
    @BindView(R.id.tv_load_address_detail)
    TextView tv_load_address_detail;
    /**
     * Stays empty until an address result carries a non-empty startId or the edit prefill loads
     * one. Submit refuses an empty value and then converts it with Integer.valueOf, so it must
     * hold a decimal integer string.
     */
    private String fromStationId = ""; //装货地址id

    @BindView(R.id.tv_load_contact_name)
    EditText tv_load_contact_name; // 联系人
    @BindView(R.id.tv_load_contact_phone)
    EditText tv_load_contact_phone; // 联系电话

    /**
     * Shows only the formatted day; the numeric value that submit uses is kept in startDate, set
     * by the picker callback or the prefill.
     */
    @BindView(R.id.tv_load_time_from)
    TextView tv_load_time_from; // 装货时间 始
    @BindView(R.id.tv_load_time_to)
    TextView tv_load_time_to; // 装货时间 终

    // 收货人
    @BindView(R.id.tv_receiver_t)
    TextView tv_receiver_t;
    /**
     * Hidden in edit mode but still checked on submit, so an edited order passes only with the
     * receiver prefilled from orderData.
     */
    @BindView(R.id.tv_receiver)
    EditText tv_receiver; // 收货人
    @BindView(R.id.v_receiver)
    View v_receiver;

    // 卸货地址
    @BindView(R.id.tv_unload_address)
    TextView tv_unload_address; // 卸货地址
    @BindView(R.id.tv_unload_address_detail)
    TextView tv_unload_address_detail;
    /**
     * Same rules as fromStationId, filled from the endId extra of an address result or from the
     * loaded order.
     */
    private String toStationId = ""; // 卸货地址 id

    @BindView(R.id.tv_unload_contact_name)
    EditText tv_unload_contact_name; // 联系人
    @BindView(R.id.tv_unload_contact_phone)
    EditText tv_unload_contact_phone; // 联系电话
    // 附件
    @BindView(R.id.tv_other_appendix)
    TextView tv_other_appendix;

    /**
     * Shows the chosen class name only; the id sent on submit is goodsTypeId, written together
     * with this text by the goods-type listener.
     */
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type; // 货物类型
    @BindView(R.id.tv_goods_name)
    EditText tv_goods_name; // 货物名称
    /**
     * Changes here and in tv_shipping_price both recompute tv_cost once both fields are non-empty.
     */
    @BindView(R.id.tv_goods_weight)
    EditText tv_goods_weight; // 货物净重

    // 金额
    @BindView(R.id.tv_shipping_price_t)
    TextView tv_shipping_price_t;
    /**
     * Its watcher allows seven integer digits and three decimals, capping at 9999999.999; the edit
     * prefill formats it with two decimals.
     */
    @BindView(R.id.tv_shipping_price)
    EditText tv_shipping_price; // 含税运费价格
    @BindView(R.id.tv_goods_price)
    EditText tv_goods_price; // 货物全价
    @BindView(R.id.tv_goods_price_t)
    TextView tv_goods_price_t;
    /**
     * Its watcher limits it to 0 through 99 with two decimals, capping larger input at 99.99.
     */
    @BindView(R.id.tv_consume_pro)
    EditText tv_consume_pro; // 免赔途耗比
    @BindView(R.id.tv_consume_pro_t)
    TextView tv_consume_pro_t;
    /**
     * Display only: written by the weight and price watchers and by the edit prefill, and never
     * read when the bean is built.
     */
    @BindView(R.id.tv_cost)
    TextView tv_cost; // 总成本
    /**
     * Accepts negative values; its watcher sets a floor of -999999.99 for them and a cap of
     * 999999.99 for positive ones.
     */
    @BindView(R.id.tv_loseUpTons)
    EditText tv_loseUpTons; // 亏涨吨费用
    @BindView(R.id.tv_delayFillingMoney)
    EditText tv_delayFillingMoney; // 船滞期费用
    /**
     * Accepts negative values like tv_loseUpTons, with the same floor of -999999.99 but a positive
     * cap of 99999999.99.
     */
    @BindView(R.id.tv_otherCharges)
    EditText tv_otherCharges; // 其他费用

    /**
     * Null until a start day is picked or an order is loaded. The picker stores the start of the
     * chosen day, and submit treats null or any value below 1 as not chosen.
     */
    private Long startDate;
    /**
     * The picker stores the end of the chosen day (23:59:59), so choosing the same day for start
     * and end passes the start-not-after-end check on submit.
     */
    private Long endDate;

    /**
     * Built in initParams and rebuilt lazily in click; the selection callback sets it to null
     * after accepting a new date, so the next tap on a date field goes through the null check and
     * gets a fresh picker.
     */
    private TimePickerView timePicker;
    /**
     * Attachment string from request 888 with one trailing comma removed; it is passed back to
     * AttachmentSelectActivity as the mediaInfo extra when the policy upload is opened again.
     */
    private String insurancePolicyImg = ""; // 保单附件
    /**
     * Attachment string from request 999, trimmed and reused the same way as insurancePolicyImg.
     */
    private String mediaInfo = ""; // 其他附件
    // 选择的类型id
    private String goodsTypeId = "";
    /**
     * Read from the "id" extra; null or empty means add mode, because the blankj
     * StringUtils.isEmpty checks treat both alike.
     */
    private String orderId = "";// 订单id

    /**
     * Set only when the extras contain a serializable "orderData". It drives the edit prefill and
     * supplies state and originalOrderNum on update; when it is null an update sends a null state
     * and an empty originalOrderNum.
     */
    private ShipperShipsOrderListBean.DatasBean orderData;

    /**
     * One handler for every bound button. The keyboard is hidden first, even when ClickThrottle
     * reports a fast repeat and the rest is skipped. Picker cases report back through
     * onActivityResult or the time picker callback. tv_submit runs the checks in order, and the
     * first failure shows one message and returns, so each tap reports at most one problem.
     */
    @OnClick({R.id.rl_back, R.id.tv_load_address, R.id.tv_unload_address, R.id.tv_load_time_from, R.id.tv_load_time_to, R.id.tv_submit, R.id.tv_other_appendix, R.id.tv_insurance_appendix, R.id.tv_goods_type})
    public void click(View v) {
        hideKeyboard(v);
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            // The tapped view is handed to the chooser so the listener in initListeners can accept
            // the result by matching its view id.
            case R.id.tv_goods_type:
                // 选择货物类型
                GoodsTypeChooseUtils.getInstance().show2(v);
                break;
            case R.id.tv_other_appendix:
                // 添加附件
                Intent intent = new Intent(this, AttachmentSelectActivity.class);
                // actionType 1 and the current mediaInfo go to the attachment screen, and its
                // answer comes back in onActivityResult under request code 999.
                intent.putExtra("actionType", 1);
                intent.putExtra("mediaInfo", mediaInfo);
                startActivityForResult(intent, 999);
                break;
            case R.id.tv_insurance_appendix:
                // 添加附件
                Intent intent2 = new Intent(this, AttachmentSelectActivity.class);
                // Same screen with onlyOne set for the policy file; the current insurancePolicyImg
                // goes along, and the answer returns under request code 888.
                intent2.putExtra("actionType", 1);
                intent2.putExtra("mediaInfo", insurancePolicyImg);
                intent2.putExtra("onlyOne", true);
                startActivityForResult(intent2, 888);
                break;
            // Both date fields share one picker. show(v) passes the tapped view on to
            // onTimeSelect, which reads v.getId() to decide whether startDate or endDate is
            // written.
            case R.id.tv_load_time_from:
            case R.id.tv_load_time_to:
                // 选择时间
                if (timePicker == null) {
                    initTimePicker();
                }
                timePicker.show(v);
                break;

            case R.id.tv_load_address:
                // Requests 1 and 2 open the same chooser in shipping mode. onActivityResult fills
                // the load or unload side from whichever of startId and endId comes back, not from
                // the request code.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                intent1.putExtra("transport_mode", TransportType.SHIPPING);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_unload_address:
                Intent intent3 = new Intent(this, ChooseAddressActivity.class);
                intent3.putExtra("transport_mode", TransportType.SHIPPING);
                startActivityForResult(intent3, 2);
                break;
            case R.id.tv_submit:
                // Check order: order contact, goods, load address and contact, load dates,
                // receiver, unload address and contact, insurance group, then the signed fee
                // fields. Reordering changes which message a user with several gaps sees first.
                if (StringUtils.isEmpty(tv_contact_name.getText().toString().trim())) {
                    showMessage("请输入联系人");
                    return;
                }
                // A name must pass StringUtils.isChineseName and be at least two characters after
                // trimming, so a single character such as 张 is refused even if it passes the first
                // test.
                if (!StringUtils.isChineseName(tv_contact_name.getText().toString().trim()) || tv_contact_name.getText().toString().trim().length() < 2) {
                    showMessage("联系人为2-20个汉字");
                    return;
                }
                if (StringUtils.isEmpty(tv_contact_phone.getText().toString().trim())) {
                    showMessage("请输入联系方式");
                    return;
                }
                if (!StringUtils.isValidPhone(tv_contact_phone.getText().toString().trim())) {
                    showMessage("请输入正确的联系方式");
                    return;
                }
                if (StringUtils.isEmpty(goodsTypeId)) {
                    showMessage("请选择货物类型");
                    return;
                }
                if (StringUtils.isEmpty(tv_goods_name.getText().toString().trim())) {
                    showMessage("请输入货物名称");
                    return;
                }
                if (StringUtils.isEmpty(tv_goods_weight.getText().toString().trim())) {
                    showMessage("请输入货物净重");
                    return;
                }
                if (StringUtils.isEmpty(tv_shipping_price.getText().toString().trim())) {
                    showMessage("请输入含税运费价格");
                    return;
                }
                if (StringUtils.isEmpty(tv_goods_price.getText().toString().trim())) {
                    showMessage("请输入货物全价");
                    return;
                }
                if (StringUtils.isEmpty(tv_consume_pro.getText().toString().trim())) {
                    showMessage("请输入免赔途耗比");
                    return;
                }

                if (StringUtils.isEmpty(fromStationId)) {
                    showMessage("请选择装货地址");
                    return;
                }
                if (StringUtils.isEmpty(tv_load_contact_name.getText().toString().trim())) {
                    showMessage("请输入装货联系人");
                    return;
                }
                if (!StringUtils.isChineseName(tv_load_contact_name.getText().toString().trim()) || tv_load_contact_name.getText().toString().trim().length() < 2) {
                    showMessage("装货联系人为2-20个汉字");
                    return;
                }
                if (StringUtils.isEmpty(tv_load_contact_phone.getText().toString().trim())) {
                    showMessage("请输入装货联系方式");
                    return;
                }
                if (!StringUtils.isValidPhone(tv_load_contact_phone.getText().toString().trim())) {
                    showMessage("请输入正确的装货联系方式");
                    return;
                }
                // Values below 1, including 0, count as not chosen, the same as null.
                if (startDate == null || 1L > startDate) {
                    showMessage("请选择装货开始时间");
                    return;
                }
                if (endDate == null || 1L > endDate) {
                    showMessage("请选择装货截止时间");
                    return;
                }
                // Example: start and end both on one day give that day at 00:00:00 and at
                // 23:59:59, so start is smaller and the check passes; an end day before the start
                // day fails.
                if (startDate > endDate) {
                    showMessage("装货开始日期不得大于结束日期");
                    return;
                }

                if (StringUtils.isEmpty(tv_receiver.getText().toString().trim())) {
                    showMessage("请输入收货人");
                    return;
                }
                // Runs in edit mode too, where the receiver row is hidden, so the prefilled
                // consignee designation must itself pass the two-character Chinese name test.
                if (!StringUtils.isChineseName(tv_receiver.getText().toString().trim()) || tv_receiver.getText().toString().trim().length() < 2) {
                    showMessage("收货联系人为2-20个汉字");
                    return;
                }
                if (StringUtils.isEmpty(toStationId)) {
                    showMessage("请选择卸货地址");
                    return;
                }
                if (StringUtils.isEmpty(tv_unload_contact_name.getText().toString().trim())) {
                    showMessage("请输入卸货联系人");
                    return;
                }
                if (!StringUtils.isChineseName(tv_unload_contact_name.getText().toString().trim()) || tv_unload_contact_name.getText().toString().trim().length() < 2) {
                    showMessage("卸货联系人为2-20个汉字");
                    return;
                }
                if (StringUtils.isEmpty(tv_unload_contact_phone.getText().toString().trim())) {
                    showMessage("请输入卸货联系方式");
                    return;
                }
                if (!StringUtils.isValidPhone(tv_unload_contact_phone.getText().toString().trim())) {
                    showMessage("请输入正确的卸货联系方式");
                    return;
                }
                // 保险信息要么全部填写，要么全部不填
                if (!(com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_name.getText().toString().trim()) &&
                        com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_num.getText().toString().trim()) &&
                        com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_amount.getText().toString().trim()) &&
                        com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_pay.getText().toString().trim()) &&
                        com.blankj.utilcode.util.StringUtils.isEmpty(insurancePolicyImg) ||
                        !com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_name.getText().toString().trim()) &&
                        !com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_num.getText().toString().trim()) &&
                        !com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_amount.getText().toString().trim()) &&
                        !com.blankj.utilcode.util.StringUtils.isEmpty(tv_insurance_pay.getText().toString().trim()) &&
                        !com.blankj.utilcode.util.StringUtils.isEmpty(insurancePolicyImg))
                ) {
                    // Example: a filled insurer and policy number with empty amount, premium and
                    // file fail both the all-empty and the all-filled branches, so the order stops
                    // here.
                    showMessage("保险信息不完整");
                    return;
                }

                // A leading "-." is refused here although the field's watcher lets it through:
                // "-.5" parses as a BigDecimal but never reaches the bean.
                String loseUpTonsOld = tv_loseUpTons.getText().toString();
                if (!TextUtils.isEmpty(loseUpTonsOld) && loseUpTonsOld.startsWith("-.")) {
                    showMessage("请输入正确的亏涨吨费用");
                    return;
                }
                String loseUpTons = loseUpTonsOld; // 字符串转换问题
                // toPlainString removes leading zeros and keeps the scale, without exponent
                // notation: "0010" becomes "10" and "-05.50" becomes "-5.50". An empty field skips
                // this and sends the empty text.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(loseUpTonsOld)) {
                    try {
                        loseUpTons = new BigDecimal(loseUpTonsOld).toPlainString();
                    } catch (Exception e) {
                        // 无法解析时保留原输入
                    }
                }

                String tv_otherChargesOld = tv_otherCharges.getText().toString();
                // Same "-." rule as the lose-up-tons field, with its own message.
                if (!TextUtils.isEmpty(tv_otherChargesOld) && tv_otherChargesOld.startsWith("-.")) {
                    showMessage("请输入正确的其他费用");
                    return;
                }
                String otherCharges = tv_otherChargesOld; // 字符串转换问题
                // Same normalisation as above: "007.10" is sent as "7.10", and unparsable text is
                // sent as typed.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(otherCharges)) {
                    try {
                        otherCharges = new BigDecimal(tv_otherChargesOld).toPlainString();
                    } catch (Exception e) {
                        // 无法解析时保留原输入
                    }
                }
                // Opened before the presenter call; showInfo, showInfoDetail and onRequestError
                // each dismiss it, so every reply path closes it.
                showProgressDialog("提交中", false);
                AddShipsOrderBean bean = new AddShipsOrderBean();
                // Contact and phone are read untrimmed here, while the checks above used trimmed
                // text; only the load, receiver and unload contact names are trimmed when stored.
                bean.setContact(tv_contact_name.getText().toString());
                bean.setContactPhone(tv_contact_phone.getText().toString());
                // Non-empty was checked above; Integer.valueOf also needs a decimal integer
                // string, as for the two station ids below.
                bean.setGoodsTypeId(Integer.valueOf(goodsTypeId));
                bean.setGoodsName(tv_goods_name.getText().toString());
                bean.setWeight(tv_goods_weight.getText().toString());
                // The three "original" amounts are sent as the text the watchers left, with no
                // normalisation like the one applied to the two signed fees.
                bean.setOriginalSinglePrice(tv_shipping_price.getText().toString());
                bean.setOriginalGoodsFullPrice(tv_goods_price.getText().toString());
                bean.setOriginalLoseFreeTransit(tv_consume_pro.getText().toString());

                bean.setFromStationId(Integer.valueOf(fromStationId));
                bean.setShippingContact(tv_load_contact_name.getText().toString().trim());
                bean.setShippingContactPhone(tv_load_contact_phone.getText().toString());
                bean.setStartDate(startDate);
                bean.setEndDate(endDate);

                bean.setConsigneeDesignation(tv_receiver.getText().toString().trim());
                bean.setToStationId(Integer.valueOf(toStationId));
                bean.setConsigneeName(tv_unload_contact_name.getText().toString().trim());
                bean.setConsigneePhone(tv_unload_contact_phone.getText().toString());
                bean.setMediaInfo(mediaInfo);
                bean.setInsurancePolicyImg(insurancePolicyImg);
                bean.setInsurer(tv_insurance_name.getText().toString());
                bean.setInsurancePolicyNo(tv_insurance_num.getText().toString());
                bean.setMoney(tv_insurance_amount.getText().toString());
                bean.setPremium(tv_insurance_pay.getText().toString());
                // Only loseUpTons and otherCharges go through the BigDecimal step;
                // delayFillingMoney below is sent as typed.
                bean.setLoseUpTons(loseUpTons);
                bean.setDelayFillingMoney(tv_delayFillingMoney.getText().toString());
                bean.setOtherCharges(otherCharges);
                bean.setRemark(tv_remark.getText().toString());
                // 0 or 1 from the tab position, or the loaded order's type when the tabs were not
                // touched.
                bean.setType(type);
                // An empty or null orderId creates a new order; otherwise the id, the loaded state
                // and the original order number are added and the order is updated.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(orderId)) {
                    presenter.addShipsOrder(bean);
                } else {
                    bean.setId(orderId);
                    bean.setState(orderData != null ? orderData.getState() : null);
                    bean.setOriginalOrderNum(orderData != null ? orderData.getOriginalOrderNum() : "");

                    presenter.updateShipsOrder(bean);
                }
                break;

        }
    }


    /**
     * Two groups of results. With RESULT_OK and data, request 999 stores general attachments and
     * 888 stores the policy file. Requests 1 and 2 carry address picks and are handled in the else
     * branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 999) {
                // 附件
                mediaInfo = data.getStringExtra("pdf") + data.getStringExtra("pic");
                // The pdf extra is followed by the pic extra, and one trailing comma is cut only
                // when the string is longer than one character: "a.pdf,b.jpg," becomes
                // "a.pdf,b.jpg".
                if (mediaInfo.length() > 1) {
                    if (",".equals(mediaInfo.substring(mediaInfo.length() - 1))) {
                        mediaInfo = mediaInfo.substring(0, mediaInfo.length() - 1);
                    }
                }
                // The label mirrors whether anything is left, so an empty result clears a previous
                // 已上传.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(mediaInfo)) {
                    tv_other_appendix.setText("已上传");
                } else {
                    tv_other_appendix.setText("");
                }

            } else if (requestCode == 888) {
                // Same joining and trimming as request 999, but stored in insurancePolicyImg,
                // which also takes part in the insurance group check on submit.
                insurancePolicyImg = data.getStringExtra("pdf") + data.getStringExtra("pic");
                if (insurancePolicyImg.length() > 1) {
                    if (",".equals(insurancePolicyImg.substring(insurancePolicyImg.length() - 1))) {
                        insurancePolicyImg = insurancePolicyImg.substring(0, insurancePolicyImg.length() - 1);
                    }
                }
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(insurancePolicyImg)) {
                    tv_insurance_appendix.setText("已上传");
                } else {
                    tv_insurance_appendix.setText("");
                }
            }

        } else if ((requestCode == 1 || requestCode == 2) && data != null) {
            // A non-empty startId updates the load side and a non-empty endId the unload side; one
            // result may update both, and an empty id leaves that side as it was.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(data.getStringExtra("startId"))) {
                fromStationId = data.getStringExtra("startId");
                tv_load_address.setText(data.getStringExtra("startStation"));
                tv_load_address_detail.setText(data.getStringExtra("startDetailAddress"));
                tv_load_address_detail.setVisibility(View.VISIBLE);
                LatLng startLatLng1 = data.getParcelableExtra("startLatLng");
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(data.getStringExtra("endId"))) {
                toStationId = data.getStringExtra("endId");
                tv_unload_address.setText(data.getStringExtra("endStation"));
                tv_unload_address_detail.setText(data.getStringExtra("endDetailAddress"));
                tv_unload_address_detail.setVisibility(View.VISIBLE);
                LatLng endLatLng1 = data.getParcelableExtra("endLatLng");
            }
        }
    }

    /**
     * Replaces the default back handling with a confirm dialog that warns that chosen files will
     * be lost. Confirm calls closeActivity and cancel keeps the form; super.onBackPressed is not
     * called, so neither the system back key nor rl_back closes the screen without this dialog.
     */
    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所选文件将会丢失，确认退出?");
        builder.setPositiveButton("确认");
        builder.setNegativeButton("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String confirmText) {
                closeActivity();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show(getSupportFragmentManager(), null);
    }

    /**
     * Supplies the presenter that BaseMVPActivity stores in presenter, used by submit.
     */
    @Override
    protected AddShipsOrderPresenter createPresenter() {
        return new AddShipsOrderPresenter();
    }

    /**
     * Detaches the goods-type chooser singleton that initParams attached to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsTypeChooseUtils.getInstance().detach();
    }

    /**
     * Closes the submit progress dialog and shows the throwable's message for any failed request.
     */
    @Override
    public void onRequestError(Throwable e, int requestType) {
        dismissProgressDialog();
        showMessage(e.getMessage());
    }

    /**
     * Update success: returns RESULT_OK with the extra refresh set to true, then closes the
     * screen.
     */
    @Override
    public void showInfo(StringInfoBean infoBean) {
        // 修改订单成功
        dismissProgressDialog();
        showMessage("修改成功");
        Intent intent = new Intent();
        intent.putExtra("refresh", true);
        setResult(RESULT_OK, intent);
        closeActivity();
    }

    /**
     * Create success: shows the review notice, returns RESULT_OK with refresh set to true, then
     * closes the screen.
     */
    @Override
    public void showInfoDetail(StringInfoBean infoBean) {
        // 新增订单成功
        dismissProgressDialog();
        showMessage("订单创建成功，运营人员正在快马加鞭审核中");
        Intent intent = new Intent();
        intent.putExtra("refresh", true);
        setResult(RESULT_OK, intent);
        closeActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shiper_order_ships_edit;
    }

    /**
     * Runs the launch setup. It reads the extras, attaches the goods-type chooser, builds the time
     * picker, switches between the add and edit layouts, prefills everything from orderData when
     * present, and finally builds the yes/no tabs. The prefill comes before the tabs so type
     * already holds the loaded value when the tab selection is restored.
     */
    @Override
    public void initParams() {
        orderId = getIntent().getStringExtra("id");
        // orderData stays null when the extras are missing or lack the key, which still allows
        // edit mode with empty fields.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("orderData") != null) {
            orderData = (ShipperShipsOrderListBean.DatasBean) getIntent().getExtras().getSerializable("orderData");
        }
        GoodsTypeChooseUtils.getInstance().attach(this);
        // Built eagerly so the first date tap has a picker; click rebuilds it after the callback
        // sets it to null.
        initTimePicker();

        // 如果是新增则显示 是否代发货
        if (com.blankj.utilcode.util.StringUtils.isEmpty(orderId)) {
            // Add mode shows the type tabs, the cl_modify_gone section and the receiver row; the
            // edit branch hides all of them.
            tvTitle.setText("新增船运订单");
            clType.setVisibility(View.VISIBLE);

            cl_modify_gone.setVisibility(View.VISIBLE);

            tv_receiver_t.setVisibility(View.VISIBLE);
            tv_receiver.setVisibility(View.VISIBLE);
            v_receiver.setVisibility(View.VISIBLE);

        } else {
            tvTitle.setText("修改订单信息");
            clType.setVisibility(View.GONE);

            cl_modify_gone.setVisibility(View.GONE);
            tv_receiver_t.setVisibility(View.GONE);
            tv_receiver.setVisibility(View.GONE);
            v_receiver.setVisibility(View.GONE);
        }
        if (orderData != null) {

            // State 50 re-shows the type tabs even in edit mode, overriding the GONE set just
            // above.
            if (50 == orderData.getState()) {
                clType.setVisibility(View.VISIBLE);
            }

            // Restores the yes/no choice; the tab is set to match after the tabs are built at the
            // end of this method.
            type = orderData.getType();
            tv_contact_name.setText(orderData.getContact()); //	true	string	联系人
            tv_contact_phone.setText(orderData.getContactPhone()); //true	string	联系方式

            tv_goods_name.setText(orderData.getGoodsName());
            tv_goods_weight.setText(orderData.getWeight()); //	true	货物净重（吨）

            tv_load_contact_name.setText(orderData.getShippingContact()); //true	string	装货联系人
            tv_load_contact_phone.setText(orderData.getShippingContactPhone()); //true	string	装货联系方式


            tv_receiver.setText(orderData.getConsigneeDesignation()); // 收货人
            tv_unload_contact_name.setText(orderData.getConsigneeName()); //true	string	卸货联系人
            tv_unload_contact_phone.setText(orderData.getConsigneePhone()); //true	string	卸货联系方式

            tv_goods_type.setText(orderData.getGoodsTypeName()); // 货物类型
            tv_load_address.setText(orderData.getFromStation());
            tv_load_address_detail.setText(orderData.getFromStationAddress());
            tv_load_address_detail.setVisibility(View.VISIBLE);

            tv_unload_address.setText(orderData.getToStation());
            tv_unload_address_detail.setText(orderData.getToStationAddress());
            tv_unload_address_detail.setVisibility(View.VISIBLE);

            // Only the labels are set here; startDate and endDate themselves are filled further
            // down from the same order fields.
            tv_load_time_from.setText((DateUtils.formatDate(Long.valueOf(orderData.getStartDate()))));
            tv_load_time_to.setText((DateUtils.formatDate(Long.valueOf(orderData.getEndDate()))));
            tv_insurance_name.setText(orderData.getInsurer());
            tv_insurance_num.setText(orderData.getInsurancePolicyNo());

            // Each optional amount is shown only when it does not format as "0.00", so a zero
            // leaves the field empty. This keeps an empty insurance group empty for the
            // all-or-none check.
            if (!"0.00".equals(DecimalUtils.formatDecimal(orderData.getMoney(), 2)) ) {
                tv_insurance_amount.setText(DecimalUtils.formatDecimal(orderData.getMoney(), 2));
            }

            if (!"0.00".equals(DecimalUtils.formatDecimal(orderData.getPremium(), 2)) ) {
                tv_insurance_pay.setText(DecimalUtils.formatDecimal(orderData.getPremium(), 2));
            }
            if (!"0.00".equals(DecimalUtils.formatDecimal(orderData.getLoseUpTons(), 2)) ) {
                tv_loseUpTons.setText(DecimalUtils.formatDecimal(orderData.getLoseUpTons(), 2));
            }
            if (!"0.00".equals(DecimalUtils.formatDecimal(orderData.getDelayFillingMoney(), 2)) ) {
                tv_delayFillingMoney.setText(DecimalUtils.formatDecimal(orderData.getDelayFillingMoney(), 2));
            }
            if (!"0.00".equals(DecimalUtils.formatDecimal(orderData.getOtherCharges(), 2)) ) {
                tv_otherCharges.setText(DecimalUtils.formatDecimal(orderData.getOtherCharges(), 2));
            }
            tv_remark.setText(orderData.getRemark());

            // Ids and attachment strings are restored into the fields that submit reads, so
            // resubmitting without new picks keeps the loaded values.
            fromStationId = orderData.getFromStationId();
            toStationId = orderData.getToStationId();
            insurancePolicyImg = orderData.getInsurancePolicyImg(); // 保单附件
            mediaInfo = orderData.getMediaInfo(); // 其他附件
            // 选择的类型id
            goodsTypeId = orderData.getGoodsTypeId();

            startDate = Long.valueOf(orderData.getStartDate());
            endDate = Long.valueOf(orderData.getEndDate());

            tv_shipping_price.setText(DecimalUtils.formatDecimal(orderData.getOriginalSinglePrice(), 2));
            // The goods price is formatted with three decimals to match its watcher's
            // three-decimal limit, while the two fields around it use two.
            tv_goods_price.setText(DecimalUtils.formatDecimal(orderData.getOriginalGoodsFullPrice(), 3));
            tv_consume_pro.setText(DecimalUtils.formatDecimal(orderData.getOriginalLoseFreeTransit(), 2));

            // Labels show 已上传 for attachments that came with the order; nothing is cleared when
            // they are empty.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(insurancePolicyImg)) {
                tv_insurance_appendix.setText("已上传");
            }
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(mediaInfo)) {
                tv_other_appendix.setText("已上传");
            }

            // 总成本 = 货物净重 * 含税运费价格
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_weight.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                tv_cost.setText(DecimalUtils.multiply2(tv_goods_weight.getText().toString(), tv_shipping_price.getText().toString(), 2));
            }

        }

        // Two tabs in yesNoOptions order, so the tab position equals the value stored in type.
        for (int i = 0; i < 2; i++) {
            tabEntities.add(new TabEntity(yesNoOptions[i]));
        }
        tab_type.setTabData(tabEntities);
        // A selection sets type to the tab position, hides the keyboard and moves focus onto the
        // tab layout, taking it away from whichever text field had it. Reselecting a tab does
        // nothing.
        tab_type.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                BaseActivity.hideKeyboard(tab_type);
                type = position;
                tab_type.setFocusable(true);
                tab_type.setFocusableInTouchMode(true); // 设置可以获焦
                tab_type.requestFocus();

            }
        });
        // Tab 0 is the layout's starting selection, so only a non-zero loaded type needs
        // setCurrentTab.
        if (type != 0) {
            tab_type.setCurrentTab(type);
        }

    }


    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // Builds a date-only picker whose callback routes by the view passed to show(). A new date
        // is formatted, written to the matching label and converted to startDate or endDate, after
        // which timePicker is set to null. An empty format result, or a date equal to the label's
        // current text, returns early and keeps both the value and the current picker.
        TimePickerBuilder bd = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (v.getId()) {
                    case R.id.tv_load_time_from:

                        String formatDate = DateUtils.formatDate(date.getTime());
                        // Example: re-picking the day already shown in tv_load_time_from returns
                        // here, so startDate keeps its previous value and the picker is not
                        // rebuilt.
                        if (StringUtils.isEmpty(formatDate)) {
                            return;
                        } else {
                            if (formatDate.equals(tv_load_time_from.getText().toString())) {
                                return;
                            }
                            tv_load_time_from.setText(formatDate);
                            // The label text gets 00:00:00 appended before DateUtils.toMillis, so
                            // startDate always marks the start of the chosen day.
                            startDate = Long.valueOf(DateUtils.toMillis(formatDate + " " + "00:00:00"));
                        }

                        timePicker = null;
                        break;

                    case R.id.tv_load_time_to:

                        String formatDate2 = DateUtils.formatDate(date.getTime());
                        if (StringUtils.isEmpty(formatDate2)) {
                            return;
                        } else {
                            if (formatDate2.equals(tv_load_time_to.getText().toString())) {
                                return;
                            }
                            tv_load_time_to.setText(formatDate2);
                            // The end uses 23:59:59, so a one-day range still satisfies startDate
                            // <= endDate on submit.
                            endDate = Long.valueOf(DateUtils.toMillis(formatDate2 + " " + "23:59:59"));
                        }

                        timePicker = null;

                        break;

                    // Any other view only drops the picker so the next tap rebuilds it.
                    default:
                        timePicker = null;
                        break;
                }
            }
        });
        // Flags for year, month, day, hour, minute and second; only the first three columns are
        // shown.
        bd.setType(new boolean[]{true, true, true, false, false, false});
        bd.setCancelText("取消");
        bd.setSubmitText("确定");
        bd.setContentTextSize(16);
        bd.setSubCalSize(16);
        bd.setTitleSize(20);
        bd.setTitleText("");
        // Tapping outside dismisses the picker without calling onTimeSelect, so the stored dates
        // stay unchanged.
        bd.setOutSideCancelable(true);
        bd.isCyclic(false);

        bd.setTitleColor(0xFF000000);
        bd.setSubmitColor(0xFF1890FF);
        bd.setCancelColor(0xFF000000);
        bd.setTitleBgColor(0xFFFFFFFF);
        bd.setBgColor(0xFFFFFFFF);

        // Labels are given for all six units although only year, month and day are visible under
        // setType above.
        bd.setLabel("年", "月", "日", "时", "分", "秒");
        bd.isCenterLabel(false);
        bd.isDialog(false);
        timePicker = bd.build();
    }

    /**
     * Styles the toolbar: transparent status bar with dark icons, white toolbar background,
     * visible back button and black title text.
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
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));

    }

    @Override
    public void initObserver() {

    }

    /**
     * Registers the goods-type callback and one clamping TextWatcher per numeric field. Android
     * calls afterTextChanged again for each edit made inside it, so a clear() followed by append()
     * re-enters the watcher first with empty text and then with the capped value. Only the weight
     * and shipping price watchers also update tv_cost.
     */
    @Override
    public void initListeners() {
        GoodsTypeChooseUtils.getInstance().setOnGoodsTypeSelectListener(new GoodsTypeChooseUtils.OnGoodsTypeSelectListener() {
            @Override
            public void onSelected(String classInfo, String id, View view) {

                // The chooser reports the view it was shown for; only results for tv_goods_type
                // update the label and goodsTypeId.
                if (view.getId() == R.id.tv_goods_type) {
                    tv_goods_type.setText(classInfo);
                    goodsTypeId = id;
                }
            }
        });

        // 货物净重
        tv_goods_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // After this prefix the text no longer starts with ".", so the checks below
                    // work on text such as "0.5".
                    if (s.toString().startsWith(".")) {
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 999) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                // A trailing dot with an integer part above 99999999, as when
                                // pasted, is replaced by the cap.
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 99999999) {
                                        s.clear();
                                        s.append("99999999.999");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 99999999) {
                                s.clear();
                                s.append("99999999.999");
                            }
                            // The fraction is limited by digit count, so a fourth digit is
                            // dropped. Example: "1.1234" has four decimals and becomes "1.123".
                            if (floatPart > 3) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        // More than eight digits without a dot is capped by length before any
                        // parsing.
                        if (s.toString().length() > 8) {
                            s.clear();
                            s.append("99999999.999");
                        } else if (Integer.parseInt(s.toString()) > 99999999) {
                            s.clear();
                            s.append("99999999.999");
                        }
                    }
                }

                // Recomputed after clamping; on a clear() re-entry the weight is empty, so the
                // previous cost stays until the capped value arrives.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_weight.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                    // 货物净重（吨）* 含税运费价格（元/吨）
                    tv_cost.setText(DecimalUtils.multiply2(tv_goods_weight.getText().toString(), tv_shipping_price.getText().toString(), 2));

                }
            }
        });
        // 运费单价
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
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 999) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 9999999) {
                                        s.clear();
                                        s.append("9999999.999");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 9999999) {
                                s.clear();
                                s.append("9999999.999");
                            }
                            if (floatPart > 3) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        if (s.toString().length() > 8) {
                            s.clear();
                            s.append("9999999.999");
                        } else if (Integer.parseInt(s.toString()) > 9999999) {
                            s.clear();
                            s.append("9999999.999");
                        }
                    }
                }

                // Both watchers perform this update, so editing either weight or price refreshes
                // tv_cost.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(tv_goods_weight.getText().toString()) && !com.blankj.utilcode.util.StringUtils.isEmpty(tv_shipping_price.getText().toString())) {
                    // 货物净重（吨）* 含税运费价格（元/吨）
                    tv_cost.setText(DecimalUtils.multiply2(tv_goods_weight.getText().toString(), tv_shipping_price.getText().toString(), 2));

                }
            }
        });

        // 免赔途耗比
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
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                        s.clear();
                                        s.append("99.99");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 99) {
                                s.clear();
                                s.append("99.99");
                            }
                            if (floatPart > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        if (Integer.parseInt(s.toString()) > 99) {
                            s.clear();
                            s.append("99.99");
                        }
                    }
                }
            }
        });

        // 货物全价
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
                    if (s.toString().startsWith(".")) {
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 999) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 99999999) {
                                        s.clear();
                                        s.append("99999999.999");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 99999999) {
                                s.clear();
                                s.append("99999999.999");
                            }
                            if (floatPart > 3) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        if (s.toString().length() > 8) {
                            s.clear();
                            s.append("99999999.999");
                            // Without this return the next line would run Integer.parseInt on the
                            // capped text, which now holds a dot and would throw
                            // NumberFormatException.
                            return;
                        }
                        if (Integer.parseInt(s.toString()) > 99999999) {
                            s.clear();
                            s.append("99999999.999");
                        }
                    }
                }
            }
        });

        // 保险金额
        tv_insurance_amount.addTextChangedListener(new TextWatcher() {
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
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 99999999) {
                                        s.clear();
                                        s.append("99999999.99");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 99999999) {
                                s.clear();
                                s.append("99999999.99");
                            }
                            if (floatPart > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        if (s.toString().length() > 8) {
                            s.clear();
                            s.append("99999999.99");
                            // Stops before parseInt sees the capped text with its dot, for the
                            // same reason as in the goods price watcher.
                            return;
                        }
                        if (Integer.parseInt(s.toString()) > 99999999) {
                            s.clear();
                            s.append("99999999.99");
                        }
                    }
                }
            }
        });

        // 保费
        tv_insurance_pay.addTextChangedListener(new TextWatcher() {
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
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 9999) {
                                        s.clear();
                                        s.append("9999.99");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 9999) {
                                s.clear();
                                s.append("9999.99");
                            }
                            if (floatPart > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        if (Integer.parseInt(s.toString()) > 9999) {
                            s.clear();
                            s.append("9999.99");
                        }
                    }
                }
            }
        });

        // 亏涨吨费用
        tv_loseUpTons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (!s.toString().contains("-")) {
                        if (s.toString().startsWith(".")) {
                            String str = s.toString();
                            s.clear();
                            s.append("0" + str);
                        }
                        if (s.toString().contains(".")) {
                            if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                                if (s.toString().startsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                        s.delete(s.length() - 1, s.length());
                                    }
                                } else {
                                    if (s.toString().endsWith(".")) {
                                        if (Integer.parseInt(s.toString().split("\\.")[0]) > 999999) {
                                            s.clear();
                                            s.append("999999.99");
                                        }
                                    }
                                }
                            } else {
                                int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                                int floatPart = s.toString().split("\\.")[1].length();
                                if (intPart > 999999) {
                                    s.clear();
                                    s.append("999999.99");
                                }
                                if (floatPart > 2) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            }
                        } else {

                            if (Integer.parseInt(s.toString()) > 999999) {
                                s.clear();
                                s.append("999999.99");
                            }
                        }
                    } else {

                        String string = s.toString().trim();
                        char firstChar = string.charAt(0);
                        // Partial entries "-" and "-." are left alone so the user can keep typing;
                        // submit later refuses anything that starts with "-.".
                        if (string.equals("-") || string.equals("-.") || String.valueOf(firstChar).equals(".")) {

                        } else {
                            String[] split = string.split("\\.");
                            if (split.length == 0) {
                                return;
                            }
                            String intPart = split[0];
                            // 2.验证整数部分
                            if (split[0].length() > 2 && intPart.startsWith("00", 1)) {
                                s.delete(s.length() - 1, s.length());
                            }
                            // 3.验证小数部分
                            if (split.length > 1 && split[1].length() > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                            // 小于这个数字 自动改掉
                            BigDecimal testDecimalTrans = new BigDecimal(string);
                            BigDecimal defaultDecimalTrans = new BigDecimal("-999999.99");
                            if (testDecimalTrans.compareTo(defaultDecimalTrans) < 0) {
                                tv_loseUpTons.setText("-999999.99");
                                tv_loseUpTons.setSelection(tv_loseUpTons.length());
                            }
                        }

                    }
                }

            }
        });

        // 船滞期费用
        tv_delayFillingMoney.addTextChangedListener(new TextWatcher() {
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
                        String str = s.toString();
                        s.clear();
                        s.append("0" + str);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                if (s.toString().endsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 999999) {
                                        s.clear();
                                        s.append("999999.99");
                                    }
                                }
                            }
                        } else {
                            int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                            int floatPart = s.toString().split("\\.")[1].length();
                            if (intPart > 999999) {
                                s.clear();
                                s.append("999999.99");
                            }
                            if (floatPart > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        if (Integer.parseInt(s.toString()) > 999999) {
                            s.clear();
                            s.append("999999.99");
                        }
                    }
                }
            }
        });
        // 其他费用
        tv_otherCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (!s.toString().contains("-")) {
                        if (s.toString().startsWith(".")) {
                            String str = s.toString();
                            s.clear();
                            s.append("0" + str);
                        }
                        if (s.toString().contains(".")) {
                            if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                                if (s.toString().startsWith(".")) {
                                    if (Integer.parseInt(s.toString().split("\\.")[0]) > 99) {
                                        s.delete(s.length() - 1, s.length());
                                    }
                                } else {
                                    if (s.toString().endsWith(".")) {
                                        if (Integer.parseInt(s.toString().split("\\.")[0]) > 99999999) {
                                            s.clear();
                                            s.append("99999999.99");
                                        }
                                    }
                                }
                            } else {
                                int intPart = Integer.parseInt(s.toString().split("\\.")[0]);
                                int floatPart = s.toString().split("\\.")[1].length();
                                if (intPart > 99999999) {
                                    s.clear();
                                    s.append("99999999.99");
                                }
                                if (floatPart > 2) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            }
                        } else {
                            if (s.toString().length() > 8) {
                                s.clear();
                                s.append("99999999.99");
                                // Returns before parseInt, because the capped text now holds a
                                // dot.
                                return;
                            }
                            if (Integer.parseInt(s.toString()) > 99999999) {
                                s.clear();
                                s.append("99999999.99");
                            }
                        }
                    } else {

                        String string = s.toString().trim();
                        char firstChar = string.charAt(0);
                        if (string.equals("-") || string.equals("-.") || String.valueOf(firstChar).equals(".")) {

                        } else {
                            String[] split = string.split("\\.");
                            if (split.length == 0) {
                                return;
                            }
                            String intPart = split[0];
                            // 2.验证整数部分
                            if (split[0].length() > 2 && intPart.startsWith("00", 1)) {
                                s.delete(s.length() - 1, s.length());
                            }
                            // 3.验证小数部分
                            if (split.length > 1 && split[1].length() > 2) {
                                s.delete(s.length() - 1, s.length());
                            }
                            // 小于这个数字 自动改掉
                            BigDecimal testDecimalTrans = new BigDecimal(string);
                            BigDecimal defaultDecimalTrans = new BigDecimal("-999999.99");
                            if (testDecimalTrans.compareTo(defaultDecimalTrans) < 0) {
                                tv_otherCharges.setText("-999999.99");
                                tv_otherCharges.setSelection(tv_otherCharges.length());
                            }
                        }

                    }
                }
            }
        });


    }

}

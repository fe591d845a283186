/*
 * Collects a cargo listing form, checks its fields one by one in a fixed order, fills a
 * PublishOrderBean and hands it to the presenter's checkOrder while a progress dialog is shown.
 * The presenter answers through showTextInfo (toast, then close), showTextMessage (dialog, form
 * stays open) or onRequestError. Goods-type and region pickers are shared singletons: they are
 * attached in initViews, report back through listeners that switch on the tapped view's id, and
 * are detached in onDestroy. Ships are picked in SelectShipOwnerActivity and come back through
 * onActivityResult under request code 1. Tonnages already typed are kept across that round trip in
 * a map keyed by ship id.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.TextResultView;
import com.prinelia.df.datav.model.entity.PublishOrderBean;
import com.prinelia.df.datav.model.entity.SelectShipXBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.choose.CityWithoutCountryChooseUtils;
import com.prinelia.df.datav.model.util.choose.GoodsTypeChooseUtils;
import com.prinelia.df.datav.presenter.PublishOrderPresenter;
import com.prinelia.df.datav.ui.adapt.AppointShipRVAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.ColoredClickSpan;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.LimitSizeEditText;
import com.prinelia.df.datav.ui.customview.SelectDatePOView;
import com.prinelia.df.datav.ui.customview.SelectInfoView;
import com.prinelia.df.datav.ui.customview.SelectRecyclerView;
import com.prinelia.df.datav.ui.customview.SpanClickMovement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextResultView so the presenter can report the outcome of checkOrder back to this
 * screen.
 */
public class PublishOrdersActivity extends BaseMVPActivity<PublishOrderPresenter> implements TextResultView {

    @BindView(R.id.eiv_name)
    EditInfoView eivName;
    @BindView(R.id.eiv_phone)
    EditInfoView eivPhone;
    @BindView(R.id.eiv_name_for_urgency)
    EditInfoView eivNameForUrgency;
    @BindView(R.id.eiv_phone_for_urgency)
    EditInfoView eivPhoneForUrgency;
    @BindView(R.id.eiv_address_for_urgency)
    EditInfoView eivAddressForUrgency;
    @BindView(R.id.eiv_goods_name)
    EditInfoView eivGoodsName;
    @BindView(R.id.eiv_goods_ton)
    EditInfoView eivGoodsTon;
    @BindView(R.id.siv_from_place)
    SelectInfoView sivFromPlace;
    @BindView(R.id.eiv_from_port)
    EditInfoView eivFromPort;
    @BindView(R.id.eiv_loading_order_name)
    EditInfoView eivLoadingOrderName;
    @BindView(R.id.eiv_loading_order_phone)
    EditInfoView eivLoadingOrderPhone;
    @BindView(R.id.eiv_uo_from_port)
    EditInfoView eivUoFromPort;
    @BindView(R.id.eiv_receive_order_name)
    EditInfoView eivReceiveOrderName;
    @BindView(R.id.eiv_unload_order_name)
    EditInfoView eivUnloadOrderName;
    @BindView(R.id.eiv_unload_order_phone)
    EditInfoView eivUnloadOrderPhone;
    @BindView(R.id.siv_uo_from_place)
    SelectInfoView sivToPlace;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.eiv_order_price)
    EditInfoView eivOrderPrice;
    @BindView(R.id.eiv_tran_price)
    EditInfoView eivTranPrice;
    @BindView(R.id.eiv_ullage_scale)
    EditInfoView eivUllageScale;
    @BindView(R.id.srv_ship)
    SelectRecyclerView<SelectShipXBean.DatasBean> srvShip;
    @BindView(R.id.siv_select_type)
    SelectInfoView sivOrderType;
    @BindView(R.id.siv_lo_start_time)
    SelectDatePOView sivLoStartTime;
    @BindView(R.id.siv_lo_end_time)
    SelectDatePOView sivLoEndTime;
    @BindView(R.id.eiv_tran_all_price)
    EditInfoView eivTranAllPrice;
    @BindView(R.id.ivCheckBox)
    ImageView ivCheckBox;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.lset_remark)
    LimitSizeEditText lsetRemark;

    /**
     * Toggled only by the checkbox. It starts false, so the contract box must be ticked each time
     * the screen opens, and publishing is refused while it is false.
     */
    private boolean agreed = false;
    /**
     * Maps each ship id, as a string, to its assigned tonnage. It is rebuilt from the current list
     * whenever the add button is tapped, and read in onActivityResult to refill tonnages on
     * returned ships.
     */
    private Map<String,String> assignedTonnages = new HashMap<>();


    /**
     * Builds the agreement line with only the contract title clickable. The prefix is 9 characters
     * and the title 14, so the span covers indexes 9 to 23. Tapping it opens SimpleWebActivity on
     * the contract template page.
     */
    private SpannableString buildAgreementText() {
        String fullText = "我已阅读并确认签署" + "《航运货物安全监控合作合同》";
        SpannableString spannableString = new SpannableString(fullText);
        // The index is found by searching for the same title literal, so the span stays aligned if
        // the prefix text changes.
        int startIndex = fullText.indexOf("《航运货物安全监控合作合同》");

        // 合同名称部分可点击，打开合同模板
        spannableString.setSpan(new ColoredClickSpan( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleWebActivity.start(PublishOrdersActivity.this,"合同模板","https://dev.shipping.example/df/datav-videoH5/contractH5/index_ship.html");
            }
        }), startIndex, startIndex + "《航运货物安全监控合作合同》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Starts with a bare intent and no extras, so the form always opens empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PublishOrdersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PublishOrderPresenter createPresenter() {
        return new PublishOrderPresenter();
    }

    @Override
    public void initParams() {
        // The @BindView fields stay null until this runs, and every listener and setup step below
        // dereferences them.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // Both pickers are singletons holding this activity. They must be detached in onDestroy to
        // release it.
        GoodsTypeChooseUtils.getInstance().attach(this);
        CityWithoutCountryChooseUtils.getInstance().attach(this);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        srvShip.setCallback(new SelectRecyclerView.ItemActionListener() {
            @Override
            public void onAddClicked() {
                // Snapshot of the typed tonnages taken before leaving for the ship picker. Only
                // non-empty values are stored, keyed by the ship id turned into a string.
                assignedTonnages.clear();
                for (SelectShipXBean.DatasBean datasBean : srvShip.getDatas()) {
                    if(!TextUtils.isEmpty(datasBean.getAssignTonnage())){
                        assignedTonnages.put(""+datasBean.getId(),datasBean.getAssignTonnage());
                    }
                }
                // The result comes back in onActivityResult, where the snapshot above is applied
                // to the returned ships.
                SelectShipOwnerActivity.launch(PublishOrdersActivity.this);

            }

            // Removing a row does not touch assignedTonnages; the map is rebuilt from the list on
            // the next add anyway.
            @Override
            public void onDeleteClicked(String text, String value) {

            }
        });
        sivOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsTypeChooseUtils.getInstance().show2(v);
            }

        });
        sivFromPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityWithoutCountryChooseUtils.getInstance().show2(v);
            }
        });
        sivToPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityWithoutCountryChooseUtils.getInstance().show2(v);
            }
        });
        GoodsTypeChooseUtils.getInstance().setOnGoodsTypeSelectListener(new GoodsTypeChooseUtils.OnGoodsTypeSelectListener() {
            @Override
            public void onSelected(String showTxt, String publishCode, View targetView) {
                // The singleton reports which view opened it. Only the goods-type selector is
                // handled, and any other id is ignored.
                switch (targetView.getId()) {
                    case R.id.siv_select_type:
                        sivOrderType.setSelectText(showTxt);
                        sivOrderType.setPublishCode(publishCode);
                        break;
                }
            }
        });
        CityWithoutCountryChooseUtils.getInstance().setOnResultListener(new CityWithoutCountryChooseUtils.OnCityResultListener() {
            @Override
            public void onResult(Map<Integer, Map<String, String>> selectWheel, View targetView) {
                // Picks the deepest wheel level present. With keys 0, 1 and 2 the code is taken
                // from level 2; with only 0 and 1 it is taken from level 1.
                int[] structArr = null;
                if (selectWheel.containsKey(2)) {
                    structArr = new int[]{0, 1, 2};
                } else if (selectWheel.containsKey(1)) {
                    structArr = new int[]{0, 1};
                } else if (selectWheel.containsKey(0)) {
                    structArr = new int[]{0};
                }
                // Joins the chosen names with spaces, e.g. "A", "B", "C" gives "A B C". With only
                // two levels a trailing space is left, which publishing strips.
                String showText = "";
                if (selectWheel.containsKey(0)) {
                    showText += selectWheel.get(0).get("selectCity") + " ";
                }
                if (selectWheel.containsKey(1)) {
                    showText += selectWheel.get(1).get("selectCity") + " ";
                }
                if (selectWheel.containsKey(2)) {
                    showText += selectWheel.get(2).get("selectCity");
                }
                String mPublishCode = selectWheel.get(structArr[structArr.length - 1]).get("selectCityCode");
                // Both region selectors share this one listener, so the tapped view decides which
                // selector gets the text and code.
                switch (targetView.getId()) {
                    case R.id.siv_from_place:
                        sivFromPlace.setSelectText(showText);
                        sivFromPlace.setPublishCode(mPublishCode);
                        break;
                    case R.id.siv_uo_from_place:
                        sivToPlace.setSelectText(showText);
                        sivToPlace.setPublishCode(mPublishCode);
                        break;
                }

            }
        });
//按货量价格自动输入
        eivGoodsTon.getEtText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs a unit price to compute a total. While that price is empty, the total
                // keeps its last value.
                if(TextUtils.isEmpty(eivTranPrice.getContent())){
                    return;
                }
                try {
                    // BigDecimal keeps the product exact before rounding, e.g. price 2.5 times
                    // 1.01 tons is 2.525, which HALF_UP makes 2.53.
                    BigDecimal a = new BigDecimal (eivTranPrice.getContent());
                    // If the tonnage is cleared or not a number, the constructor throws. The catch
                    // leaves the total at its previous value.
                    BigDecimal b = new BigDecimal (s.toString());
                    BigDecimal result = a.multiply(b).setScale(2, RoundingMode.HALF_UP);
                    eivTranAllPrice.setEtValue(result.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });
        eivTranPrice.getEtText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the tonnage watcher, so editing either operand recomputes the same
                // product into the total field.
                if(TextUtils.isEmpty(eivGoodsTon.getContent())){
                    return;
                }
                try {
                    BigDecimal a = new BigDecimal (eivGoodsTon.getContent());
                    BigDecimal b = new BigDecimal (s.toString());
                    BigDecimal result = a.multiply(b).setScale(2, RoundingMode.HALF_UP);
                    eivTranAllPrice.setEtValue(result.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one form is not submitted twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The bean is filled step by step. The first failing check shows its own toast and
                // returns, and the half-filled bean is dropped.
                PublishOrderBean bean = new PublishOrderBean();
                if (!eivName.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入联系人", 1, "red");
                    return;
                }
                // Passes only when StringUtils.isChinese accepts the trimmed name and the name is
                // at least 2 characters long. The empty branch is the pass case.
                if (StringUtils.isChinese(eivName.getContent().trim())&&eivName.getContent().length()>=2) {
                } else {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "联系人姓名应为2-20位汉字", 1, "red");
                    return;
                }
                bean.setContact(eivName.getContent());
                // validateWithErrors reports its own empty or bad-format message, so no toast is
                // needed here.
                if (!eivPhone.validateWithErrors(PublishOrdersActivity.this, "请输入联系人手机号", "请输入正确的联系人手机号")) {
                    return;
                }

                bean.setContactPhone(eivPhone.getContent());
                if (!eivNameForUrgency.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入紧急联系人姓名", 1, "red");
                    return;
                }
                if (StringUtils.isChinese(eivNameForUrgency.getContent().trim())&&eivNameForUrgency.getContent().length()>=2) {
                } else {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "紧急联系人应为2-6位汉字", 1, "red");
                    return;
                }
                bean.setEmergencyContact(eivNameForUrgency.getContent());
                if (!eivPhoneForUrgency.validateWithErrors(PublishOrdersActivity.this, "请输入紧急联系人电话", "请填写正确的紧急联系人电话")) {
                    return;
                }
                bean.setEmergencyContactPhone(eivPhoneForUrgency.getContent());
                if (!eivAddressForUrgency.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入通讯地址", 1, "red");
                    return;
                }
                bean.setMailingAddress(eivAddressForUrgency.getContent());

                // Selectors are checked by publish code, not by shown text, because the code is
                // what is sent.
                if (TextUtils.isEmpty(sivOrderType.getPublishCode())) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请选择货物类型", 1, "red");
                    return;
                }
                bean.setGoodsTypeId(sivOrderType.getPublishCode());

                if (!eivGoodsName.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入货物名称", 1, "red");
                    return;
                }
                bean.setGoodsName(eivGoodsName.getContent());
                if (!eivGoodsTon.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入货物净重", 1, "red");
                    return;
                }
                bean.setWeight(eivGoodsTon.getContent());
                if (TextUtils.isEmpty(sivFromPlace.getPublishCode())) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请选择装货地区", 1, "red");
                    return;
                }
                // Spaces inserted by the region listener are removed, so "A B C" is sent as "ABC"
                // alongside the deepest-level code.
                bean.setFromArea(sivFromPlace.getTextValue().replaceAll(" ", ""));
                bean.setFromAreaCode(sivFromPlace.getPublishCode());
                if (!eivFromPort.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入装货站点", 1, "red");
                    return;
                }
                bean.setFromStation(eivFromPort.getContent());
                if (!eivLoadingOrderName.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入装货联系人", 1, "red");
                    return;
                }
                if (StringUtils.isChinese(eivLoadingOrderName.getContent().trim())&&eivLoadingOrderName.getContent().length()>=2) {
                } else {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "装货联系人姓名应为2-20位汉字", 1, "red");
                    return;
                }
                bean.setShippingContact(eivLoadingOrderName.getContent());
                if (!eivLoadingOrderPhone.validateWithErrors(PublishOrdersActivity.this, "请输入装货联系人手机号", "请输入正确的装货联系人手机号")) {
                    return;
                }
                bean.setShippingContactPhone(eivLoadingOrderPhone.getContent());
                if (TextUtils.isEmpty(sivLoStartTime.getPublishCode())) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请选择装货开始日期", 1, "red");
                    return;
                }
                if (TextUtils.isEmpty(sivLoEndTime.getPublishCode())) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请选择装货结束日期", 1, "red");
                    return;
                }
                // Both dates are compared as long values from their publish codes. An end equal to
                // the start is allowed.
                if(Long.parseLong(sivLoEndTime.getPublishCode()) < Long.parseLong(sivLoStartTime.getPublishCode())){
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "装货结束日期不能小于装货开始日期", 1, "red");
                    return;
                }
                bean.setStartDate(sivLoStartTime.getPublishCode());
                bean.setEndDate(sivLoEndTime.getPublishCode());
                if (!eivReceiveOrderName.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入收货人名称", 1, "red");
                    return;
                }
                if (StringUtils.isChinese(eivReceiveOrderName.getContent().trim())&&eivReceiveOrderName.getContent().length()>=2) {
                } else {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "收货人名称应为2-50位汉字", 1, "red");
                    return;
                }
                bean.setConsigneeDesignation(eivReceiveOrderName.getContent());
                if (TextUtils.isEmpty(sivToPlace.getPublishCode())) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请选择卸货地区", 1, "red");
                    return;
                }
                bean.setToArea(sivToPlace.getTextValue().replaceAll(" ", ""));
                bean.setToAreaCode(sivToPlace.getPublishCode());
                if (!eivUoFromPort.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入卸货站点", 1, "red");
                    return;
                }
                bean.setToStation(eivUoFromPort.getContent());
                if (!eivUnloadOrderName.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入卸货联系人", 1, "red");
                    return;
                }
                if (StringUtils.isChinese(eivUnloadOrderName.getContent().trim())&&eivUnloadOrderName.getContent().length()>=2) {
                } else {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "卸货联系人姓名应为2-20位汉字", 1, "red");
                    return;
                }
                bean.setConsigneeName(eivUnloadOrderName.getContent());
                if (!eivUnloadOrderPhone.validateWithErrors(PublishOrdersActivity.this, "请输入卸货联系人手机号", "请输入正确的卸货联系人手机号")) {
                    return;
                }
                bean.setConsigneePhone(eivUnloadOrderPhone.getContent());
                if (!eivTranPrice.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入运费价格", 1, "red");
                    return;
                }
                bean.setSinglePrice(eivTranPrice.getContent());
                if (!eivOrderPrice.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入货物全价", 1, "red");
                    return;
                }
                bean.setGoodsFullPrice(eivOrderPrice.getContent());
                if (!eivUllageScale.validate()) {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入免赔途耗比", 1, "red");
                    return;
                }
                bean.setLoseFreeTransit(eivUllageScale.getContent());
                // At least one ship or fleet is required, and each one must carry a tonnage
                // greater than zero.
                if (srvShip.getDatas() != null && srvShip.getDatas().size() > 0) {
                    List<PublishOrderBean.ShipInfoBean> shipInfos = new ArrayList<>();
                    for (SelectShipXBean.DatasBean shipInfoBean : srvShip.getDatas()) {
                        if(TextUtils.isEmpty(shipInfoBean.getAssignTonnage())){
                            CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请输入船舶/船队指派吨数", 1, "red");
                            return;
                        }
                        // Text that will not parse counts as 0, so "abc" gets the same "must be
                        // greater than 0" toast as "0" or "-5".
                        double assignTonnage;
                        try {
                            assignTonnage = Double.parseDouble(shipInfoBean.getAssignTonnage());
                        } catch (NumberFormatException e) {
                            assignTonnage = 0;
                        }
                        if(assignTonnage<=0){
                            CustomToast.showToastWithDuration(PublishOrdersActivity.this, "指派吨数需大于0", 1, "red");
                            return;
                        }
                        PublishOrderBean.ShipInfoBean shipInfo = new PublishOrderBean.ShipInfoBean();
                        shipInfo.setShipId(""+shipInfoBean.getId());
                        shipInfo.setShipName(shipInfoBean.getName());
                        // Marked as a fleet ("1") only when getSingle is non-null and equals 0;
                        // null or any other value gives "0". The null check comes first so that
                        // unboxing cannot throw.
                        shipInfo.setIsFleet((shipInfoBean.getSingle()!=null&&shipInfoBean.getSingle()==0)?"1":"0");
                        shipInfo.setShipownerId(shipInfoBean.getShipownerId());
                        shipInfo.setShipownerName(shipInfoBean.getShipownerName());
                        shipInfo.setShipownerPhone(shipInfoBean.getShipownerPhone());
                        shipInfo.setAssignTonnage(shipInfoBean.getAssignTonnage());
                        shipInfos.add(shipInfo);
                    }

                    bean.setShipInfo(shipInfos);
                } else {
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请至少选择一个船舶或船队", 1, "red");
                    return;
                }
                // Always "1", since the loop above only lets the form through with at least one
                // assigned ship.
                bean.setIsAssign("1");
                bean.setRemark(lsetRemark.getContent());
                // The agreement is checked last, so every field error is shown before this one.
                if(!agreed){
                    CustomToast.showToastWithDuration(PublishOrdersActivity.this, "请确认同意并勾选《航运货物安全监控合作合同》", 1, "red");
                    return;
                }


                // The dialog cannot be cancelled. It closes only when showTextInfo,
                // showTextMessage or onRequestError dismisses it.
                showProgressDialog("发布中...",false);
               presenter.checkOrder(bean);
            }
        });
        ivCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard so it does not cover the form when the box is toggled.
                BaseActivity.hideKeyboard(v);
                if(agreed){
                    agreed = false;
                    ivCheckBox.setImageResource(R.mipmap.weixuanzhong_btn);
                }else {
                    agreed = true;
                    ivCheckBox.setImageResource(R.mipmap.xuanzhong_btn);
                }
            }
        });
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("发布货源");
        // The total field is read-only for the user and is written only by the two price watchers.
        eivTranAllPrice.getEtText().setEnabled(false);
        AppointShipRVAdapter adapter = new AppointShipRVAdapter();
        // Binds the adapter with the label shown for the add action.
        srvShip.bindAdapter(adapter, "选择船舶/船队");
        //免责声明弹窗
        CommonDialog.Builder builder = new CommonDialog.Builder();
        // The disclaimer pops up each time initData runs. Both callbacks are empty, so confirming
        // only closes it.
        builder.setTitle("免责声明")
                .setMessage("        远航云平台及远航云软件仅提供居间信息服务，并不参与具体的货物运输服务交易，因此由货物运输交易本身以及您与第三方所产生的任何纠纷或者责任均与远航云无关。如远航云因您未能适当履行货物运输服务交易导致远航云对外承担任何赔偿责任的，远航云有权向您追偿，您应赔偿远航云因此遭受的全部损失。")
                .setConfirmText("确定同意")
                    .setMessageAlignment(5)
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String tag) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }).build().show(getSupportFragmentManager(), null);
        tvAgree.setText(buildAgreementText());
        // A link movement method is needed for the clickable span to receive taps. The transparent
        // highlight hides the tint that would flash when the title is tapped.
        tvAgree.setMovementMethod(SpanClickMovement.getInstance());
        tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_orders;
    }

    @Override
    public void onRequestError(Throwable e, int what) {
        // Only error codes 1 and 5001 close the progress dialog and show the message. Any other
        // code leaves the dialog on screen.
        if (what == 1||what == 5001) {
            dismissProgressDialog();
            CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
        }
    }

    @Override
    public void showTextInfo(StringInfoBean info) {
        // Success path: the form is closed after the confirmation toast.
        dismissProgressDialog();
            CustomToast.showToastWithDuration(this, "提交成功", 1, "blue");
        closeActivity();
    }

    @Override
    public void showTextMessage(String msg) {
        // The presenter's message goes in a dialog instead of closing the form, so the user can
        // correct the fields and publish again.
        dismissProgressDialog();
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示")
                .setMessage(msg)
                .setConfirmText("确认")
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String tag) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).build().show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the ship list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    List<SelectShipXBean.DatasBean> datas = (List<SelectShipXBean.DatasBean>) data.getSerializableExtra("return_key_datas");
                    // Restores tonnages typed before the trip for ships whose id is in the
                    // snapshot. Other returned ships keep whatever tonnage they came back with.
                    for (SelectShipXBean.DatasBean datasBean : datas) {
                        if(assignedTonnages.containsKey(""+datasBean.getId())){
                            datasBean.setAssignTonnage(assignedTonnages.get(""+datasBean.getId()));
                        }

                    }
                    srvShip.addItems(datas);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title back arrow reach here, and the form closes only
        // after the user confirms.
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示")
                .setMessage("退出后所填信息将会丢失，确认退出?")
                .setConfirmText("确认")
                .setCancelText("取消")
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String tag) {
                        closeActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).build().show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super clears the activity reference held by each singleton picker,
        // pairing with attach in initViews.
        GoodsTypeChooseUtils.getInstance().detach();
        CityWithoutCountryChooseUtils.getInstance().detach();
    }
}

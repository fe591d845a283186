/*
 * Shows the details of one shipper order. The order id from the launching intent goes to the
 * presenter, which calls back showShipperShipsDetail with the loaded bean. That callback stores
 * the order, fills the detail text views and rebuilds the labels for the "more" popup from the
 * order state. Taps on the toolbar and document links go through click, and popup choices go
 * through onMenuItemSelected, which reads the stored order. A success callback and a return from
 * the edit screen both reload the detail with the same id, so the screen is redrawn from fresh
 * data each time.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;


import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderDetailBean;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter2.ShipperShipsOrderPresenter;
import com.prinelia.df.datav.ui.activity.PDFViewActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.prinelia.df.datav.ui.customview.ScreenPopupWindow;
import com.prinelia.df.datav.view.ShipperShipsDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShippingOrderDetailActivity extends BaseMVPActivity<ShipperShipsOrderPresenter> implements ShipperShipsDetailView {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_info_reason)
    TextView tv_info_reason;
    @BindView(R.id.tv_info_type_name)
    TextView tv_info_type_name;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_shipping_price)
    TextView tvShippingPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_shipping_price_t)
    TextView tv_shipping_price_t;
    @BindView(R.id.tv_goods_price_t)
    TextView tv_goods_price_t;
    @BindView(R.id.tv_consume_pro_t)
    TextView tv_consume_pro_t;
    @BindView(R.id.tv_consume_pro)
    TextView tvConsumePro;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.tv_load_address_detail)
    TextView tvLoadAddressDetail;
    @BindView(R.id.tv_load_contact_name)
    TextView tvLoadContactName;
    @BindView(R.id.tv_load_contact_phone)
    TextView tvLoadContactPhone;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_load_end_time)
    TextView tvLoadEndTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.tv_unload_address_detail)
    TextView tvUnloadAddressDetail;
    @BindView(R.id.tv_unload_contact_name)
    TextView tvUnloadContactName;
    @BindView(R.id.tv_unload_contact_phone)
    TextView tvUnloadContactPhone;
    @BindView(R.id.tv_loseUpTons)
    TextView tv_loseUpTons;
    @BindView(R.id.tv_delayFillingMoney)
    TextView tv_delayFillingMoney;
    @BindView(R.id.tv_otherCharges)
    TextView tv_otherCharges;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Latest order returned by the presenter. It stays null until the first successful detail
     * load, and the document buttons check it before use.
     */
    private ShipperShipsOrderListBean.DatasBean order;
    /**
     * Id read from the launching intent and reused for every reload of the detail.
     */
    private String orderId = "";
    /**
     * Labels for the "more" popup. They are cleared and refilled on each detail load, so the list
     * is empty before the first load and for states that have no case.
     */
    private List<String> menuItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shiper_order_ship_detail;
    }

    @Override
    public void initParams() {

    }

    /**
     * Reads the order id extra and asks the presenter for its detail; the result arrives later in
     * showShipperShipsDetail.
     */
    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        if (com.blankj.utilcode.util.StringUtils.isEmpty(orderId)) {
            closeActivity();
        }
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Styles the toolbar: the title bar sits under a transparent status bar with dark icons, and
     * the right-hand text opens the state menu.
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
        tvTitle.setText("订单详情");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setText("更多");
        tvRight.setTextColor(Color.parseColor("#2584FD"));
    }

    @Override
    public void initObserver() {
    }

    /**
     * A response with no bean or no data is ignored, so the previous order and menu stay in place.
     * Otherwise the method stores the order, builds the menu for its state and writes the fields
     * into the views, using safeText, fixed decimal places and a date pattern.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showShipperShipsDetail(ShipperShipsOrderDetailBean orderDetailBean) {
        if (orderDetailBean == null || orderDetailBean.getDatas() == null) {
            return;
        }
        order = orderDetailBean.getDatas();
        // The reason is hidden first and shown again only for state 50, so a reload after the
        // state changes does not leave an earlier reason on screen.
        tv_info_reason.setVisibility(View.GONE);
        menuItems.clear();
        // 根据订单状态生成"更多"菜单
        switch (order.getState()) {
            case 0:
                menuItems.add("再来一单");
                break;
            case 10:
                menuItems.add("再来一单");
                menuItems.add("修改订单");
                break;
            case 25:
                menuItems.add("再来一单");
                menuItems.add("修改订单");
                menuItems.add("查看运单");
                break;
            // This is the only state that adds the end-order label, which onMenuItemSelected turns
            // into a confirm dialog.
            case 20:
                menuItems.add("结束订单");
                menuItems.add("再来一单");
                menuItems.add("修改订单");
                menuItems.add("查看运单");
                break;
            case 40:
            case 45:
                menuItems.add("再来一单");
                menuItems.add("修改订单");
                menuItems.add("查看运单");
                break;
            // These are the only states that offer the settlement label, and they leave out the
            // edit label.
            case 27:
            case 30:
                menuItems.add("查看结算单");
                menuItems.add("再来一单");
                menuItems.add("查看运单");
                break;
            case 50:
                tv_info_reason.setText("拒绝理由:" + order.getReason());
                tv_info_reason.setVisibility(View.VISIBLE);
                menuItems.add("再来一单");
                menuItems.add("修改订单");
                break;
            // An unlisted state, for example 35, adds nothing and leaves menuItems empty, so the
            // right-hand text then opens no popup.
            default:
        }
        tv_shipping_price_t.setText("含税运费价格(元/吨)");
        tv_goods_price_t.setText("货物全价(元/吨)");

        // Prices and weight show three decimals; the money amounts and the loss figure show two.
        tvGoodsPrice.setText(DecimalUtils.formatDecimal(order.getOriginalGoodsFullPrice(), 3));
        // Cost is not read from the order. It is derived from weight and the original single price
        // through DecimalUtils.multiply2 with a scale argument of 2.
        tvCost.setText(DecimalUtils.multiply2(order.getWeight(), order.getOriginalSinglePrice(), 2));
        // Type 1 shows the affirmative label; any other value, such as 0 or 2, shows the negative
        // one.
        tv_info_type_name.setText(1 == order.getType() ? "是" : "否");
        tvContactName.setText(StringUtils.safeText(order.getContact()));
        tvContactPhone.setText(StringUtils.safeText(order.getContactPhone()));
        tvGoodsType.setText(StringUtils.safeText(order.getGoodsTypeName()));
        tvGoodsName.setText(StringUtils.safeText(order.getGoodsName()));
        tvGoodsWeight.setText(DecimalUtils.formatDecimal(order.getWeight(), 3));
        tvShippingPrice.setText(DecimalUtils.formatDecimal(order.getOriginalSinglePrice(), 3));
        tvConsumePro.setText(DecimalUtils.formatDecimal(order.getOriginalLoseFreeTransit(), 2));
        tvLoadAddress.setText(StringUtils.safeText(order.getFromStation()));
        tvLoadAddressDetail.setText(StringUtils.safeText(order.getFromStationAddress()));
        tvLoadContactName.setText(StringUtils.safeText(order.getShippingContact()));
        tvLoadContactPhone.setText(StringUtils.safeText(order.getShippingContactPhone()));
        // getStartDate and getEndDate must hold decimal integer text, because Long.parseLong
        // throws NumberFormatException on null or non-numeric input before the year/month/day
        // formatting runs.
        tvLoadTime.setText(DateUtils.formatWithPattern(Long.parseLong(order.getStartDate()), "yyyy/MM/dd"));
        tvLoadEndTime.setText(DateUtils.formatWithPattern(Long.parseLong(order.getEndDate()), "yyyy/MM/dd"));
        tvReceiver.setText(StringUtils.safeText(order.getConsigneeDesignation()));
        tvUnloadContactName.setText(StringUtils.safeText(order.getConsigneeName()));
        tvUnloadContactPhone.setText(StringUtils.safeText(order.getConsigneePhone()));
        tvUnloadAddress.setText(StringUtils.safeText(order.getToStation()));
        tvUnloadAddressDetail.setText(StringUtils.safeText(order.getToStationAddress()));

        tv_otherCharges.setText(DecimalUtils.formatDecimal(order.getOtherCharges(), 2));
        tv_delayFillingMoney.setText(DecimalUtils.formatDecimal(order.getDelayFillingMoney(), 2));
        tv_loseUpTons.setText(DecimalUtils.formatDecimal(order.getLoseUpTons(), 2));
        // An empty or null remark is shown as a placeholder word instead of a blank field.
        tv_remark.setText(com.blankj.utilcode.util.StringUtils.isEmpty(order.getRemark()) ? "无" : order.getRemark());
    }

    /**
     * Reports that the order was ended early, then reloads the detail so the state, and with it
     * the menu, reflect the change.
     */
    @Override
    public void showStringInfo(StringInfoBean stringInfoBean) {
        showMessage("该订单提前结束成功");
        presenter.loadOrderDetail(orderId);
    }

    @Override
    protected ShipperShipsOrderPresenter createPresenter() {
        return new ShipperShipsOrderPresenter();
    }

    /**
     * Closes any progress dialog and shows the exception message; the flag is not used to tell
     * requests apart.
     */
    @Override
    public void onRequestError(Throwable e, int flag) {
        dismissProgressDialog();
        showMessage(e.getMessage());
    }

    /**
     * Handles the back button, the "more" text and the three document links; all five are wired to
     * this method through ButterKnife.
     */
    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_contact_agreement, R.id.tv_insurance, R.id.tv_appendix})
    public void click(View view) {
        // 防止快速点击
        if (ClickThrottle.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.tv_right:
                //点击更多
                if (menuItems == null || menuItems.size() == 0)
                    return;
                // The popup reports the chosen label and position back to onMenuItemSelected and
                // drops down under the right-hand text.
                ScreenPopupWindow screenPopupWindow = new ScreenPopupWindow(this, menuItems,
                        (selectText, position) -> onMenuItemSelected(selectText, position));
                screenPopupWindow.showAsDropDown(tvRight);
                break;
            case R.id.tv_contact_agreement:
                // If there is no order yet or no contract path, a notice is shown instead of
                // opening the viewer.
                if (order != null && !com.blankj.utilcode.util.StringUtils.isEmpty(order.getContractImg())) {
                    Bundle bundle = new Bundle();
                    String contractImg = order.getContractImg();
                    // The title is the last path segment. For "files/2/contract.pdf" it is
                    // "contract.pdf", and a value with no '/' is used whole.
                    String[] strings = order.getContractImg().split("/");
                    bundle.putString("title", strings[strings.length - 1]);
                    bundle.putString("url", contractImg);
                    openActivityWithExtras(PDFViewActivity.class, bundle);
                } else {
                    showMessage("暂无合同可查看");
                }
                break;
            case R.id.tv_insurance:
                // Insurance and appendix both open AttachmentSelectActivity with actionType 0 and
                // differ only in the mediaInfo value they pass.
                if (order != null && !com.blankj.utilcode.util.StringUtils.isEmpty(order.getInsurancePolicyImg())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("actionType", 0);
                    bundle.putString("mediaInfo", order.getInsurancePolicyImg());
                    openActivityWithExtras(AttachmentSelectActivity.class, bundle);
                } else {
                    showMessage("暂无保险协议可查看");
                }
                break;
            case R.id.tv_appendix:
                if (order != null && !com.blankj.utilcode.util.StringUtils.isEmpty(order.getMediaInfo())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("actionType", 0);
                    bundle.putString("mediaInfo", order.getMediaInfo());
                    openActivityWithExtras(AttachmentSelectActivity.class, bundle);
                } else {
                    showMessage("暂无附件可查看");
                }
                break;
            default:
        }
    }

    /**
     * Dispatches on the label text, so each case string must exactly match a label added in
     * showShipperShipsDetail; position is unused. Labels exist only after a detail load has stored
     * order, so order is non-null whenever this runs.
     */
    private void onMenuItemSelected(String selectText, int position) {
        switch (selectText) {
            case "结束订单":
                IosCommentDialog iosCommentDialog = new IosCommentDialog(this, false
                        , "您确定要结束订单吗？"
                        , "取消"
                        , "确定"
                        , "");
                // Only the confirm button sends loadOrderInfo with the order id; any other button
                // sends no request.
                iosCommentDialog.setOnDialogButtonListener((dialog, v) -> {
                    if (v.getId() == R.id.dialog_ios_bt_ok) {
                        presenter.loadOrderInfo(order.getId());
                    }
                });
                iosCommentDialog.show();
                break;
            case "再来一单":
                showMessage(getResources().getString(R.string.wait_finish_hint));
                break;
            case "修改订单":
                // Passes both the id and the whole order, and waits for a result under request
                // code 888 so onActivityResult can reload.
                Intent intent = new Intent(this, ShipsOrderEditActivity.class);
                intent.putExtra("id", order.getId());
                intent.putExtra("orderData", order);
                startActivityForResult(intent, 888);
                break;
            case "查看结算单":
                // Opens the settlement screen without passing the order.
                openActivity(ShippingSettlementActivity.class);
                break;
            case "查看运单":
                // Posts event code 10012 with the original order number on the default EventBus,
                // then closes this screen.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setCode(10012);
                messageEvent.setMessage(order.getOriginalOrderNum());
                EventBus.getDefault().post(messageEvent);
                closeActivity();
                break;
            default:
        }
    }

    /**
     * Reloads the detail for any request and result code, including a cancelled edit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.loadOrderDetail(orderId);
    }
}

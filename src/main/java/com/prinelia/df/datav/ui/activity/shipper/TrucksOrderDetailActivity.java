/*
 * Shows one trucking order to a shipper and lets them act on it. initViews reads the order id from
 * the launching intent and asks the presenter to query it; the presenter answers through
 * showShipperTrucks, which keeps the first returned order, fills the detail views and rebuilds the
 * action labels for that order's state. The "more" button shows those labels in a popup, and
 * handleAction turns the chosen label into navigation, an end-order confirmation, an event bus
 * message or a hint. The attachment, insurance and contract buttons read links from the stored
 * order, and every later reload reuses the same orderId.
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
import com.prinelia.df.datav.view.ShipperTrucksView;
import com.prinelia.df.datav.presenter2.ShipperTrucksPresenter;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.activity.PDFViewActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.ScreenPopupWindow;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrucksOrderDetailActivity extends BaseMVPActivity<ShipperTrucksPresenter> implements ShipperTrucksView {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price_t)
    TextView tv_goods_price_t;
    @BindView(R.id.tv_shipping_price_t)
    TextView tv_shipping_price_t;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_settlement_way)
    TextView tvSettlementWay;
    @BindView(R.id.tv_shipping_price)
    TextView tvShippingPrice;
    @BindView(R.id.tv_consume_pro_t)
    TextView tv_consume_pro_t;
    @BindView(R.id.tv_consume_pro)
    TextView tvConsumePro;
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
    @BindView(R.id.tv_load_car_type)
    TextView tvLoadCarType;
    @BindView(R.id.tv_load_car_length)
    TextView tvLoadCarLength;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_unload_contact_name)
    TextView tvUnloadContactName;
    @BindView(R.id.tv_unload_contact_phone)
    TextView tvUnloadContactPhone;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.tv_unload_address_detail)
    TextView tvUnloadAddressDetail;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_info_reason)
    TextView tv_info_reason;
    @BindView(R.id.tv_dump_fee)
    TextView tvDumpFee;
    /**
     * Set once from the intent in initViews and reused for every reload: after ending an order and
     * after any started activity returns.
     */
    private String orderId = "";
    /**
     * Null until the first non-empty response, which is why the attachment, insurance and contract
     * handlers check it before reading links.
     */
    private ShipperTrucksOrderListBean.DatasBean order;
    /**
     * Labels for the "more" popup, cleared and refilled on each response; handleAction matches
     * these exact strings, so a label must be spelled identically in both places.
     */
    private List<String> actions = new ArrayList<>();

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shiper_order_trucks_detail;
    }

    @Override
    public void initViews() {

        // A missing or empty extra makes the screen close itself.
        orderId = getIntent().getStringExtra("orderId");
        if (com.blankj.utilcode.util.StringUtils.isEmpty(orderId)) {

            closeActivity();
        }

        // The answer arrives in showShipperTrucks, or in onRequestError on failure.
        presenter.queryShipperTrucksOrders(orderId);
    }

    /**
     * Dispatches on the label text built in showShipperTrucks, so a label added there without a
     * matching case here does nothing when picked.
     */
    private void handleAction(String action, int position) {
        switch (action) {

            case "查看结算单":

                openActivity(TrucksSettlementActivity.class);
                break;
            case "结束订单":

                // Asks for confirmation before ending the order.
                IosCommentDialog  dialog = new IosCommentDialog(TrucksOrderDetailActivity.this,
                        false, "您确定要结束订单吗？", "取消", "确定",
                        "");
                dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog iosCommentDialog, View view) {

                        switch (view.getId()) {

                            // Only the OK button sends the request; any other button id matches no
                            // case and sends nothing.
                            case R.id.dialog_ios_bt_ok:

                                // order is set here because labels exist only after
                                // showShipperTrucks has stored an order.
                                presenter.loadTrucksInfo(order.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case "再来一单":

                showMessage(getResources().getString(R.string.wait_finish_hint));
                break;
            case "修改订单":

                // The editor gets both the id and the whole order; onActivityResult reloads
                // afterwards whatever result it returns.
                Intent intent = new Intent(TrucksOrderDetailActivity.this, TrucksOrderEditActivity.class);
                intent.putExtra("id", order.getId());
                intent.putExtra("orderData", order);
                startActivityForResult(intent, 888);
                break;
            case "查看运单":

                // Posts code 10011 with the original order number on the default bus for a
                // subscriber elsewhere, then closes this screen.
                MessageEvent mes = new MessageEvent();
                mes.setCode(10011);
                mes.setMessage(order.getOriginalOrderNum());
                EventBus.getDefault().post(mes);
                closeActivity();
                break;
        }
    }

    @Override
    public void initData() {

        // Pads the toolbar below the transparent status bar and asks for dark status bar icons to
        // suit the white toolbar.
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
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    protected ShipperTrucksPresenter createPresenter() {
        return new ShipperTrucksPresenter();
    }

    @OnClick({R.id.rl_back, R.id.tv_appendix, R.id.tv_right, R.id.tv_insurance,
            R.id.tv_contact_agreement})
    public void click(View v) {

        // A click the throttle reports as too fast is dropped for every button here.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.rl_back:

                closeActivity();
                break;
            case R.id.tv_appendix:

                // Both the attachment and insurance buttons open the same viewer with actionType
                // 0, differing only in which link they pass as mediaInfo.
                if (order != null && !com.blankj.utilcode.util.StringUtils.isEmpty(order.getMediaInfo())) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("actionType", 0);
                    bundle.putString("mediaInfo", order.getMediaInfo());
                    openActivityWithExtras(AttachmentSelectActivity.class, bundle);
                }
                else {

                    showMessage("暂无附件可查看");
                }
                break;
            case R.id.tv_right:

                // The list is empty before the first response and for any state with no case in
                // showShipperTrucks, so the button then does nothing.
                if (null == actions || actions.size() == 0) {

                    return;
                }
                // The popup hands the picked label back to handleAction.
                ScreenPopupWindow screenPopupWindow = new ScreenPopupWindow(TrucksOrderDetailActivity.this,
                        actions, (action, position) -> {

                            handleAction(action, position);
                        });
                screenPopupWindow.showAsDropDown(tvRight);
                break;
            case R.id.tv_insurance:

                if (order != null && !com.blankj.utilcode.util.StringUtils.isEmpty(order.getInsuranceImg())) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("actionType", 0);
                    bundle.putString("mediaInfo", order.getInsuranceImg());
                    openActivityWithExtras(AttachmentSelectActivity.class, bundle);
                }
                else {

                    showMessage("暂无保险协议可查看");
                }
                break;
            case R.id.tv_contact_agreement:

                if (order != null && !com.blankj.utilcode.util.StringUtils.isEmpty(order.getContractImg())) {

                    Bundle bundle = new Bundle();
                    String contractUrl = order.getContractImg();
                    String name = order.getContractImg();
                    // The title is the last path segment: "a/b/deal.pdf" gives "deal.pdf", a link
                    // with no slash is used whole, and since split drops trailing empty strings
                    // "a/b/" gives "b".
                    String[] names = name.split("/");
                    bundle.putString("title", names[names.length - 1]);
                    bundle.putString("url", contractUrl);
                    openActivityWithExtras(PDFViewActivity.class, bundle);
                }
                else {

                    showMessage("暂无合同可查看");
                }
                break;
        }
    }

    @Override
    public void showShipperTrucksInfo(StringInfoBean result) {
        // Reloads the order so the views and menu pick up its new state.
        showMessage("该订单提前结束成功");
        presenter.queryShipperTrucksOrders(orderId);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showShipperTrucks(ShipperTrucksOrderListBean result) {

        // An empty response leaves the previous order, views and menu unchanged.
        if (null == result || result.getDatas() == null ||
                result.getDatas().size() <= 0) {

            return;
        }
        // Only the first entry is shown, even if the query returns several.
        order = result.getDatas().get(0);
        // Hidden by default and shown again only for state 50, so a reload after a state change
        // hides a stale reason.
        tv_info_reason.setVisibility(View.GONE);
        // Clearing first keeps repeated loads from duplicating labels.
        actions.clear();
        // the actions offered in the "more" menu depend on the order state
        switch (order.getState()) {

            case 0:
                actions.add("再来一单");
                break;
            case 10:
                actions.add("再来一单");
                actions.add("修改订单");
                break;
            case 20:
                // State 20 is the only one that offers ending the order.
                actions.add("结束订单");
                actions.add("再来一单");
                actions.add("修改订单");
                actions.add("查看运单");
                break;
            case 25:
                actions.add("再来一单");
                actions.add("修改订单");
                actions.add("查看运单");
                break;
            // States 27 and 30 share one list, the only one offering the settlement statement.
            case 27:
            case 30:
                actions.add("查看结算单");
                actions.add("再来一单");
                actions.add("查看运单");
                break;
            case 40:
            case 45:
                actions.add("再来一单");
                actions.add("修改订单");
                actions.add("查看运单");
                break;
            case 50:
                tv_info_reason.setText("拒绝理由:" + order.getReason());
                tv_info_reason.setVisibility(View.VISIBLE);
                actions.add("再来一单");
                actions.add("修改订单");
                break;
        }
        // settle type 1 is charged per trip, otherwise per ton
        if (1 == order.getSettleType()) {

            tvConsumePro.setVisibility(View.GONE);
            tv_consume_pro_t.setVisibility(View.GONE);
            tv_shipping_price_t.setText("含税运费价格(元/车次)");
            tv_goods_price_t.setText("车次");
            // For a per-trip order the cost is trips times the single price, e.g. 3 trips at 120.5
            // multiply to 361.5, with 2 passed as the decimal count.
            tvGoodsPrice.setText(StringUtils.emptyIfNull(order.getTrains() + ""));
            tvCost.setText(DecimalUtils.multiply2(order.getTrains() + "", order.getOriginalSinglePrice(), 2));
        }
        else {

            // Any settle type other than 1 takes this branch, including values other than 0.
            tvConsumePro.setVisibility(View.VISIBLE);
            tv_consume_pro_t.setVisibility(View.VISIBLE);
            tv_shipping_price_t.setText("含税运费价格(元/吨)");
            tv_goods_price_t.setText("货物全价(元/吨)");
            tvGoodsPrice.setText(StringUtils.emptyIfNull(order.getOriginalGoodsFullPrice()));
            // For a per-ton order the cost is weight times the single price, e.g. 12.5 tons at 80
            // gives 1000.
            tvCost.setText(DecimalUtils.multiply2(order.getWeight(), order.getOriginalSinglePrice(), 2));
        }
        tvContactName.setText(StringUtils.emptyIfNull(order.getContact()));
        tvContactPhone.setText(StringUtils.emptyIfNull(order.getContactPhone()));
        tvGoodsType.setText(StringUtils.emptyIfNull(order.getGoodsTypeName()));
        tvGoodsName.setText(StringUtils.emptyIfNull(order.getGoodsName()));
        tvGoodsWeight.setText(DecimalUtils.formatDecimal(order.getWeight(), 2));
        // 0 shows "weight" and 1 shows "trips"; any other value leaves the field blank, although
        // the pricing above treats it as per ton.
        tvSettlementWay.setText(0 == order.getSettleType() ? "重量"
                : 1 == order.getSettleType() ? "车次" : "");
        tvShippingPrice.setText(DecimalUtils.formatDecimal(order.getOriginalSinglePrice(), 2));
        tvConsumePro.setText(StringUtils.emptyIfNull(order.getOriginalLoseFreeTransit()));
        tvLoadAddress.setText(StringUtils.emptyIfNull(order.getFromStation()));
        tvLoadAddressDetail.setText(StringUtils.emptyIfNull(order.getFromStationAddress()));
        tvLoadContactName.setText(StringUtils.emptyIfNull(order.getShippingContact()));
        tvLoadContactPhone.setText(StringUtils.emptyIfNull(order.getShippingContactPhone()));
        // Start and end dates arrive as numeric strings and are parsed to long before being
        // formatted as year/month/day.
        tvLoadTime.setText(DateUtils.formatWithPattern(Long.parseLong(order.getStartDate()), "yyyy/MM/dd"));
        tvLoadEndTime.setText(DateUtils.formatWithPattern(Long.parseLong(order.getEndDate()), "yyyy/MM/dd"));
        tvLoadCarType.setText(StringUtils.emptyIfNull(order.getCarCategory()));
        tvLoadCarLength.setText(StringUtils.emptyIfNull(order.getCarLength()));
        tvReceiver.setText(StringUtils.emptyIfNull(order.getConsigneeName()));
        tvUnloadContactName.setText(StringUtils.emptyIfNull(order.getUnloadingContact()));
        tvUnloadContactPhone.setText(StringUtils.emptyIfNull(order.getUnloadingContactPhone()));
        tvUnloadAddress.setText(StringUtils.emptyIfNull(order.getToStation()));
        tvUnloadAddressDetail.setText(StringUtils.emptyIfNull(order.getToStationAddress()));
        tvDistance.setText(StringUtils.emptyIfNull(order.getDistance()));
        // Only the value 1 shows "yes"; anything else shows "no".
        tvDumpFee.setText(1 == order.getIsSelfDischarging() ? "是" : "否");
    }

    /**
     * The request code is ignored; every failed request just hides the progress dialog and shows
     * the exception message.
     */
    @Override
    public void onRequestError(Throwable e, int requestCode) {

        dismissProgressDialog();
        showMessage(e.getMessage());
    }

    /**
     * Reloads whenever any started activity returns, whatever the request or result code, not only
     * after the editor's request 888.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.queryShipperTrucksOrders(orderId);
    }
}

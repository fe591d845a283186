/*
 * Shows one cargo order's details fetched by an OrderDetailPresenter and lets the user end it
 * early or close it. open and openInNewTask pass the order id and an encryption flag as extras.
 * initViews reads them, initData sets up the ship list adapter, and initObserver shows a progress
 * dialog and requests the detail. showOrdersDetail fills every field and picks one of two panels.
 * The enter and close buttons each confirm through a dialog and send a request, and the matching
 * callback toasts, returns RESULT_OK and finishes. surplusWeight and isEncrypted are shared by the
 * detail callback, the click handlers and the requests.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.OrdersDetailView;
import com.prinelia.df.datav.presenter.OrderDetailPresenter;
import com.prinelia.df.datav.model.entity.OrdersDetailBean;
import com.prinelia.df.datav.model.entity.PublishOrderOpenBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.adapt.OrdersDetailShipAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.NoScrollRecyclerView;
import com.prinelia.df.datav.ui.customview.TextInfoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrdersDetailActivity extends BaseMVPActivity<OrderDetailPresenter> implements OrdersDetailView {

    @BindView(R.id.eiv_name)
    TextInfoView eivName;
    @BindView(R.id.eiv_phone)
    TextInfoView eivPhone;
    @BindView(R.id.siv_select_type)
    TextInfoView sivOrderType;
    @BindView(R.id.eiv_goods_name)
    TextInfoView eivGoodsName;
    @BindView(R.id.eiv_goods_ton)
    TextInfoView eivGoodsTon;
    @BindView(R.id.siv_from_place)
    TextInfoView sivFromPlace;
    @BindView(R.id.eiv_from_port)
    TextInfoView eivFromPort;
    @BindView(R.id.eiv_loading_order_name)
    TextInfoView eivLoadingOrderName;
    @BindView(R.id.eiv_loading_order_phone)
    TextInfoView eivLoadingOrderPhone;
    @BindView(R.id.siv_lo_start_time)
    TextInfoView sivLoStartTime;
    @BindView(R.id.siv_lo_end_time)
    TextInfoView sivLoEndTime;
    @BindView(R.id.eiv_receive_order_name)
    TextInfoView eivReceiveOrderName;
    @BindView(R.id.siv_uo_from_place)
    TextInfoView sivToPlace;
    @BindView(R.id.eiv_uo_from_port)
    TextInfoView eivUoFromPort;
    @BindView(R.id.eiv_unload_order_name)
    TextInfoView eivUnloadOrderName;
    @BindView(R.id.eiv_unload_order_phone)
    TextInfoView eivUnloadOrderPhone;
    @BindView(R.id.eiv_tran_price)
    TextInfoView eivTranPrice;
    @BindView(R.id.eiv_order_price)
    TextInfoView eivOrderPrice;
    @BindView(R.id.eiv_ullage_scale)
    TextInfoView eivUllageScale;
    @BindView(R.id.eiv_tran_all_price)
    TextInfoView eivTranAllPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_open_type)
    LinearLayout llOpenType;
    @BindView(R.id.tiv_ship_type)
    TextInfoView tivShipType;
    @BindView(R.id.tiv_ship_info_complete)
    TextInfoView tivShipInfoComplete;
    @BindView(R.id.ll_not_open_type)
    LinearLayout llNotOpenType;
    @BindView(R.id.srv_ship)
    NoScrollRecyclerView srvShip;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * Created in initData. showOrdersDetail writes the assigned ships into it, so the detail must
     * not be delivered before initData has run.
     */
    private OrdersDetailShipAdapter shipAdapter;
    /**
     * Read from the intent in initViews and sent with the detail, status and close requests. It
     * stays null when the activity has no intent.
     */
    private String orderId;


    @Override
    public int getLayoutId() {

        return R.layout.activity_orders_detail;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }


    /**
     * Only request codes 1, 2 and 3 dismiss the progress dialog and show the error message as a
     * long red toast. Any other code is ignored here, and any dialog on screen stays up.
     */
    @Override
    public void onRequestError(Throwable ex, int what) {
        if (what == 1 || what == 2 || what == 3) {
            dismissProgressDialog();
            CustomToast.showToastWithDuration(OrdersDetailActivity.this, ex.getMessage(), Toast.LENGTH_LONG, "red");
        }

    }

    @Override
    public void showOrdersDetail(OrdersDetailBean.DatasBean dataBean) {
        // Kept for the early-finish dialog, which quotes it as the remaining tonnage.
        surplusWeight = dataBean.getSurplusWeight();
        //货主信息
        eivName.setTextValue(dataBean.getContact());
        eivPhone.setTextValue(dataBean.getContactPhone());
        //货物信息
        sivOrderType.setTextValue(dataBean.getGoodsTypeName());
        eivGoodsName.setTextValue(dataBean.getGoodsName());
        eivGoodsTon.setTextValue(dataBean.getWeight());
        //发货信息
        sivFromPlace.setTextValue(dataBean.getFromArea());
        eivFromPort.setTextValue(dataBean.getFromStation());
        //发货方信息
        eivLoadingOrderName.setTextValue(dataBean.getShippingContact());
        eivLoadingOrderPhone.setTextValue(dataBean.getShippingContactPhone());
        //发货时间
        sivLoStartTime.setTextValue(dataBean.getStartDate() == null ? "无" : DateUtils.formatDate(dataBean.getStartDate()));
        sivLoEndTime.setTextValue(dataBean.getEndDate() == null ? "无" : DateUtils.formatDate(dataBean.getEndDate()));
        //收货信息
        eivReceiveOrderName.setTextValue(dataBean.getConsigneeDesignation());

        sivToPlace.setTextValue(dataBean.getToArea());
        eivUoFromPort.setTextValue(dataBean.getToStation());
        //收货方信息
        eivUnloadOrderName.setTextValue(dataBean.getConsigneeName());
        eivUnloadOrderPhone.setTextValue(dataBean.getConsigneePhone());

        // When isEncrypted is "1", the unit price, goods price and loss rate are shown as "****".
        // The same mask covers the total below.
        eivTranPrice.setTextValue(isEncrypted.equals("1") ? "****" : dataBean.getSinglePrice());
        eivOrderPrice.setTextValue(isEncrypted.equals("1") ? "****" : dataBean.getGoodsFullPrice());
        eivUllageScale.setTextValue(isEncrypted.equals("1") ? "****" : dataBean.getLoseFreeTransit());
        // When the order can be closed, only the close button is toggled and tvEnter keeps the
        // visibility the layout gave it. Otherwise the enter button shows only if the order can be
        // completed.
        tvClose.setVisibility(dataBean.isCanClose() ? View.VISIBLE : View.GONE);
        if (!dataBean.isCanClose()) {
            tvEnter.setVisibility(dataBean.isCanComplete() ? View.VISIBLE : View.GONE);
        }
        // Any failure inside, such as a price or weight that is not a number, is printed and
        // skipped, so the total field keeps its previous text.
        try {
            String zprice = "无";
            // The total is unit price times weight, rounded half up to two decimals. For example,
            // 12.5 × 3.333 = 41.6625 gives "41.66". If either value is the "无" placeholder, the
            // total is "无" too.
            if (!dataBean.getSinglePrice().equals("无") && !dataBean.getWeight().equals("无")) {
                BigDecimal singlePrice = new BigDecimal(dataBean.getSinglePrice());
                BigDecimal weight = new BigDecimal(dataBean.getWeight());
                zprice = singlePrice.multiply(weight).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            }

            eivTranAllPrice.setTextValue(isEncrypted.equals("1") ? "****" : zprice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or missing remark is shown as "无".
        tvRemark.setText(StringUtils.isEmpty(dataBean.getRemark()) ? "无" : dataBean.getRemark());


        // An isAssign of exactly 1 marks an assigned order: the open-order panel is hidden and the
        // assigned ships fill the list. A null or any other value shows the open-order panel with
        // ship-type and crew requirements instead.
        if (dataBean.getIsAssign() != null && dataBean.getIsAssign() == 1) {
            //指派单
            llOpenType.setVisibility(View.GONE);
            llNotOpenType.setVisibility(View.VISIBLE);

            //指派的船舶
            shipAdapter.setNewData(dataBean.getOrderTakeVos());
        } else {

            llOpenType.setVisibility(View.VISIBLE);
            llNotOpenType.setVisibility(View.GONE);


            List<PublishOrderOpenBean.ShipTypeBean> shipSelectList = new ArrayList<>();
            //船型
            StringBuffer shipTypeSB = new StringBuffer();
            // The ship type arrives as a JSON array of ship-type objects. Their names are joined
            // with "、" and the trailing separator is dropped, so names A and B give "A、B". An
            // empty field leaves the list empty and the text blank.
            if (!TextUtils.isEmpty(dataBean.getShipType())) {
                shipSelectList = new Gson().fromJson(dataBean.getShipType(), new TypeToken<List<PublishOrderOpenBean.ShipTypeBean>>() {
                }.getType());
                for (PublishOrderOpenBean.ShipTypeBean shipTypeBean : shipSelectList) {
                    shipTypeSB.append(shipTypeBean.getName() + "、");
                }
                if (shipTypeSB.toString().length() > 0) {
                    shipTypeSB.deleteCharAt(shipTypeSB.toString().length() - 1);
                }
            }
            // Three or more selected types are shown as "不限" instead of the joined names.
            tivShipType.setTextValue(shipSelectList.size() >= 3 ? "不限" : shipTypeSB.toString());

            //船员信息
            tivShipInfoComplete.setTextValue(dataBean.getIsComplete() != null && dataBean.getIsComplete() == 1 ? "信息已完善" : "不限");

        }
        // Dismissed only after every field is filled, so the user never sees a half-populated
        // screen behind the dialog.
        dismissProgressDialog();
    }

    @Override
    public void showOrdersInfo(StringInfoBean infoBean) {
        // Callback for the close request: it drops the progress dialog, reports success, and
        // returns RESULT_OK with an empty intent to the caller before finishing.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(OrdersDetailActivity.this, "货盘已关闭", Toast.LENGTH_LONG, "blue");
        setResult(Activity.RESULT_OK, new Intent());
        closeActivity();
    }

    @Override
    public void showOrdersStatus(StringInfoBean infoBean) {

        // Callback for the status request, following the same dismiss, toast, RESULT_OK and finish
        // sequence as showOrdersInfo.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(OrdersDetailActivity.this, "确认完成", Toast.LENGTH_LONG, "blue");
        setResult(Activity.RESULT_OK, new Intent());
        closeActivity();
    }


    @Override
    public void initParams() {
        // Binds the @BindView fields; every other init step that touches a view depends on this
        // having run first.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        if (intent != null) {
            // Each extra stays null if it is absent. isEncrypted is later compared with "1" and
            // passed to the detail request.
            orderId = intent.getStringExtra("intent_type_orderid");
            isEncrypted = intent.getStringExtra("intent_type_isencryption");
        }

    }

    @Override
    public void initListeners() {


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // Asks for confirmation, quoting surplusWeight, which is still null until the detail has
        // arrived. Confirming shows a non-cancelable progress dialog and sends the status request
        // for orderId.
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setTitle("提示");
                String content = "仍有" + surplusWeight + "吨货物未运输是否提前结束";
                builder.setContent(content);
                builder.setConfirmText("确认");
                builder.setCancelText("取消");
                builder.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String string) {
                        showProgressDialog("提交中...", false);
                        presenter.loadStatusInfo(orderId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                CommonDialog commonDialog = builder.build();
                commonDialog.show(getSupportFragmentManager(), null);

            }
        });
        // Asks for confirmation with a fixed message. Confirming shows a non-cancelable progress
        // dialog and sends the close request for orderId. Cancel does nothing in either dialog.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setTitle("提示");
                String content = "请确认是否关闭货盘";
                builder.setContent(content);
                builder.setConfirmText("确认");
                builder.setCancelText("取消");
                builder.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String string) {
                        showProgressDialog("提交中...", false);
                        presenter.loadInfo(orderId);

                    }

                    @Override
                    public void onCancel() {
                    }
                });
                CommonDialog commonDialog = builder.build();
                commonDialog.show(getSupportFragmentManager(), null);


            }
        });
    }

    @Override
    public void initData() {

        ((TextView) findViewById(R.id.tv_title)).setText("货源信息详情");

        // The adapter is attached to a vertical LinearLayoutManager. The list is filled only for
        // assigned orders.
        shipAdapter = new OrdersDetailShipAdapter();
        srvShip.setLayoutManager(new LinearLayoutManager(this));
        srvShip.setAdapter(shipAdapter);

    }

    @Override
    public void initObserver() {
        // This dialog is cancelable. It is closed by showOrdersDetail, or by onRequestError for
        // codes 1 to 3.
        showProgressDialog("加载中", true);

        presenter.loadOrderDetail(orderId, isEncrypted);
    }

    /**
     * Declared here but used above. surplusWeight is set by showOrdersDetail; isEncrypted is set
     * by initViews.
     */
    private String surplusWeight, isEncrypted;

    /**
     * Starts the screen from a context that can launch activities directly. An isEncrypted of "1"
     * masks the prices.
     */
    public static void open(Context context, String orderId, String isEncrypted) {
        Intent intent = new Intent(context, OrdersDetailActivity.class);
        intent.putExtra("intent_type_orderid", orderId);
        intent.putExtra("intent_type_isencryption", isEncrypted);//1表示加密
        context.startActivity(intent);
    }

    public static void openInNewTask(Context context, String orderId, String isEncrypted) {
        Intent intent = new Intent(context, OrdersDetailActivity.class);
        intent.putExtra("intent_type_orderid", orderId);
        intent.putExtra("intent_type_isencryption", isEncrypted);//1表示加密
        // Needed when the context is not an Activity, such as an application or service context,
        // because Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from outside one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //以新任务栈的方式启动Activity
        context.startActivity(intent);
    }
}

/*
 * Shows one status tab of the shipper's ship orders as a paged, pull-to-refresh list backed by
 * ShipperShipsPresenter. The tab index selects a status code, and loadData passes that code, the
 * paging values and the ScreenDataBean filter fields to queryShipperShipsOrders. Replies arrive in
 * showShipperShips or onRequestError. Row buttons open the settlement, review, edit or detail
 * screens, end an order early after confirmation, or jump to the way-bill list by setting a
 * SPUtils flag and posting an event. Each time the page becomes visible, it reloads page 1 or,
 * after a filter change, refreshes through the layout.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.ShipperShipsView;
import com.prinelia.df.datav.presenter2.ShipperShipsPresenter;
import com.prinelia.df.datav.model.entity.LatLngBean;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.ui.activity.OrderReviewActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingOrderDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipsOrderEditActivity;
import com.prinelia.df.datav.ui.adapt.ShipsOrderAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShipsOrderItemFragment extends BaseMVPFragment<ShipperShipsPresenter> implements ShipperShipsView {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rvShipsOrder)
    EmptyRecyclerView rvShipsOrder;

    /**
     * Status code for this tab. initData sets it from the index, and every query sends it.
     */
    private String statusCode = "";
    private int pageNum = 1;
    /**
     * Ten rows per request. No total is checked here, so load-more is never switched off by this
     * class.
     */
    private int pageSize = 10;

    private ScreenDataBean screenData = new ScreenDataBean();
    //筛选条件是否改变
    private boolean hasScreenChanged = false;

    /**
     * The index goes into the arguments, so initData can map it to a status code.
     */
    public static ShipsOrderItemFragment newInstance(int value) {
        ShipsOrderItemFragment fragment = new ShipsOrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ShipsOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ships_order_item;
    }

    @Override
    protected ShipperShipsPresenter createPresenter() {
        return new ShipperShipsPresenter();
    }

    @Override
    public void initData() {
        super.initData();

        immersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f)
                .init();

        // Only indices 0 to 6 have codes. Any other index keeps statusCode at its initial value.
        int value = getArguments().getInt("index");
        switch (value) {
            case 0:
                statusCode = "";
                break;
            case 1:
                statusCode = "0";
                break;
            case 2:
                statusCode = "50";
                break;
            case 3:
                statusCode = "10";
                break;
            case 4:
                statusCode = "20";
                break;
            case 5:
                statusCode = "30";
                break;
            case 6:
                statusCode = "40";
                break;
        }


        rvShipsOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new ShipsOrderAdapter(R.layout.item_ships_order, new ArrayList<>());

        // A tap on a whole row goes to the private onItemChildClick, which opens the order detail.
        adapter
                .setOnItemClickListener(
                        (baseQuickAdapter, viewA, position) ->
                                onItemChildClick(baseQuickAdapter, viewA, position)
                );

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Rapid repeat taps are ignored, so one tap opens at most one screen or dialog.
                if (ClickThrottle.isFastClick()) return;

                switch (view.getId()) {
                    case R.id.tvStatement:
                        // Opens the settlement screen without passing any order data.
                        openActivity(ShippingSettlementActivity.class);
                        break;
//                    提前结束
                    case R.id.tvOrderOver:
                        //点击按钮弹出对话框
                        IosCommentDialog iosDialog = new IosCommentDialog(getHostContext(), false, "结束后驾驶员完成当前运输任务后将无法继续发起新的运输任务。", "否","是","确定提前结束该订单？");
                        //注册确定按钮被点击的监听
                        iosDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(IosCommentDialog dialog, View view) {
                                // Only the confirm button sends the early-end request. The order
                                // id is read from the adapter at the moment the button is pressed.
                                switch (view.getId()) {
                                    case R.id.dialog_ios_bt_ok:
                                        // Success arrives in showShipperShipsInfo, which shows a
                                        // message and calls smartRefresh.autoRefresh().
                                        presenter.loadShipperInfo(adapter.getData().get(position).getId());
                                        break;
                                }
                            }
                        });

                        iosDialog.show();
                        break;
//                    再来一单
                    case R.id.tvOneMore:
                        // This button only shows a hint string and starts no request.
                        showMessage(getResources().getString(R.string.wait_finish_hint));
                        break;
                    case R.id.tvOrderReview:
                        // The review screen receives the order id, the start address and a LatLng
                        // built from the order's position JSON.
                        Intent intentReview = new Intent(getHostContext(), OrderReviewActivity.class);
                        intentReview.putExtra("originalOrderId", adapter.getData().get(position).getId());
                        intentReview.putExtra("fromStationAddress", adapter.getData().get(position).getFromStationAddress());
                        // Gson maps the JSON text in fromPositionMsg onto LatLngBean, and its lat
                        // and lng become the start LatLng.
                        LatLngBean latlngBean = new Gson().fromJson(adapter.getData().get(position).getFromPositionMsg(), LatLngBean.class);
                        intentReview.putExtra("startLatLng", new LatLng(latlngBean.getLat(), latlngBean.getLng()));
                        startActivity(intentReview);
                        break;
//                    修改
                    case R.id.tvOrderModify:
                        Intent intent = new Intent(getHostContext(), ShipsOrderEditActivity.class);
                        intent.putExtra("id", adapter.getData().get(position).getId());
                        // The cast requires the list item type to implement Serializable.
                        // Otherwise it throws ClassCastException.
                        intent.putExtra("orderData", (Serializable) adapter.getData().get(position));

                        // Request code 888 lets the edit screen's result be told apart when it
                        // returns.
                        startActivityForResult(intent, 888);
                        break;

                    case R.id.cl_roadCount:
                        // This flag makes ShippingWayBillItemFragment.dispatchVisibility skip its
                        // next reload. The event carries the original order number under code
                        // 10012.
                        SPUtils.getInstance().put("isOrderJumpTosShippingWayBill", true);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setCode(10012);
                        messageEvent.setMessage(adapter.getData().get(position).getOriginalOrderNum());
                        EventBus.getDefault().post(messageEvent);
                        break;
                    case R.id.iv_ing:
                        // This tap only shows a message and changes nothing.
                        showMessage("提前结束，目前存在运输中运单");
                        break;
                }
            }
        });

        rvShipsOrder.setAdapter(adapter);

        // onRefresh restarts from page 1 and onLoadMore advances pageNum before loading.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1, so the reply replaces the list.
                pageNum = 1;
                loadData();
                // The event is posted non-sticky, unlike the way-bill page's 10013, so only
                // subscribers registered at this moment receive it.
                EventBus.getDefault().post(new MessageEvent(10014));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the request. onRequestError steps it back on failure.
                pageNum++;
                loadData();
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter ba, View view, int position) {
        // Opens the detail screen with the order id under "orderId". The cast expects the adapter
        // to hold DatasBean items.
        openActivityWithIntent(ShippingOrderDetailActivity.class, new Intent().putExtra("orderId", ((ShipperShipsOrderListBean.DatasBean) adapter.getData().get(position)).getId()));
    }

    /**
     * When needRefresh is false, the flag waits for dispatchVisibility, which clears it and
     * refreshes.
     */
    public void applyScreenData(ScreenDataBean bean, boolean hasScreenChanged, boolean needRefresh) {
        this.screenData = bean;
        this.hasScreenChanged = hasScreenChanged;
        if (needRefresh) smartRefresh.autoRefresh();
    }

    public void loadData() {
        // A null filter is replaced with an empty ScreenDataBean, so the getters below can be
        // called.
        if (screenData == null) screenData = new ScreenDataBean();
        presenter.queryShipperShipsOrders(screenData.getFromStationId(), screenData.getToStationId(), statusCode, screenData.getGoodsName(),
                screenData.getStartTimeStamp(), screenData.getEndTimeStamp(), screenData.getMinAmount(), screenData.getMaxAmount(), pageNum, pageSize);

    }

    @Override
    public void showShipperShips(ShipperShipsOrderListBean bean) {
        if (bean == null) {
            return;
        }
        List<ShipperShipsOrderListBean.DatasBean> items = bean.getDatas();
        if (items == null) {
            return;
        }

        // pageNum decides both whether items replace or extend the list and which indicator is
        // finished.
        if (pageNum == 1) {
            adapter.setList(items);
            smartRefresh.finishRefresh();
        } else {
            adapter.addData(items);
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Throwable ex, int typeCode) {
        // The exception's message is shown to the user as it is.
        showMessage(ex.getMessage());
        // A failed load-more undoes its increment. Example: if pageNum 4 fails, it goes back to 3,
        // so the next pull asks for page 4 again.
        if (smartRefresh.isLoading() && pageNum > 1) pageNum--;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * Unlike the way-bill page, no jump key is checked. Every showing either reloads page 1 or,
     * after a filter change, clears the flag and calls smartRefresh.autoRefresh().
     */
    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        // When the page is not visible, neither branch runs.
        if (!hasScreenChanged && visible) {
            pageNum = 1;
            loadData();
        } else if (visible && hasScreenChanged) {
            hasScreenChanged = false;
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void showShipperShipsInfo(StringInfoBean bean) {
        // Handles the reply to the early-end request and reloads the list from page 1.
        showMessage("该订单提前结束成功");
        smartRefresh.autoRefresh();
    }
}

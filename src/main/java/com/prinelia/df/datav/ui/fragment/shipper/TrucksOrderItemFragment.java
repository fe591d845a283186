/*
 * Shows one status tab of the shipper's truck orders as a paged, pull-to-refresh list and handles
 * the actions on each row. The tab index from newInstance fixes orderStatus in initData, which
 * also wires the row clicks and the refresh and load-more listener. Every fetch goes through
 * loadData, which sends the stored filter, orderStatus, pageNum and pageSize to the presenter;
 * results come back through showShipperTrucksPage and failures through onRequestError. The host
 * pushes filters through updateScreenData, and dispatchVisibility then either reloads page 1 or
 * triggers a refresh.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.ShipperTrucksPageView;
import com.prinelia.df.datav.presenter2.TruckOrderListPresenter;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderEditActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementActivity;
import com.prinelia.df.datav.ui.adapt.TrucksOrderAdapter;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TrucksOrderItemFragment extends BaseMVPFragment<TruckOrderListPresenter> implements ShipperTrucksPageView {

    /**
     * Stays empty for the 全部 tab and for any index outside 0 to 6; each other tab sets its status
     * code in initData.
     */
    private String orderStatus = "";
    /**
     * Page cursor that starts at 1: onRefresh and dispatchVisibility reset it to 1, onLoadMore
     * increments it, and a failed load-more decrements it. showShipperTrucksPage reads it to
     * decide between replacing and appending rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /*筛选查询条件*/
    private ScreenDataBean screenData = new ScreenDataBean();
    //是否应用筛选查询条件浏览当前Tab页面的订单列表
    private boolean screenChanged = false;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rvTrucksOrder)
    EmptyRecyclerView rvTrucksOrder;

    private TrucksOrderAdapter adapter;

    /**
     * The position is kept in the fragment arguments under "index" and read back in initData.
     */
    public static TrucksOrderItemFragment newInstance(int position) {
        TrucksOrderItemFragment fragment = new TrucksOrderItemFragment();
        Bundle args = new Bundle();
        args.putInt("index", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TruckOrderListPresenter createPresenter() {
        return new TruckOrderListPresenter();
    }

    @Override
    public void initData() {
        super.initData();

        immersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();//沉浸式状态栏

        // getArguments() must hold "index", so this fragment has to be created through
        // newInstance.
        switch (this.getArguments().getInt("index")) {
            case 0:
                orderStatus = "";//全部
                break;
            case 1:
                orderStatus = "0";//待审核
                break;
            case 2:
                orderStatus = "50";//审核不通过
                break;
            case 3:
                orderStatus = "10";//已发布
                break;
            case 4:
                orderStatus = "20";//进行中
                break;
            case 5:
                orderStatus = "30";//已完成
                break;
            case 6:
                orderStatus = "40";//已过期
                break;
        }

        //RecyclerView布局管理器
        rvTrucksOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TrucksOrderAdapter(R.layout.item_trucks_order, new ArrayList<>());
        //点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openOrderDetail(adapter, view, position);
        });
        //子控件点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // ClickThrottle.isFastClick drops quick repeat taps before any branch runs, so one
                // tap cannot open two screens or dialogs.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tvOrderModify:
                        // 修改单
                        Intent intent = new Intent(getHostContext(), TrucksOrderEditActivity.class);
                        // The edit screen receives both the row id and the whole row as a
                        // Serializable extra, and is started for a result with request code 888.
                        intent.putExtra("id", ((ShipperTrucksOrderListBean.DatasBean) TrucksOrderItemFragment.this.adapter.getData().get(position)).getId());
                        intent.putExtra("orderData", (Serializable) TrucksOrderItemFragment.this.adapter.getData().get(position));
                        startActivityForResult(intent, 888);
                        return;
                    case R.id.tvOneMore:
                        // 再来一单
                        showMessage(getResources().getString(R.string.wait_finish_hint));
                        return;
                    case R.id.tvOrderOver:
                        // 结束
                        String tipString = "结束后司机完成当前运输任务后将无法继续发起新的运输任务。";
                        // The dialog only asks for confirmation; nothing is sent until the ok
                        // button is pressed.
                        IosCommentDialog dialog = new IosCommentDialog(getHostContext(), false, tipString, "否", "是", "确定提前结束该订单？");
                        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(IosCommentDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_ios_bt_ok:
                                        // 结束
                                        presenter.loadTruckInfo(((ShipperTrucksOrderListBean.DatasBean) TrucksOrderItemFragment.this.adapter.getData().get(position)).getId());
                                        break;
                                }
                            }
                        });
                        dialog.show();
                        return;
                    case R.id.tvStatement:
                        //结算
                        openActivity(TrucksSettlementActivity.class);
                        return;
                    case R.id.cl_roadCount:
                        //跳转在途运输页面
                        SPUtils.getInstance().put("isOrderJumpToTruckWayBill", true);
                        MessageEvent event = new MessageEvent();
                        event.setCode(10011);
                        event.setMessage(((ShipperTrucksOrderListBean.DatasBean) TrucksOrderItemFragment.this.adapter.getData().get(position)).getOriginalOrderNum());
                        EventBus.getDefault().post(event);
                        return;
                    case R.id.iv_ing:
                        //提前结束
                        showMessage("提前结束，目前存在运输中运单");
                        return;
                }
            }
        });
        rvTrucksOrder.setAdapter(adapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before loading; if that request fails, onRequestError steps it back
                // so the next load-more asks for the same page.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so showShipperTrucksPage replaces the list
                // instead of appending to it.
                pageNum = 1;
                loadData();

                //刷新订单状态
                EventBus.getDefault().post(new MessageEvent(10014));
            }
        });
    }

    /**
     * 打开订单详情页
     */
    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter field, not the parameter, and passes the original order number as
        // orderId; the row id is not sent.
        Intent intent = new Intent().putExtra("orderId", ((ShipperTrucksOrderListBean.DatasBean) this.adapter.getData().get(position)).getOriginalOrderNum());
        openActivityWithIntent(TrucksOrderDetailActivity.class, intent);
    }

    /**
     * 由fragment宿主调用
     *
     * @param screenDataBean    筛选条件
     * @param screenChanged     筛选条件是否有变动
     * @param needFeatureReload 是否需要重新加载数据
     */
    public void updateScreenData(ScreenDataBean screenDataBean, boolean screenChanged, boolean needFeatureReload) {
        // The filter is only stored here, and loadData reads it on the next fetch.
        this.screenData = screenDataBean;
        //保存筛选条件是否有改动，由dispatchVisibility拿去用
        this.screenChanged = screenChanged;
        // Only a forced reload calls smartRefresh.autoRefresh() at once. Otherwise the stored flag
        // is handled in dispatchVisibility.
        if (needFeatureReload) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void showShipperTrucksPage(ShipperTrucksOrderListBean bean) {
        // Returns early on a null bean or a null row list, which leaves the current list
        // unchanged.
        if (bean == null || bean.getDatas() == null) {
            return;
        }
        // pageNum picks the mode: for example, a refresh at page 1 replaces every row and ends the
        // refresh header, while page 3 appends its rows and ends the load-more footer.
        if (pageNum == 1) {
            adapter.setList(bean.getDatas());
            smartRefresh.finishRefresh();
        } else {
            adapter.addData(bean.getDatas());
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showShipperTrucksMessage(StringInfoBean metalsMessage) {
        // The metalsMessage argument is not read; the callback itself is taken as success, and the
        // list refreshes to show the new state.
        showMessage("该订单提前结束成功");
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRequestError(Throwable e, int errorCode) {
        // Errors show the message and finish the spinner; a failed load-more steps the page back.
        showMessage(e.getMessage());
        // isLoading tells a load-more apart from a refresh. For example, a load-more from page 2
        // sets pageNum to 3, the request fails, and pageNum returns to 2.
        if (smartRefresh.isLoading()) {
            pageNum--;
            smartRefresh.finishLoadMore(false);
        } else {
            smartRefresh.finishRefresh(false);
        }
    }

    public void loadData() {
        // updateScreenData accepts null, so a null filter is replaced with an empty bean before
        // its getters are called.
        if (screenData == null) {
            screenData = new ScreenDataBean();
        }
        // pageSize stays 10 for every request, and the tab's orderStatus is passed between the
        // station ids and the goods name.
        presenter.queryTruckOrderList(screenData.getFromStationId(), screenData.getToStationId(), orderStatus, screenData.getGoodsName(), screenData.getStartTimeStamp(), screenData.getEndTimeStamp(), pageNum, pageSize);
    }

    //可见时加载第一页；筛选条件有变动时改为自动刷新
    @Override
    protected void dispatchVisibility(boolean isVisibility) {
        super.dispatchVisibility(isVisibility);
        // Visible with no filter change: reload page 1 directly. With a change, the flag is
        // cleared first, so smartRefresh.autoRefresh() runs only once for that change.
        if (!screenChanged && isVisibility) {
            // Loads page 1 through loadData without starting the refresh header.
            pageNum = 1;
            loadData();
        } else if (isVisibility && screenChanged) {
            screenChanged = false;
            // autoRefresh runs onRefresh, which also resets pageNum and posts event 10014.
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trucks_order_item;
    }
}

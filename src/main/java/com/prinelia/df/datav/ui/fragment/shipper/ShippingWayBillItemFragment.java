/*
 * Shows one status tab of the shipper's way bills as a paged, pull-to-refresh list backed by
 * WayBillPresenter. The tab index from newInstance selects a status code. loadData sends pageNum,
 * pageSize, that code and the current ScreenDataBean filter to the presenter, and replies come
 * back in showWayBillPage or onRequestError. A refresh resets pageNum to 1, a load-more increments
 * it, and an error undoes the increment. Row buttons open the trajectory or settlement screen or
 * confirm receipt after a dialog, and becoming visible reloads the list unless a SPUtils flag
 * marks a jump from the order list.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.WayBillView;
import com.prinelia.df.datav.presenter2.WayBillPresenter;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingWayBillDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.WayBillTrajectoryActivity;
import com.prinelia.df.datav.ui.adapt.ShippingWayBillAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShippingWayBillItemFragment extends BaseMVPFragment<WayBillPresenter> implements WayBillView {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rvShippingWayBill)
    EmptyRecyclerView rvShippingWayBill;

    /**
     * Current page, starting at 1. showWayBillPage compares pageNum * pageSize with the server
     * count to decide when no more data remains.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private String statusCode = "";
    private ScreenDataBean screenData = new ScreenDataBean();
    //筛选条件是否改变
    private boolean hasScreenChanged = false;

    /**
     * Holds the last value read from the jump flag. Only dispatchVisibility reads or writes it.
     */
    private boolean jumpedFromOrder = false;

    /**
     * The index goes into the arguments bundle, so initData can read it even after the fragment is
     * recreated.
     */
    public static Fragment newInstance(int value) {
        Fragment fragment = new ShippingWayBillItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ShippingWayBillAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipping_way_bill_item;
    }

    @Override
    protected WayBillPresenter createPresenter() {
        return new WayBillPresenter();
    }

    @Override
    public void initData() {
        super.initData();

        immersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f)
                .init();

        // Maps the tab index to the status code sent with every request. An index outside 0 to 10
        // leaves statusCode at its initial value.
        int index = getArguments().getInt("index");
        switch (index) {
            case 0:
                statusCode = "";
                break;
            case 1:
                statusCode = "1";
                break;
            case 2:
                statusCode = "0";
                break;
            case 3:
                statusCode = "3";
                break;
            case 4:
                statusCode = "10";
                break;
            case 5:
                statusCode = "15";
                break;
            case 6:
                statusCode = "17";
                break;
            case 7:
                statusCode = "18";
                break;
            case 8:
                statusCode = "20";
                break;
            case 9:
                statusCode = "30";
                break;
            case 10:
                statusCode = "5";
                break;
        }

        rvShippingWayBill.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new ShippingWayBillAdapter(R.layout.item_shipping_way_bill, new ArrayList<>());
        // A tap on a whole row goes to the private onItemChildClick, which opens the detail
        // activity for that bill.
        adapter.setOnItemClickListener(
                (ba, view, position) -> onItemChildClick(ba, view, position)
        );

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter ba, @NonNull View view, int position) {
                // ClickThrottle drops rapid repeat taps, so one tap opens at most one screen or
                // dialog.
                if (ClickThrottle.isFastClick()) return;

                // The bill is read from the adapter's current data at the tapped position.
                WayBillBean bean = (WayBillBean) ba.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvLookTrajectory:
                        WayBillTrajectoryActivity.start(getContext(), "轨迹信息", TransportType.SHIPPING, bean);
                        break;
                    case R.id.tvLookSettlement:
                        ShippingSettlementDetailActivity.start(getContext(), "", bean.getRoadOrderNum());
                        break;
                    case R.id.tvSurePass:
                        confirmReceive(bean);
                        break;
                }
            }
        });

        rvShippingWayBill.setAdapter(adapter);

        // Only the first page calls smartRefresh.autoRefresh() during setup. Other pages rely on
        // dispatchVisibility when they are first shown.
        if (index == 0) {
            smartRefresh.autoRefresh();
        }

        // onRefresh restarts from page 1 and onLoadMore advances pageNum before loading.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so showWayBillPage replaces the list instead
                // of appending to it.
                pageNum = 1;
                loadData();
                // The event is posted sticky, so a subscriber that registers later still receives
                // the latest one.
                EventBus.getDefault().postSticky(new MessageEvent(10013));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the request. onRequestError steps it back if this
                // load fails.
                pageNum++;
                loadData();
            }
        });
    }

    private void refreshList() {
        smartRefresh.autoRefresh();
    }

    public void updateScreenData(ScreenDataBean screenData) {
        this.screenData = screenData;
        // The filter is set at once, and the refresh runs 500 ms later through a Handler on the
        // calling thread's looper.
        new Handler().postDelayed(() -> refreshList(), 500);
    }

    @Override
    public void showWayBillPage(HttpResultBean<List<WayBillBean>> response) {
        dismissProgressDialog();

        // Both indicators are finished before the null check, so a reply without data still stops
        // the spinner.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();

        int total = response.getCount();
        if (response.getDatas() == null) {
            return;
        }
        List<WayBillBean> items = response.getDatas();
        // Page 1 replaces the adapter contents, and later pages are appended.
        if (pageNum == 1) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }

        // every page has been loaded
        if (pageNum * pageSize >= total) {
            // Example: with total 12 and pageSize 5, page 1 gives 5 and page 2 gives 10. Page 3
            // gives 15 >= 12, so load-more is switched off after that page.
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Stores the filter and the changed flag. When needRefresh is false, the flag waits for
     * dispatchVisibility to act on it.
     */
    public void applyScreenData(ScreenDataBean screenData, boolean hasScreenDataChanged, boolean needRefresh) {
        this.screenData = screenData;
        this.hasScreenChanged = hasScreenDataChanged;
        if (needRefresh) refreshList();
    }

    public void confirmReceive(WayBillBean bean) {
        // Builds a request for just this bill: its id as a one-item string list, with state "30".
        int id = bean.getId();
        List<String> ids = new ArrayList<>();
        ids.add(id + "");
        WayBillSureReceiveBean entity = new WayBillSureReceiveBean();
        entity.setRoadOrderIds(ids);
        entity.setState("30");
        // The request is sent only when the dialog's OK button is pressed. Other buttons trigger
        // nothing in this listener.
        IosCommentDialog iosDialog = new IosCommentDialog(getContext(), true, "确定信息不可修改，请仔细核对！");
        //注册确定按钮被点击的监听
        iosDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.dialog_ios_bt_ok:
                        // The progress dialog is closed again in finishPageRefresh or
                        // onRequestError.
                        showProgressDialog("请求中", true);
                        presenter.confirmReceive(entity);
                        break;
                }
            }
        });

        iosDialog.show();
    }

    @Override
    public void onRequestError(Throwable ex, int typeCode) {
        dismissProgressDialog();
        ToastUtils.showShort("请求失败");
        // Only a failed load-more rolls pageNum back. Example: if page 3 fails, pageNum returns to
        // 2, so the next load-more asks for page 3 again. A failed refresh leaves pageNum at 1.
        if (smartRefresh.isLoading() && pageNum > 1) {
            pageNum--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void finishPageRefresh() {
        ToastUtils.showShort("确认成功");
        dismissProgressDialog();
        // After the confirmation, the list reloads from page 1 through autoRefresh.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        if (!visible) return;

        // ShipsOrderItemFragment sets this flag when its road-count cell is tapped. The flag is
        // read and cleared here, so the jump skips exactly one reload and later showings load
        // normally.
        jumpedFromOrder = SPUtils.getInstance().getBoolean("isOrderJumpTosShippingWayBill");

        if (jumpedFromOrder) {
            SPUtils.getInstance().put("isOrderJumpTosShippingWayBill", false);
            return;
        }
        // With an unchanged filter, page 1 is reloaded directly. After a filter change, the flag
        // is cleared and smartRefresh.autoRefresh() is called instead.
        if (!hasScreenChanged) {
            // Reset to 1 so the reply replaces the list.
            pageNum = 1;
            loadData();
        } else {
            // The flag is cleared before refreshing, so the next showing without a new filter
            // takes the direct reload path.
            hasScreenChanged = false;
            smartRefresh.autoRefresh();
        }

    }

    /**
     * Opens ShippingWayBillDetailActivity with the bill id under "id".
     */
    private void onItemChildClick(BaseQuickAdapter ba, View view, int position) {
        WayBillBean bean = (WayBillBean) ba.getData().get(position);
        Intent intent = new Intent(getContext(), ShippingWayBillDetailActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
    }

    public void loadData() {
        // Replaces a null filter, which applyScreenData or updateScreenData may have stored,
        // before its values are sent.
        if (screenData == null) {
            screenData = new ScreenDataBean();
        }
        presenter.loadWayBills(pageNum, pageSize, statusCode, screenData);
    }

}

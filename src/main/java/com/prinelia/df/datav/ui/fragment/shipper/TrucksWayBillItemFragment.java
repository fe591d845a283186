package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.WayBillView;
import com.prinelia.df.datav.presenter2.WayBillPresenter;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksWayBillDetailActivity;
import com.prinelia.df.datav.ui.activity.shipper.WayBillTrajectoryActivity;
import com.prinelia.df.datav.ui.adapt.TrucksWayBillAdapter;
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

/**
 * <p>DES: 卡车运单fragment </p>
 */
public class TrucksWayBillItemFragment extends BaseMVPFragment<WayBillPresenter> implements WayBillView {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rvTrucksWayBill)
    EmptyRecyclerView rvTrucksWayBill;


    /**
     * pageIndex starts at 1. onRefresh sets it back to 1 and onLoadMore increments it before
     * loadData.
     */
    private int pageIndex = 1;
    private int pageSize = 5;

    private String state = ""; // 默认是全部的运单


    private TrucksWayBillAdapter adapter;

    private ScreenDataBean screenData = new ScreenDataBean();// 筛选条件
    /**
     * Starts true so the first visible dispatch calls autoRefresh() instead of loadData. applyFilter can set
     * it back to true.
     */
    private boolean isFirstLoad = true; // 是否是第一次加载
    private boolean jumpedFromOrder = false; // 是否是从订单跳转过来的
    public static TrucksWayBillItemFragment newInstance(int index) {
        TrucksWayBillItemFragment fragment = new TrucksWayBillItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trucks_way_bill_item;
    }

    @Override
    protected WayBillPresenter createPresenter() {
        return new WayBillPresenter();
    }

    @Override
    public void initData() {
        super.initData();

        ImmersionBar mImmersionBar = immersionBar;
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        // Requires the newInstance argument. Tab position maps to state in the order of tabTitles
        // in TrucksWayBillFragment, and positions outside 0–9 keep the initial value.
        int index = getArguments().getInt("index");
        switch (index) {
            // state  //0：待审核 3：待发车 5：已撤销 10：运输中 15：初审中 17：复审中 18：复审不通过 20：待验收 30：已完成
            case 0:// 全部
                state = "";
                break;
            case 1:// 待审核
                state = "0";
                break;
            case 2:// 待发车
                state = "3";
                break;
            case 3: // 运输中
                state = "10";
                break;
            case 4:// 初审中
                state = "15";
                break;
            case 5: // 复审中
                state = "17";
                break;
            case 6: // 复审不通过
                state = "18";
                break;
            case 7: // 待验收
                state = "20";
                break;
            case 8: // 已完成
                state = "30";
                break;
            case 9: // 已撤销
                state = "5";
                break;

        }


        // 设置列表数据
        rvTrucksWayBill.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new TrucksWayBillAdapter(R.layout.item_trucks_way_bill, new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> openWayBillDetail(adapter, view, position));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Rapid repeat taps are dropped so the confirm dialog or a detail page is not
                // opened twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                WayBillBean bean = (WayBillBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvLookTrajectory:// 查看轨迹
                        WayBillTrajectoryActivity.start(getContext(), "\u8f68\u8ff9\u4fe1\u606f", TransportType.TRUCKS, bean);
                        break;
                    case R.id.tvSurePass:// 确认放行，即确认收货，使其变成已完成
                        showSureReceiveDialog(bean);
                        break;
                    case R.id.tvLookSettlement: // 查看结算
                        TrucksSettlementDetailActivity.start(getContext(), "", bean.getRoadOrderNum());
                        break;
                }
            }

        });

        rvTrucksWayBill.setAdapter(adapter);


        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull-down also posts MessageEvent(10013) on EventBus.getDefault() after loadData.
                // Load-more posts nothing.
                pageIndex = 1;
                loadData();

                // 下拉刷新时发送事件
                EventBus.getDefault().postSticky(new MessageEvent(10013));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }
        });

    }

    public void loadData() {
        // applyFilter and applyScreenData can store null, so an empty bean is substituted before
        // the presenter gets it.
        if (screenData == null) {
            screenData = new ScreenDataBean();
        }
        presenter.loadFilteredWayBills(pageIndex, pageSize, this.state, screenData);
    }

    // 打开运单详情
    private void openWayBillDetail(BaseQuickAdapter adapter, View view, int position) {
        WayBillBean bean = (WayBillBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), TrucksWayBillDetailActivity.class);
        // The id extra is an int here, while the settlement list puts its id as a String.
        intent.putExtra("id", bean.getId());
        startActivity(intent);

    }

    // 显示确认收货dialog
    public void showSureReceiveDialog(WayBillBean item) {
        int id = item.getId();
        // 发起确认收货
        List roadOrders = new ArrayList();
        // The id goes in as a String inside a raw List, one order per confirmation.
        roadOrders.add("" + id);

        WayBillSureReceiveBean sureReceiveBean = new WayBillSureReceiveBean();
        sureReceiveBean.setRoadOrderIds(roadOrders);
        // 30 is the completed code, the same state that tab 8 filters on.
        sureReceiveBean.setState("30");// 30：已完成

        String s = "\u786e\u5b9a\u4fe1\u606f\u4e0d\u53ef\u4fee\u6539\uff0c\u8bf7\u4ed4\u7ec6\u6838\u5bf9\uff01";
        IosCommentDialog dialog = new IosCommentDialog(getContext(), true, s);
        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View view) {
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    // Only OK sends confirmDelivery. finishPageRefresh then shows a toast and
                    // calls autoRefresh().
                    presenter.confirmDelivery(sureReceiveBean);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void finishPageRefresh() {
        ToastUtils.showShort("\u786e\u8ba4\u6210\u529f");
        dismissProgressDialog();
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRequestError(Throwable e, int dataType) {
        if (smartRefresh.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showWayBillPage(HttpResultBean<List<WayBillBean>> bean) {
        dismissProgressDialog();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();

        int count = bean.getCount();
        // count is read before this check. A null page returns after finishRefresh() and finishLoadMore()
        // and never reaches the finishLoadMoreWithNoMoreData() check.
        if (bean.getDatas() == null) {
            return;
        }
        List<WayBillBean> datas = bean.getDatas();
        if (pageIndex == 1) {
            adapter.setList(datas);
        } else {
            adapter.addData(datas);
        }

        // With pageSize 5 and count 12, page 3 gives 15 >= 12 and calls finishLoadMoreWithNoMoreData(), while page 2 gives 10
        // and does not.
        if (pageIndex * pageSize >= count) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 重置筛选条件数据 (筛选后对结果进行赋值)
     */
    public void applyScreenData(ScreenDataBean screenData) {
        this.screenData = screenData;
        // The filter is stored at once, and finishRefreshing() runs 500 ms later on the looper of the calling
        // thread. This must therefore be called from a thread that has a Looper.
        new Handler().postDelayed(() -> finishRefreshing(), 500);
    }

    private void finishRefreshing() {
        smartRefresh.autoRefresh();
    }

    /**
     * 将筛选信息应用到列表
     */
    public void applyFilter(ScreenDataBean screenData, boolean isFirstLoad, boolean isClickedBtn) {
        this.screenData = screenData;
        this.isFirstLoad = isFirstLoad;
        // Only a button press calls finishRefreshing() right away. Otherwise the filter waits for the next
        // visible dispatch or refresh.
        if (isClickedBtn) {
            finishRefreshing();
        }
    }

    @Override
    protected void dispatchVisibility(boolean isVisible) {
        super.dispatchVisibility(isVisible);
        if (!isVisible) {
            return;
        }
        // If getBoolean returns true for isOrderJumpToTruckWayBill, false is put for that key
        // and this dispatch loads nothing.
        jumpedFromOrder = SPUtils.getInstance().getBoolean("isOrderJumpToTruckWayBill");
        if (jumpedFromOrder) {
            // 保存键值
            SPUtils.getInstance().put("isOrderJumpToTruckWayBill", false);
            return;
        }

        // A repeat showing reloads page 1 directly. The first showing, or one after applyFilter
        // set isFirstLoad, calls autoRefresh() and clears the flag.
        if (!isFirstLoad) {
            pageIndex = 1;
            loadData();
        } else {
            isFirstLoad = false;
            smartRefresh.autoRefresh();
        }
    }
}

/*
 * Shows one status tab of a paged settlement list, using the tab index from newInstance to choose
 * the status filter sent with each query. A SmartRefreshLayout drives paging: refresh resets
 * pageIndex to 1 and replaces the list, load-more advances it and appends, and showSettlementList
 * stops paging once pageIndex * pageSize reaches the server count. Buttons inside each row start
 * adjust, undo, payment, resubmit or submit actions through the presenter, and their success
 * callbacks, like the filter and detail-screen returns, reload the list.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.SettlementListView;
import com.prinelia.df.datav.presenter2.SettlementPresenter;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementDetailActivity;
import com.prinelia.df.datav.ui.adapt.ShippingSettlementAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.ui.customview.AdjustFreightDialog;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.prinelia.df.datav.ui.customview.PaymentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShippingSettlementItemFragment extends BaseMVPFragment<SettlementPresenter> implements SettlementListView, PaymentDialog.PaymentResultListener, AdjustFreightDialog.OnAdjustListener {
    @BindView(R.id.rvShippingSettlement)
    EmptyRecyclerView rvShippingSettlement;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    private ShippingSettlementAdapter adapter;
    private int pageIndex = 1;
    /**
     * Rows per request; also the step in the no-more-data check.
     */
    private int pageSize = 5;
    /**
     * Fixed query type passed unchanged to every list request.
     */
    private int queryType = 2;
    /**
     * Set from the tab index in initData; stays null for an index outside 0 to 10.
     */
    private String statusFilter;
    private ScreenDataBean screenData = new ScreenDataBean();
    /**
     * Kept so showSettlementEmpty can close the dialog after a successful adjustment.
     */
    private AdjustFreightDialog adjustDialog;

    /**
     * Request code 2 is not checked; onActivityResult reloads page 1 after any return.
     */
    private void openDetail(BaseQuickAdapter adapter, View v, int position) {
        SettlementBean bean = (SettlementBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), ShippingSettlementDetailActivity.class);
        intent.putExtra("id", bean.getId() + "");
        startActivityForResult(intent, 2);
    }

    /**
     * The index stored here is read back in initData to pick statusFilter and whether to load at
     * once.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new ShippingSettlementItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showAdjustFreightDialog(SettlementBean bean) {
        adjustDialog = new AdjustFreightDialog(getContext(), bean);
        adjustDialog.setAdjustListener(this);
        adjustDialog.show();
    }

    @Override
    public void showSettlementEmpty() {
        dismissProgressDialog();
        // Relies on showAdjustFreightDialog having run, since that is the only place adjustDialog
        // is assigned.
        adjustDialog.dismiss();
        ToastUtils.showShort("运价信息修改成功");
        // autoRefresh fires onRefresh, which resets pageIndex to 1 and reloads.
        smartRefresh.autoRefresh();
    }

    /**
     * The payment result arrives through onPaymentSuccess, which refreshes the list.
     */
    public void showPaymentDialog(SettlementBean bean) {
        PaymentDialog paymentDialog = new PaymentDialog(getContext(), bean);
        paymentDialog.setPaymentListener(this);
        paymentDialog.show();
    }

    public void confirmUndo(final Integer settlementId, final int operation) {
        IosCommentDialog dialog = new IosCommentDialog(getContext(),
                true, "是否撤销当前结算单，撤销后若需进行结算，需重新发起", "否", "是", "提示");
        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog source, View view) {
                // Only the confirm button submits; any other button sends nothing.
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    showProgressDialog("加载中", false);
                    presenter.submitApplication(settlementId, operation);
                }
            }
        });
        dialog.show();
    }

    public void applyScreenData(ScreenDataBean screenData) {
        this.screenData = screenData;
        // The new filter takes effect from page 1 of the reload.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRequestError(Throwable throwable, int firstTime) {
        dismissProgressDialog();
        // A failed load-more gives back the page it claimed: with pageIndex at 3 it drops to 2, so
        // the next load-more asks for 3 again. Refresh failures leave pageIndex at 1.
        if (smartRefresh.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        // Both finish calls run so neither spinner stays up, whichever request failed.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * Each action shows a blocking progress dialog, dismissed by showSettlementListMessage or
     * onRequestError.
     */
    public void submitSettlement(Integer settlementId) {
        showProgressDialog("加载中", false);
        presenter.confirmSubmission(settlementId);
    }

    @Override
    public void showSettlementListMessage(String msg) {
        dismissProgressDialog();
        // The message text comes from the presenter; the list is then reloaded from page 1.
        ToastUtils.showShort(msg);
        smartRefresh.autoRefresh();
    }

    public void resubmitSettlement(Integer settlementId, int operation) {
        showProgressDialog("加载中", false);
        presenter.submitApplication(settlementId, operation);
    }

    @Override
    public void initData() {
        super.initData();
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        // Needs arguments as set by newInstance; without them this throws NullPointerException.
        int index = getArguments().getInt("index");
        // Maps the tab index to the settlement status filter
        switch (index) {
            case 0:
                statusFilter = "";
                break;
            case 1:
                statusFilter = "6";
                break;
            case 2:
                statusFilter = "7";
                break;
            case 3:
                statusFilter = "8";
                break;
            case 4:
                statusFilter = "0";
                break;
            case 5:
                statusFilter = "2";
                break;
            case 6:
                statusFilter = "1";
                break;
            case 7:
                statusFilter = "3";
                break;
            case 8:
                statusFilter = "4";
                break;
            case 9:
                statusFilter = "5";
                break;
            case 10:
                statusFilter = "9";
                break;
        }

        rvShippingSettlement.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ShippingSettlementAdapter(new ArrayList<SettlementBean>());
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> openDetail(baseQuickAdapter, view, i));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                SettlementBean bean = (SettlementBean) baseQuickAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvAdjustWayPrice:
                        showAdjustFreightDialog(bean);
                        break;
                    case R.id.tvWaterSingle:
                        CustomToast.showToastWithDuration((Activity) getContext(), getString(R.string.wait_finish_hint), 1, "red");
                        break;
                    case R.id.tvUndo:
                        // Undo and resubmit both go through submitApplication, told apart by
                        // operation 3 and 2 respectively.
                        confirmUndo(bean.getId(), 3);
                        break;
                    case R.id.tvPayment:
                        showPaymentDialog(bean);
                        break;
                    case R.id.tvAgainSubmit:
                        resubmitSettlement(bean.getId(), 2);
                        break;
                    case R.id.tvSubmit:
                        submitSettlement(bean.getId());
                        break;
                }
            }
        });
        rvShippingSettlement.setAdapter(adapter);
        // Other tabs first load when a filter, detail-screen return or action result triggers a
        // reload.
        if (index == 0) {// only the first tab loads right away
            smartRefresh.autoRefresh();
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before loading; onRequestError steps it back if this request fails.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    protected SettlementPresenter createPresenter() {
        return new SettlementPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipping_settlement_item;
    }

    @Override
    public void onAdjust(SettlementBean bean) {
        showProgressDialog("加载中", false);
        // The success reply comes back through showSettlementEmpty, which closes the dialog and
        // refreshes.
        presenter.submitSettlementAdjustment(bean.getId(), bean.getTotalAdjustmentPrice(), bean.getAdjustType());
    }

    public void loadData() {
        // applyScreenData may store null; an empty bean keeps the getter calls below from
        // throwing.
        if (screenData == null) {
            screenData = new ScreenDataBean();
        }
        presenter.loadSettlementList(pageIndex, pageSize, queryType, statusFilter,
                screenData.getFromStationId(), screenData.getToStationId(), screenData.getCarNoOrShippingName(), screenData.getDriverName(),
                screenData.getMinAmount(), screenData.getMaxAmount(), screenData.getContactPeople());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 directly rather than through autoRefresh, so no pull animation shows;
        // showSettlementList then replaces the list because pageIndex is 1.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onPaymentSuccess() {
        smartRefresh.autoRefresh();
    }

    @Override
    public void showSettlementList(HttpResultBean<List<SettlementBean>> response) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        int count = response.getCount();
        List<SettlementBean> shipperSpecialSettlementInfao = response.getDatas();
        // Rows the client should hold after this page; with pageSize 5 and pageIndex 2 that is 10,
        // so a count of 8 ends paging while 12 allows another load.
        final int currSize = pageIndex * pageSize;
        // Page 1 replaces the rows, covering refreshes and filter changes; later pages append.
        if (pageIndex == 1) {
            adapter.setList(shipperSpecialSettlementInfao);
        } else {
            adapter.addData(shipperSpecialSettlementInfao);
        }
        if (currSize >= count) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}

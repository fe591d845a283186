/*
 * Shows one tab of a paged truck settlement list and runs the actions offered on each row.
 * initData maps the tab index from newInstance to a state string, builds the adapter and wires
 * pull-to-refresh and load-more to loadData. loadData sends pageIndex, pageSize, state and the
 * screenData filter to SettlementListPresenter. The presenter answers through the
 * SettlementListView callbacks: showSettlementList replaces or extends the rows, while
 * showSettlementListMessage, showSettlementEmpty and onPaymentSuccess call autoRefresh(). Row
 * actions show a progress or confirmation dialog before calling the presenter, and onRequestError
 * closes the progress dialog and steps back a failed page.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.SettlementListView;
import com.prinelia.df.datav.presenter2.SettlementListPresenter;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementDetailActivity;
import com.prinelia.df.datav.ui.adapt.TrucksSettlementAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.ui.customview.AdjustFreightDialog;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.prinelia.df.datav.ui.customview.PaymentDialog;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>DES: 卡车结算的fragment </p>
 */
public class TrucksSettlementItemFragment extends BaseMVPFragment<SettlementListPresenter> implements SettlementListView, AdjustFreightDialog.OnAdjustListener, PaymentDialog.PaymentResultListener {

    /**
     * Filled by TrucksSettlementItemFragment_ViewBinding from the layout and set back to null by
     * its unbind(), so these views can only be used while bound.
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rvTrucksSettlement)
    EmptyRecyclerView rvTrucksSettlement;

    /**
     * Page numbers start at 1. onRefresh resets pageIndex to 1 and onLoadMore increments it before
     * loadData, so pageIndex always names the page being requested.
     */
    private int pageIndex = 1;
    /**
     * Rows per request, and also the multiplier in the last-page check in showSettlementList.
     */
    private int pageSize = 5;

    /**
     * Status filter sent with every request. It is set once in initData from the tab index and
     * stays null for an index outside 0 to 7, because that switch has no default.
     */
    private String state;
    private TrucksSettlementAdapter adapter;

    /**
     * Holds only the most recently shown adjust dialog, which showSettlementEmpty dismisses.
     */
    private AdjustFreightDialog adjustFreightDialog;
    /**
     * Starts as an empty bean, and loadData replaces a null one, so the getters in the request
     * never run on null.
     */
    private ScreenDataBean screenData = new ScreenDataBean();

    /**
     * initData reads the index back from the arguments, so the fragment must be created here; with
     * the bare constructor getArguments() would return null.
     */
    public static TrucksSettlementItemFragment newInstance(int index) {
        TrucksSettlementItemFragment fragment = new TrucksSettlementItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trucks_settlement_item;
    }

    @Override
    protected SettlementListPresenter createPresenter() {
        return new SettlementListPresenter();
    }

    @Override
    public void initData() {
        super.initData();

        ImmersionBar mImmersionBar = immersionBar;
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        int index = getArguments().getInt("index");
        Log.e("trucks settlement == ", "" + index);
        switch (index) {
            // 根据标签页索引设置结算状态
            case 0:// 全部
                state = "";
                break;
            case 1:
                state = "6";
                break;
            case 2:
                state = "7";
                break;
            case 3:
                state = "8";
                break;
            case 4:
                state = "0";
                break;
            case 5:
                state = "2";
                break;
            case 6:
                state = "1";
                break;
            case 7:
                state = "3";
                break;

        }

        Log.e("trucks settlement state== ", "" + state);


        // 设置列表
        rvTrucksSettlement.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new TrucksSettlementAdapter(new ArrayList<>());
        // A tap on the row body opens the detail screen, while taps on the row's buttons go to the
        // child listener below.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openSettlementDetail(adapter, view, position);
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns early when ClickThrottle.isFastClick() is true, so no action runs for
                // that tap.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                SettlementBean bean = (SettlementBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvSubmit:// 提交申请
                        submitSettlement(bean.getId());
                        break;
                    case R.id.tvAgainSubmit:// 再次提交
                        // tvAgainSubmit and tvUndo both end in presenter.auditSettlement, passing
                        // 2 and 3 as the second argument, but tvUndo first asks for confirmation.
                        againSubmitSettlement(bean.getId(), 2);
                        break;
                    case R.id.tvPayment:// 去支付
                        showPaymentDialog(bean);
                        break;
                    case R.id.tvUndo:// 撤销申请
                        showUndoDialog(bean.getId(), 3);
                        break;
                    case R.id.tvWaterSingle:// 水单
                        // This button only shows a toast and sends no request.
                        CustomToast.showToastWithDuration(((Activity) getContext()), getString(R.string.wait_finish_hint), 1, "red");
                        break;
                    case R.id.tvAdjustWayPrice:// 调整运价
                        showAdjustFreightDialog(bean);
                        break;

                }
            }
        });

        rvTrucksSettlement.setAdapter(adapter);

        // Only tab 0 calls autoRefresh() during setup. The other tabs wait for setScreenData, a
        // pull gesture or a return from the detail page.
        if (index == 0) {
            smartRefresh.autoRefresh();
        }

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }
        });

    }

    /**
     * Stores the filter and reloads through the refresh header. A null filter is accepted because
     * loadData substitutes an empty one, but the views must already be bound.
     */
    public void setScreenData(ScreenDataBean screenData) {
        this.screenData = screenData;
        smartRefresh.autoRefresh();
    }

    public void loadData() {
        // setScreenData may store null, so the empty bean is rebuilt here before its getters are
        // read.
        if (screenData == null) {
            screenData = new ScreenDataBean();
        }
        // 加载结算列表
        presenter.loadSettlementList(pageIndex, pageSize, 1, state, screenData.getFromStationId(), screenData.getToStationId(), screenData.getCarNoOrShippingName(), screenData.getDriverName(), screenData.getMinAmount(), screenData.getMaxAmount(), screenData.getContactPeople());
    }

    // 打开结算单详情页面
    private void openSettlementDetail(BaseQuickAdapter adapter, View view, int position) {
        SettlementBean bean = (SettlementBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), TrucksSettlementDetailActivity.class);
        // The id travels as a String built by concatenation. Request code 1 is not checked,
        // because onActivityResult reloads on any return.
        intent.putExtra("id", "" + bean.getId());
        startActivityForResult(intent, 1);
    }

    // 提交申请
    public void submitSettlement(Integer id) {
        // Nothing else in this method closes the dialog. It is dismissed later in
        // showSettlementListMessage or onRequestError, and the request goes out through
        // presenter.cancelSettlement.
        showProgressDialog("\u52a0\u8f7d\u4e2d", true);
        presenter.cancelSettlement(id);
    }

    @Override
    public void showSettlementListMessage(String message) {
        // Ends the progress dialog shown by submitSettlement or againSubmitSettlement before
        // autoRefresh() is called.
        dismissProgressDialog();
        ToastUtils.showShort(message);
        smartRefresh.autoRefresh();
    }

    // 再次提交申请
    public void againSubmitSettlement(Integer id, int state) {
        showProgressDialog("\u52a0\u8f7d\u4e2d", true);
        presenter.auditSettlement(id, state);
    }

    // 显示调整运价dialog
    private void showAdjustFreightDialog(SettlementBean bean) {
        // A new dialog is built on each tap and replaces the field, with this fragment registered
        // as its adjust listener so that onAdjust receives the edited bean.
        adjustFreightDialog = new AdjustFreightDialog(getContext(), bean);
        adjustFreightDialog.setAdjustListener(this);
        adjustFreightDialog.show();
    }

    // 提交调整运费
    @Override
    public void onAdjust(SettlementBean bean) {
        showProgressDialog("\u52a0\u8f7d\u4e2d", false);
        // The id, total adjustment price and adjust type are all read from the bean handed back by
        // the dialog.
        presenter.adjustSettlement(bean.getId(), bean.getTotalAdjustmentPrice(), bean.getAdjustType());
    }

    @Override
    public void showSettlementEmpty() {
        dismissProgressDialog();
        // Dismisses the dialog kept by showAdjustFreightDialog. Only the latest one is reachable
        // through the field.
        adjustFreightDialog.dismiss();
        ToastUtils.showShort("\u8fd0\u4ef7\u4fe1\u606f\u4fee\u6539\u6210\u529f");
        smartRefresh.autoRefresh();
    }


    // 显示支付dialog
    public void showPaymentDialog(SettlementBean bean) {
        // A fresh dialog is built for each payment tap. This fragment is registered as its result
        // listener, and onPaymentSuccess refreshes the list.
        PaymentDialog dialog = new PaymentDialog(getContext(), bean);
        dialog.setPaymentListener(this);
        dialog.show();
    }

    public void showUndoDialog(Integer id, int state) {
        // The id and state parameters are captured by the button listener below and used only if
        // OK is pressed.
        IosCommentDialog dialog = new IosCommentDialog(getContext(), true, "\u662f\u5426\u64a4\u9500\u5f53\u524d\u7ed3\u7b97\u5355\uff0c\u64a4\u9500\u540e\u82e5\u9700\u8fdb\u884c\u7ed3\u7b97\uff0c\u9700\u91cd\u65b0\u53d1\u8d77", "\u5426", "\u662f", "\u63d0\u793a");

        dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
            @Override
            public void onButtonClick(IosCommentDialog dialog, View view) {
                // A press on any other button sends no request and shows no progress dialog.
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    showProgressDialog("\u52a0\u8f7d\u4e2d", false);
                    presenter.auditSettlement(id, state);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onPaymentSuccess() {
        // The list reloads through the refresh header, which resets pageIndex to 1 in onRefresh.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRequestError(Throwable e, int dataType) {
        dismissProgressDialog();
        // Only a failed load-more steps pageIndex back, so the next onLoadMore asks for the same
        // page again. For example, a failed page 3 leaves pageIndex at 2, and the next load-more
        // requests page 3 again. A failed refresh keeps pageIndex at 1.
        if (smartRefresh.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        // The error path makes the same finishRefresh() and finishLoadMore() calls as the success
        // path and also dismisses any progress dialog.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showSettlementList(HttpResultBean<List<SettlementBean>> bean) {
        // Both finish calls run before the rows are applied and end whichever of refresh or
        // load-more started this request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();

        // count is taken as the total number of rows across all pages, not the size of this page.
        int count = bean.getCount();

        List<SettlementBean> datas = bean.getDatas();
        // Page 1 goes through setList and later pages through addData, which is why every reload
        // resets pageIndex to 1 first.
        if (pageIndex == 1) {
            adapter.setList(datas);
        } else {
            adapter.addData(datas);
        }

        // Last-page check. With pageSize 5 and count 12, page 2 gives 10 < 12 and more can load,
        // while page 3 gives 15 >= 12 and calls finishLoadMoreWithNoMoreData(), as a count of
        // 0 does on page 1.
        if (pageIndex * pageSize >= count) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 on every return, whatever requestCode and resultCode are, and calls
        // loadData directly without showing the refresh header.
        pageIndex = 1;
        loadData();
    }

}

/*
 * Shows a wallet's bill log in a pull-to-refresh list with paging. initParams reads walletId and
 * sets up the adapter, and initData shows a progress dialog and loads page 1. The refresh layout's
 * listeners reset or advance pageNo before each load. The presenter answers through showBill or
 * onRequestError, and both dismiss the dialog and end the refresh and load-more animations. pageNo
 * is the one page cursor shared by refresh, load-more and these callbacks.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BillBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.presenter.BillPresenter;
import com.prinelia.df.datav.ui.adapt.BillAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.view.BillView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Wallet bills (播放记录 entry of SecurityIntroActivity, extra "walletId"). Page 1 replaces the
 * list, later pages are appended.
 */
public class BillListActivity extends BaseMVPActivity<BillPresenter> implements BillView, View.OnClickListener {

    private ImageView ivBack;
    private SmartRefreshLayout srlBill;
    private RecyclerView rvBill;
    private RelativeLayout rlNone;
    private BillAdapter adapter;
    private String walletId = "";
    /**
     * pageNo counts from 1, and each request asks for pageSize rows of that page.
     */
    int pageNo = 1, pageSize = 10;

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initParams() {
        walletId = getIntent().getStringExtra("walletId");
        if (walletId == null) {
            // A missing extra becomes an empty string, so the request still carries a value.
            walletId = "";
        }
        ivBack = findViewById(R.id.iv_back);
        srlBill = findViewById(R.id.srl_bill);
        rvBill = findViewById(R.id.rv_bill);
        rlNone = findViewById(R.id.rl_none);
        adapter = new BillAdapter(new ArrayList<BillBean.DatasBean>());
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        rvBill.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("播放记录");
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(this);
        srlBill.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadBills();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onRequestError steps it back if the load fails.
                pageNo++;
                loadBills();
            }
        });
    }

    @Override
    public void initData() {
        showProgressDialog("加载中", true);
        loadBills();
    }

    @Override
    public void initObserver() {

    }

    /**
     * Sends the current pageNo, and the callback that answers relies on pageNo still being the
     * page that was requested.
     */
    private void loadBills() {
        // walletId, start time, end time, page, page size (settle/datavShipWalletLog/get).
        presenter.loadBills(walletId, "", "", pageNo, pageSize);
    }

    @Override
    public void showBill(BillBean billBean) {
        dismissProgressDialog();
        srlBill.finishRefresh();
        srlBill.finishLoadMore();
        // Page 1, from the first load or a refresh, replaces the list and scrolls to the top. An
        // empty or null page shows the empty-state view instead.
        if (pageNo == 1) {
            if (billBean.getDatas() == null || billBean.getDatas().size() == 0) {
                rlNone.setVisibility(View.VISIBLE);
                adapter.setList(new ArrayList<BillBean.DatasBean>());
            } else {
                rlNone.setVisibility(View.GONE);
                adapter.setList(billBean.getDatas());
            }
            rvBill.scrollToPosition(0);
        } else if (billBean.getDatas() != null) {
            adapter.addData(billBean.getDatas());
        }
        // There is no more data once the loaded pages cover the total count. With page 2, size 10
        // and count 15, 20 >= 15, so load-more stops; with count 25 it stays enabled.
        srlBill.setNoMoreData(pageNo * pageSize >= billBean.getCount());
    }

    @Override
    public void onRequestError(Throwable e, int requestCode) {
        dismissProgressDialog();
        if (pageNo > 1) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again; page 1 stays at 1.
            pageNo--;
        }
        srlBill.finishRefresh();
        srlBill.finishLoadMore();
        // Duration 1 is Toast.LENGTH_LONG, so the error text is shown long.
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_titlebar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}

/*
 * Shows the take-orders for one goods entry as tabs, each tab a GoodsOrderFragment bound to the
 * goods id and a state code. initViews reads goodsId and isAssign from the intent and builds the
 * fragments. initObserver asks OrderPresenter for the per-state counts, and showHuoPanGoodsCount
 * writes them into the tab titles. Fragments can request a recount through onRefreshRequested,
 * which reloads the counts with the same goodsId.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.HuoPanOrderListBean;
import com.prinelia.df.datav.view.HuoPanOrderView;
import com.prinelia.df.datav.presenter.OrderPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.fragment.GoodsOrderFragment;

import java.util.ArrayList;

/**
 * 货盘
 */
public class OrderListActivity extends BaseMVPActivity<OrderPresenter> implements HuoPanOrderView, View.OnClickListener, GoodsOrderFragment.RefreshCallback {

    private ImageView backButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    /**
     * Tab titles used when isAssign is 1. Their order must match the state mapping in initViews
     * and the count mapping in showHuoPanGoodsCount.
     */
    private String[] tabTitles = {"待接单", "进行中", "已拒绝", "待确认", "待结算", "已完成"};
    /**
     * Titles used for any other isAssign value: the first tab reads 待审核 instead, and a seventh
     * tab, 已失效, is added.
     */
    private String[] reviewTabTitles = {"待审核", "进行中", "已拒绝", "待确认", "待结算", "已完成","已失效"};
    private String goodsId = "";
    /**
     * Defaults to 1 when the intent carries no isAssign extra; only the value 1 selects the
     * six-tab set.
     */
    private int isAssign = 1;


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    public void initObserver() {
        presenter.loadGoodsCount(goodsId);
    }

    @Override
    public void initViews() {
        // The extras are read here rather than in initParams, so goodsId is set before the
        // fragments below copy it into their arguments.
        goodsId = getIntent().getStringExtra("goodsId");
        isAssign = getIntent().getIntExtra("isAssign",1);
        if (StringUtils.isEmpty(goodsId)) {
            finish();
        }
        backButton = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        // Tab position i, counted from 1, maps to a state code in a different order: 1→1, 2→2,
        // 3→4, 4→3, 5→6, 6→5, 7→-1. For example, the third tab 已拒绝 gets state 4 and the fifth tab
        // 待结算 gets state 6.
        int j = isAssign==1?tabTitles.length:reviewTabTitles.length;
        for (int i = 1; i <= j; i++) {
            Bundle b = new Bundle();
            b.putString("goodsId", goodsId);
            if (i == 1 || i == 2) {
                b.putInt("state", i);
            } else if (i == 3) {
                b.putInt("state", 4);
            } else if (i == 4) {
                b.putInt("state", 3);
            } else if (i == 5) {
                b.putInt("state", 6);
            } else if (i == 6) {
                b.putInt("state", 5);
            }else if (i == 7) {
                b.putInt("state", -1);
            }
            Fragment f = new GoodsOrderFragment();
            f.setArguments(b);
            fragments.add(f);
        }
        // The same title array that decided the fragment count is passed here, so titles and
        // fragments have the same length.
        tabLayout.setViewPager(viewPager, isAssign==1?tabTitles:reviewTabTitles, this, fragments);

    }

    @Override
    public void showHuoPanOrders(HuoPanOrderListBean stringInfoBean) {

    }

    @Override
    public void initParams() {
    }


    @Override
    public void showHuoPanGoodsCount(GoodsCountBean goodsCount) {
        // Title index k gets the count for tab k, in the order waitOrders, processing, refused,
        // waitConfirm, pendingSettle, completed. The seven-tab set also shows the isDelete count
        // on 已失效. Each count is appended in brackets, e.g. 进行中(3).
        if (goodsCount != null && goodsCount.getDatas() != null) {
            if(isAssign==1) {
                tabLayout.getTitleView(0).setText(tabTitles[0] + "(" + goodsCount.getDatas().getWaitOrders() + ")");
                tabLayout.getTitleView(1).setText(tabTitles[1] + "(" + goodsCount.getDatas().getProcessing() + ")");
                tabLayout.getTitleView(2).setText(tabTitles[2] + "(" + goodsCount.getDatas().getRefused() + ")");
                tabLayout.getTitleView(3).setText(tabTitles[3] + "(" + goodsCount.getDatas().getWaitConfirm() + ")");
                tabLayout.getTitleView(4).setText(tabTitles[4] + "(" + goodsCount.getDatas().getPendingSettle() + ")");
                tabLayout.getTitleView(5).setText(tabTitles[5] + "(" + goodsCount.getDatas().getCompleted() + ")");
            }else {
                tabLayout.getTitleView(0).setText(reviewTabTitles[0] + "(" + goodsCount.getDatas().getWaitOrders() + ")");
                tabLayout.getTitleView(1).setText(reviewTabTitles[1] + "(" + goodsCount.getDatas().getProcessing() + ")");
                tabLayout.getTitleView(2).setText(reviewTabTitles[2] + "(" + goodsCount.getDatas().getRefused() + ")");
                tabLayout.getTitleView(3).setText(reviewTabTitles[3] + "(" + goodsCount.getDatas().getWaitConfirm() + ")");
                tabLayout.getTitleView(4).setText(reviewTabTitles[4] + "(" + goodsCount.getDatas().getPendingSettle() + ")");
                tabLayout.getTitleView(5).setText(reviewTabTitles[5] + "(" + goodsCount.getDatas().getCompleted() + ")");
                tabLayout.getTitleView(6).setText(reviewTabTitles[6] + "(" + goodsCount.getDatas().getIsDelete() + ")");
            }
        }
    }


    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        TextView tv = findViewById(R.id.tv_title);
        tv.setText("运单");

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onRefreshRequested() {
        // Called by a fragment through RefreshCallback; it reloads only the tab counts.
        presenter.loadGoodsCount(goodsId);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);

        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestError(Throwable e, int what) {
        // A failure only closes the progress dialog; the tab titles keep their last text and no
        // error is shown.
        dismissProgressDialog();

    }

}

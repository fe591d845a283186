/*
 * Shows the shipper's truck orders as seven swipeable tabs under one tab strip, with one
 * TrucksOrderItemFragment for each order status. initData builds the item fragments and the pager,
 * and the page listener keeps currentIndex on the visible tab. Filters arrive through
 * applyScreenData, are stored in screenData and handed to the current tab; when the user switches
 * tabs, the last stored filter is handed to the newly shown tab.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter2.TruckOrderListPresenter;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.ui.common.BaseFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class TrucksOrderFragment extends BaseMVPFragment<TruckOrderListPresenter> {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Each title's position becomes the index given to TrucksOrderItemFragment.newInstance, which
     * maps that index to a status code, so this order must match the switch in the item fragment.
     */
    private String[] tabTitles = {"全部", "待审核", "审核不通过", "已发布", "进行中", "已完成", "已过期"};
    private List<String> tabTitleList = new ArrayList();
    private List<Fragment> fragments = new ArrayList();
    private int currentIndex = 0;

    private ScreenDataBean screenData = new ScreenDataBean();

    @Override
    protected TruckOrderListPresenter createPresenter() {
        return new TruckOrderListPresenter();
    }

    /**
     * 接收筛选条件
     *
     * @param screenDataBean  筛选条件
     * @param screenChanged   筛选条件是否变动
     * @param featureReload   当前订单分页列表是否需要重新加载数据
     */
    public void applyScreenData(ScreenDataBean screenDataBean, boolean screenChanged, boolean featureReload) {
        this.screenData = screenDataBean;
        // Depends on initData having filled fragments, because the list is empty before that and
        // get throws. Only the visible tab receives the filter here; the other tabs pick it up
        // when selected.
        TrucksOrderItemFragment fragment = (TrucksOrderItemFragment) fragments.get(currentIndex);
        fragment.updateScreenData(screenDataBean, screenChanged, featureReload);
    }

    @Override
    public void initData() {
        super.initData();

        immersionBar.transparentStatusBar().statusBarDarkFont(true,0.2f).init();//沉浸式状态栏

        for (int i = 0; i < tabTitles.length; i++) {
            tabTitleList.add(tabTitles[i]);
            // Index i, which runs from 0 to 6 here, is stored in the fragment's arguments.
            TrucksOrderItemFragment fragment = TrucksOrderItemFragment.newInstance(i);
            fragments.add(fragment);
        }

        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, tabTitleList);
        viewpager.setAdapter(mAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                //左右切换Tab时，都要应用一下筛选条件
                TrucksOrderItemFragment fragment = (TrucksOrderItemFragment) fragments.get(i);
                // Passes changed as true and reload as false, so the item fragment stores the
                // filter and leaves the refresh to its own visibility handling.
                fragment.updateScreenData(screenData, true, false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        styleTabLayout(getContext(), tabLayout);
        // Called after the adapter is set because setupWithViewPager builds the tabs from the
        // pager's adapter.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trucks_order;
    }
}

/*
 * Hosts ten TrucksWayBillItemFragment tabs in a ViewPager and routes filter changes to the tab
 * being shown. initData builds one item fragment per title, each with its own index, and hands the
 * titles and fragments to BaseFragmentAdapter. currentIndex follows onPageSelected. setScreenData
 * and applyFilter both store the filter and forward it to the fragment at currentIndex, and a page
 * change hands the stored filter to the newly selected page.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter2.WayBillPresenter;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.ui.common.BaseFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>DES: 卡车运单主页面 </p>
 */

public class TrucksWayBillFragment extends BaseMVPFragment<WayBillPresenter> {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * There are ten titles, one per item fragment. Position i becomes that fragment's index
     * argument, so this order must match the index switch in TrucksWayBillItemFragment.
     */
    private String[] tabTitles = new String[]{
            "\u5168\u90e8", "\u5f85\u5ba1\u6838", "\u5f85\u53d1\u8f66", "\u8fd0\u8f93\u4e2d",
            "\u521d\u5ba1\u4e2d", "\u590d\u5ba1\u4e2d", "\u590d\u5ba1\u4e0d\u901a\u8fc7",
            "\u5f85\u9a8c\u6536", "\u5df2\u5b8c\u6210", "\u5df2\u64a4\u9500"
    };
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays 0 until onPageSelected runs, so filters go to the first tab before any page change.
     */
    private int currentIndex = 0; // 当前的fragment索引

    private ScreenDataBean screenData = new ScreenDataBean(); // 当前筛选条件

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trucks_way_bill;
    }

    @Override
    protected WayBillPresenter createPresenter() {
        return new WayBillPresenter();
    }

    /**
     * 设置筛选条件数据 (筛选后对结果进行赋值)
     */
    public void setScreenData(ScreenDataBean screenData) {
        this.screenData = screenData;
        // fragments is filled only in initData, so a call before that fails on get. The cast holds
        // because initData adds only TrucksWayBillItemFragment instances.
        TrucksWayBillItemFragment itemFragment = (TrucksWayBillItemFragment) fragments.get(currentIndex);
        itemFragment.applyScreenData(screenData);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar mImmersionBar = immersionBar;
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        // 准备tab数据
        for (int i = 0; i < tabTitles.length; i++) {
            titles.add(tabTitles[i]);
            fragments.add(TrucksWayBillItemFragment.newInstance(i));
        }

        // 设置适配器
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 滑动tab时将筛选信息进行赋值
                currentIndex = position;
                TrucksWayBillItemFragment itemFragment = (TrucksWayBillItemFragment) fragments.get(position);
                // Passing isFirstLoad true and isClickedBtn false only stores the filter, so the
                // item fragment's next visible dispatch takes its autoRefresh() branch.
                itemFragment.applyFilter(screenData, true, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        styleTabLayout(getContext(), tabLayout);
        tabLayout.setupWithViewPager(viewpager);

    }

    /**
     * Routes the same way as setScreenData but passes both flags on to the item fragment. There,
     * only isClickedBtn true calls autoRefresh() right away.
     */
    public void applyFilter(ScreenDataBean screenData, boolean isFirstLoad, boolean isClickedBtn) {
        this.screenData = screenData;
TrucksWayBillItemFragment itemFragment = (TrucksWayBillItemFragment) fragments.get(currentIndex);
        itemFragment.applyFilter(screenData, isFirstLoad, isClickedBtn);
    }
}

/*
 * Shows seven order tabs, one ShipsOrderItemFragment per title, created with its tab index, in a
 * ViewPager linked to a Material TabLayout. A shared filter bean is pushed to a child only when it
 * becomes current: refreshWithScreenData stores a new filter and applies it to the visible child,
 * and onPageSelected reapplies the stored one to each newly selected page.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter2.ShipperOrderAmountPresenter;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.ui.common.BaseFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class ShippingOrderFragment extends BaseMVPFragment<ShipperOrderAmountPresenter> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String[] tabTitles = new String[]{"全部", "待审核", "审核不通过", "已发布", "进行中", "已完成", "已过期"};
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int currentPage = 0;
    private ScreenDataBean screenData = new ScreenDataBean();

    @Override
    protected ShipperOrderAmountPresenter createPresenter() {
        return new ShipperOrderAmountPresenter();
    }


    /**
     * Needs initData to have run, otherwise fragments is empty and get throws
     * IndexOutOfBoundsException; pages not on screen pick up the new filter when next selected.
     */
    public void refreshWithScreenData(ScreenDataBean data, boolean showProgressDialog, boolean useDefaultBean) {
        screenData = data;
        ShipsOrderItemFragment fragment = (ShipsOrderItemFragment) fragments.get(currentPage);
        fragment.applyScreenData(data, showProgressDialog, useDefaultBean);
    }

    @Override
    public void initData() {
        super.initData();
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        // The title array fixes the tab count, and i is both the list index and the argument given
        // to the child, so page n always holds the child built with n.
        for (int i = 0; i < tabTitles.length; i++) {
            tabTitleList.add(tabTitles[i]);
            fragments.add(ShipsOrderItemFragment.newInstance(i));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, tabTitleList);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                ShipsOrderItemFragment fragment = (ShipsOrderItemFragment) fragments.get(currentPage);
                // Reapplies the stored filter with the first flag true and the second false,
                // unlike the caller-supplied flags in refreshWithScreenData.
                fragment.applyScreenData(screenData, true, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        styleTabLayout(getContext(), tabLayout);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ships_order;
    }

}

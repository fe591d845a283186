/*
 * Shows the shipper's way bills as tabs in a ViewPager, one ShippingWayBillItemFragment per status
 * title, with a linked TabLayout. It keeps one shared ScreenDataBean filter and passes it to
 * whichever page is current, either when the user switches tabs or when a caller supplies new
 * filter data. currentPage tracks the selected tab, so filter calls reach only the visible page.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter2.WayBillPresenter;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.ui.common.BaseFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class ShippingWayBillFragment extends BaseMVPFragment<WayBillPresenter> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * There are eleven titles. Each index i becomes both a tab label and
     * ShippingWayBillItemFragment.newInstance(i), and the item fragment's switch maps the same
     * index to its status code, so the order here must match that switch.
     */
    private String[] statusTitles = new String[]{"全部", "待确认", "待审核", "待起航", "运输中", "初审中", "复审中", "复审不通过", "待验收", "已完成", "已撤销"};
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Index into pageFragments of the selected tab. onPageSelected keeps it current, and it starts
     * at the first tab.
     */
    private int currentPage = 0;

    private ScreenDataBean screenData = new ScreenDataBean();

    @Override
    protected WayBillPresenter createPresenter() {
        return new WayBillPresenter();
    }

    /**
     * Stores the filter and hands it to the current page, which refreshes after a delay. The cast
     * relies on initData filling pageFragments only with ShippingWayBillItemFragment instances.
     */
    public void applyScreenData(ScreenDataBean bean) {
        this.screenData = bean;
        ((ShippingWayBillItemFragment) pageFragments.get(currentPage)).updateScreenData(screenData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trucks_way_bill;
    }

    @Override
    public void initData() {
        super.initData();

        immersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f)
                .init();

        for (int i = 0; i < statusTitles.length; i++) {
            titleList.add(statusTitles[i]);
            // Titles and pages are added in the same loop, so titleList and pageFragments always
            // have equal length and matching positions.
            pageFragments.add(ShippingWayBillItemFragment.newInstance(i));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), pageFragments, titleList);
        viewpager.setAdapter(adapter);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new page gets the latest filter with the changed flag set and no immediate
                // refresh, so its dispatchVisibility does the reload through autoRefresh.
                currentPage = position;
                ((ShippingWayBillItemFragment) pageFragments.get(position)).applyScreenData(screenData, true, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        styleTabLayout(getContext(), tabLayout);
        // Runs after setAdapter because the tabs are built from the adapter's pages and their
        // titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Works like applyScreenData, but the caller chooses the changed flag and whether the current
     * page refreshes now.
     */
    public void filterCurrentPage(ScreenDataBean screenData, boolean hasScreenChanged, boolean needRefresh) {
        this.screenData = screenData;
        ((ShippingWayBillItemFragment) pageFragments.get(currentPage)).applyScreenData(screenData, hasScreenChanged, needRefresh);
    }


}

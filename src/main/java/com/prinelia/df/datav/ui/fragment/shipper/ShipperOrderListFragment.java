/*
 * Hosts the shipper's order list as two pages, trucking at index 0 and shipping at index 1, kept
 * in step between a ShipInfoTabLayout and a ViewPager. initData sets up both child fragments and
 * the listeners, then asks the presenter for order counts; the counts are handled in
 * showShipperOrderAmount and written into the tab titles. The filter dialog is opened for result
 * with request code 1, and the returned ScreenDataBean is stored in screenData and passed to the
 * current page's fragment. Selecting another page resets the filter and pushes an empty one to
 * both pages. pageIndex decides which editor the release button opens.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter2.ShipperOrderAmountPresenter;
import com.prinelia.df.datav.view.ShipperOrderAmountView;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.ShipperOrderAmountData;
import com.prinelia.df.datav.ui.activity.shipper.ShipsOrderEditActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderEditActivity;
import com.prinelia.df.datav.ui.common.BaseFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.common.BillType;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.ScreenDialog;
import com.prinelia.df.datav.ui.customview.ShipInfoTabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 货主订单列表
 */

public class ShipperOrderListFragment extends BaseMVPFragment<ShipperOrderAmountPresenter> implements ShipperOrderAmountView {
    @BindView(R.id.sitl_content)
    ShipInfoTabLayout shipInfoTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Current ViewPager page, updated only in onPageSelected. It is 0 (trucking) until the first
     * page change, matching the adapter's first fragment.
     */
    private int pageIndex;
    /**
     * Sent to the filter dialog as "transport_mode" and set by the tab listener in initData.
     */
    private TransportType transportMode = TransportType.TRUCKS;//车船模式
    private TrucksOrderFragment trucksFragment;
    private ShippingOrderFragment shippingFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Current filter. It starts empty, is replaced by the dialog result, and is reset to a new
     * empty bean on every page change.
     */
    private ScreenDataBean screenData = new ScreenDataBean();//筛选数据

    @Override
    protected ShipperOrderAmountPresenter createPresenter() {
        return new ShipperOrderAmountPresenter();
    }

    //显示订单数量
    @Override
    public void showShipperOrderAmount(ShipperOrderAmountData data) {
        // When datas is null, the tab titles keep their previous text.
        if (data.getDatas() != null) {
            String carAmount = "";
            // Each count is compared as a BigDecimal built from its string form, and anything
            // above 9999 is shown as "9999+". For example, 10000 shows as 9999+ while 9999 stays
            // 9999.
            if (new BigDecimal("" + data.getDatas().getTruckAmount()).compareTo(new BigDecimal("9999")) > 0) {
                carAmount = "9999+";
            } else {
                carAmount = "" + data.getDatas().getTruckAmount();
            }
            shipInfoTabLayout.setTvTabOne("汽运(" + carAmount + ")");
            String shipAmount = "";
            if (new BigDecimal("" + data.getDatas().getShipAmount()).compareTo(new BigDecimal("9999")) > 0) {
                shipAmount = "9999+";
            } else {
                shipAmount = "" + data.getDatas().getShipAmount();
            }
            shipInfoTabLayout.setTvTabTwo("船运(" + shipAmount + ")");
        }
    }

    @Override
    public void onRequestError(Throwable throwable, int requestCode) {

    }

    @OnClick({R.id.tvScreen, R.id.btn_release_order})
    public void click(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvScreen:
                Intent intent = new Intent(getContext(), ScreenDialog.class);
                intent.putExtra("screen_dialog_type", BillType.ORDER_BILL);   //传入筛选弹框的类型
                intent.putExtra("transport_mode", transportMode);
                intent.putExtra("data", screenData);
                // Request code 1 is the value onActivityResult matches to read the chosen filter
                // back.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_release_order:
                //去发布汽运订单或者船运订单
                if (pageIndex == 0) {
                    startActivity(new Intent(getContext(), TrucksOrderEditActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ShipsOrderEditActivity.class));
                }


                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();

        // The list order makes page 0 trucking and page 1 shipping, which pageIndex, the tab
        // positions and onActivityResult all assume.
        fragments.add(trucksFragment = new TrucksOrderFragment());
        fragments.add(shippingFragment = new ShippingOrderFragment());
        shipInfoTabLayout.setShipInfoTabLayoutListener(new ShipInfoTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Position 0 maps to TRUCKS and any other position to SHIPPING; only positions 0
                // and 1 move the pager.
                transportMode = position == 0 ? TransportType.TRUCKS : TransportType.SHIPPING;
                switch (position) {
                    case 0:
                        viewpager.setCurrentItem(0);
                        break;
                    case 1:
                        viewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(baseFragmentAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionOffset, float positionOffsetPixels, int pageNum) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page discards the current filter and sends the new empty bean to
                // both child fragments with both flags false, so a filter does not carry over
                // between trucking and shipping.
                pageIndex = position;
                shipInfoTabLayout.selectTab(position);
                screenData = new ScreenDataBean();
                trucksFragment.applyScreenData(screenData, false, false);
                shippingFragment.refreshWithScreenData(screenData, false, false);
            }
        });
        // Order counts are requested once here; refreshOrders is public, so other code can request
        // them again.
        refreshOrders();
    }

    public void refreshOrders() {
        presenter.loadOrderAmount();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dialog that finishes without returning an Intent leaves the current filter unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The dialog's "data" extra replaces screenData and goes only to the visible
                // page's fragment, this time with both flags true.
                screenData = (ScreenDataBean) data.getSerializableExtra("data");
                if (pageIndex == 0) {
                    trucksFragment.applyScreenData(screenData, true, true);
                } else {
                    shippingFragment.refreshWithScreenData(screenData, true, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipper_order_list;
    }

}

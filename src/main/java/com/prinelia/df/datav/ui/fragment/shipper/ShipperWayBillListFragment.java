/*
 * Shows a two-page ViewPager, truck waybills on page 0 and shipping waybills on page 1, under a
 * custom tab layout whose labels carry counts, and keeps tab and page selection in step. initData
 * creates the two child lists, wires tab taps to page changes and page changes back to the tab,
 * then asks the presenter for both counts, which come back through showTip and showMessage2. A
 * filter bean is shared with the filter dialog: it is sent with request code 1, read back in
 * onActivityResult and handed to the list named by currentPage, while any page switch resets it to
 * an empty bean on both lists.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.StringView;
import com.prinelia.df.datav.presenter2.StringPresenter;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.ui.common.BaseFragmentAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.ui.common.BillType;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.ScreenDialog;
import com.prinelia.df.datav.ui.customview.ShipInfoTabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShipperWayBillListFragment extends BaseMVPFragment<StringPresenter> implements StringView {

    /**
     * Index of the visible page, written only in onPageSelected; its initial 0 matches the pager's
     * first page.
     */
    private int currentPage;
    @BindView(R.id.sitl_content)
    ShipInfoTabLayout shipInfoTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TransportType transportMode = TransportType.TRUCKS;
    private List<Fragment> fragments = new ArrayList<>();
    private TrucksWayBillFragment truckFragment;
    private ShippingWayBillFragment shippingFragment;
    private ScreenDataBean screenData = new ScreenDataBean();

    /**
     * Runs applyScreenData 300 ms later on the looper of the calling thread, since new Handler()
     * binds to that thread's Looper; the caller must be on a thread that has one.
     */
    public void applyScreenDataDelayed(final int page, final ScreenDataBean bean) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyScreenData(page, bean);
            }
        }, 300);

    }

    private void applyScreenData(int page, ScreenDataBean bean) {
        // Order matters: moving the pager to another page fires onPageSelected, which wipes the
        // filter on both lists, so the bean is stored and applied only after the switch.
        viewpager.setCurrentItem(page);
        screenData = bean;
        // Any page other than 0 goes to the shipping list.
        if (page == 0) {
            truckFragment.setScreenData(bean);
        } else {
            shippingFragment.applyScreenData(bean);
        }
    }


    @Override
    public void showMessage2(String msg) {
        // Counts above 9999 are shown as "9999+"; for example "12000" becomes "9999+" while "9999"
        // stays, as the test is strictly greater. A non-numeric msg makes the BigDecimal
        // constructor throw NumberFormatException.
        if (new BigDecimal(msg).compareTo(new BigDecimal("9999")) > 0) {
            msg = "9999+";
        }
        shipInfoTabLayout.setTvTabTwo("船运(" + msg + ")");
    }

    @Override
    public void onRequestError(Throwable throwable, int requestCode) {

    }

    @Override
    public void showTip(String msg) {
        if (new BigDecimal(msg).compareTo(new BigDecimal("9999")) > 0) {
            msg = "9999+";
        }
        shipInfoTabLayout.setTvTabOne("汽运(" + msg + ")");
    }

    @OnClick({R.id.tvScreen})
    public void click(View v) {
        if (v.getId() == R.id.tvScreen) {
            Intent intent = new Intent(getContext(), ScreenDialog.class);
            intent.putExtra("screen_dialog_type", BillType.WAY_BILL);
            // The mode sent to the dialog is the one last set by a tab tap in the listener below.
            intent.putExtra("transport_mode", transportMode);
            intent.putExtra("data", screenData);
            // Request code 1 is the only one onActivityResult acts on.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void initData() {
        super.initData();
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        // Adding the truck list first makes its index 0 and the shipping list 1, the numbering
        // that applyScreenData, onActivityResult and the tab listener rely on.
        fragments.add(truckFragment = new TrucksWayBillFragment());
        fragments.add(shippingFragment = new ShippingWayBillFragment());
        shipInfoTabLayout.setShipInfoTabLayoutListener(new ShipInfoTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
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
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Keeps the tab highlight in step when the user swipes rather than taps.
                shipInfoTabLayout.selectTab(position);
                // Switching pages clears the filter on both lists
                screenData = new ScreenDataBean();
                truckFragment.applyFilter(screenData, false, false);
                shippingFragment.filterCurrentPage(screenData, false, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadData();
    }

    @Override
    protected StringPresenter createPresenter() {
        return new StringPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_way_bill_list;
    }

    public void loadData() {
        presenter.loadStringSecondary();
        presenter.loadStringPrimary();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dialog closed without returning an intent leaves the current filter untouched;
        // resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                Log.e("truck way bill = ", "come here");
                screenData = (ScreenDataBean) data.getSerializableExtra("data");
                if (currentPage == 0) {
                    truckFragment.applyFilter(screenData, true, true);
                } else {
                    shippingFragment.filterCurrentPage(screenData, true, true);
                }
                break;
        }
    }
}

/*
 * Shows the shipper's home screen: a banner carousel, three settlement amounts, and per-status
 * counts for truck and ship orders and waybills. Data is requested through HomePresenter on every
 * onResume and on every pull-to-refresh. Banners are always requested, but billing is requested
 * only when MyApplication.userInfo is non-null; otherwise every counter is reset to "0" locally.
 * Results arrive in showBanners, showHomeBilling or onRequestError, and each of these ends the
 * refresh animation. The four menu entries send a logged-out user to LoginActivity, and otherwise
 * open their screen only after LoginChecker reports success.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BannerData;
import com.prinelia.df.datav.model.entity.HomeBillingData;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.view.BannerView;
import com.prinelia.df.datav.presenter2.HomePresenter;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShippingSettlementActivity;
import com.prinelia.df.datav.ui.activity.shipper.ShipsOrderEditActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksOrderEditActivity;
import com.prinelia.df.datav.ui.activity.shipper.TrucksSettlementActivity;
import com.prinelia.df.datav.ui.adapt.BannerIndexAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhpan.bannerview.BannerViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShipperHomeFragment extends BaseMVPFragment<HomePresenter> implements BannerView {
    /**
     * Pull-to-refresh container. Its onRefresh repeats the onResume loading, and every result
     * callback calls finishRefresh on it.
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.banner_view)
    BannerViewPager<BannerData> bannerViewPager;

    /**
     * The three settlement amount fields filled by showHomeBilling. Any value above 99999999.99 is
     * shown as the capped text "99999999+".
     */
    @BindView(R.id.tv_settlement_statistics_1)
    TextView tv_settlement_statistics_1;
    @BindView(R.id.tv_settlement_statistics_ing)
    TextView tv_settlement_statistics_ing;
    @BindView(R.id.tv_settlement_statistics_0)
    TextView tv_settlement_statistics_0;

    /**
     * Truck original-order counts, filled in this order from the Audit, Refused, Underway and
     * Completed getters.
     */
    @BindView(R.id.tv_order_car_01)
    TextView tv_order_car_01;
    @BindView(R.id.tv_order_car_02)
    TextView tv_order_car_02;
    @BindView(R.id.tv_order_car_03)
    TextView tv_order_car_03;
    @BindView(R.id.tv_order_car_04)
    TextView tv_order_car_04;

    /**
     * Eight truck waybill counts, filled in this order from the Unchecked, Unstart, Underway,
     * Check, Recheck, Refused, Accept and Completed getters.
     */
    @BindView(R.id.tv_yd_car_01)
    TextView tv_yd_car_01;
    @BindView(R.id.tv_yd_car_02)
    TextView tv_yd_car_02;
    @BindView(R.id.tv_yd_car_03)
    TextView tv_yd_car_03;
    @BindView(R.id.tv_yd_car_04)
    TextView tv_yd_car_04;
    @BindView(R.id.tv_yd_car_05)
    TextView tv_yd_car_05;
    @BindView(R.id.tv_yd_car_06)
    TextView tv_yd_car_06;
    @BindView(R.id.tv_yd_car_07)
    TextView tv_yd_car_07;
    @BindView(R.id.tv_yd_car_08)
    TextView tv_yd_car_08;

    /**
     * Ship original-order counts, filled in the same Audit, Refused, Underway, Completed order as
     * the truck ones.
     */
    @BindView(R.id.tv_order_ship_01)
    TextView tv_order_ship_01;
    @BindView(R.id.tv_order_ship_02)
    TextView tv_order_ship_02;
    @BindView(R.id.tv_order_ship_03)
    TextView tv_order_ship_03;
    @BindView(R.id.tv_order_ship_04)
    TextView tv_order_ship_04;

    /**
     * Eight ship waybill counts, filled in the same getter order as the truck waybill views.
     */
    @BindView(R.id.tv_yd_ship_01)
    TextView tv_yd_ship_01;
    @BindView(R.id.tv_yd_ship_02)
    TextView tv_yd_ship_02;
    @BindView(R.id.tv_yd_ship_03)
    TextView tv_yd_ship_03;
    @BindView(R.id.tv_yd_ship_04)
    TextView tv_yd_ship_04;
    @BindView(R.id.tv_yd_ship_05)
    TextView tv_yd_ship_05;
    @BindView(R.id.tv_yd_ship_06)
    TextView tv_yd_ship_06;
    @BindView(R.id.tv_yd_ship_07)
    TextView tv_yd_ship_07;
    @BindView(R.id.tv_yd_ship_08)
    TextView tv_yd_ship_08;


    /**
     * Backing list for the carousel. showBanners clears and refills this same instance before
     * re-creating the banner, so the carousel starts empty until the first usable banner response.
     */
    List<BannerData> banners=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipper_home;
    }

    /**
     * Sets up the status bar, banner styling and the refresh listener. The banner is first created
     * here from the still-empty banners list.
     */
    @Override
    public void initData() {
        super.initData();
        // setTitleBar pads the toolbar so its content sits below the status bar, which is made
        // transparent on the next lines.
        ImmersionBar.setTitleBar(this,findView(R.id.cl_toolbar));

        // immersionBar is inherited from the base class. The transparency and dark-font settings
        // take effect only through the init call that follows them.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();

        bannerViewPager=findView(R.id.banner_view);

        // All indicator settings are applied before the create call below, which builds the
        // carousel.
        bannerViewPager.setIndicatorMargin(0, 0, 0, 11);
        bannerViewPager.setIndicatorSliderRadius(7, 7);
        bannerViewPager.setIndicatorSliderGap( 14);
        bannerViewPager.setIndicatorSliderColor(getResources().getColor(R.color.color_73FFFFFF),getResources().getColor(R.color.color_FFFAFAFE));
        // setLifecycleRegistry lets the banner follow this fragment's lifecycle.
        bannerViewPager.setAdapter(new BannerIndexAdapter()).setLifecycleRegistry(getLifecycle()).create(banners);
        // Only refresh is used. Load-more is disabled, so the empty onLoadMore is never triggered.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same steps as onResume. In the logged-out branch no billing response will come,
                // so only the banner or error callback stops the refresh indicator.
                presenter.loadBanners();
                if(MyApplication.userInfo!=null){
                    presenter.loadHomeBilling();
                }else{
                    tv_settlement_statistics_1.setText("0");//已出账
                    tv_settlement_statistics_ing.setText("0");//正在结算
                    tv_settlement_statistics_0.setText("0");


                    tv_order_car_01.setText("0");//汽运原始单
                    tv_order_car_02.setText("0");
                    tv_order_car_03.setText("0");
                    tv_order_car_04.setText("0");

                    tv_yd_car_01.setText("0");//汽运运单
                    tv_yd_car_02.setText("0");
                    tv_yd_car_03.setText("0");
                    tv_yd_car_04.setText("0");
                    tv_yd_car_05.setText("0");
                    tv_yd_car_06.setText("0");
                    tv_yd_car_07.setText("0");
                    tv_yd_car_08.setText("0");


                    tv_order_ship_01.setText("0");//海运原始单
                    tv_order_ship_02.setText("0");
                    tv_order_ship_03.setText("0");
                    tv_order_ship_04.setText("0");

                    tv_yd_ship_01.setText("0");//海运运单
                    tv_yd_ship_02.setText("0");
                    tv_yd_ship_03.setText("0");
                    tv_yd_ship_04.setText("0");
                    tv_yd_ship_05.setText("0");
                    tv_yd_ship_06.setText("0");
                    tv_yd_ship_07.setText("0");
                    tv_yd_ship_08.setText("0");
                }

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Supplies the presenter that onResume and onRefresh use to start the banner and billing
     * requests.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * finishRefresh comes first, so the indicator stops even when the response is ignored. A null
     * response, null data or an empty list leaves the current banners untouched. Otherwise the
     * list is replaced by only the entries whose platform equals 2. Example: platforms [1, 2, 2]
     * leave two banners; platforms [1, 3] empty the list, and the carousel is re-created from an
     * empty list.
     */
    @Override
    public void showBanners(HttpResultBean<List<BannerData>> bannerList) {
        smartRefresh.finishRefresh();
        if (bannerList != null) {
            if (bannerList.getDatas() != null) {
                if (bannerList.getDatas().size() > 0) {
                    banners.clear();
                    for(int i=0;i<bannerList.getDatas().size();i++){
                        if(2==bannerList.getDatas().get(i).getPlatform()){
                            banners.add((bannerList.getDatas().get(i)));
                        }
                    }
                    // Rebuilds the carousel from the refilled list with a fresh adapter, so the
                    // pages match the filtered banners.
                    bannerViewPager.setAdapter(new BannerIndexAdapter()).setLifecycleRegistry(getLifecycle()).create(banners);
                }
            }
        }
    }

    /**
     * A failed request only ends the refresh animation. Every text view keeps its previous value.
     */
    @Override
    public void onRequestError(Throwable e, int code) {
        smartRefresh.finishRefresh();
    }

    /**
     * Two click guards apply here. The binding's debouncing listener filters first, then this
     * method returns early whenever ClickThrottle.isFastClick reports true.
     */
    @OnClick({R.id.ll_menu_01, R.id.ll_menu_02, R.id.ll_menu_03, R.id.ll_menu_04,R.id.cl_message})
    public void click(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_message:
                // The message entry only shows a string resource and does not navigate anywhere.
                showMessage(getResources().getString(R.string.wait_finish_hint));
                break;
            // All four menu cases follow one pattern. With no userInfo, LoginActivity opens
            // directly. Otherwise LoginChecker.check decides: the target opens only in onSuccess,
            // and onFailure does nothing here.
            case R.id.ll_menu_01:
                if(MyApplication.userInfo==null){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else{
                    LoginChecker.check(getContext(), new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent=new Intent(getContext(), TrucksOrderEditActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
                break;
            case R.id.ll_menu_02:
                if(MyApplication.userInfo==null){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else{
                    LoginChecker.check(getContext(), new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            // openActivity is inherited from the base class, whereas cases 01 and
                            // 03 build and start the Intent themselves.
                            openActivity(TrucksSettlementActivity.class);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }

                break;
            case R.id.ll_menu_03:
                if(MyApplication.userInfo==null){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else{
                    LoginChecker.check(getContext(), new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent=new Intent(getContext(), ShipsOrderEditActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
                break;
            case R.id.ll_menu_04:
                if(MyApplication.userInfo==null){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else{
                    LoginChecker.check(getContext(), new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            openActivity(ShippingSettlementActivity.class);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }

                break;
        }
    }


    /**
     * Ends the refresh. Then, only when both the response and getDatas are non-null, fills all 27
     * views: 3 amounts, then 4 and 8 truck counts, then 4 and 8 ship counts. When data is missing,
     * the previous values stay on screen.
     */
    @Override
    public void showHomeBilling(HomeBillingData homeBillingData) {
        smartRefresh.finishRefresh();
        if (homeBillingData != null) {
            if (homeBillingData.getDatas() != null) {
                // compareTo(...) > 0 means strictly greater. 100000000 therefore shows
                // "99999999+", while 99999999.99 itself is not greater and goes to
                // DecimalUtils.formatDecimal with 2 decimal places.
                if (new BigDecimal(homeBillingData.getDatas().getBalancedAmt()).compareTo(new BigDecimal("99999999.99"))>0){
                    tv_settlement_statistics_1.setText("99999999+");
                }else{
                    tv_settlement_statistics_1.setText(DecimalUtils.formatDecimal(homeBillingData.getDatas().getBalancedAmt(), 2));//已出账
                }
                if (new BigDecimal(homeBillingData.getDatas().getSettlementAmt()).compareTo(new BigDecimal("99999999.99"))>0){
                    tv_settlement_statistics_ing.setText("99999999+");
                }else{
                    tv_settlement_statistics_ing.setText(DecimalUtils.formatDecimal(homeBillingData.getDatas().getSettlementAmt(), 2));//正在结算
                }
                if (new BigDecimal(homeBillingData.getDatas().getUnbalancedAmt()).compareTo(new BigDecimal("99999999.99"))>0){
                    tv_settlement_statistics_0.setText("99999999+");
                }else{
                    tv_settlement_statistics_0.setText(DecimalUtils.formatDecimal(homeBillingData.getDatas().getUnbalancedAmt(), 2));
                }

                // Counts are turned into text by concatenating with "", with no formatting or cap,
                // unlike the amounts above.
                tv_order_car_01.setText(homeBillingData.getDatas().getTruckOriginalAudit()+"");//汽运原始单
                tv_order_car_02.setText(homeBillingData.getDatas().getTruckOriginalRefused()+"");
                tv_order_car_03.setText(homeBillingData.getDatas().getTruckOriginalUnderway()+"");
                tv_order_car_04.setText(homeBillingData.getDatas().getTruckOriginalCompleted()+"");

                tv_yd_car_01.setText(homeBillingData.getDatas().getTruckRoadUnchecked()+"");//汽运运单
                tv_yd_car_02.setText(homeBillingData.getDatas().getTruckRoadUnstart()+"");
                tv_yd_car_03.setText(homeBillingData.getDatas().getTruckRoadUnderway()+"");
                tv_yd_car_04.setText(homeBillingData.getDatas().getTruckRoadCheck()+"");
                tv_yd_car_05.setText(homeBillingData.getDatas().getTruckRoadRecheck()+"");
                tv_yd_car_06.setText(homeBillingData.getDatas().getTruckRoadRefused()+"");
                tv_yd_car_07.setText(homeBillingData.getDatas().getTruckRoadAccept()+"");
                tv_yd_car_08.setText(homeBillingData.getDatas().getTruckRoadCompleted()+"");

                tv_order_ship_01.setText(homeBillingData.getDatas().getShipOriginalAudit()+"");//海运原始单
                tv_order_ship_02.setText(homeBillingData.getDatas().getShipOriginalRefused()+"");
                tv_order_ship_03.setText(homeBillingData.getDatas().getShipOriginalUnderway()+"");
                tv_order_ship_04.setText(homeBillingData.getDatas().getShipOriginalCompleted()+"");

                tv_yd_ship_01.setText(homeBillingData.getDatas().getShipRoadUnchecked()+"");//海运运单
                tv_yd_ship_02.setText(homeBillingData.getDatas().getShipRoadUnstart()+"");
                tv_yd_ship_03.setText(homeBillingData.getDatas().getShipRoadUnderway()+"");
                tv_yd_ship_04.setText(homeBillingData.getDatas().getShipRoadCheck()+"");
                tv_yd_ship_05.setText(homeBillingData.getDatas().getShipRoadRecheck()+"");
                tv_yd_ship_06.setText(homeBillingData.getDatas().getShipRoadRefused()+"");
                tv_yd_ship_07.setText(homeBillingData.getDatas().getShipRoadAccept()+"");
                tv_yd_ship_08.setText(homeBillingData.getDatas().getShipRoadCompleted()+"");


            }
        }
    }
    /**
     * Runs each time the fragment comes back to the foreground, for example after LoginActivity
     * closes, so the userInfo check below sees the current login state.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadBanners();
        if(MyApplication.userInfo!=null){
            presenter.loadHomeBilling();
        }else{
            // Without a user no billing request is made, so every counter is reset to "0" here.
            // This block must be kept identical to the one in onRefresh, or the two paths will
            // show different values.
            tv_settlement_statistics_1.setText("0");//已出账
            tv_settlement_statistics_ing.setText("0");//正在结算
            tv_settlement_statistics_0.setText("0");


            tv_order_car_01.setText("0");//汽运原始单
            tv_order_car_02.setText("0");
            tv_order_car_03.setText("0");
            tv_order_car_04.setText("0");

            tv_yd_car_01.setText("0");//汽运运单
            tv_yd_car_02.setText("0");
            tv_yd_car_03.setText("0");
            tv_yd_car_04.setText("0");
            tv_yd_car_05.setText("0");
            tv_yd_car_06.setText("0");
            tv_yd_car_07.setText("0");
            tv_yd_car_08.setText("0");


            tv_order_ship_01.setText("0");//海运原始单
            tv_order_ship_02.setText("0");
            tv_order_ship_03.setText("0");
            tv_order_ship_04.setText("0");

            tv_yd_ship_01.setText("0");//海运运单
            tv_yd_ship_02.setText("0");
            tv_yd_ship_03.setText("0");
            tv_yd_ship_04.setText("0");
            tv_yd_ship_05.setText("0");
            tv_yd_ship_06.setText("0");
            tv_yd_ship_07.setText("0");
            tv_yd_ship_08.setText("0");
        }
    }

}

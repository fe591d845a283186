/*
 * Drives the app's home screen: it binds the layout's views once in initData, asks IndexPresenter
 * for the home data and the message count each time the fragment becomes visible, and renders the
 * replies through showIndex and showIntegerInfo. showIndex fills a vertically auto-scrolling goods
 * list, swaps between the order-summary card and its empty state, and rebuilds the banner. The
 * auto-scroll is an RxJava timer held in autoScrollDisposable; it is started by showIndex and
 * cancelled when the fragment is hidden or stopped. Clicks are throttled, then routed by view id
 * to login, detail screens, the back callback or a location-permission request.
 */
package com.prinelia.df.datav.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BannerData;
import com.prinelia.df.datav.model.entity.IndexBean;
import com.prinelia.df.datav.model.entity.IntegerInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.presenter.IndexPresenter;
import com.prinelia.df.datav.ui.activity.GoodHallActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.MyGoodsActivity;
import com.prinelia.df.datav.ui.activity.NewsCenterActivity;
import com.prinelia.df.datav.ui.activity.PublishOrderManagerActivity;
import com.prinelia.df.datav.ui.activity.ShipFindActivity;
import com.prinelia.df.datav.ui.activity.ShipHallActivity;
import com.prinelia.df.datav.ui.activity.security.SecurityIntroActivity;
import com.prinelia.df.datav.ui.adapt.BannerIndexAdapter;
import com.prinelia.df.datav.ui.adapt.GoodsScrollAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.AutoScrollRecyclerView;
import com.prinelia.df.datav.view.IndexView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class IndexFragment extends BaseMVPFragment<IndexPresenter> implements IndexView, View.OnClickListener {
    private ConstraintLayout messageLayout;//消息Layout
    /**
     * Unread-message badge; its text and visibility are set only by showIntegerInfo.
     */
    private TextView messageNumView;

    private ConstraintLayout backLayout;//返回Layout

    /**
     * Exactly one of these two layouts is visible after showIndex receives a card: the counts card
     * or its empty placeholder.
     */
    private ConstraintLayout myGoodsLayout;
    private ConstraintLayout myGoodsEmptyLayout;

    private ImageView arrowView;
    private ImageView publishView;

    private ImageView moreView;

    private LinearLayout goodsLayout;
    private LinearLayout shipLayout;
    private LinearLayout findShipLayout;
    private LinearLayout serviceLayout;

    private TextView publicProcessingNum;
    private TextView publicCompletedNum;
    private TextView publicClosureNum;
    private TextView assignProcessingNum;
    private TextView assignCompletedNum;


    private BannerViewPager<BannerData> bannerViewPager;


    private AutoScrollRecyclerView recyclerView;
    private GoodsScrollAdapter goodsAdapter;
    private LinearSmoothScroller smoothScroller;
    /**
     * The running auto-scroll timer; it is null or disposed when no scroll is active.
     */
    private Disposable autoScrollDisposable;

    /**
     * Supplied by the host through setOnBackListener; a null listener makes the back button do
     * nothing.
     */
    public OnBackListener onBackListener;

    /**
     * 取消自动滚动
     */
    private void cancelAutoScroll() {
        // Disposing and clearing the reference lets a later startAutoScroll begin a fresh timer;
        // calling this twice is harmless.
        if (autoScrollDisposable != null && !autoScrollDisposable.isDisposed()) {
            autoScrollDisposable.dispose();
            autoScrollDisposable = null;
        }
    }

    @Override
    public void showIntegerInfo(IntegerInfoBean data) {
        // A null bean, a null count or a count of zero or less hides the badge; INVISIBLE keeps
        // its layout space.
        if (data != null && data.getDatas() != null && data.getDatas() > 0) {
            messageNumView.setVisibility(View.VISIBLE);
            // Caps the badge text, so 150 shows "99+" while 42 shows "42".
            if (data.getDatas() > 99) {
                messageNumView.setText("99+");
            } else {
                messageNumView.setText(data.getDatas().toString());
            }
        } else {
            messageNumView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestError(Throwable e, int code) {
        CustomToast.showToastWithDuration(getActivity(), e.getMessage(), 1, "red");
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        // Every time the fragment becomes visible both requests are sent again, so the badge and
        // the home data are refreshed on each return to this tab.
        if (visible) {
            if(presenter != null){
                presenter.loadIndex();
                presenter.loadIntegerInfo();
            }
        } else {
            // Hiding the fragment stops the timer so it does not keep scrolling an unseen list.
            cancelAutoScroll();
        }
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }


    @Override
    public void showIndex(IndexBean data) {
        if (data != null && data.getDatas() != null) {
            // An empty list leaves the previous list and scroll state untouched.
            if (data.getDatas().getList().size() > 0) {
                // Resets to the top before replacing the data, because the restarted timer scrolls
                // again from position 0.
                recyclerView.scrollToPosition(0);
                goodsAdapter.setList(data.getDatas().getList());
                // Auto-scroll runs only when the list holds more than three items; with three or
                // fewer, the items are shown without scrolling.
                if (goodsAdapter.getData().size() > 3) {
                    startAutoScroll();
                }
            }

            if (data.getDatas().getCard() != null) {
                // With neither public nor assigned orders the empty placeholder replaces the
                // counts card; otherwise all five counts are written as plain numbers.
                if (!data.getDatas().getCard().getHasOrderPublic() && !data.getDatas().getCard().getHasOrderAssign()) {
                    myGoodsLayout.setVisibility(View.INVISIBLE);
                    myGoodsEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    myGoodsLayout.setVisibility(View.VISIBLE);
                    myGoodsEmptyLayout.setVisibility(View.INVISIBLE);
                    publicProcessingNum.setText(data.getDatas().getCard().getOrderPublicProcessing() + "");
                    publicCompletedNum.setText(data.getDatas().getCard().getOrderPublicCompleted() + "");
                    publicClosureNum.setText(data.getDatas().getCard().getOrderPublicIsDelete() + "");
                    assignProcessingNum.setText(data.getDatas().getCard().getOrderAssignProcessing() + "");
                    assignCompletedNum.setText(data.getDatas().getCard().getOrderAssignCompleted() + "");
                }
            }

            // The banner is rebuilt with a new adapter and tied to this fragment's lifecycle only
            // when there are banner items, so an empty list keeps the old banner.
            if (data.getDatas().getAppBanner() != null && data.getDatas().getAppBanner().size() > 0) {
                //刷新数据
                bannerViewPager.setAdapter(new BannerIndexAdapter());
                bannerViewPager.setLifecycleRegistry(getLifecycle());
                bannerViewPager.create(data.getDatas().getAppBanner());
            }
        }
    }

    public void setOnBackListener(OnBackListener onBackListener){
        this.onBackListener = onBackListener;
    }

    public void startAutoScroll() {
        // Any earlier timer is disposed so two timers never drive the same list.
        if (autoScrollDisposable != null && !autoScrollDisposable.isDisposed()) {
            autoScrollDisposable.dispose();
        }

        // Emits 0 after one second and then 1, 2, 3 at three-second intervals; each tick is
        // delivered on the main thread because it moves a view.
        autoScrollDisposable = Observable.interval(1, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick count is used as the target index, so the list advances one
                        // item per tick: item 0 at 1 s, item 1 at 4 s, item 2 at 7 s.
                        smoothScroller.setTargetPosition(aLong.intValue());
                        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Pads the toolbar by the status-bar height so it can be drawn under a transparent status
        // bar.
        ImmersionBar.setTitleBar(this, findView(R.id.rl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();

        messageLayout = findView(R.id.cl_message);
        messageNumView = findView(R.id.tv_message_num);

        backLayout = findView(R.id.cl_back);

        myGoodsLayout = findView(R.id.cl_my_goods);
        myGoodsEmptyLayout = findView(R.id.cl_my_goods_empty);

        arrowView = findView(R.id.iv_arrow);
        publishView = findView(R.id.iv_fabu);

        moreView = findView(R.id.iv_more);

        goodsLayout = findView(R.id.ll_goods);
        shipLayout = findView(R.id.ll_ship);
        findShipLayout = findView(R.id.ll_find_ship);
        serviceLayout = findView(R.id.ll_service);

        publicProcessingNum = findView(R.id.tv_goods_public_processing_num);
        publicCompletedNum = findView(R.id.tv_goods_public_completed_num);
        publicClosureNum = findView(R.id.tv_goods_public_closure_num);
        assignProcessingNum = findView(R.id.tv_goods_assign_processing_num);
        assignCompletedNum = findView(R.id.tv_goods_assign_completed_num);

        bannerViewPager = findView(R.id.banner_view);
        // Indicator styling for the banner; the two colors are used for the inactive and the
        // selected slider.
        bannerViewPager.setIndicatorMargin(0, 0, 50, 110);
        bannerViewPager.setIndicatorSliderRadius(6, 6);
        bannerViewPager.setIndicatorSliderGap(14);
        bannerViewPager.setIndicatorSliderColor(getResources().getColor(R.color.color_73FFFFFF), getResources().getColor(R.color.color_FFFAFAFE));

        recyclerView = findView(R.id.recyclerview);
        goodsAdapter = new GoodsScrollAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(goodsAdapter);
        // One scroller instance is reused for every tick; only its target position changes.
        smoothScroller = new LinearSmoothScroller(getHostContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target item's top with the top of the list, so each tick shows the
                // next item as the first row.
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at density 2 this gives 1.5 ms per pixel, so a
                // 100 px move takes about 150 ms on any screen density.
                return 3f / displayMetrics.density;
            }
        };

        messageLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);



        arrowView.setOnClickListener(this);
        publishView.setOnClickListener(this);

        moreView.setOnClickListener(this);

        goodsLayout.setOnClickListener(this);
        shipLayout.setOnClickListener(this);
        findShipLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
    }

    /**
     * Opens the ship-finding screen; the annotation tells PermissionsDispatcher that fine, coarse
     * and extra location commands must be granted first.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS})
    void openShipFind() {
        ShipFindActivity.start(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a screen this fragment started opens ship finding, whatever the
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            openShipFind();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before any navigation happens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cl_message:
                //点击消息
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    NewsCenterActivity.start(getHostContext());
                }
                break;
            case R.id.cl_back:
                if (onBackListener != null) {
                    onBackListener.onBack();
                }
                break;
            case R.id.iv_fabu:
                //点击发布
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Runs a second login check even when user info exists; only onSuccess opens
                    // the publish screen, and a failure does nothing here.
                    LoginChecker.check(getContext(), new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            PublishOrderManagerActivity.start(getContext());
                        }

                        @Override
                        public void onFailure() {

                        }
                    });

                }
                break;
            case R.id.iv_arrow:
                //点击查看我的货物
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyGoodsActivity.class));
                }
                break;
            // The "more" icon and the goods tile both open the goods hall.
            case R.id.iv_more:
            case R.id.ll_goods:
                //点击货物更多
                GoodHallActivity.start(getContext());
                break;
            case R.id.ll_ship:
                //点击船舶
                ShipHallActivity.start(getContext());
                break;
            case R.id.ll_find_ship:
                //调转页面权限检测
                LocationPermissionHelper.requestLocationPermission(this);
                break;
            case R.id.ll_service:
                //安保服务
                openActivity(SecurityIntroActivity.class);
                break;
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the helper together with the request code, so it can
        // decide whether to open ship finding.
        LocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment also cancels the timer, so no scroll ticks run while the screen is
        // in the background.
        cancelAutoScroll();
    }

    /**
     * Implemented by the host so the back button can leave the home screen.
     */
    public interface OnBackListener{
        void onBack();
    }
}

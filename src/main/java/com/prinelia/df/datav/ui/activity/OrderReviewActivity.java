/*
 * Shows an order taker's application for review: a map with markers and a bottom sheet with the
 * carrier's details, from which the order is approved or refused. The loading point comes in with
 * the launching intent. initViews asks the presenter for the taker's details, and
 * showTakeOrderInfo fills the sheet and places the taker marker. When the taker has an MMSI, it
 * then asks for the ship's position, which showShippingLoc plots, measures and reverse-geocodes.
 * Approve and refuse both go through presenter.loadStringInfo, and showShippingResult closes the
 * screen when the result comes back.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.util.GeoDistanceCalculator;
import com.prinelia.df.datav.view.ShippingLocView;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TakeOrderInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter2.ShipLocationPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives presenter results through ShippingLocView and reverse-geocoding results through
 * OnGeocodeSearchListener, all of them updating the same map and sheet.
 */
public class OrderReviewActivity extends BaseMVPActivity<ShipLocationPresenter> implements ShippingLocView, GeocodeSearch.OnGeocodeSearchListener{

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.clDistance)
    ConstraintLayout clDistance;
    @BindView(R.id.tvDistance)
    TextView tvDistance;

    @BindView(R.id.bottom_sheet)
    View bottom_sheet;
    private BottomSheetBehavior<View> bottomSheetBehavior;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvShips)
    TextView tvShips;
    @BindView(R.id.tvShipsLoc)
    TextView tvShipsLoc;
    @BindView(R.id.tvDun)
    TextView tvDun;
    @BindView(R.id.tvPic)
    TextView tvPic;
    @BindView(R.id.clShips)
    ConstraintLayout clShips;
    @BindView(R.id.clPic)
    ConstraintLayout clPic;

    private AMap aMap;//地图控制器对象
    /**
     * Replaced in initParams by the "originalOrderId" extra, and sent with every presenter
     * request.
     */
    private String originalOrderId = "";//订单编号
    /**
     * May be null when the intent carries no "startLatLng"; every use either checks it or goes
     * through fitCameraToPoints, which drops nulls.
     */
    private LatLng startLatLng;//起始装货经纬度
    private LatLng shipLatLng;//船位置
    /**
     * Set only in showTakeOrderInfo, before the ship position is requested, so showShippingLoc can
     * include it in the camera bounds.
     */
    private LatLng takeLatLng;//接单人位置
    /**
     * Stays null unless the taker is a shipowner with at least one picture, and that decides
     * whether tapping tvPic opens the viewer.
     */
    private List<String> shipPics;//货船图片
    /**
     * Created again on every showShippingLoc, with this activity as its listener.
     */
    GeocodeSearch geocodeSearch;

    @Override
    protected ShipLocationPresenter createPresenter() {
        return new ShipLocationPresenter();
    }

    @Override
    public void onRequestError(Throwable e, int type) {
        // Hides the progress dialog that approval shows, so a failed request does not leave the
        // screen blocked.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
        // For a failed request of type 2 the camera still centres on the loading point, so the map
        // is not left unpositioned.
        if(2 == type){
            List<LatLng> points = new ArrayList<LatLng>();
            points.add(startLatLng);
            fitCameraToPoints(points);
        }
    }

    @Override
    public void showShippingLoc(HttpResultBean<ShippingLocBean> data) {
        // getDatas() and getLoc() are used without checks, so this expects a response that has a
        // location.
        ShippingLocBean shippingLocBean = data.getDatas();
        shipLatLng = new LatLng(shippingLocBean.getLoc().getLat(), shippingLocBean.getLoc().getLng());
        // Adds a marker on every call and never removes old ones, so each response leaves one more
        // ship marker.
        addMarker(shipLatLng.latitude, shipLatLng.longitude, R.mipmap.chuan_icon);

        // Up to three points go into the list; a null start or taker point is dropped in
        // fitCameraToPoints, and the camera frames whatever remains.
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(startLatLng);
        points.add(shipLatLng);
        points.add(takeLatLng);
        fitCameraToPoints(points);

        //逆地理编码，坐标转地址
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Asks for the address within a radius of 200 around the ship, in AMap coordinates; the
        // answer comes back later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(shippingLocBean.getLoc().getLat(), shippingLocBean.getLoc().getLng()), 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

        // The distance row stays hidden without a loading point, because there is nothing to
        // measure from.
        if(startLatLng != null){
            clDistance.setVisibility(View.VISIBLE);
            // The result of distanceBetween is divided by 1000 and kept to 2 decimal places by
            // DecimalUtils.divide2, so a distance of 15000 gives 15 before the "km" suffix.
            tvDistance.setText(DecimalUtils.divide2(GeoDistanceCalculator.distanceBetween(new LatLng(startLatLng.latitude, startLatLng.longitude), shipLatLng) + "", "1000", 2) + "km");
        }
    }

    @Override
    public void showShippingResult(StringInfoBean data, int type) {
        // Only an approval (type 1) gets a toast, but the screen closes for a refusal too.
        if(1 == type){
            CustomToast.showToastWithDuration(this, "审核通过，静待承运人进行承运！", 1, "blue");
        }
        closeActivity();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result or address leaves the ship location text as it was; the result code i is
        // not checked.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            tvShipsLoc.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @OnClick({R.id.rl_back, R.id.tvRefuse, R.id.tvApproved, R.id.tvPic})
    public void click(View view){
        // Taps that come too quickly after the last one are dropped, on top of the debouncing done
        // by the view binding.
        if(ClickThrottle.isFastClick()){
            return;
        }
        switch (view.getId()){
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tvRefuse:
                {
                    // Refusing needs a second confirmation; only the dialog's OK button sends type
                    // 0, and no progress dialog is shown for it.
                    IosCommentDialog dialog = new IosCommentDialog(this,false,"您确定要拒绝订单吗？","取消","确定","提示");
                    dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(IosCommentDialog dialog, View view) {
                            switch (view.getId()){
                                case R.id.dialog_ios_bt_ok:
                                    presenter.loadStringInfo(originalOrderId, 0);
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            // Approval is sent at once as type 1, with a blocking progress dialog that
            // onRequestError hides on failure.
            case R.id.tvApproved:
                showProgressDialog("加载中", false);
                presenter.loadStringInfo(originalOrderId, 1);
                break;
            case R.id.tvPic:
                // With no pictures stored, the tap does nothing.
                if(shipPics != null && shipPics.size() > 0){
                    // The pictures are copied into a fresh ArrayList, so the extra does not carry
                    // the list object held by the bean.
                    ArrayList picUrls =new ArrayList();
                    for(int i = 0; i < shipPics.size(); i++){
                        picUrls.add(shipPics.get(i));
                    }
                    // The viewer receives the URLs under "image_urls" and opens at "image_index"
                    // 0, the first picture.
                    Intent intent = new Intent(this, LookImgActivity.class);
                    intent.putExtra("image_urls", picUrls);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_review;
    }

    @Override
    public void initParams() {
        originalOrderId = getIntent().getStringExtra("originalOrderId");
        startLatLng = getIntent().getParcelableExtra("startLatLng");
        // An empty or missing order id closes the screen, because every request needs it.
        if(com.blankj.utilcode.util.StringUtils.isEmpty(originalOrderId)){
            closeActivity();
        }

        ImmersionBar.setTitleBar(this, rlToolbar);
        immersionBar.transparentStatusBar();
        /*状态栏使用黑色字体*/
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("接单信息审核");
        tvTitle.setTextColor(getResources().getColor(R.color.black));

        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The listener only fires on touch, after bottomSheetBehavior has been assigned below, so
        // it never finds that field null.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Any touch on the map collapses the sheet so the map can be seen.
                if(BottomSheetBehavior.STATE_COLLAPSED != bottomSheetBehavior.getState()){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        // The loading point marker is drawn right away; the taker and ship markers wait for
        // network data.
        if(startLatLng != null){
            addMarker(startLatLng.latitude, startLatLng.longitude, R.mipmap.huo_icon);
        }
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // The sheet starts expanded, showing the details first.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void initViews() {
        // Starts the chain: the result arrives in showTakeOrderInfo, which may then request the
        // ship position.
        presenter.loadTakeOrderInfo(originalOrderId);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void showTakeOrderInfo(TakeOrderInfoBean data) {
        // An empty or null list leaves every field at its layout default, and the camera is not
        // moved.
        if(data.getDatas() != null && data.getDatas().size() > 0){
            // Only the first entry of the list is shown.
            TakeOrderInfoBean.TakeInfo takeInfo = data.getDatas().get(0).getTakeInfo();
            TakeOrderInfoBean.CarrierInfo carrierInfo = data.getDatas().get(0).getCarrierInfo();
            if(takeInfo != null){
                // The ship name and picture rows are shown only when isShipowner is 1; any other
                // value hides both.
                if(1 == takeInfo.getIsShipowner()){
                    clShips.setVisibility(View.VISIBLE);
                    clPic.setVisibility(View.VISIBLE);
                    tvShips.setText(StringUtils.safeText(takeInfo.getShipName()));
                    // With no pictures the label reads "no data" in a dark colour, and shipPics
                    // stays null, so tapping it does nothing.
                    if(takeInfo.getShipPic() == null || takeInfo.getShipPic().size() <= 0){
                        tvPic.setText("暂无数据");
                        tvPic.setTextColor(Color.parseColor("#DE000000"));
                    }else{
                        shipPics = takeInfo.getShipPic();
                    }
                }else{
                    clShips.setVisibility(View.GONE);
                    clPic.setVisibility(View.GONE);
                }
                tvLocation.setText(StringUtils.safeText(takeInfo.getLocation()));
                // takeLatLng must be set before loadShipLocation so that showShippingLoc can frame
                // it.
                takeLatLng = new LatLng(takeInfo.getLat(), takeInfo.getLng());
                addMarker(takeInfo.getLat(), takeInfo.getLng(), R.mipmap.ren_icon);
                // Without an MMSI there is no ship to look up, so the camera frames only the
                // loading point; otherwise showShippingLoc frames the start, ship and taker
                // points.
                if(com.blankj.utilcode.util.StringUtils.isEmpty(takeInfo.getMmsi())){
                    List<LatLng> points = new ArrayList<LatLng>();
                    points.add(startLatLng);
                    fitCameraToPoints(points);
                }else{
                    presenter.loadShipLocation(takeInfo.getMmsi());
                }
            }else{
                tvLocation.setText("暂无数据");
                tvShips.setText("暂无数据");
                tvPic.setText("暂无数据");
                tvPic.setTextColor(Color.parseColor("#DE000000"));
                List<LatLng> points = new ArrayList<LatLng>();
                points.add(startLatLng);
                fitCameraToPoints(points);
            }
            if(carrierInfo != null){
                tvName.setText(StringUtils.safeText(carrierInfo.getCompany()));
                tvPhone.setText(StringUtils.safeText(carrierInfo.getPhone()));
            }else{
                tvName.setText("暂无数据");
                tvPhone.setText("暂无数据");
            }
            tvDun.setText(StringUtils.safeText(data.getDatas().get(0).getAllocateWeight()));
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("接单信息审核");
        rlBack.setVisibility(View.VISIBLE);

        // Uses aMap, so this must run after initParams has read it from mapView.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(true);
        // The loading station address comes straight from the intent extra "fromStationAddress".
        tvAddress.setText(getIntent().getStringExtra("fromStationAddress"));
    }

    /**
     * Removes null entries from the caller's list in place, then positions the camera for however
     * many points are left.
     */
    private void fitCameraToPoints(List<LatLng> points){
        points.removeAll(Collections.singleton(null));
        // With no points left the camera is not moved.
        if(points.isEmpty()){
            return;
        }
        // A single point cannot form useful bounds, so the camera jumps there at zoom 13 without
        // animation.
        if(points.size() == 1){
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 13));
        }else{
            // For two or more points, for example the start and the taker, the camera animates to
            // the smallest box holding all of them, with 140 of padding around the edges.
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for(LatLng latLng : points){
                builder.include(latLng);
            }
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 140));
        }
    }

    /**
     * Decodes the icon resource into a new bitmap on every call and adds a marker that cannot be
     * dragged; markers are never removed.
     */
    public void addMarker(double lat, double lng, int res) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), res)));
        aMap.addMarker(markerOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    /*按返回键监听*/
    @Override
    public void onBackPressed() {
        // Leaving always asks first, both for the system back key and the toolbar arrow in click;
        // only "yes" closes the screen, and "no" keeps it open.
        CommonDialog.Builder b = new CommonDialog.Builder();
        b.setTitle("提示");
        b.setMessage("是否取消接单审核？");
        b.setPositiveText("是");
        b.setNegativeText("否");
        b.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String t) {
                        closeActivity();
                    }
                    @Override
                    public void onCancel() {

                    }
                });
        b.build().show(getSupportFragmentManager(), null);
    }
}

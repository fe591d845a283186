/*
 * Shows a waybill's route on an AMap map: markers for the start and end points, track lines
 * fetched through a TrackPresenter, and a marker for the truck's or ship's current position.
 * start() packs a title, a TransportType and a WayBillBean into the intent. initData() reads them,
 * places the two endpoint markers, fits the camera to them and, after a one-second timer, calls
 * playTrajectory() to send the presenter requests. The presenter answers through the
 * CarNowPositionView callbacks; each adds to the map and refits the camera, combining new points
 * with the endpoints held in trajectoryPoints. The activity lifecycle is forwarded to the MapView.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.CarNowPositionView;
import com.prinelia.df.datav.presenter2.TrackPresenter;
import com.prinelia.df.datav.model.entity.CarNowPositionBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.LatLngBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.common.TransportType;

import java.util.ArrayList;
import java.util.List;

public class WayBillTrajectoryActivity extends BaseMVPActivity<TrackPresenter> implements CarNowPositionView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Obtained from mapView in initData(). It stays unset when the waybill extra is missing,
     * because initData() returns before that point.
     */
    private AMap aMap;
    /**
     * 运输方式
     */
    private TransportType transportMode;
    private WayBillBean wayBillBean;
    /**
     * Holds only the start and end coordinates added in initData(). The position callbacks copy it
     * and append the live position, so they never change it.
     */
    private List<LatLng> trajectoryPoints = new ArrayList<>();

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initObserver() {

    }


    /**
     * 缩放地图
     * 可以根据轨迹点来最大程度显示轨迹
     *
     * @param trajectoryPoints 轨迹点
     */
    private void zoomToPoints(List<LatLng> trajectoryPoints) {
        // Builds the smallest bounds holding every point and animates the camera to them, using
        // 140 as padding so all points stay inside the visible edge. With start, end and a current
        // position passed in, the view covers all three.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : trajectoryPoints) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 140));
    }

    /**
     * The extras use the keys read back in initData(). TransportType and WayBillBean go in as
     * Serializable values, which is why initData() reads them with getSerializableExtra.
     */
    public static void start(Context context, String title, TransportType transportMode, WayBillBean wayBillBean) {
        Intent starter = new Intent(context, WayBillTrajectoryActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("transport_mode", transportMode);
        starter.putExtra("wayBillBean", wayBillBean);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        // The MapView needs onCreate with the inherited savedInstanceState before getMap() is
        // used. The lifecycle overrides below keep forwarding to it afterwards.
        mapView.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        transportMode = (TransportType) getIntent().getSerializableExtra("transport_mode");
        wayBillBean = (WayBillBean) getIntent().getSerializableExtra("wayBillBean");
        // Without a waybill there is nothing to draw, so the method stops after the toolbar setup.
        // A toast is shown, aMap stays unset and no request is made.
        if (wayBillBean == null) {
            CustomToast.showToast(this, "数据不能为空", "blue");
            return;
        }
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // setAllGesturesEnabled(false) must come before the two calls that turn zoom and scroll
        // back on, or it would switch them off again. Rotate and tilt stay disabled.
        uiSettings.setZoomControlsEnabled(false);
        // 屏蔽手势
        uiSettings.setAllGesturesEnabled(false);
        // 开启手势缩放
        uiSettings.setZoomGesturesEnabled(true);
        // 允许地图滑动手势
        uiSettings.setScrollGesturesEnabled(true);
        // The from and to positions arrive as JSON text, parsed into LatLngBean objects. Their lat
        // and lng supply both the endpoint markers and the first two trajectory points.
        LatLngBean startPoint = new Gson().fromJson(wayBillBean.getFromPositionMsg(), LatLngBean.class);
        LatLngBean endPoint = new Gson().fromJson(wayBillBean.getToPositionMsg(), LatLngBean.class);
        addMarker(startPoint.getLat(), startPoint.getLng(), R.mipmap.qidian);
        addMarker(endPoint.getLat(), endPoint.getLng(), R.mipmap.zhongdian);
        //轨迹点
        trajectoryPoints.add(new LatLng(startPoint.getLat(), startPoint.getLng()));
        trajectoryPoints.add(new LatLng(endPoint.getLat(), endPoint.getLng()));
        //缩放地图
        zoomToPoints(trajectoryPoints);
        // The dialog stays up until showStatus5Result, showCarNowPosition or onRequestError
        // dismisses it.
        showProgressDialog("请求中", false);
        // 一秒后加载轨迹数据
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            // With both times at 1000 ms the tick does nothing. Only onFinish matters: about a
            // second after start it calls playTrajectory on the thread that started the timer.
            @Override
            public void onFinish() {
                playTrajectory();
            }
        }.start();
    }

    /**
     * Decodes the drawable resource into a new Bitmap on every call and uses it as the icon of a
     * non-draggable marker. aMap must already be set, so this only works after initData() got past
     * the waybill check.
     */
    public void addMarker(double lat, double lon, int res) {
        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.draggable(false);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        aMap.addMarker(options);
    }

    /**
     * Only the back area is routed here; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.rl_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waybill_trajectory;
    }

    @Override
    protected TrackPresenter createPresenter() {
        return new TrackPresenter();
    }

    /**
     * Always requests the track with the flag false first. A SHIPPING waybill then requests the
     * current position by getMmsi(). A TRUCKS waybill requests the track again with the flag true,
     * then the current position by getLpName(). Any other transport type gets only the first
     * request.
     */
    public void playTrajectory() {
        presenter.loadTrack(transportMode, false, wayBillBean);
        switch (transportMode) {
            case SHIPPING:
                presenter.loadShippingPosition(wayBillBean.getMmsi());
                break;
            case TRUCKS:
                presenter.loadTrack(transportMode, true, wayBillBean);
                presenter.loadCarPosition(wayBillBean.getLpName());
                break;
        }
    }

    @Override
    public void showStatus5Result(Status5InfoBean status5InfoBean, boolean isPoint2) {
        dismissProgressDialog();
        if (status5InfoBean.getDatas() != null && status5InfoBean.getDatas().size() > 0) {
            List<LatLng> points = new ArrayList<>();
            for (Status5InfoBean.DatasDTO item : status5InfoBean.getDatas()) {
                points.add(new LatLng(item.getLoc().getY(), item.getLoc().getX()));
            }
            if (isPoint2) {
                BitmapDescriptor texture = BitmapDescriptorFactory.fromResource(R.mipmap.ic_phone_trajectory);
                aMap.addPolyline(new PolylineOptions().setCustomTexture(texture).addAll(points).width(10));
            } else {
                BitmapDescriptor texture = BitmapDescriptorFactory.fromResource(R.mipmap.juxing);
                aMap.addPolyline(new PolylineOptions().setCustomTexture(texture).addAll(points).width(10));
            }
            zoomToPoints(points);
        }
    }


    /**
     * Each lifecycle override calls the activity's super method and then the matching MapView
     * method, which the map view relies on to manage its rendering and state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Adds the ship marker and refits the camera to the start, end and ship position together.
     * trajectoryPoints is copied into a new list, so it still holds only the two endpoints.
     */
    @Override
    public void showShippingLocResult(HttpResultBean<ShippingLocBean> shippingLocBeanHttpResultBean) {
        ShippingLocBean shippingLocBean = shippingLocBeanHttpResultBean.getDatas();
        addMarker(shippingLocBean.getLoc().getLat(), shippingLocBean.getLoc().getLng(), R.mipmap.ic_shipping_position);
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.addAll(trajectoryPoints);
        latLngs.add(new LatLng(shippingLocBean.getLoc().getLat(), shippingLocBean.getLoc().getLng()));
        zoomToPoints(latLngs);
    }


    /**
     * Works like the ship case but for the truck's current position, using the car icon. It also
     * dismisses the progress dialog.
     */
    @Override
    public void showCarNowPosition(CarNowPositionBean carNowPositionBean) {
        dismissProgressDialog();
        CarNowPositionBean.DatasBean datasBean = carNowPositionBean.getDatas();
        double lat = datasBean.getLat();
        double log = datasBean.getLon();
        addMarker(lat, log, R.mipmap.ic_current_car);
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.addAll(trajectoryPoints);
        latLngs.add(new LatLng(lat, log));
        zoomToPoints(latLngs);
    }

    /**
     * Shows the error text in a red toast only when there is a message, but dismisses the dialog
     * either way, so a failed request does not leave it on screen.
     */
    @Override
    public void onRequestError(Throwable t, int code) {
        if (!TextUtils.isEmpty(t.getMessage())) {
            CustomToast.showToastWithDuration(this, t.getMessage(), 0, "red");
        }
        dismissProgressDialog();
    }
}

/*
 * Shows ships on an AMap map, with markers whose style depends on the zoom level, and marks the
 * device's own position. onResume reads the logged-in user from MyApplication and asks
 * HomePresenter for a page of ships. The results come back through the ProfileCallback methods,
 * which cache them in homePageInfo and redraw the markers. The camera callbacks keep zoomLevel
 * current, and switchMarkerStyle swaps between per-type ship icons and status dots when the zoom
 * crosses 12. The binding is created in onCreateView, the presenter and map are wired in
 * onViewCreated, and the binding is set to null in onDestroy, so every map call depends on that
 * lifecycle order. Marker taps and search results open MyShipDetailActivity with the ship id.
 */
package com.prinelia.df.datav.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomePresenter;
import com.prinelia.df.datav.mvp.view.ProfileCallback;
import com.prinelia.df.datav.databinding.FragmentHomeBinding;
import com.google.gson.Gson;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.SearchActivity;
import com.prinelia.df.datav.ui.common.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Registers itself as the listener for weather, popup, presenter, location, marker, camera and
 * pull-to-refresh events, so all of these callbacks share the fields below.
 */
public class HomeFragment  extends BaseFragment  implements WeatherSearch.OnWeatherSearchListener,
        PopupMenu.OnDismissListener, ProfileCallback, LocationSource,
        AMapLocationListener,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, OnRefreshListener, OnLoadMoreListener {

    private View rootView2 ;  // 主 View
    private FragmentHomeBinding binding; // Binding 实例
    public HomePresenter presenter;

    private ImageView  centerButton;
    private ImageView zoomOutButton;
    private ImageView zoomInButton;
    private ImageView myLocationButton;
    private RelativeLayout topLayout;
    private TextView titleView;
    private RelativeLayout searchLayout;

    /**
     * Page number sent with pageSize to loadVoyageDetail; onRefresh resets it to 1.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    /**
     * Last non-empty result; redrawMarkers and switchMarkerStyle redraw from it, so while it is
     * null there is nothing to redraw.
     */
    private HomePageInfoBean homePageInfo;

    /**
     * Center used for the own-position marker and the recenter buttons; each successful location
     * fix overwrites both values.
     */
    private double latitude = 39.97729;
    private double longitude = 39.97729;

    private AMap map;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMapOptions mapOptions;
    private UiSettings uiSettings;
    /**
     * The first onCameraChangeFinish only records the zoom and does not redraw markers.
     */
    private boolean skipNextCameraChange = true;

    /**
     * Checked as a set by hasPermissions; if any one is missing, the buttons request all three
     * with request code 100.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    /**
     * Id of the last ship opened from the map, where 0 means none; tapping the same ship again
     * redraws instead of reopening it.
     */
    public int selectedShipId = 0;
    /**
     * Records which marker style is on the map so switchMarkerStyle can skip redundant redraws;
     * each map.clear plus addShipMarkers pair must update it.
     */
    boolean showingLargeMarkers =false;
    /**
     * Starts above the threshold of 12, so data drawn before the first camera event uses the large
     * style.
     */
    float zoomLevel = 13;
    /**
     * Query parameters passed in a fixed order to loadVoyageDetail; the user-related ones are
     * filled in onResume.
     */
    String filterType="all";
    String keyword="";
    String area="";
    String userId="";
    String tenantId="";
    String roleId="";
    String phone="";
    /**
     * Needs a non-null binding, which is why it runs from onViewCreated. It turns off the default
     * zoom controls, rotation and tilt, then wires the custom buttons.
     */
    private void initMap() {

        map = binding.map.getMap();
        uiSettings = map.getUiSettings();

        uiSettings.setZoomControlsEnabled(false);// 关闭默认缩放按钮

        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);

        // 禁用旋转和倾斜手势
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        zoomInButton = binding.getRoot().findViewById(R.id.iv_jia);
        zoomOutButton = binding.getRoot().findViewById(R.id.iv_jian);
        centerButton = binding.getRoot().findViewById(R.id.iv_to_center);
        myLocationButton = binding.getRoot().findViewById(R.id.iv_to_my);

        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hasPermissions returns true when at least one permission is not granted, so this
                // branch requests them. Otherwise redrawMarkers runs first because it may call
                // map.clear, and the own-position marker added next would otherwise be wiped.
                if (hasPermissions(locationPermissions)) {
                    ActivityCompat.requestPermissions(getActivity(), locationPermissions, 100);
                }else{
                    redrawMarkers();

                    // 设置地图中心
                    LatLng latLng = new LatLng(  latitude,longitude);
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13 ));
                    MarkerOptions options = new MarkerOptions();
                    options.position(latLng);
                    options.draggable(false);
                    options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.my_dian)));
                    map.addMarker(options);
                    // Clears the selection, so the next tap on any ship opens its detail page.
                    selectedShipId = 0;
                }
            }
        });
        // Behaves the same as the my-location button: it requests permissions, or redraws and
        // recenters on the stored coordinates at zoom 13.
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasPermissions(locationPermissions)) {
                    ActivityCompat.requestPermissions(getActivity(), locationPermissions, 100);
                }else{
                    redrawMarkers();
                    // 设置地图中心
                    LatLng latLng = new LatLng(  latitude,longitude);
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13 ));
                    MarkerOptions options = new MarkerOptions();
                    options.position(latLng);
                    options.draggable(false);
                    options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.my_dian)));
                    map.addMarker(options);
                    selectedShipId = 0;
                }

            }
        });
        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom in animates over 1000 ms and zoom out jumps at once. Both end in
                // onCameraChangeFinish, which may switch the marker style.
                map.animateCamera(CameraUpdateFactory.zoomIn(),1000,null);
            }
        });

        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.moveCamera(CameraUpdateFactory.zoomOut());
            }
        });

        binding.ivCloseWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llWarn.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 已授予定位权限时初始化定位
     */
    private void checkLocationPermission() {
        // Starts location only when hasPermissions returns false, meaning all permissions are
        // granted; when any is missing, nothing happens here.
        if (hasPermissions(locationPermissions)) {
        } else {
            initLocation();
        }
    }

    /**
     * Callers clear the map first; this adds the own-position marker, then one marker per ship.
     * Null data cancels the pending request and resets the style flag instead. Ships without both
     * coordinates are skipped.
     */
    private void addShipMarkers(HomePageInfoBean homePageInfo,String type){
        if(homePageInfo==null){
            cancelRequest();
            showingLargeMarkers = false;
            return;
        }


        LatLng latLng = new LatLng(  latitude,longitude);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.my_dian)));
        map.addMarker(options);

        for (HomePageInfoBean.DatasBean ship:homePageInfo.getDatas()) {

            MarkerOptions options2 = new MarkerOptions();
            if(ship.getLng()==null || ship.getLat()==null ){
                continue;
            }
            LatLng latLng2 = new LatLng(ship.getLat(), ship.getLng());
            if(ship.getDirection()!=null ){
                // Direction is negated before it is applied as the marker angle; a value that does
                // not parse as a float throws NumberFormatException.
                options2.rotateAngle(-Float.parseFloat(ship.getDirection().toString()));
            }
            options2.position(latLng2);
            options2.draggable(false);
            if(type.equals("large")){
                // Large style starts from a default icon and then picks by shipType 1 to 4 and
                // terminalStatus. Status 0 gives the red variant and 1 the normal one; for
                // example, shipType 2 with status 0 gives shape_bo_red. Other values keep the
                // default.
                options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dj)));
                if(ship.getShipType()!=null && ship.getTerminalStatus()!=null){
                    if(ship.getShipType()==1){
                        if(ship.getTerminalStatus()==0){
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_tc_red)));
                        } else if (ship.getTerminalStatus()==1) {
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_tc)));
                        }
                    } else if (ship.getShipType()==2) {
                        if(ship.getTerminalStatus()==0){
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_bo_red)));
                        } else if (ship.getTerminalStatus()==1) {
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_bo)));
                        }
                    } else if (ship.getShipType()==3) {
                        if(ship.getTerminalStatus()==0){
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dj_red)));
                        } else if (ship.getTerminalStatus()==1) {
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dj)));
                        }
                    } else if (ship.getShipType()==4) {
                        if(ship.getTerminalStatus()==0){
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dt_red)));
                        } else if (ship.getTerminalStatus()==1) {
                            options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dt)));
                        }
                    }
                }
            }else{
                // Small style uses a red dot for status 0 and a green dot for status 1; a null or
                // other status leaves the SDK's default marker icon.
                if(ship.getTerminalStatus()!=null ){
                    if(ship.getTerminalStatus()==0){
                        options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dian_red)));
                    } else if (ship.getTerminalStatus()==1) {
                        options2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dian_green)));
                    }
                }
            }
            options2.setFlat(true);
            Marker localMarker = map.addMarker(options2);
            // Attaches the ship so onMarkerClick can recover it. The own-position marker has no
            // object attached, which sends it down the null branch there.
            localMarker.setObject(ship);
        }
        dismissProgressDialog();
    }

    /**
     * Hides the warning banner, and for ships where isBelong is not 1 leaves it hidden. Otherwise
     * the banner stays hidden only when both a camera number and a GPS id exist. For example, a
     * camera but no gpsId shows the GPS-only text.
     */
    private void updateShipInfo(HomePageInfoBean.DatasBean ship){
        binding.llWarn.setVisibility(View.GONE);
        if(ship.getIsBelong()!=1){
            return;
        }

        // A ship counts as having cameras if any one of the left, right or center camera numbers
        // is set.
        Boolean cameraHasData = ship.getLeftCameraNo()!=null || ship.getRightCameraNo()!=null || ship.getCenterCameraNo()!=null;
        Boolean gpsHasData =   ship.getGpsId()!=null ;

        if(cameraHasData && gpsHasData){
            binding.llWarn.setVisibility(View.GONE);
        }else{
            binding.llWarn.setVisibility(View.VISIBLE);
        }

        if(!cameraHasData && !gpsHasData){
            binding.tvWarn.setText("该船舶暂无GPS和监控" + "，可联系客服在"+"7"+
                    "个工作日内免费上门安装，咨询电话：13900000000");
        } else if (!cameraHasData) {
            binding.tvWarn.setText("该船舶暂无监控" + "，可联系客服在"+"7"+
                    "个工作日内免费上门安装，咨询电话：13900000000");
        } else if (!gpsHasData) {
            binding.tvWarn.setText("该船舶暂无GPS" + "，可联系客服在"+"7"+
                    "个工作日内免费上门安装，咨询电话：13900000000");
        }
    }

    /**
     * Threshold is strictly greater than 12: zoom 12.0 selects small and 12.5 selects large. The
     * map is redrawn only when the target style differs from showingLargeMarkers, and any pending
     * request is cancelled before clearing.
     */
    private void switchMarkerStyle() {
        if (zoomLevel > 12 ) { // 放大时大样式
            if (showingLargeMarkers) { // 如果已经是目标样式则跳过
                return;
            }
            cancelRequest();
            map.clear();
            addShipMarkers(homePageInfo,"large");
            showingLargeMarkers = true;
        } else { // 缩小时小样式
            if (!showingLargeMarkers) { // 如果已经是目标样式则跳过
                return;
            }
            cancelRequest();
            map.clear();
            addShipMarkers(homePageInfo,"small");
            showingLargeMarkers = false;
        }
    }

    /**
     * Zooms to level 20 on the ship and adds a frame marker on top of the existing markers without
     * clearing them. Without coordinates it moves to a fixed fallback point and adds no marker.
     * The warning banner is refreshed first through updateShipInfo.
     */
    private void moveToShip(HomePageInfoBean.DatasBean  ship){
        dismissProgressDialog();
        updateShipInfo(ship);
        if(ship.getLat()!=null && ship.getLng()!=null ){
            MarkerOptions options = new MarkerOptions();
            LatLng latLng = new LatLng (ship.getLat(),ship.getLng());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20 ));
            if(ship.getDirection()!=null ){
                options.rotateAngle(-Float.parseFloat(ship.getDirection().toString()));
            }
            options.position(latLng);
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kuang)));
            map.addMarker(options);
        }else{
            LatLng latLng = new LatLng (35.540056,121.886663);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20 ));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews2() {
        // 使用 findViewById 获取视图
        LinearLayout rlSee = binding.getRoot().findViewById(R.id.rl_see);
        RelativeLayout rlWeather = binding.getRoot().findViewById(R.id.rl_weather);
        LinearLayout rlCapture = binding.getRoot().findViewById(R.id.rl_capture);
        ImageView ivTrack = binding.getRoot().findViewById(R.id.iv_track);
        TextView tvUpdateTime = binding.getRoot().findViewById(R.id.tv_update_time);
        ImageView ivHomeLight = binding.getRoot().findViewById(R.id.iv_home_light);
        ImageView ivHomeGps = binding.getRoot().findViewById(R.id.iv_home_gps);
        ImageView ivShare = binding.getRoot().findViewById(R.id.iv_share);
        ImageView ivWeather = binding.getRoot().findViewById(R.id.iv_weather);
        TextView tvWeather = binding.getRoot().findViewById(R.id.tv_weather);
        TextView tvHomeLocation = binding.getRoot().findViewById(R.id.tv_home_location);
        TextView tvHoneUserName = binding.getRoot().findViewById(R.id.tv_hone_user_name);
        TextView tvCd = binding.getRoot().findViewById(R.id.tv_cd);
        TextView tvShipper = binding.getRoot().findViewById(R.id.tv_shipper);
        TextView tvState = binding.getRoot().findViewById(R.id.tv_state);
        TextView tvCamera1 = binding.getRoot().findViewById(R.id.tv_camera1);
        TextView tvCamera2 = binding.getRoot().findViewById(R.id.tv_camera2);
        TextView tvLine = binding.getRoot().findViewById(R.id.tv_line);
    }

    /**
     * On this error it redraws from the cached data, so the map keeps the last good result, then
     * shows the message as a red toast.
     */
    @Override
    public void onNameError(String message) {
        dismissProgressDialog();
        redrawMarkers();
        CustomToast.showToastWithDuration(getActivity(), message, 1, "red");
    }

    @Override
    public void onPhoneError(String message) {
        dismissProgressDialog();
        Log.e("getMyshape", message);
    }

    @Override
    public void onEditError(String message) {
        CustomToast.showToastWithDuration(getActivity(), message, 1, "red");
    }

    /**
     * Returns true at the first permission not granted and false only when every one is granted;
     * an empty array returns false. Callers treat true as needing a request.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // 检查每个需要的权限是否已经授权
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true; // 有一个权限没有授权，返回 true
            }
        }
        return false; // 所有权限都已授权，返回 false
    }

    /**
     * Cancels any in-flight request when a presenter exists, then redraws from the cached data in
     * the style that matches zoomLevel. With no cached data it leaves the map untouched.
     */
    public void redrawMarkers() {
        if(presenter!=null){
            this.cancelRequest();
        }
        if (zoomLevel > 12 ) { // 放大时大样式
            if(homePageInfo!=null){
                map.clear();
                addShipMarkers(homePageInfo,"large");
                showingLargeMarkers = true;
            }
        } else { // 缩小时小样式
            if(homePageInfo!=null){
                map.clear();
                addShipMarkers(homePageInfo,"small");
                showingLargeMarkers = false;
            }
        }
    }

    /**
     * Converts the result to HomePageInfoBean through a Gson JSON round trip, so fields carry over
     * by matching JSON names and unmatched ones are dropped. It then follows the same path as a
     * refreshed home page.
     */
    @Override
    public void onShapeLoaded(MyShapeInfoBean addShapeInfo) {
        dismissProgressDialog();
        onHomePageRefreshed(new Gson().fromJson(new Gson().toJson(addShapeInfo), HomePageInfoBean.class));
    }

    /**
     * Uses the immersionBar inherited from BaseFragment to place the toolbar under a transparent
     * status bar.
     */
    @Override
    public void initData() {
        super.initData();
        ImmersionBar.setTitleBar(this, binding.rlToolbar.getRoot());
        ImmersionBar immersionBar = this.immersionBar;
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page before requesting; onLoadMore below repeats the request with
        // the current page unchanged.
        page=1;
        presenter.loadVoyageDetail(filterType,"",keyword,area,userId,tenantId,roleId,phone,pageSize,  page);
    }

    /**
     * Redraws from the cached homePageInfo rather than this result, then moves to the result's
     * first entry; an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public void onHomePageLoaded(HomePageInfoBean addShapeInfo) {
        dismissProgressDialog();
        this.redrawMarkers();
        moveToShip(addShapeInfo.getDatas().get(0));
    }

    /**
     * Requires presenter to be non-null, so it must not run before onViewCreated has created it.
     */
    public void cancelRequest() {
       presenter.cancelRequest();
    }

    /**
     * Does nothing until onCreateView has stored the root view.
     */
    public void setBackClickListener(View.OnClickListener listenerClick) {
        if(rootView2==null){
            return;
        }
        rootView2.findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.rl_back).setOnClickListener(listenerClick);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadVoyageDetail(filterType,"",keyword,area,userId,tenantId,roleId,phone,pageSize,  page);
    }

    /**
     * Request code 101 matches the search launch in onViewCreated. The "id" int extra, 0 if
     * absent, becomes the selection and is passed to the detail screen as a string. Other codes,
     * or no data, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {

                selectedShipId = data.getIntExtra("id",0);
                    Intent intent = new Intent(getContext(), MyShipDetailActivity.class);
                    intent.putExtra("id", String.valueOf(selectedShipId));
                    startActivity(intent);
        }
    }

    // 实现地图移动监听方法
    @Override
    @SuppressLint("LongLogTag")
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the camera moves and only logs; style changes wait for
        // onCameraChangeFinish.
        Log.e("HomeFragment onCameraChange zoom:" , String.valueOf(cameraPosition.zoom));
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The zoom is stored before the skip check, so even the first, skipped event keeps
        // zoomLevel current for later taps and redraws.
        zoomLevel =cameraPosition.zoom;
        if (skipNextCameraChange) {
            skipNextCameraChange = false;
          return;
        }
         this.switchMarkerStyle();
    }

    /**
     * Builds the client only once, on the application context. It asks for one high-accuracy fix
     * with an address, and with setOnceLocation(true) a single fix arrives in onLocationChanged.
     */
    public void initLocation() {
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this.getHostContext().getApplicationContext());

            //设置定位回调监听
            mapOptions = new AMapOptions();
            mapOptions.zOrderOnTop(false); // 设置关闭置顶/顶置的参数
            locationClient.setLocationListener(this);

            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置单次定位及定位间隔,单位毫秒
            locationOption.setOnceLocation(true);
            locationOption.setInterval(1000 * 30);
            //设置返回地址信息
            locationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
            showToast("初始化定位");

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching, and the map view's onCreate must run before
        // the map is used. Location may start here, before initMap runs in onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState); // 调用父类的默认实现

        // 使用 Binding 加载布局
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        binding.map.onCreate(savedInstanceState);

        // 已有定位权限时开始定位
        checkLocationPermission();

        rootView2 = binding.getRoot(); // 保存 Binding 根视图
        return rootView2; // 返回根视图
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the map view before releasing the binding. It then stops and
        // destroys the location client and resets it to null, so a later initLocation would build
        // a new one.
        binding.map.onDestroy();
        // binding is null from here on, so later callbacks touching binding.map would throw.
        binding = null;
        if(locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

// 定位成功后回调函数
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code other than 0 is treated as a failed fix and ignored, which keeps the
        // previous coordinates.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        Log.e("home", "城市："+ amapLocation.getCity());
        Log.e("home", "经度："+ amapLocation.getLatitude());
        Log.e("home", "纬度："+ amapLocation.getLongitude());
        latitude = amapLocation.getLatitude();
        longitude = amapLocation.getLongitude();

        // 设置地图中心
        LatLng latLng = new LatLng(  latitude,longitude);
        // Recenters at zoom 13 and adds an own-position marker without clearing the map, so
        // existing ship markers stay.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13 ));
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.my_dian)));
        map.addMarker(options);
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    /**
     * 天气查询回调
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only rCode 1000 with a non-null live result counts as success; all other outcomes are
        // logged with the code.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                weatherLiveResult.getLiveResult();
            } else {
                Log.e("HomeFragment", "获取天气失败"+rCode);
            }
        } else {
            Log.e("HomeFragment", "获取天气失败"+rCode);
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    @Override
    public void onHomePageRefreshed(HomePageInfoBean addShapeInfo) {
        Log.e("HomeFragment", "getHomePageInfoSuccess" +addShapeInfo);
        // An empty or null result cancels the request and resets the style flag, but keeps the
        // previous homePageInfo and the markers already on the map.
        if(addShapeInfo==null || addShapeInfo.getDatas().size()==0){
            cancelRequest();
            showingLargeMarkers = false;
            return;
        }

        homePageInfo = addShapeInfo;


        // Unlike switchMarkerStyle, this always clears and redraws because the data itself
        // changed, and it sets the flag to match the chosen style.
        if (zoomLevel > 12) {
            // When the style already matches the zoom, the map is cleared and the new data is
            // drawn in the same style.
            if (showingLargeMarkers) {
                map.clear();
                addShipMarkers(homePageInfo, "large");
            } else {
                if (homePageInfo != null) {
                    showingLargeMarkers = true;
                    map.clear();
                    addShipMarkers(homePageInfo, "large");
                }
            }
        } else {
            if (!showingLargeMarkers) {
                map.clear();
                addShipMarkers(homePageInfo, "small");
            } else {
                if (homePageInfo != null) {
                    showingLargeMarkers = false;
                    map.clear();
                    addShipMarkers(homePageInfo, "small");
                }
            }
        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Below zoom 12 taps are ignored. Every path returns false, so the map's default marker
        // handling also runs.
        if (zoomLevel < 12) {
            return false;
        }
        HomePageInfoBean.DatasBean shape = (HomePageInfoBean.DatasBean)marker.getObject();

        // Only the own-position marker lacks an attached ship; tapping it redraws the markers and
        // clears the selection.
        if(shape==null){
            redrawMarkers();
            selectedShipId = 0;
            return  false;
        }
        // A second tap on the already selected ship only redraws and does not open the detail
        // screen again.
        if(shape.getId()==selectedShipId){
            redrawMarkers();
            return  false;
        }
        selectedShipId = shape.getId();

        Intent intent = new Intent(getContext(), MyShipDetailActivity.class);
        intent.putExtra("id", String.valueOf(selectedShipId));
        startActivity(intent);

        return false;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause to the map view, which needs the binding to still be set.
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any earlier request before reloading, so overlapping responses from a previous
        // visit are dropped.
        cancelRequest();
        binding.map.onResume();
        UserInfoBean userInfo = MyApplication.userInfo;
        // With no logged-in user, no load is sent. A null tenant becomes an empty string, and the
        // other ids are sent as their String.valueOf forms.
        if(userInfo!=null){
            userId =  String.valueOf(userInfo.getDatas().getUserId());
            tenantId = MyApplication.userInfo.getDatas().getTenant()==null?"":String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId =   String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone =    MyApplication.userInfo.getDatas().getPhone();

            presenter.loadVoyageDetail(filterType,"",keyword,area,userId,tenantId,roleId,phone,pageSize,  page);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the map view's state into the same bundle.
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topLayout = binding.getRoot().findViewById(R.id.rl_top);
        ConstraintLayout.LayoutParams topParams = (ConstraintLayout.LayoutParams) topLayout.getLayoutParams();

        RelativeLayout centerLayout = binding.getRoot().findViewById(R.id.rl_to_center);
        RelativeLayout zoomButtons = binding.getRoot().findViewById(R.id.rl_jiajian);

        TextView tvSee = binding.getRoot().findViewById(R.id.tv_see);
        TextView tvCapture = binding.getRoot().findViewById(R.id.tv_capture);

        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        TextView tvName = view.findViewById(R.id.tv_home_shape_name);
        searchLayout = view.findViewById(R.id.rl_search);
        TextView tvGoods = view.findViewById(R.id.tv_type_goods);
        TextView tvFromPort = view.findViewById(R.id.tv_from);
        TextView tvToPort = view.findViewById(R.id.tv_to);
        ImageView ivStateTitle = view.findViewById(R.id.iv_state_title);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText("船舶定位");

        // The search screen opens for result code 101, which onActivityResult turns into a
        // detail-screen launch.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        initViews2();
        // The presenter is created before initMap, so the button handlers and callbacks wired
        // there can reach it.
        presenter = new HomePresenter( this,getActivity());
        initMap();
    }

    @Override
    public int getLayoutId() {
        // Layout id passed to BaseFragment; this fragment's own onCreateView inflates through
        // FragmentHomeBinding.
        return R.layout.fragment_home;
    }

}

/*
 * Shows one ship's detail screen. The ship id and title arrive as intent extras, initObserver asks
 * Status4Presenter to load the ship, and the reply comes back in showStatus4Info. That method
 * fills the text fields, status icons and weather row, and places one non-draggable marker on a
 * map whose gestures are locked. The loaded record is kept in shipInfo, which the share, video and
 * picture handlers in onClick read, so those buttons do nothing useful until a load has succeeded.
 * Request failures land in onRequestError, and the MapView's lifecycle is forwarded from
 * initParams and the activity's own lifecycle overrides.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.Status4InfoBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.WeChatShareHelper;
import com.prinelia.df.datav.model.util.WeatherIconHelper;
import com.prinelia.df.datav.view.Status4View;
import com.prinelia.df.datav.presenter.Status4Presenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;

/**
 * Acts as its own click listener for the share, video and picture views registered in
 * initListeners; the back row uses a separate anonymous listener that closes the screen.
 */
public class Status4InfoActivity extends BaseMVPActivity<Status4Presenter> implements Status4View, View.OnClickListener {

    private TextView titleText;
    private RelativeLayout backLayout;
    private MapView mapView;
    private AMap aMap;
    private RelativeLayout weatherLayout;
    private TextView shipNameText, updateTimeText, weatherText, locationText, userNameText,
            teamText, shipperText, tonnageText, seePicText;
    private ImageView lightImage, gpsImage, shareImage, seeVideoImage;
    /**
     * Record from the last successful load; it stays null until showStatus4Info receives data,
     * which is why the onClick branches check it before use.
     */
    private Status4InfoBean.DatasDTO shipInfo;

    /**
     * Filled from the "id" extra in initViews and parsed with Long.valueOf in initObserver, so a
     * missing or non-numeric id makes that parse throw NumberFormatException.
     */
    private String shipId = "";
    private String shipTitle = "";


    /**
     * Centres the map on the point at zoom 13 and adds one marker whose icon depends on ship type
     * (1 to 4) and status: status 0 picks the red variant of that type's icon, status 1 the plain
     * one. Any other type or status, including the -1 the caller passes for a missing terminal
     * status, chooses no icon here.
     */
    private void drawShipMarker(int shipType, int shipStatus, double lat, double lng, Object direction) {
        LatLng shipLatLng = new LatLng(lat, lng);
        // 设置中心点和缩放比例
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shipLatLng, 13));
        MarkerOptions markerOption = new MarkerOptions();
        // The direction is read through toString and negated, so a direction of 90 becomes a
        // rotation of -90; a value that doesn't parse as a float throws NumberFormatException
        // before any marker is added.
        if (direction != null) {
            markerOption.rotateAngle(-Float.parseFloat(direction.toString()));
        }
        markerOption.position(shipLatLng);
        markerOption.draggable(false);//设置Marker不可拖动
        if (shipType == 1) {
            if (shipStatus == 0) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_tc_red)));
            } else if (shipStatus == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.shape_tc)));
            }
        } else if (shipType == 2) {
            if (shipStatus == 0) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_bo_red)));
            } else if (shipStatus == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.shape_bo)));
            }
        } else if (shipType == 3) {
            if (shipStatus == 0) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_dj_red)));
            } else if (shipStatus == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.shape_dj)));
            }
        } else if (shipType == 4) {
            if (shipStatus == 0) {
                markerOption.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_dt_red)));
            } else if (shipStatus == 1) {
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.shape_dt)));
            }
        }
        // Each call adds one more marker to the map; nothing in this method removes an earlier
        // one.
        aMap.addMarker(markerOption);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shipLatLng, 13));
    }

    /**
     * Presenter callback for the loaded ship. A null bean or null datas shows a failure message
     * and closes the screen. Otherwise each view gets its field value, or a placeholder text when
     * that field is null.
     */
    @Override
    public void showStatus4Info(Status4InfoBean status4InfoBean) {
        if (status4InfoBean != null && status4InfoBean.getDatas() != null) {
            shipInfo = status4InfoBean.getDatas();
            if (shipInfo != null) {
                // The video button is shown when at least one of the left, right or centre camera
                // numbers is non-null; this is the same camera check onClick repeats before
                // sharing or opening video.
                if (shipInfo.getLeftCameraNo() == null && shipInfo.getRightCameraNo() == null && shipInfo.getCenterCameraNo() == null) {
                    seeVideoImage.setVisibility(View.GONE);
                } else {
                    seeVideoImage.setVisibility(View.VISIBLE);
                }
            } else {
                seeVideoImage.setVisibility(View.GONE);
            }
            shipNameText.setText(shipInfo.getTransportNumber());
            Log.d("yr---", "getHomeShipSuccess: " + shipInfo.getShipperName());
            String userNameString = "", userPhoneString = "";
            if (shipInfo.getContact() == null) {
                userNameString = "暂无数据";
            } else {
                userNameString = shipInfo.getContact();
            }
            if (shipInfo.getContactPhone() == null) {
                userPhoneString = "暂无数据";
            } else {
                userPhoneString = shipInfo.getContactPhone();
            }
            // Name and phone are each replaced by the same no-data placeholder when null, so a
            // contact with no phone shows as the name followed by the placeholder.
            userNameText.setText(userNameString + " " + userPhoneString);
            locationText.setText(shipInfo.getLocation() != null ? shipInfo.getLocation() : "暂无数据");
            teamText.setText(shipInfo.getFleetName() == null ? "暂无船队信息" : shipInfo.getFleetName());
            shipperText.setText(shipInfo.getShipperName() == null ? "暂无货主信息" : shipInfo.getShipperName());
            // The unit suffix is added only when tonnage is present, so 300 shows as "300 吨".
            tonnageText.setText(shipInfo.getLoadingTons() == null ? "暂无吨数信息" : shipInfo.getLoadingTons() + " 吨");

            // Both coordinates must be present to draw. The terminal status is mapped to -1 when
            // null, so drawShipMarker picks no icon; without coordinates a red toast reports that
            // the ship has no GPS and the map is left as it is.
            if (shipInfo.getLat() != null && shipInfo.getLng() != null) {
                drawShipMarker(shipInfo.getShipType(),
                        shipInfo.getTerminalStatus() == null ? -1 : shipInfo.getTerminalStatus(),
                        shipInfo.getLat(),
                        shipInfo.getLng(),
                        shipInfo.getDirection());
            } else {
                CustomToast.showToastWithDuration(this, "该船暂无GPS", 1, "red");
            }

            // 天气
            if(shipInfo.getWeatherInfo()!= null && !"".equals(shipInfo.getWeatherInfo().getWeather())){
                // Reached when weather info exists and its weather string isn't empty. A null
                // weather string passes that test and is then shown as empty, so weather null with
                // temperature 25 renders as " 25℃".
                WeatherIconHelper.getInstance().setWeatherIcon(this, shipInfo.getWeatherInfo().getWeather() == null ? "" : shipInfo.getWeatherInfo().getWeather());
                String weatherString = "";
                if (shipInfo.getWeatherInfo().getWeather() == null) {
                    weatherString = "";
                } else {
                    weatherString = shipInfo.getWeatherInfo().getWeather();
                }
                weatherText.setText(weatherString + " " + shipInfo.getWeatherInfo().getTemperature() + "℃");
            }
            // The weather row's visibility depends only on the temperature: null or empty hides it
            // with INVISIBLE, which keeps its space in the layout, and any other value shows it.
            if (shipInfo.getWeatherInfo() != null) {
                if (shipInfo.getWeatherInfo().getTemperature() == null || "".equals(shipInfo.getWeatherInfo().getTemperature())) {
                    weatherLayout.setVisibility(View.INVISIBLE);
                } else {
                    weatherLayout.setVisibility(View.VISIBLE);
                }
            } else {
                weatherLayout.setVisibility(View.INVISIBLE);
            }



            // The update time is written only when a non-empty value arrives; otherwise the text
            // from the layout stays.
            if (shipInfo.getUpdateTime() != null && !shipInfo.getUpdateTime().equals("")) {
                updateTimeText.setText("上次更新：" + shipInfo.getUpdateTime());
            }
            // Terminal status 1 and 0 each have their own light icon and null shows the closed
            // icon; any other value leaves the image as it was.
            if (shipInfo.getTerminalStatus() != null) {
                if (shipInfo.getTerminalStatus() == 1) {
                    lightImage.setImageResource(R.mipmap.light);
                } else if (shipInfo.getTerminalStatus() == 0) {
                    lightImage.setImageResource(R.mipmap.light_nei);
                }
            } else {
                lightImage.setImageResource(R.mipmap.light_close);
            }
            // Vehicle status 1 to 4 each pick a base-station or GPS icon and null shows the closed
            // light icon; other values leave the image unchanged.
            if (shipInfo.getVehicleStatus() != null) {
                if (shipInfo.getVehicleStatus() == 1) {
                    gpsImage.setImageResource(R.mipmap.jizhan);
                } else if (shipInfo.getVehicleStatus() == 2) {
                    gpsImage.setImageResource(R.mipmap.jizhan_close);
                } else if (shipInfo.getVehicleStatus() == 3) {
                    gpsImage.setImageResource(R.mipmap.gps_close);
                } else if (shipInfo.getVehicleStatus() == 4) {
                    gpsImage.setImageResource(R.mipmap.gps);
                }
            } else {
                gpsImage.setImageResource(R.mipmap.light_close);
            }
            // The progress dialog is dismissed only on the success path; the else branch closes
            // the activity instead.
            dismissProgressDialog();
        } else {
            showMessage("获取船舶详情失败");
            closeActivity();
        }
    }


    /**
     * Dismisses the progress dialog and shows the throwable's message in a red toast; the screen
     * stays open with whatever it already displayed, and the type argument isn't read.
     */
    @Override
    public void onRequestError(Throwable throwable, int type) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, throwable.getMessage(), 1, "red");
    }

    /**
     * The keyboard is hidden first on every click. Share and video run the same checks in the same
     * order: ClickThrottle drops rapid repeats, then a missing login opens LoginActivity, then a
     * null shipInfo (no load yet) is ignored, then an isBelong of 0 shows a no-permission toast,
     * and finally a ship with no camera numbers shows a no-camera toast.
     */
    @Override
    public void onClick(View v) {
        BaseActivity.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.iv_share:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // A null userInfo is treated as logged out; LoginActivity opens and this click is
                // dropped, not resumed after login.
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (shipInfo == null) {
                    return;
                }
                if (shipInfo.getIsBelong() == 0) {
                    CustomToast.showToastWithDuration(this, "分享无权限", 1, "red");
                    return;
                }

                if (shipInfo.getLeftCameraNo() == null && shipInfo.getRightCameraNo() == null && shipInfo.getCenterCameraNo() == null) {
                    CustomToast.showToastWithDuration(this, "暂无可分享摄像头", 1, "red");
                    return;
                }
                // Hands the whole loaded record to WeChatShareHelper to share as a mini program.
                WeChatShareHelper.getInstance(this).shareMiniProgram(shipInfo);
                break;
            case R.id.iv_see_video:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (shipInfo == null) {
                    return;
                }
                if (shipInfo.getIsBelong() == 0) {
                    CustomToast.showToastWithDuration(this, "摄像头显示无权限", 1, "red");
                    return;
                }
                if (shipInfo.getLeftCameraNo() == null && shipInfo.getRightCameraNo() == null && shipInfo.getCenterCameraNo() == null) {
                    CustomToast.showToastWithDuration(this, "暂无可用摄像头", 1, "red");
                    return;
                }
                // CameraActivity receives the record as a Serializable under the
                // "HomePageInfoBean" key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("HomePageInfoBean", shipInfo);

                Intent go_camera = new Intent(this, CameraActivity.class);
                go_camera.putExtras(bundle);
                startActivity(go_camera);
                break;
            // Opening pictures skips the throttle, login and permission checks and needs only a
            // loaded record; CaptureActivity gets that record's id and transport number.
            case R.id.tv_see_pic:
                if (shipInfo == null) {
                    break;
                }
                Intent go_capture = new Intent(this, CaptureActivity.class);
                go_capture.putExtra("transportId", shipInfo.getId());
                go_capture.putExtra("transportName", shipInfo.getTransportNumber());
                startActivity(go_capture);
                break;
            default:
                break;
        }
    }

    /**
     * The MapView needs each activity lifecycle call forwarded so it can render, pause and free
     * its resources; each forward follows the matching super call.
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

    /**
     * Lets the MapView save its own state into the same bundle as the activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected Status4Presenter createPresenter() {
        return new Status4Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_status4_info;
    }

    /**
     * Binds the views and sets up the map. mapView.onCreate gets the saved state before getMap is
     * called, and zoom controls and all gestures are turned off, so the map only moves through
     * drawShipMarker's camera calls.
     */
    @Override
    public void initParams() {
        titleText = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);

        mapView = findViewById(R.id.at_ship_detail_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);

        //天气
        weatherLayout = findViewById(R.id.rl_weather);
        shipNameText = findViewById(R.id.tv_ship_name);
        userNameText = findViewById(R.id.tv_user_name);
        updateTimeText = findViewById(R.id.tv_update_time);
        weatherText = findViewById(R.id.tv_weather);
        locationText = findViewById(R.id.tv_ship_location);
        teamText = findViewById(R.id.tv_team);
        shipperText = findViewById(R.id.tv_shipper);
        seeVideoImage = findViewById(R.id.iv_see_video);
        seePicText = findViewById(R.id.tv_see_pic);
        lightImage = findViewById(R.id.iv_ship_light);
        gpsImage = findViewById(R.id.iv_ship_gps);
        ImageView weatherImage = findViewById(R.id.iv_weather);
        shareImage = findViewById(R.id.iv_share);
        tonnageText = findViewById(R.id.tv_tonnage);
    }

    @Override
    public void initViews() {
        // getStringExtra returns null for an absent extra, which replaces the "" defaults of these
        // fields.
        shipId = getIntent().getStringExtra("id");
        shipTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Status4InfoActivity.this.closeActivity();
            }
        });
        // All three views route to this activity's onClick, which tells them apart by view id.
        seeVideoImage.setOnClickListener(this);
        seePicText.setOnClickListener(this);
        shareImage.setOnClickListener(this);
    }

    /**
     * When no user is logged in, a red toast asks the user to log in again; the title and back-row
     * setup below runs in both cases.
     */
    @Override
    public void initData() {
        UserInfoBean userInfoBean = MyApplication.userInfo;
        if (userInfoBean != null) {
            String userId = String.valueOf(userInfoBean.getDatas().getUserId());
            String tenantId = String.valueOf(userInfoBean.getDatas().getTenant());
            if (tenantId != null) {
                tenantId = String.valueOf(userInfoBean.getDatas().getTenant());
            }
            String orgId = String.valueOf(userInfoBean.getDatas().getRoleId());
            String phone = userInfoBean.getDatas().getPhone();

        }else{
            CustomToast.showToastWithDuration(this, "请重新登录", 1, "red");
        }


        titleText.setText(shipTitle);
        backLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initObserver() {
        // Starts the only data request on this screen; its result arrives in showStatus4Info or
        // onRequestError.
        presenter.loadStatus4(Long.valueOf(shipId));
    }

}

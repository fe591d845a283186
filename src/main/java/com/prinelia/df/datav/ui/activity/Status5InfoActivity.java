/*
 * Shows a ship's track for one order, between a start and an end time, on a map whose gestures are
 * locked. The screen opens through start, which passes the times and the ship's mmsi, gpsId and
 * serialNumber, or through startWithOrder, which passes only a title and the order id. initViews
 * copies the extras into fields. initData shows any times it already has and asks the presenter
 * for the use time when one is missing. initObserver requests the track when mmsi and both times
 * are known. Replies arrive in showUseTotalTime, which fills gaps and may request the track, and
 * in showStatus5Info, which draws the route.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.entity.UseTotalTimeBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.view.UseTotalTimeView;
import com.prinelia.df.datav.presenter.Status5Presenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class Status5InfoActivity extends BaseMVPActivity<Status5Presenter> implements UseTotalTimeView {

    private TextView titleText;
    private RelativeLayout backLayout;
    private MapView mapView;
    private AMap aMap;
    private TextView startTimeText, endTimeText, totalTimeText;

    /**
     * These two fields are assigned by Status5InfoActivity_ViewBinding, unlike the other views
     * here, which come from findViewById.
     */
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.cv_content)
    CardView cvContent;

    /**
     * takeOrderId feeds the use-time lookup. mmsi, gpsId and serialNumber go with the track
     * request and may be replaced by the use-time reply.
     */
    private String takeOrderId, mmsi, gpsId, serialNumber;
    /**
     * The times hold numeric strings that are parsed with Long.parseLong before display; null or
     * empty means unknown, and any unknown time triggers the use-time lookup in initData.
     */
    private String shipTitle = "", startTime = "", endTime = "", totalTime = "";


    /**
     * Passes everything the track request needs, so when all three times are non-empty the
     * use-time lookup is skipped. data must be non-null, since its getters are called directly.
     */
    public static void start(Context context, String title, String startTime, String endTime, String totalTime, String takeOrderId, HuoPanDetailBean.SingleBean data) {
        Intent intent = new Intent(context, Status5InfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("takeOrderId", takeOrderId);
        intent.putExtra("shipId", data.getId());
        intent.putExtra("mmsi", data.getMmsi());
        intent.putExtra("gpsId", data.getGpsId());
        intent.putExtra("serialNumber", data.getSerialNumber());

        context.startActivity(intent);
    }

    /**
     * Explains why no track is drawn. Users whose userRole is 1 get a message pointing them to add
     * the ship's MMSI under their registered ships; everyone else is told to contact the ship
     * owner. Both listener callbacks are empty, so the dialog only informs.
     */
    private void showNoTrackDialog() {
        String content = "该船无法查看轨迹，请联系船主";
        if (MyApplication.userRole == 1) {
            content = "该船无MMSI号信息无法查看轨迹，请前往我的-注册船舶中完善该船资料";
        }
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setPositiveText("确定");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String confirmButtonString) {

            }

            @Override
            public void onCancel() {

            }
        });
        CommonDialog commonDialog = builder.build();
        commonDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Animates the camera so every track point fits in view with 60 pixels of padding; the only
     * caller passes a list with at least one point.
     */
    private void fitMapBounds(List<LatLng> latLngList) {
        LatLngBounds.Builder latLngBuilder = LatLngBounds.builder();
        for (LatLng latLng : latLngList) {
            latLngBuilder.include(latLng);
        }
        LatLngBounds latLngBounds = latLngBuilder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 60));
    }

    /**
     * Only the title and order id are sent. initData then fetches the times, and the mmsi comes
     * with that reply in showUseTotalTime, which requests the track or shows the no-track dialog.
     */
    public static void startWithOrder(Context context, String title, String id) {
        Intent intent = new Intent(context, Status5InfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("takeOrderId", id);
        context.startActivity(intent);
    }

    /**
     * Reply to the use-time lookup. Each non-empty time replaces its field and text, while an
     * empty one keeps the value from the intent, so a reply without an end time still works if the
     * intent carried one. The total time updates only the text, not the totalTime field, and a
     * non-numeric time throws NumberFormatException in parseLong.
     */
    @Override
    public void showUseTotalTime(UseTotalTimeBean.DatasBean status5InfoBeanDatasBean) {
        if (!TextUtils.isEmpty(status5InfoBeanDatasBean.getStartTime())) {
            startTime = status5InfoBeanDatasBean.getStartTime();
            startTimeText.setText(DateUtils.formatDateMinute(Long.parseLong(status5InfoBeanDatasBean.getStartTime())));
        }
        if (!TextUtils.isEmpty(status5InfoBeanDatasBean.getEndTime())) {
            endTime = status5InfoBeanDatasBean.getEndTime();
            endTimeText.setText(DateUtils.formatDateMinute(Long.parseLong(status5InfoBeanDatasBean.getEndTime())));
        }
        if (!TextUtils.isEmpty(status5InfoBeanDatasBean.getUseTotalTime())) {
            totalTimeText.setText(status5InfoBeanDatasBean.getUseTotalTime());
        }

        status5InfoBeanDatasBean.getShipId();
        // Response values replace the intent values before the request check below.
        mmsi = status5InfoBeanDatasBean.getMmsi();
        gpsId = status5InfoBeanDatasBean.getGpsId();
        serialNumber = status5InfoBeanDatasBean.getSerialNumber();
        // The track is requested here only when mmsi and both times are present.
        if (!TextUtils.isEmpty(mmsi) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            presenter.loadStatus5(mmsi, startTime, endTime,gpsId, serialNumber);
        } else if (TextUtils.isEmpty(mmsi) && TextUtils.isEmpty(getIntent().getStringExtra("mmsi"))) {
            // Neither the intent nor this reply has an mmsi (initObserver left the dialog to here).
            showNoTrackDialog();
        }

    }

    /**
     * Dismisses the progress dialog and shows the error message in a red toast for either request;
     * nothing is retried.
     */
    @Override
    public void onRequestError(Throwable throwable, int type) {
        dismissProgressDialog();
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, throwable.getMessage(), 1, "red");
    }

    /**
     * The MapView needs each activity lifecycle call forwarded, after the matching super call, to
     * render, pause and release its resources.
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

    @Override
    protected Status5Presenter createPresenter() {
        return new Status5Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_status5_info;
    }

    /**
     * mapView.onCreate receives the saved state before getMap is called; the zoom and gesture
     * settings are applied later in initData.
     */
    @Override
    public void initParams() {
        titleText = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);

        mapView = findViewById(R.id.at_ship_detail_map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        startTimeText = findViewById(R.id.tv_time_start_detail);
        endTimeText = findViewById(R.id.tv_time_end_detail);
        totalTimeText = findViewById(R.id.tv_time_all_detail);
    }


    /**
     * Copies every extra into a field. After startWithOrder only title and takeOrderId are set, so
     * the times, mmsi, gpsId and serialNumber are null here.
     */
    @Override
    public void initViews() {
        shipTitle = getIntent().getStringExtra("title");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        totalTime = getIntent().getStringExtra("totalTime");
        takeOrderId = getIntent().getStringExtra("takeOrderId");
        getIntent().getStringExtra("shipId");//shipId
        mmsi = getIntent().getStringExtra("mmsi");//mmsi
        gpsId = getIntent().getStringExtra("gpsId");//gpsId
        serialNumber = getIntent().getStringExtra("serialNumber");//serialNumber
    }

    @Override
    public void initListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Status5InfoActivity.this.closeActivity();
            }
        });
    }

    /**
     * Locks the map and shows each time that is already known. The lookup runs when any of the
     * three is missing; for example, startWithOrder leaves all three null, so it always requests.
     */
    @Override
    public void initData() {
        titleText.setText(shipTitle);
        backLayout.setVisibility(View.VISIBLE);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);

        if (!TextUtils.isEmpty(startTime)) {
            startTimeText.setText(DateUtils.formatDateMinute(Long.parseLong(startTime)));
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTimeText.setText(DateUtils.formatDateMinute(Long.parseLong(endTime)));
        }
        if (!TextUtils.isEmpty(totalTime)) {
            totalTimeText.setText(totalTime);
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(totalTime)) {
            presenter.loadUseTime(takeOrderId);
        }

    }

    @Override
    public void initObserver() {
        // Without mmsi no track is requested here. When initData asked for the use time, its reply
        // may still bring the mmsi, so showUseTotalTime decides on the dialog; otherwise it shows
        // now. With mmsi, missing times defer the request to showUseTotalTime.
        if (TextUtils.isEmpty(mmsi)) {
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(totalTime)) {
                showNoTrackDialog();
            }
        } else {
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                presenter.loadStatus5(mmsi, startTime, endTime,gpsId, serialNumber);
            }
        }

    }


    /**
     * Draws the track: a textured polyline through every point, a start marker on the first point
     * and an end marker on the last, then fits the camera to all points. A null or empty list only
     * dismisses the progress dialog. A single point puts both markers on the same spot.
     */
    @Override
    public void showStatus5Info(Status5InfoBean status5InfoBean) {
        dismissProgressDialog();
        if (status5InfoBean.getDatas() != null) {
            if (status5InfoBean.getDatas().size() > 0) {
                Status5InfoBean.DatasDTO startPoint = status5InfoBean.getDatas().get(0);
                Status5InfoBean.DatasDTO endPoint = status5InfoBean.getDatas().get(status5InfoBean.getDatas().size() - 1);

                // Each point's loc Y is used as latitude and X as longitude.
                LatLng start = new LatLng(startPoint.getLoc().getY(), startPoint.getLoc().getX());
                LatLng end = new LatLng(endPoint.getLoc().getY(), endPoint.getLoc().getX());

                List<LatLng> latLngList = new ArrayList<>();

                // The list keeps the reply's order, which is the order the polyline connects the
                // points in.
                for (Status5InfoBean.DatasDTO dto : status5InfoBean.getDatas()) {
                    latLngList.add(new LatLng(dto.getLoc().getY(), dto.getLoc().getX()));
                }

                // The line uses the juxing mipmap as its texture and a width of 10.
                aMap.addPolyline((new PolylineOptions())
                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.juxing)).addAll(latLngList)
                        .width(10f));

                LatLng shipLatLng1 = new LatLng(startPoint.getLoc().getY(), startPoint.getLoc().getX());
                MarkerOptions markerOption1 = new MarkerOptions();
                markerOption1.position(shipLatLng1);
                markerOption1.draggable(false);//设置Marker不可拖动
                markerOption1.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.qidian)));

                LatLng shipLatLng2 = new LatLng(endPoint.getLoc().getY(), endPoint.getLoc().getX());
                MarkerOptions markerOption2 = new MarkerOptions();
                markerOption2.position(shipLatLng2);
                markerOption2.draggable(false);//设置Marker不可拖动
                markerOption2.icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.zhongdian)));

                aMap.addMarker(markerOption1);
                aMap.addMarker(markerOption2);


                fitMapBounds(latLngList);


            }
        }


    }
}

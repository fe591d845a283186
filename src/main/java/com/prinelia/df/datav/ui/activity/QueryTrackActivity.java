/*
 * Shows a ship's track on an AMap map for a range of dates the user picks. The start intent
 * carries six extras, of which mmsi, gpsId and shipName are kept in fields. The MapView is created
 * in initParams, and every lifecycle call after that is forwarded to it. Search checks both dates
 * and the GPS id, shows a progress dialog and asks the presenter for the track. showStatus5Detail
 * then draws the points as a textured line with start and end markers and fits the camera to them,
 * while onRequestError shows the empty layout instead. One date picker serves both date fields.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.Status5View;
import com.prinelia.df.datav.model.entity.Status5InfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.presenter.TrackInfoPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.SelectInfoView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 轨迹详情
 */
public class QueryTrackActivity extends BaseMVPActivity<TrackInfoPresenter> implements Status5View {

    private TextView titleText;                 //标题
    private RelativeLayout backLayout;          //返回按钮
    private MapView mapView;
    private AMap aMap;
    private RelativeLayout emptyLayout;         //空白
    private TextView shipNameText;              //船舶名称
    private SelectInfoView startTimeSelect;             //开始日期选择器
    private SelectInfoView endTimeSelect;               //结束日期选择器
    private TextView searchButton;              //查询按钮

    /**
     * Needed for a search; when it is empty, the query stops with a toast.
     */
    private String gpsId;
    private String mmsi;                        //船舶的mmsi值
    private String shipName;                    //船舶名称
    /**
     * Built once in initViews; each date click handler rebuilds it if it is null.
     */
    private TimePickerView timePicker;


    public static void start(Context context, String takeOrderId, String shipId, String mmsi, String gpsId,String serialNumber,String shipName) {
        Intent intent = new Intent(context, QueryTrackActivity.class);
        intent.putExtra("takeOrderId",takeOrderId);
        intent.putExtra("shipId",shipId);
        intent.putExtra("mmsi",mmsi);
        intent.putExtra("gpsId",gpsId);
        intent.putExtra("serialNumber",serialNumber);
        intent.putExtra("shipName",shipName);
        context.startActivity(intent);
    }

    @Override
    protected TrackInfoPresenter createPresenter() {
        return new TrackInfoPresenter();
    }

    @Override
    public void initObserver() {

    }

    /**
     * Points are used in list order: the first entry gives the start marker and the last gives the
     * end marker, so a single point puts both markers on the same spot.
     */
    @Override
    public void showStatus5Detail(Status5InfoBean bean) {
        dismissProgressDialog();

        // Missing or empty data returns right after the dialog is dismissed, which leaves the
        // earlier drawing and the empty layout as they were.
        if (bean.getDatas()==null || bean.getDatas().size() <= 0){
            return;
        }
        Status5InfoBean.DatasDTO startInfo = bean.getDatas().get(0);
        Status5InfoBean.DatasDTO endInfo = bean.getDatas().get(bean.getDatas().size() - 1);

        // Loc's Y is passed as latitude and X as longitude, following LatLng's order of latitude
        // first.
        LatLng startPoint = new LatLng(startInfo.getLoc().getY(), startInfo.getLoc().getX());
        LatLng entPoint = new LatLng(endInfo.getLoc().getY(), endInfo.getLoc().getX());

        List<LatLng> points = new ArrayList<>();
        for (Status5InfoBean.DatasDTO item : bean.getDatas()) {
            points.add(new LatLng(item.getLoc().getY(), item.getLoc().getX()));
        }

        if (points.size()>=0){
            emptyLayout.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        //绘制纹理
        BitmapDescriptor ft = BitmapDescriptorFactory.fromResource(R.mipmap.juxing);
        // The line follows the points in list order and is drawn at width 10 with the custom
        // texture image.
        PolylineOptions options = new PolylineOptions().setCustomTexture(ft).addAll(points).width(10);
        aMap.clear();
        aMap.addPolyline(options);


        LatLng startLat1Lng2 = new LatLng(startInfo.getLoc().getY(), startInfo.getLoc().getX());
        MarkerOptions startOtions = new MarkerOptions();
        startOtions.position(startLat1Lng2);
        startOtions.draggable(false);//设置Marker不可拖动
        startOtions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.qidian)));//设置Marker覆盖物的图标


        LatLng startLat1 = new LatLng(endInfo.getLoc().getY(), endInfo.getLoc().getX());
        MarkerOptions markerOption22 = new MarkerOptions();
        markerOption22.position(startLat1);
        markerOption22.draggable(false);//设置Marker不可拖动
        markerOption22.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.zhongdian)));//设置Marker覆盖物的图标

        // Earlier overlays are cleared before the line is drawn, so only this query's line and
        // markers remain on the map.
        aMap.addMarker(startOtions);
        aMap.addMarker(markerOption22);
        //将地图移动到轨迹范围
        moveCameraToBounds(points);
     }


    /**
     * Builds the smallest bounds that hold every point and animates the camera to them with 60
     * pixels of padding. It is called only with a non-empty list, because showStatus5Detail
     * returns early when there is no data.
     */
    private void moveCameraToBounds(List<LatLng> points) {

        // 创建LatLngBounds.Builder对象
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // 添加坐标点
        for (LatLng point : points) {
            builder.include(point);
        }
        // 构造边界对象
        LatLngBounds bounds = builder.build();
        // 移动地图到边界区域
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60));
    }

    /**
     * 请求失败后调用此方法
     */
    @Override
    public void onRequestError(Throwable e, int type) {
        // Dismisses the dialog opened by the search and shows the empty layout if it has been
        // bound.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
        if (emptyLayout!=null){
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each lifecycle override calls super and then forwards to the MapView, which the AMap map
     * view needs in order to manage its rendering.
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
        // Lets the map store its state in the activity's bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initParams() {
        titleText = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        emptyLayout = findViewById(R.id.rl_empty);
        shipNameText = findViewById(R.id.tv_shipname);
        mapView = findViewById(R.id.at_ship_detail_map);
        // The MapView has to receive onCreate before getMap is called and before the forwarded
        // lifecycle calls.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        startTimeSelect = findViewById(R.id.siv_start_time);
        endTimeSelect = findViewById(R.id.siv_end_time);
        searchButton = findViewById(R.id.tv_search);
    }

    @Override
    public void initViews() {
        String takeOrderId = getIntent().getStringExtra("takeOrderId");
        String shipId = getIntent().getStringExtra("shipId");
        // mmsi, gpsId and shipName are kept in fields for the title and the track query.
        mmsi = getIntent().getStringExtra("mmsi");
        gpsId = getIntent().getStringExtra("gpsId");
        String serialNumber =  getIntent().getStringExtra("serialNumber");
        shipName =  getIntent().getStringExtra("shipName");

        initTimePicker();
    }

    @Override
    public void initListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        startTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared picker is shown for the clicked field, so onTimeSelect can tell from
                // the view's id which field to fill.
                if (timePicker == null){
                    initTimePicker();
                }
                timePicker.show(startTimeSelect);
            }
        });

        endTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePicker == null){
                    initTimePicker();
                }
                timePicker.show(endTimeSelect);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish codes hold the millisecond strings that the picker stores; an empty
                // code means that date has not been chosen yet.
                if (TextUtils.isEmpty(startTimeSelect.getPublishCode())){
                    CustomToast.showToastWithDuration(QueryTrackActivity.this, "请选择起始日期", 1, "red");
                    return;
                }
                if (TextUtils.isEmpty(endTimeSelect.getPublishCode())){
                    CustomToast.showToastWithDuration(QueryTrackActivity.this, "请选择结束日期", 1, "red");
                    return;
                }
                try {
                    // A range within one day passes, because the start is that day's 00:00:00 and
                    // the end is its 23:59:59. If either text fails to parse, this check is
                    // skipped and the query continues.
                    if (Long.parseLong(endTimeSelect.getPublishCode()) < Long.parseLong(startTimeSelect.getPublishCode())){
                        CustomToast.showToastWithDuration(QueryTrackActivity.this, "开始日期不得大于结束日期", 1, "red");
                        return;
                    }
                }catch (Exception e){

                }




                // The GPS id is checked after the dates, so a ship without one still gets the date
                // messages first.
                if (TextUtils.isEmpty(gpsId)){
                    CustomToast.showToastWithDuration(QueryTrackActivity.this, "该船无定位信息，无法查看轨迹", 1, "red");
                    return;
                }

                // The dialog is dismissed in showStatus5Detail or in onRequestError, whichever
                // result arrives.
                showProgressDialog("加载中",false);
                // Passes mmsi, the start and end millisecond strings, gpsId and shipName to the
                // presenter.
                presenter.queryTrack(mmsi,startTimeSelect.getPublishCode(),endTimeSelect.getPublishCode(),gpsId,shipName);
            }
        });
    }

    @Override
    public void initData() {
        titleText.setText("轨迹查看");
        shipNameText.setText(shipName);
        backLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one date-only picker for both fields; its listener switches on the id of the view
     * that was passed to show.
     */
    private void initTimePicker() {

        TimePickerBuilder pvTime = new TimePickerBuilder(QueryTrackActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (v.getId()){
                    case R.id.siv_start_time:

                        String startDate = DateUtils.formatDate(date.getTime());
                        startTimeSelect.setSelectText(startDate);
                        // The start field stores the first second of its day and the end field the
                        // last, so one day picked for both covers that whole day.
                        startTimeSelect.setPublishCode(DateUtils.toMillis(startDate + " 00:00:00"));
                        break;
                    case R.id.siv_end_time:
                        String endDate = DateUtils.formatDate(date.getTime());
                        endTimeSelect.setSelectText(endDate);
                        endTimeSelect.setPublishCode(DateUtils.toMillis(endDate + " 23:59:59"));
                        break;
                    // Any other view is ignored, so neither field changes.
                    default:

                        break;
                }
            }
        });

        //日期选择器，只显示年月日
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentTextSize(16);
        pvTime.setSubCalSize(16);
        pvTime.setTitleSize(20);
        pvTime.setTitleText("");
        // Tapping outside does not dismiss the picker; it is closed through its own buttons.
        pvTime.setOutSideCancelable(false);
        pvTime.isCyclic(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(0xFF1890FF);
        pvTime.setCancelColor(Color.BLACK);
        pvTime.setTitleBgColor(Color.WHITE);
        pvTime.setBgColor(Color.WHITE);
        pvTime.setLabel("年","月","日","时","分","秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        // Sets the current date as the upper limit, so no future day can be picked; the lower
        // limit is left to the library's default.
        pvTime.setRangDate(null,Calendar.getInstance());
        timePicker = pvTime.build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_track;
    }

}

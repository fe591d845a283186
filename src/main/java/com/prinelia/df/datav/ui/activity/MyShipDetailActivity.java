/*
 * Shows the detail screen for one ship and handles the sharing of its cameras with other phone
 * numbers. onCreate reads the ship id, page type and source from the launching Intent and binds
 * the views, then initData asks HomeFragmentPresenter2 for the ship record. The presenter answers
 * through the HomePageDataCallback methods of this activity. onHomePageTwoLoaded stores the record
 * in shipDetail, which the later click handlers and callbacks read, and fills the text, map
 * marker, weather, terminal light, certificates and camera/capture entries. Adding a share goes
 * requestNotice, then submitForm (from onRefreshStart or the confirm dialog in onEmptyData), then
 * onLoadFinish, which reloads the list through requestMyShapes into onShapeLoaded. Removing a
 * share goes requestCount, then onRefreshEnd.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.view.HomePageDataCallback;
import com.prinelia.df.datav.model.entity.BooleanInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoTwoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.WeChatShareHelper;
import com.prinelia.df.datav.model.util.WeatherIconHelper;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter2;
import com.prinelia.df.datav.ui.adapt.GridSpacingItemDecoration;
import com.prinelia.df.datav.ui.adapt.ImageAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Serves as the presenter's callback and as the click listener for the five views registered in
 * onCreate; all other taps use their own listeners.
 */
public class MyShipDetailActivity extends BaseActivity implements HomePageDataCallback, View.OnClickListener {
    private ImageView ivBack, ivShipLight, ivGoodsType, ivFromStation, ivToStation, ivShare, ivCloseWarn, ivTrack,
            ivTitleState;
    private TextView tvTitle,
            tvShipName, tvUserName, tvUpdateTime, tvShipLocation, tvShipper, tvGoodsType, tvFromStation,
            tvToStation, tvWeather, tvShareAdd, tvWarn;
    private RelativeLayout rlWeather, rlShipper, rlPicNone;
    private ConstraintLayout clCertificates, clState;
    private TextView tvMmsi, tvShipCertificate;
    private RecyclerView rvCertificates;
    private ImageAdapter imageAdapter;
    /**
     * Backing list handed to ImageAdapter in onCreate and passed to the image viewer on item tap.
     * onHomePageTwoLoaded appends certificate URLs to it in place and then notifies the adapter.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * rlSee is the container row for the camera entry (llSee) and the capture entry (llCapture);
     * onHomePageTwoLoaded hides it when neither child ends up visible.
     */
    private LinearLayout rlSee, llSee, llMyShare, llShareList, llWarn;
    /**
     * Bound to R.id.rl_capture, which is why onClick handles it under that id.
     */
    private LinearLayout llCapture;

    private MapView mapView;
    private AMap aMap;

    /**
     * Null until onHomePageTwoLoaded receives a non-null record. onBooleanLoaded, onRefreshStart
     * and onEmptyData read it without a null check, so they are only reached after the record has
     * loaded.
     */
    private HomePageInfoTwoBean.DatasBean shipDetail;
    /**
     * Holds the first entry of the list from onShapeLoaded. The share-removal listeners and
     * onRefreshEnd read it when they fire, not when they were created.
     */
    MyShapeInfoBean.DatasBean shareInfo;
    HomeFragmentPresenter2 presenter;

    /**
     * Filled from MyApplication.userInfo in initData. With no logged-in user they stay empty
     * strings and are still sent to the presenter.
     */
    private String userId = "", tenant = "", roleId = "", phone = "";
    private String shipId = "";
    /**
     * fromType comes from the "getType" extra and is only forwarded to requestMyShapes.
     */
    private String fromType = "";
    /**
     * Taken from the "type" extra and defaults to -1. Value 1 shows the certificate block and lets
     * the "going" extra decide the camera and capture entries.
     */
    private int pageType = -1;

    private EditText etMobile;

    /*缺少GPS或监控时显示提示信息*/
    private void showMonitorWarning() {
        // Returns before llWarn is touched, so for these ships the banner keeps whatever
        // visibility the layout gives it.
        if (shipDetail.getIsBelong() != 1) { // 共享船不显示
            return;
        }

        //有没有安装摄像头
        boolean isCameraExist = false;
        // Only null counts as missing, so an empty camera number still marks a camera as
        // installed. Any one of the three is enough.
        if (shipDetail.getLeftCameraNo() != null || shipDetail.getRightCameraNo() != null || shipDetail.getCenterCameraNo() != null) {
            isCameraExist = true;
        }
        boolean isGPSExist = false;
        if (shipDetail.getGpsId() != null) {
            isGPSExist = true;
        }

        // The banner is shown unless both GPS and a camera are present. For example, with a camera
        // number set and a null GPS id, the banner shows and the last branch below picks the
        // GPS-only text.
        if (isCameraExist && isGPSExist) {
            llWarn.setVisibility(View.GONE);
        } else {
            llWarn.setVisibility(View.VISIBLE);
        }
        // When both are present, no branch runs; tvWarn keeps its old text, but the banner is
        // already hidden.
        String warnText = "";
        if (!isCameraExist && !isGPSExist) {
            warnText = "该船舶暂无GPS和监控";
            warnText += "，可联系客服在7个工作日内免费上门安装，咨询电话：13800000000";
            tvWarn.setText(warnText);
        } else if (!isCameraExist) {
            warnText = "该船舶暂无监控";
            warnText += "，可联系客服在7个工作日内免费上门安装，咨询电话：13800000000";
            tvWarn.setText(warnText);
        } else if (!isGPSExist) {
            warnText = "该船舶暂无GPS";
            warnText += "，可联系客服在7个工作日内免费上门安装，咨询电话：13800000000";
            tvWarn.setText(warnText);
        }


    }

    /**
     * Must run after the views are bound: it sets the title, and the presenter's replies write
     * into those views. onCreate calls it last.
     */
    private void initData() {
        if (MyApplication.userInfo != null) {
            userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes an empty string, not the text "null".
            tenant = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone = MyApplication.userInfo.getDatas().getPhone();
        }

        presenter = new HomeFragmentPresenter2(this, this);

        tvTitle.setText("船舶详情");
        // The dialog opened here is closed by onHomePageTwoLoaded, or by onDataError or
        // onTipMessage if the request fails.
        showProgressDialog("加载中", true);
        // Long.valueOf throws NumberFormatException when the "id" extra is missing or not a
        // decimal number, so the launcher must pass a numeric id string. The answer arrives in
        // onHomePageTwoLoaded.
        presenter.requestHomePage(Long.valueOf(shipId), tenant, roleId, phone, pageType);
    }

    /**
     * Centres the static map on the ship and drops one marker. The icon is chosen from shipType 1
     * to 4 and terminalStatus 0 or 1, and the marker is rotated by direction. Any other
     * combination sets no icon on the options.
     */
    private void addShipMarker(int shipType, int terminalStatus, double shipLat, double shipLng, Object direction) {
        LatLng latLng = new LatLng(shipLat, shipLng);

        //移动地图到船舶位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));

        MarkerOptions markerOptions = new MarkerOptions();
        // direction may be any object whose toString is a number, such as a Number or a numeric
        // string. Anything else makes parseFloat throw. The value is negated, so a direction of 90
        // becomes rotateAngle(-90).
        if (direction != null) {
            markerOptions.rotateAngle(-Float.parseFloat(direction.toString()));
        }

        markerOptions.position(latLng);
        markerOptions.draggable(false);//Marker不可拖动

        // terminalStatus 0 picks the "_red" variant and 1 the plain one. For example, shipType 2
        // with terminalStatus 0 uses shape_bo_red.
        if (shipType == 1) {
            if (terminalStatus == 0) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_tc_red)));
            } else if (terminalStatus == 1) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_tc)));
            }
        } else if (shipType == 2) {
            if (terminalStatus == 0) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_bo_red)));
            } else if (terminalStatus == 1) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_bo)));
            }
        } else if (shipType == 3) {
            if (terminalStatus == 0) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_dj_red)));
            } else if (terminalStatus == 1) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_dj)));
            }
        } else if (shipType == 4) {
            if (terminalStatus == 0) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_dt_red)));
            } else if (terminalStatus == 1) {
                markerOptions.icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.shape_dt)));
            }
        }

        aMap.addMarker(markerOptions);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));


    }


    @Override
    public void onHomePageItemLoaded(HomePageInfoBean.DatasBean bean) {
        presenter.requestHomePage(Long.valueOf(shipId), tenant, roleId, phone, 0);
    }

    @Override
    public void onHomePageTwoLoaded(HomePageInfoTwoBean.DatasBean datasBean) {
        // When the record is null, shipDetail keeps its previous value (null on the first load),
        // and only the entry-visibility section after this block runs.
        if (datasBean != null) {
            shipDetail = datasBean;

            // Runs after shipDetail is assigned, because showMonitorWarning reads the field and
            // not the argument.
            showMonitorWarning();

            tvShipName.setText(shipDetail.getTransportNumber());

            String userName = shipDetail.getContact() == null ? "暂无数据" : shipDetail.getContact();
            String phNum = shipDetail.getContactPhone() == null ? "暂无数据" : shipDetail.getContactPhone();
            // With no contact, only the placeholder shows. With a contact "X" and a null phone,
            // the text becomes "X-暂无数据".
            if ("暂无数据".equals(userName)) {
                tvUserName.setText(userName);
            } else {
                tvUserName.setText(userName + "-" + phNum);
            }

            String location = shipDetail.getLocation() == null ? "暂无数据" : shipDetail.getLocation();
            tvShipLocation.setText(location);

            // The row hides for a null or empty shipper, so the placeholder set next is only ever
            // written into a hidden row.
            rlShipper.setVisibility(TextUtils.isEmpty(shipDetail.getShipperName()) ? View.GONE : View.VISIBLE);
            String shipper = shipDetail.getShipperName() == null ? "暂无货主信息" : shipDetail.getShipperName();
            tvShipper.setText(shipper);

            // The title icon depends only on whether the goods name is null, while the goods views
            // below use isEmpty.
            if (shipDetail.getGoodsName() != null) {
                ivTitleState.setImageResource(R.mipmap.yunshuzhong2);
            } else {
                ivTitleState.setImageResource(R.mipmap.weiyunshu2);
            }
            ivGoodsType.setVisibility(TextUtils.isEmpty(shipDetail.getGoodsName()) ? View.GONE : View.VISIBLE);
            tvGoodsType.setVisibility(TextUtils.isEmpty(shipDetail.getGoodsName()) ? View.GONE : View.VISIBLE);
            String goodsName = shipDetail.getGoodsName() == null ? "暂无货物信息" : shipDetail.getGoodsName();
            tvGoodsType.setText(goodsName);

            ivFromStation.setVisibility(TextUtils.isEmpty(shipDetail.getFromStation()) ? View.GONE : View.VISIBLE);
            tvFromStation.setVisibility(TextUtils.isEmpty(shipDetail.getFromStation()) ? View.GONE : View.VISIBLE);
            String fromText = shipDetail.getFromStation() == null ? "暂无站点信息" : shipDetail.getFromStation();
            tvFromStation.setText(fromText);

            ivToStation.setVisibility(TextUtils.isEmpty(shipDetail.getToStation()) ? View.GONE : View.VISIBLE);
            tvToStation.setVisibility(TextUtils.isEmpty(shipDetail.getToStation()) ? View.GONE : View.VISIBLE);
            String toText = shipDetail.getToStation() == null ? "暂无站点信息" : shipDetail.getToStation();
            tvToStation.setText(toText);

            // The whole route block hides only when goods, origin and destination are all empty;
            // otherwise the empty parts stay hidden individually.
            clState.setVisibility(
                    (TextUtils.isEmpty(shipDetail.getGoodsName())
                            && TextUtils.isEmpty(shipDetail.getFromStation())
                            && TextUtils.isEmpty(shipDetail.getToStation()))
                            ? View.GONE : View.VISIBLE);


            // No marker is added unless both coordinates are present. getTerminalStatus is unboxed
            // into the int parameter here, so it must be non-null whenever the coordinates are.
            if (shipDetail.getLat() != null && shipDetail.getLng() != null)
                addShipMarker(shipDetail.getShipType(),
                        shipDetail.getTerminalStatus(),
                        shipDetail.getLat(),
                        shipDetail.getLng(),
                        shipDetail.getDirection());


            // A null weather string passes this check and is shown as empty text followed by the
            // temperature. For example, weather "W" and temperature 20 give "W 20℃".
            if (shipDetail.getWeatherInfo() != null && !"".equals(shipDetail.getWeatherInfo().getWeather())) {
                WeatherIconHelper.getInstance().setWeatherIcon(MyShipDetailActivity.this,
                        shipDetail.getWeatherInfo().getWeather() == null ? "" : shipDetail.getWeatherInfo().getWeather()
                );
                String weather = shipDetail.getWeatherInfo().getWeather() == null ? "" : shipDetail.getWeatherInfo().getWeather();
                tvWeather.setText(weather + " " + shipDetail.getWeatherInfo().getTemperature() + "℃");
            }
            // Visibility depends only on the temperature. INVISIBLE keeps the row's space in the
            // layout.
            if (shipDetail.getWeatherInfo() != null) {
                if (shipDetail.getWeatherInfo().getTemperature() == null
                        || "".equals(shipDetail.getWeatherInfo().getTemperature())) {
                    rlWeather.setVisibility(View.INVISIBLE);
                } else {
                    rlWeather.setVisibility(View.VISIBLE);
                }
            } else {
                rlWeather.setVisibility(View.INVISIBLE);
            }

            // A null or empty update time leaves the text the layout already holds.
            if (shipDetail.getUpdateTime() != null && !shipDetail.getUpdateTime().equals("")) {
                tvUpdateTime.setText("上次更新：" + shipDetail.getUpdateTime());
            }
            // 1 gives the light icon, 0 the light_nei icon and null the closed icon. Any other
            // value leaves the icon unchanged.
            if (shipDetail.getTerminalStatus() != null) {
                if (shipDetail.getTerminalStatus().intValue() == 1) {
                    ivShipLight.setImageResource(R.mipmap.light);
                } else if (shipDetail.getTerminalStatus().intValue() == 0) {
                    ivShipLight.setImageResource(R.mipmap.light_nei);
                }
            } else {
                ivShipLight.setImageResource(R.mipmap.light_close);
            }

            // Certificates are shown only for page type 1 and hidden for every other type.
            if (1 == pageType) {
                clCertificates.setVisibility(View.VISIBLE);
                if (shipDetail.getSupplementaryInfo() != null) {
                    // The MMSI can be any object; it is judged by its toString text, so an empty
                    // rendering counts as not uploaded.
                    if (shipDetail.getSupplementaryInfo().getMmsi() != null && !StringUtils.isEmpty(shipDetail.getSupplementaryInfo().getMmsi().toString())) {
                        tvMmsi.setText("MMSI号：" + shipDetail.getSupplementaryInfo().getMmsi().toString());
                    } else {
                        tvMmsi.setText("MMSI号：未上传");
                    }
                    // Every certificate URL is appended to imageUrls and the adapter is refreshed.
                    // In this branch tvShipCertificate keeps the text from the layout.
                    if (shipDetail.getSupplementaryInfo().getShipOperationCertificate() != null && shipDetail.getSupplementaryInfo().getShipOperationCertificate().size() > 0) {
                        for (int i = 0; i < shipDetail.getSupplementaryInfo().getShipOperationCertificate().size(); i++) {
                            imageUrls.add(shipDetail.getSupplementaryInfo().getShipOperationCertificate().get(i).getUrl());
                        }
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        tvShipCertificate.setText("船舶营运证：未上传");
                    }
                } else {
                    tvMmsi.setText("MMSI号：未上传");
                    tvShipCertificate.setText("船舶营运证：未上传");
                }
            } else {
                clCertificates.setVisibility(View.GONE);
            }
        }

        // Runs even when this callback got null, as long as a record loaded earlier. For owned
        // ships, the capture entry needs a login, and the camera entry needs a login and at least
        // one camera number.
        if (shipDetail != null && shipDetail.getIsBelong() == 1) {

            if (MyApplication.userInfo != null) {
                llCapture.setVisibility(View.VISIBLE);
            } else {
                llCapture.setVisibility(View.INVISIBLE);
            }

            if (shipDetail.getLeftCameraNo() != null || shipDetail.getRightCameraNo() != null || shipDetail.getCenterCameraNo() != null) {
                if (MyApplication.userInfo != null) {
                    llSee.setVisibility(View.VISIBLE);
                } else {
                    llSee.setVisibility(View.INVISIBLE);
                }
            } else {
                llSee.setVisibility(View.INVISIBLE);
            }
        } else {
            // For ships that are not owned, only the share icon and the camera entry are hidden;
            // llCapture is left as it was.
            ivShare.setVisibility(View.INVISIBLE);
            llSee.setVisibility(View.INVISIBLE);
        }

        // Page type 1 overrides the choices above. A "going" extra of "2" forces capture visible
        // even without a login and leaves llSee as set; any other value hides both entries.
        if (pageType == 1) {
            String flag = getIntent().getStringExtra("going");
            if ("2".equals(flag)) {
                llCapture.setVisibility(View.VISIBLE);
            } else {
                llCapture.setVisibility(View.GONE);
                llSee.setVisibility(View.GONE);
            }
        }

        // The container row is only ever hidden here, never made visible again, so it depends on
        // its initial layout visibility.
        if (llSee.getVisibility() != View.VISIBLE && llCapture.getVisibility() != View.VISIBLE) {
            rlSee.setVisibility(View.GONE);
        }

        dismissProgressDialog();
    }

    @Override
    public void onShapeLoaded(MyShapeInfoBean myShapeInfoBean) {
        Log.d("yr----", "getShipDetailSuccess: " + myShapeInfoBean + "::::"
                + (myShapeInfoBean == null || myShapeInfoBean.getDatas() == null ? 0 : myShapeInfoBean.getDatas().size()));
        if (myShapeInfoBean != null && myShapeInfoBean.getDatas() != null && myShapeInfoBean.getDatas().size() > 0) {
            List<MyShapeInfoBean.DatasBean> list = myShapeInfoBean.getDatas();
            shareInfo = list.get(0);
            if (shareInfo != null) {
                if (shareInfo.getShareSign() != null && shareInfo.getShareSign() == 0) {//本人共享出去的船
                    if (shipDetail != null) {
                        // Unlike onHomePageTwoLoaded, this check needs no login; one non-null
                        // camera number is enough.
                        if (shipDetail.getLeftCameraNo() != null || shipDetail.getRightCameraNo() != null || shipDetail.getCenterCameraNo() != null) {
                            llSee.setVisibility(View.VISIBLE);
                        } else {
                            llSee.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        llSee.setVisibility(View.INVISIBLE);
                    }
                    llMyShare.setVisibility(View.VISIBLE);
                    if (shareInfo.getSharePhone() != null && shareInfo.getSharePhone().size() > 0) {
                        rlPicNone.setVisibility(View.GONE);
                        // Existing rows are removed before inflating, so a reload after adding or
                        // removing a share replaces the list instead of adding to it.
                        llShareList.removeAllViews();
                        for (int i = 0; i < shareInfo.getSharePhone().size(); i++) {
                            // Inflated with a null parent, so the item root's layout attributes
                            // are not applied, and addView gives it default parameters.
                            View view = LayoutInflater.from(this).inflate(R.layout.item_ship_share, null);
                            TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone_share);
                            ImageView ivDel = (ImageView) view.findViewById(R.id.iv_share_del);
                            tvPhone.setText(shareInfo.getSharePhone().get(i).getBeSharedPhone() + "");
                            // The listener stores index i into getSharePhone as it was when the
                            // row was built. On confirm it reads shareInfo again, which a later
                            // load may have replaced.
                            ivDel.setOnClickListener(new ShareDeleteClickListener(this, i));
                            llShareList.addView(view);
                        }
                    } else {
                        llShareList.removeAllViews();
                        rlPicNone.setVisibility(View.VISIBLE);
                    }
                } else if (shareInfo.getShareSign() != null && 1 == shareInfo.getShareSign()) {//他人共享给本人的船
                    if (shipDetail != null) {
                        if (shipDetail.getLeftCameraNo() != null || shipDetail.getRightCameraNo() != null || shipDetail.getCenterCameraNo() != null) {
                            llSee.setVisibility(View.VISIBLE);
                        } else {
                            llSee.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        llSee.setVisibility(View.INVISIBLE);
                    }
                    llMyShare.setVisibility(View.GONE);
                    if (shareInfo.getBeSharedPhone() != null && shareInfo.getBeSharedPhone().size() > 0) {
                        rlPicNone.setVisibility(View.GONE);
                        llShareList.removeAllViews();
                        for (int i = 0; i < shareInfo.getBeSharedPhone().size(); i++) {
                            // Uses the second row layout and shows the phone of the user who
                            // shared the ship, read from each getBeSharedPhone entry.
                            View view = LayoutInflater.from(this).inflate(R.layout.item_ship_share1, null);
                            TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone_share);
                            ImageView ivDel = (ImageView) view.findViewById(R.id.iv_share_del);
                            // Copied into a local so the anonymous listener can capture the row
                            // index.
                            int position = i;
                            tvPhone.setText(shareInfo.getBeSharedPhone().get(i).getSharePhone() + "");
                            ivDel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IosCommentDialog iosCommentDialog = new IosCommentDialog(MyShipDetailActivity.this,
                                            false, "您确定要解除该用户的共享权限吗？", "取消", "确定", "");
                                    iosCommentDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                                        @Override
                                        public void onButtonClick(IosCommentDialog bottomDialog, View view) {
                                            if (view.getId() == R.id.dialog_ios_bt_ok) {
                                                showProgressDialog("解除共享", false);
                                                // The id is passed as returned here, while the
                                                // own-share path parses it with Integer.parseInt.
                                                // The two lists hold their ids differently.
                                                presenter.requestCount(shareInfo.getBeSharedPhone().get(position).getId());
                                            }
                                        }
                                    });
                                    iosCommentDialog.show();
                                }
                            });
                            llShareList.addView(view);
                        }
                    } else {
                        llShareList.removeAllViews();
                        rlPicNone.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivShare.setVisibility(View.INVISIBLE);
                    llSee.setVisibility(View.GONE);
                }
            } else {
                // A null first entry ends the screen after the toast.
                CustomToast.showToastWithDuration(MyShipDetailActivity.this, "获取详情失败", 1, "red");
                finish();
            }
        } else {
            // With no share data at all, only the camera entry is hidden; the progress dialog is
            // still dismissed below.
            llSee.setVisibility(View.GONE);
        }

        dismissProgressDialog();

    }

    @Override
    public void onBooleanLoaded(BooleanInfoBean booleanInfoBean) {
        if (booleanInfoBean.getDatas()) {
            if (shipDetail.getIsBelong() == 0) {
                CustomToast.showToastWithDuration(MyShipDetailActivity.this, "摄像头显示无权限", 1, "red");
            } else {
                if (shipDetail.getLeftCameraNo() == null && shipDetail.getRightCameraNo() == null && shipDetail.getCenterCameraNo() == null) {
                    CustomToast.showToastWithDuration(MyShipDetailActivity.this, "暂无可用摄像头", 1, "red");
                } else {
                    LoginChecker.checkLogin(MyShipDetailActivity.this, new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            // The Gson round trip turns the detail bean into
                            // HomePageInfoBean.DatasBean by matching JSON field names; fields with
                            // no counterpart are dropped. putSerializable needs that class to be
                            // Serializable, and CameraActivity reads it under the key
                            // "HomePageInfoBean".
                            String s = new Gson().toJson(shipDetail);
                            HomePageInfoBean.DatasBean datasBean = new Gson().fromJson(s, HomePageInfoBean.DatasBean.class);
                            bundle.putSerializable("HomePageInfoBean", datasBean);
                            Intent intent = new Intent(MyShipDetailActivity.this, CameraActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
        } else {
            CustomToast.showToastWithDuration(MyShipDetailActivity.this, "当前账户已欠费暂停该服务，请及时充值", 1, "red");
        }
    }

    @Override
    public void onNetworkError(String message) {
        // Shows the same fixed text as a false status flag in onBooleanLoaded; the message
        // argument is not displayed.
        CustomToast.showToastWithDuration(MyShipDetailActivity.this, "当前账户已欠费暂停该服务，请及时充值", 1, "red");
    }

    @Override
    public void onDataError(String tipMessage) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(MyShipDetailActivity.this, tipMessage, 1, "red");
    }

    @Override
    public void onClick(View v) {
        // Every click handled here first hides the soft keyboard, including the add-share button
        // that reads etMobile.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.iv_share:
                // ClickThrottle guards only the share icon and the camera entry; the other cases
                // act on every tap.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Without a login, the share icon opens LoginActivity directly, while the camera
                // and capture entries ask first in a dialog.
                if (MyApplication.userInfo == null) {
                    Intent intent1 = new Intent(MyShipDetailActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                } else {
                    if (shipDetail == null) {
                        return;
                    }
                    if (shipDetail.getIsBelong() == 0) {
                        CustomToast.showToastWithDuration(MyShipDetailActivity.this, "分享无权限", 1, "red");
                        return;
                    } else {
                        if (shipDetail.getLeftCameraNo() == null && shipDetail.getRightCameraNo() == null && shipDetail.getCenterCameraNo() == null) {
                            CustomToast.showToastWithDuration(MyShipDetailActivity.this, "暂无可分享摄像头", 1, "red");
                        } else {
                            LoginChecker.checkLogin(MyShipDetailActivity.this, new LoginChecker.LoginCallback() {
                                @Override
                                public void onSuccess() {
                                    // Passes the whole detail bean to the share helper once
                                    // LoginChecker reports success.
                                    WeChatShareHelper.getInstance(MyShipDetailActivity.this)
                                            .shareMiniProgramTwo(shipDetail);
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }
                    }
                }

                break;
            case R.id.ll_see:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (MyApplication.userInfo == null) {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setMessage("请登录后查看监控！");
                    builder.setPositiveText("登录");
                    builder.setNegativeText("取消");
                    builder.setDialogListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(String data) {
                            Intent intent1 = new Intent(MyShipDetailActivity.this, LoginActivity.class);
                            startActivity(intent1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    builder.build().show(getSupportFragmentManager(), null);
                } else {
                    // The reply arrives in onBooleanLoaded, which decides whether the camera
                    // screen can open.
                    presenter.requestStatusFlag();
                }
                break;

            case R.id.rl_capture:
                if (MyApplication.userInfo == null) {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setMessage("请登录后查看记录！");
                    builder.setPositiveText("登录");
                    builder.setNegativeText("取消");
                    builder.setDialogListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(String data) {
                            Intent intent1 = new Intent(MyShipDetailActivity.this, LoginActivity.class);
                            startActivity(intent1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    builder.build().show(getSupportFragmentManager(), null);
                } else {
                    // LoginChecker is consulted again even though userInfo is present;
                    // CaptureActivity opens only from its success callback.
                    LoginChecker.checkLogin(MyShipDetailActivity.this, new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent1 = new Intent(MyShipDetailActivity.this, CaptureActivity.class);
                            // shipDetail is only set by onHomePageTwoLoaded; until then the tap
                            // does nothing.
                            if (shipDetail == null) {
                                return;
                            }
                            // CaptureActivity receives the ship's id and transport number under
                            // "transportId" and "transportName".
                            intent1.putExtra("transportId", shipDetail.getId());
                            intent1.putExtra("transportName", shipDetail.getTransportNumber());
                            startActivity(intent1);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });

                }

                break;
            case R.id.tv_share_add:
                // The number is validated after trimming, but onRefreshStart and onEmptyData read
                // etMobile again later, so edits made in between change what gets submitted.
                if (!StringUtils.isMobile(etMobile.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(MyShipDetailActivity.this, "请输入正确的手机号", 1, "red");
                } else {
                    showProgressDialog("加载中", false);
                    presenter.requestNotice(etMobile.getText().toString().trim());
                }
                break;
            case R.id.iv_close_warn:
                // The banner stays hidden until a later onHomePageTwoLoaded runs
                // showMonitorWarning again.
                llWarn.setVisibility(View.GONE);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shipId = getIntent().getStringExtra("id");
        fromType = getIntent().getStringExtra("getType");
        pageType = getIntent().getIntExtra("type", -1);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        mapView = (MapView) findViewById(R.id.at_ship_detail_map);
        // The AMap MapView must receive the same Bundle in onCreate. The lifecycle overrides below
        // forward onResume, onPause, onDestroy and onSaveInstanceState to it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom controls and all gestures are off, so the user cannot move the map; only
        // addShipMarker moves the camera.
        aMap.getUiSettings().setAllGesturesEnabled(false);

        rlWeather = findViewById(R.id.rl_weather);
        tvShipName = findViewById(R.id.tv_ship_name);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUpdateTime = findViewById(R.id.tv_update_time);
        tvWeather = findViewById(R.id.tv_weather);
        tvShipLocation = findViewById(R.id.tv_ship_location);
        rlShipper = findViewById(R.id.rl_shipper);
        tvShipper = findViewById(R.id.tv_shipper);
        rlSee = findViewById(R.id.rl_see);
        llSee = findViewById(R.id.ll_see);
        llCapture = findViewById(R.id.rl_capture);

        tvGoodsType = findViewById(R.id.tv_type_goods);
        tvFromStation = findViewById(R.id.tv_from);
        tvToStation = findViewById(R.id.tv_to);
        ivGoodsType = findViewById(R.id.iv_type_goods);
        ivFromStation = findViewById(R.id.iv_from);
        ivToStation = findViewById(R.id.iv_to);
        ivShipLight = findViewById(R.id.iv_ship_light);
        ImageView ivShipAngle = findViewById(R.id.iv_ship_gps);
        ImageView ivWeather = findViewById(R.id.iv_weather);
        ivShare = findViewById(R.id.iv_share);
        ivTitleState = findViewById(R.id.iv_title_state);

        llMyShare = findViewById(R.id.ll_my);

        rlPicNone = findViewById(R.id.rl_pic_none);
        etMobile = findViewById(R.id.et_mobile);
        tvShareAdd = findViewById(R.id.tv_share_add);
        llShareList = findViewById(R.id.ll_list_share);

        llWarn = findViewById(R.id.ll_warn);
        tvWarn = findViewById(R.id.tv_warn);
        ivCloseWarn = findViewById(R.id.iv_close_warn);

        clCertificates = findViewById(R.id.cl_certificates);
        tvMmsi = findViewById(R.id.tv_mmsi);
        tvShipCertificate = findViewById(R.id.tv_tt);
        rvCertificates = findViewById(R.id.rv_certificates);

        ivTrack = findViewById(R.id.iv_track);

        clState = findViewById(R.id.cl_state);


        // The adapter is given the shared imageUrls list, which onHomePageTwoLoaded fills later.
        imageAdapter = new ImageAdapter(imageUrls);

        //营运证图片网格，点击查看大图
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvCertificates.setLayoutManager(layoutManager);
        // The decoration's column count of 3 matches the GridLayoutManager's span count.
        rvCertificates.addItemDecoration(new GridSpacingItemDecoration(3, 14, true));
        rvCertificates.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The viewer receives the full URL list, the tapped index and is_delete false. It
                // is started for a result with request code 5009; the empty Bundle adds no extras.
                Intent intent = new Intent(MyShipDetailActivity.this, ImageShowAndDeletActivity.class);
                intent.putExtra("image_urls", imageUrls);
                intent.putExtra("image_index", position);
                intent.putExtra("is_delete", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5009);
            }
        });


        llSee.setOnClickListener(this);
        llCapture.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvShareAdd.setOnClickListener(this);
        ivCloseWarn.setOnClickListener(this);

        ivTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the record loads are ignored, because the track query needs the
                // ship's id, GPS id, serial number and transport number.
                if (shipDetail == null) {
                    return;
                }
                QueryTrackActivity.start(
                        MyShipDetailActivity.this,
                        "",
                        shipDetail.getId() + "",
                        "",
                        shipDetail.getGpsId(),
                        shipDetail.getSerialNumber(),
                        shipDetail.getTransportNumber()
                );

            }
        });

        initData();

    }

    @Override
    public int getLayoutId() {
        // The layout that BaseActivity is expected to install for this screen.
        return R.layout.activity_ship_detail;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super.onDestroy, matching the forwarding of the other
        // lifecycle events.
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
        // Lets the map store its own state in the same Bundle that onCreate later hands back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTipMessage(String tipMessage) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(MyShipDetailActivity.this, tipMessage, 1, "red");
    }

    @Override
    public void onRefreshStart() {
        presenter.submitForm(etMobile.getText().toString().trim(), shipDetail.getId(), shipDetail.getTransportNumber(), userId, phone, tenant);
    }

    @Override
    public void onEmptyData(String msg) {
        dismissProgressDialog();
        // msg must be non-null. "308" opens a dialog asking whether to keep sharing with a number
        // that has no user, and OK submits the form anyway; any other code shows the share-failed
        // toast.
        if (msg.equals("308")) {
            IosCommentDialog iosCommentDialog1 = new IosCommentDialog(MyShipDetailActivity.this,
                    false, "暂无该手机用户是否继续分享？", "取消", "确定", "");
            iosCommentDialog1.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                @Override
                public void onButtonClick(IosCommentDialog bottomDialog, View view) {
                    if (view.getId() == R.id.dialog_ios_bt_ok) {
                        presenter.submitForm(etMobile.getText().toString().trim(), shipDetail.getId(), shipDetail.getTransportNumber(), userId, phone, tenant);
                    }
                }
            });
            iosCommentDialog1.show();
        } else {
            CustomToast.showToastWithDuration(MyShipDetailActivity.this, "共享失败", 1, "red");
        }
    }

    @Override
    public void onNotice(String msg) {
        // Shows the text first, then closes the progress dialog that the add-share tap opened.
        showMessage(msg);
        dismissProgressDialog();
    }


    @Override
    public void onRefreshEnd() {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(MyShipDetailActivity.this, "解除成功", 1, "blue");
        if (shareInfo.getShareSign() == 0) {
            // fromType and shipId come from the launching Intent, so the reload asks for the same
            // ship's shares.
            presenter.requestMyShapes(fromType, shipId, "", "", userId, tenant, roleId, phone,1,1);
        } else {
            closeActivity();
        }
    }

    @Override
    public void onSaveError(String tipMessage) {
        dismissProgressDialog();
        showMessage(tipMessage);
        closeActivity();
    }

    @Override
    public void onLoadFinish() {
        dismissProgressDialog();
        etMobile.setText("");
        CustomToast.showToastWithDuration(MyShipDetailActivity.this, "共享成功", 1, "blue");
        presenter.requestMyShapes(fromType, shipId, "", "",userId, tenant, roleId, phone,1,1);
    }


    /**
     * A static nested class holds an explicit activity reference and the row index for the
     * own-share rows, instead of capturing them the way the anonymous listener in the other branch
     * does.
     */
    private static class ShareDeleteClickListener implements View.OnClickListener {

        private final MyShipDetailActivity activity;
        private final int position;

        ShareDeleteClickListener(MyShipDetailActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            IosCommentDialog iosCommentDialog = new IosCommentDialog(activity,
                    false, "您确定要解除该用户的共享权限吗？", "取消", "确定", "");
            // The confirm listener gets this object, from which it reaches both the activity and
            // the stored position.
            iosCommentDialog.setOnDialogButtonListener(new ShareDeleteConfirmListener(this));
            iosCommentDialog.show();
        }

        private static class ShareDeleteConfirmListener implements IosCommentDialog.OnDialogButtonListener {

            private final ShareDeleteClickListener clickListener;

            ShareDeleteConfirmListener(ShareDeleteClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onButtonClick(IosCommentDialog bottomDialog, View view) {
                if (view.getId() == R.id.dialog_ios_bt_ok) {
                    // Checks the stored index against the current list before using it. For
                    // example, with rows built for three phones and a list that now holds two,
                    // confirming on the third row does nothing.
                    if (clickListener.activity.shareInfo.getSharePhone().size() > clickListener.position) {
                        clickListener.activity.showProgressDialog("解除共享", false);
                        // The id is parsed with Integer.parseInt, so it must be a decimal string;
                        // otherwise NumberFormatException is thrown. A successful request ends in
                        // onRefreshEnd.
                        clickListener.activity.presenter.requestCount(Integer.parseInt(clickListener.activity.shareInfo.getSharePhone().get(clickListener.position).getId()));
                    }
                }
            }
        }
    }
}

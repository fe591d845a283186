/*
 * Shows one order's detail screen. The order id from the launching intent goes to GoodsPresenter,
 * which reports back through the HuoPanCallback methods implemented here. onDetailLoaded stores
 * the detail and fills the order fields. Based on the status string and the user's role and id in
 * MyApplication, it reveals action buttons; for statuses 1, 2 and 3 with a logged-in user, it also
 * asks the presenter for ship data. onHomePageLoaded fills the map marker, weather, device icons
 * and camera buttons, and the success callbacks hand a status extra back to the caller with
 * RESULT_OK and close the screen. The fields detail and homeInfo are read by the click listeners,
 * so those listeners rely on the matching callbacks having run first.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.mvp.view.HuoPanCallback;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.HuoPanStatusCountBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.WeChatShareHelper;
import com.prinelia.df.datav.model.util.WeatherIconHelper;
import com.prinelia.df.datav.presenter.GoodsPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

public class HuoPanOrderStateActivity extends BaseActivity implements HuoPanCallback {

    private RelativeLayout backLayout;
    private TextView titleView;
    /**
     * Order id from the launching intent's "id" extra. onCreate finishes at once when it is empty,
     * and it must parse as an int for the first presenter call.
     */
    private String orderId = "";
    private ScrollView statusScroll;
    private ScrollView orderScroll;
    private LinearLayout tab01Layout;
    private LinearLayout tab02Layout;
    private TextView tab01Text;
    private TextView tab02Text;
    private View tab01Indicator;
    private View tab02Indicator;
    private View topLine;
    private ConstraintLayout userLayout;
    private TextView goodsTypeView;
    private TextView goodsNameView;
    private TextView goodsTotalView;
    private TextView fromAreaView;
    private TextView fromDetailView;
    private TextView toAreaView;
    private TextView toDetailView;
    private TextView timeFromView;
    private TextView timeToView;
    private TextView shipNameView;
    private TextView userNameView;
    private TextView userMobileView;
    private TextView cancelView;
    private TextView passView;
    private TextView getView;
    private TextView dischargeView;
    private TextView finishView;
    private LinearLayout callLayout;
    private View dividerLine;

    private TextView userLocationView;
    private TextView userArriveView;
    private TextView userLocationDetailView;
    private TextView userArriveDetailView;

    /**
     * Request code used when opening HuoPanJiedanActivity; onActivityResult matches it to pass a
     * successful result on to this screen's caller.
     */
    private static final int HUOPAN_JIEDAN_REQUEST_CODE = 55;
    /**
     * First entry of the list delivered to onHomePageLoaded. It is null until then, and the share,
     * video and picture buttons read it.
     */
    private HomePageInfoBean.DatasBean homeInfo;
    private MapView mapView;
    /**
     * AMap instance taken from mapView in initShipViews. Zoom controls and all gestures are turned
     * off, so the user cannot pan or zoom; the view stays where addShipMarker puts the camera.
     */
    private AMap map;
    private TextView shipView, updateTimeView, weatherView, shipUserView, teamView, seePicView;
    private ImageView shipLightView, shipGpsView, shareButton, videoButton;
    private ConstraintLayout dateLayout;
    private TextView dateFromView, dateEndView, dateUseView;
    private RelativeLayout weatherLayout;
    private TextView positionView;
    private GoodsPresenter presenter;
    /**
     * Order detail set by onDetailLoaded. Tab clicks are ignored while it is null, and the action
     * listeners read its goods id and phone numbers from it.
     */
    private HuoPanDetailBean.DatasBean detail;
    /**
     * Code of the last confirmed action ("2", "3" or "5"), set just before the presenter request
     * so onStringItemLoaded can pick the toast and return it as the "status" extra. It stays "0"
     * until an action is confirmed.
     */
    private String operateStatus = "0";

    /**
     * statusScroll and orderScroll are shown one at a time; hideAllPanels gives a third state with
     * both gone.
     */
    private void showOrderPanel() {
        statusScroll.setVisibility(View.GONE);
        orderScroll.setVisibility(View.VISIBLE);
    }

    private void showStatusPanel() {
        statusScroll.setVisibility(View.VISIBLE);
        orderScroll.setVisibility(View.GONE);
    }

    /**
     * Highlights the first tab by giving its text the more opaque color and showing its indicator.
     * Its panel depends on the order: status "5" hides both scroll views, while any other status
     * shows statusScroll. It reads detail, so callers must have it set, which the tab listeners
     * check.
     */
    private void selectTab01() {
        tab01Text.setTextColor(Color.parseColor("#DE000000"));
        tab01Indicator.setVisibility(View.VISIBLE);
        tab02Text.setTextColor(Color.parseColor("#59000000"));
        tab02Indicator.setVisibility(View.INVISIBLE);
        if ("5".equals(detail.getStatus())) {
            hideAllPanels();
        } else {
            showStatusPanel();
        }
    }

    /**
     * Mirror of selectTab01 for the second tab, which shows orderScroll whatever the order status.
     */
    private void selectTab02() {
        tab01Text.setTextColor(Color.parseColor("#59000000"));
        tab01Indicator.setVisibility(View.INVISIBLE);
        tab02Text.setTextColor(Color.parseColor("#DE000000"));
        tab02Indicator.setVisibility(View.VISIBLE);
        showOrderPanel();
    }

    /**
     * Places one non-draggable marker at the ship position and centers the camera there at zoom
     * level 13. The icon comes from shipType (1, 2 or 3) and terminalStatus (0 picks the red
     * variant, 1 the plain one). Any other pair, including the -1 passed for a null status, sets
     * no icon, so MarkerOptions keeps its default. Example: shipType 2 with terminalStatus 0 gives
     * shape_bo_red.
     */
    private void addShipMarker(int shipType, int terminalStatus, double lat, double lng, Object direction) {
        LatLng pos = new LatLng(lat, lng);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 13));
        MarkerOptions options = new MarkerOptions();
        // direction is read through toString and negated to form the rotate angle, so 90 becomes
        // -90. A value that is not numeric makes Float.parseFloat throw NumberFormatException.
        if (direction != null) {
            options.rotateAngle(-Float.parseFloat(direction.toString()));
        }
        options.position(pos);
        options.draggable(false);
        if (shipType == 1) {
            if (terminalStatus == 0) {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_tc_red)));
            } else if (terminalStatus == 1) {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_tc)));
            }
        } else if (shipType == 2) {
            if (terminalStatus == 0) {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_bo_red)));
            } else if (terminalStatus == 1) {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_bo)));
            }
        } else if (shipType == 3) {
            if (terminalStatus == 0) {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dj_red)));
            } else if (terminalStatus == 1) {
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.shape_dj)));
            }
        }
        map.addMarker(options);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 13));
    }

    /**
     * Binds the order-detail views and wires the call button and the five action buttons. Each
     * listener first passes ClickThrottle. The delete, pass, discharge and finish buttons open an
     * IosCommentDialog, and they send their request only when the pressed button is
     * dialog_ios_bt_ok.
     */
    private void initDetailViews() {
        callLayout = findViewById(R.id.ll_call);
        goodsTypeView = findViewById(R.id.tv_type_goods_detail);
        goodsNameView = findViewById(R.id.tv_name_goods_detail);
        goodsTotalView = findViewById(R.id.tv_total_goods_detail);
        fromAreaView = findViewById(R.id.tv_from_area_detail);
        fromDetailView = findViewById(R.id.tv_from_detail);
        toAreaView = findViewById(R.id.tv_to_area_detail);
        toDetailView = findViewById(R.id.tv_to_detail);
        TextView goodsPriceView = findViewById(R.id.tv_price_detail);
        timeFromView = findViewById(R.id.tv_time_from_detail);
        timeToView = findViewById(R.id.tv_time_to_detail);
        shipNameView = findViewById(R.id.tv_ship_name_detail);
        userNameView = findViewById(R.id.tv_user_name_detail);
        userMobileView = findViewById(R.id.tv_user_mobile_detail);
        userLayout = findViewById(R.id.cl_user);
        dividerLine = findViewById(R.id.vLine);
        cancelView = findViewById(R.id.tvCancel);
        passView = findViewById(R.id.tvPass);
        getView = findViewById(R.id.tvGet);
        dischargeView = findViewById(R.id.tvDischarge);
        finishView = findViewById(R.id.tvFinish);
        userLocationView = findViewById(R.id.tv_user_location);
        userArriveView = findViewById(R.id.tv_user_time_arrive);
        userLocationDetailView = findViewById(R.id.tv_user_location_detail);
        userArriveDetailView = findViewById(R.id.tv_user_time_arrive_detail);
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials the owner's phone from detail when both are present, otherwise a fixed
                // number. ACTION_DIAL opens the dialer with the number filled in; it does not
                // place the call.
                if (detail != null && detail.getOwnerPhone() != null) {
                    intent.setData(Uri.parse("tel:" + detail.getOwnerPhone()));
                } else {
                    intent.setData(Uri.parse("tel:13800000000"));
                }
                startActivity(intent);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                IosCommentDialog dialog = new IosCommentDialog(HuoPanOrderStateActivity.this, false, "请确认是否删除货盘？", "取消", "删除", "");
                dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_ios_bt_ok) {
                            // Deletion sends the goods id with the current user id and role as
                            // strings, and it leaves operateStatus unchanged.
                            presenter.loadPortInfo(detail.getGoodsId(), MyApplication.userId + "", MyApplication.userRole + "");
                        }
                    }
                });
                dialog.show();
            }
        });
        passView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                IosCommentDialog dialog = new IosCommentDialog(HuoPanOrderStateActivity.this, false, "请确认是否通过，通过后将无法取消?", "取消", "通过", "");
                dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_ios_bt_ok) {
                            // operateStatus must be set before the request, because
                            // onStringItemLoaded reads it when the reply arrives. The same code
                            // "2" is also passed to loadPortSummary.
                            operateStatus = "2";
                            presenter.loadPortSummary(MyApplication.userId + "", MyApplication.userRole + "", "2", detail.getGoodsId());
                        }
                    }
                });
                dialog.show();
            }
        });
        getView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                // Opens HuoPanJiedanActivity for a result, passing the goods id, both phone
                // numbers and the remaining tonnage as goodsTotal. A RESULT_OK reply is handled in
                // onActivityResult.
                Intent intent = new Intent(HuoPanOrderStateActivity.this, HuoPanJiedanActivity.class);
                intent.putExtra("goodsId", detail.getGoodsId());
                intent.putExtra("ownerPhone", detail.getOwnerPhone());
                intent.putExtra("beSharePhone", detail.getBeSharePhone());
                intent.putExtra("goodsTotal", detail.getGoodsLaveTonnage());
                startActivityForResult(intent, HUOPAN_JIEDAN_REQUEST_CODE);
            }
        });
        dischargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                IosCommentDialog dialog = new IosCommentDialog(HuoPanOrderStateActivity.this, false, "请确认是否已经卸货完成?", "取消", "确认", "");
                dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_ios_bt_ok) {
                            // Same pattern as the pass button, with code "3" stored and sent.
                            operateStatus = "3";
                            presenter.loadPortSummary(MyApplication.userId + "", MyApplication.userRole + "", "3", detail.getGoodsId());
                        }
                    }
                });
                dialog.show();
            }
        });
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                IosCommentDialog dialog = new IosCommentDialog(HuoPanOrderStateActivity.this, false, "请确认是否验收通过?", "取消", "通过", "");
                dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_ios_bt_ok) {
                            // Same pattern with code "5", which onStringItemLoaded also returns to
                            // the caller as the status extra.
                            operateStatus = "5";
                            presenter.loadPortSummary(MyApplication.userId + "", MyApplication.userRole + "", "5", detail.getGoodsId());
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Binds the ship-tracking views and the map, and wires the share, video and picture buttons,
     * which read homeInfo. mapView.onCreate receives savedInstanceState before getMap is called.
     * onResume, onPause and onDestroy forward the matching lifecycle calls to mapView.
     */
    private void initShipViews(Bundle savedInstanceState) {
        weatherLayout = findViewById(R.id.rl_weather);
        positionView = findViewById(R.id.tv_position);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        shipView = findViewById(R.id.tv_ship);
        updateTimeView = findViewById(R.id.tv_update_time);
        weatherView = findViewById(R.id.tv_weather);
        shipUserView = findViewById(R.id.tv_user_name_ship);
        teamView = findViewById(R.id.tv_team);
        shipLightView = findViewById(R.id.iv_ship_light);
        shipGpsView = findViewById(R.id.iv_ship_gps);
        ImageView weatherIconView = findViewById(R.id.iv_weather);
        shareButton = findViewById(R.id.iv_share);
        videoButton = findViewById(R.id.iv_video);
        seePicView = findViewById(R.id.tv_see_pic);
        dateFromView = findViewById(R.id.tv_date_from_detail);
        dateEndView = findViewById(R.id.tv_date_end_detail);
        dateUseView = findViewById(R.id.tv_date_use_detail);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                // Sharing needs homeInfo, loaded by onHomePageLoaded, and at least one camera
                // number, otherwise a red toast is shown instead.
                if (homeInfo == null || (homeInfo.getLeftCameraNo() == null && homeInfo.getRightCameraNo() == null && homeInfo.getCenterCameraNo() == null)) {
                    CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "暂无可分享摄像头", 1, "red");
                } else {
                    WeChatShareHelper.getInstance(HuoPanOrderStateActivity.this).shareMiniProgram(homeInfo);
                }
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                // Without a logged-in user, the login screen opens instead. With one, homeInfo
                // goes to CameraActivity as a Serializable, but only if at least one of its three
                // camera numbers is non-null.
                if (MyApplication.userInfo == null) {
                    Intent intent = new Intent(HuoPanOrderStateActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (homeInfo.getLeftCameraNo() == null && homeInfo.getRightCameraNo() == null && homeInfo.getCenterCameraNo() == null) {
                    CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "暂无可用摄像头", 1, "red");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HomePageInfoBean", homeInfo);
                    Intent intent = new Intent(HuoPanOrderStateActivity.this, CameraActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        seePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without action until homeInfo has loaded; after that it opens
                // CaptureActivity with the transport id and transport number.
                if (ClickThrottle.isFastClick() || homeInfo == null) return;
                Intent intent = new Intent(HuoPanOrderStateActivity.this, CaptureActivity.class);
                intent.putExtra("transportId", homeInfo.getId());
                intent.putExtra("transportName", homeInfo.getTransportNumber());
                startActivity(intent);
            }
        });
    }

    /**
     * Hides both scroll views; selectTab01 uses this for status "5".
     */
    private void hideAllPanels() {
        statusScroll.setVisibility(View.GONE);
        orderScroll.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void onStringInfoLoaded(StringInfoBean obj) {
        CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, obj.getDatas(), 1, "blue");
        Intent intent = new Intent();
        intent.putExtra("status", "0");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onHuoPanMessage(String leftTime) {
        CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, leftTime, 1, "red");
    }

    @Override
    public void onFormError(String message) {
        CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, message, 1, "red");
        finish();
    }

    @Override
    public void onDetailLoaded(HuoPanDetailBean obj) {
        if (obj != null && obj.getDatas() != null) {
            detail = obj.getDatas();

            titleView.setText(detail.getStatusStr());
            if ("0".equals(detail.getStatus())) {
                //接单
                userLayout.setVisibility(View.GONE);
                // Role 0 gets the cancel button only when userId, turned into a string, equals
                // ownerId. Role 1 gets the get button whoever the owner is.
                if (MyApplication.userRole == 0) {
                    //本人
                    if ((MyApplication.userId + "").equals(detail.getOwnerId())) {
                        dividerLine.setVisibility(View.VISIBLE);
                        cancelView.setVisibility(View.VISIBLE);
                    }
                } else if (1 == MyApplication.userRole) {
                    dividerLine.setVisibility(View.VISIBLE);
                    getView.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(detail.getStatus())) {
                // Status 1 shows the user block and the location and arrival rows. etd must be a
                // numeric string, since Long.parseLong throws NumberFormatException on null or
                // other text.
                userLayout.setVisibility(View.VISIBLE);
                if (MyApplication.userRole == 0 && (MyApplication.userId + "").equals(detail.getOwnerId())) {
                    dividerLine.setVisibility(View.VISIBLE);
                    passView.setVisibility(View.VISIBLE);
                }
                userLocationView.setVisibility(View.VISIBLE);
                userArriveView.setVisibility(View.VISIBLE);
                userLocationDetailView.setVisibility(View.VISIBLE);
                userArriveDetailView.setVisibility(View.VISIBLE);
                userArriveDetailView.setText(DateUtils.formatDate(Long.parseLong(detail.getEtd())));
            } else if ("2".equals(detail.getStatus())) {
                //卸货
                if (1 == MyApplication.userRole) {
                    dividerLine.setVisibility(View.VISIBLE);
                    dischargeView.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(detail.getStatus())) {
                //验收
                if (MyApplication.userRole == 0 && (MyApplication.userId + "").equals(detail.getOwnerId())) {
                    dividerLine.setVisibility(View.VISIBLE);
                    finishView.setVisibility(View.VISIBLE);
                }
            } else if ("5".equals(detail.getStatus())) {
                //完成
                dateFromView.setText(DateUtils.formatDate(Long.parseLong(detail.getStartTime())));
                dateEndView.setText(DateUtils.formatDate(Long.parseLong(detail.getEndTime())));
                dateUseView.setText(detail.getTotalTime());
                dateLayout.setVisibility(View.VISIBLE);
            }

            goodsTypeView.setText(detail.getGoodsTypeStr());
            goodsNameView.setText(detail.getGoodsName());
            goodsTotalView.setText(detail.getGoodsTonnage() + "");
            fromAreaView.setText(detail.getDepartureArea());
            fromDetailView.setText(detail.getDeparturePort());
            toAreaView.setText(detail.getArrivalArea());
            toDetailView.setText(detail.getArrivalPort());
            // Loading and expiration dates are parsed with Long.parseLong for every status, so
            // both must be numeric strings.
            timeFromView.setText(DateUtils.formatYearMonth(Long.parseLong(detail.getLoadingDate())));
            timeToView.setText(DateUtils.formatYearMonth(Long.parseLong(detail.getExpirationDate())));

            // Statuses 2 and 3 show both tabs and start on the first one. Ship data is requested
            // only when a user is logged in; a null tenant is sent as an empty string, and shipId
            // is parsed as a long.
            if ("2".equals(detail.getStatus()) || "3".equals(detail.getStatus())) {
                //tab切换
                tab01Layout.setVisibility(View.VISIBLE);
                tab02Layout.setVisibility(View.VISIBLE);
                selectTab01();
                //加载船舶信息
                if (MyApplication.userInfo != null) {
                    String tenant = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
                    String roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
                    String phone = MyApplication.userInfo.getDatas().getPhone();
                    presenter.loadPortDetail(Long.parseLong(detail.getShipId()), tenant, roleId, phone);
                }
            }
            // Status 1 requests the same ship data without showing tabs; for this status,
            // onHomePageLoaded only writes the location line.
            if ("1".equals(detail.getStatus())) {
                if (MyApplication.userInfo != null) {
                    String tenant = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
                    String roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
                    String phone = MyApplication.userInfo.getDatas().getPhone();
                    presenter.loadPortDetail(Long.parseLong(detail.getShipId()), tenant, roleId, phone);
                }
            }
            // Ship name and user name and phone are filled for every status except "0".
            if (!"0".equals(detail.getStatus())) {
                shipNameView.setText(detail.getShipName());
                userNameView.setText(detail.getCarrierName());
                userMobileView.setText(detail.getCarrierPhone());
            }
        } else {
            CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "未获取到数据", 1, "red");
            finish();
        }
    }

    @Override
    public void onStringItemLoaded(int requestCode, StringInfoBean obj) {
        Intent intent = new Intent();
        if ("1".equals(operateStatus)) {
            CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "接单成功", 1, "blue");
        } else if ("2".equals(operateStatus)) {
            CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "通过成功", 1, "blue");
        } else if ("3".equals(operateStatus)) {
            CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "卸货完成", 1, "blue");
        } else if ("4".equals(operateStatus)) {

        } else if ("5".equals(operateStatus)) {
            CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, "验收通过", 1, "blue");
        }
        intent.putExtra("status", operateStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onHomePageLoaded(HomePageInfoBean obj) {
        if (obj != null && obj.getDatas() != null && obj.getDatas().size() > 0) {
            homeInfo = obj.getDatas().get(0);
            // Status "1" only writes the location text; the map marker, weather and device icons
            // are filled for every other status.
            if ("1".equals(detail.getStatus())) {
                userLocationDetailView.setText(homeInfo.getLocation());
            } else {
                // The marker uses the terminal status unboxed to an int; a null status is passed
                // as -1, which matches no icon.
                addShipMarker(homeInfo.getShipType(), homeInfo.getTerminalStatus() == null ? -1 : homeInfo.getTerminalStatus(), homeInfo.getLat(), homeInfo.getLng(), homeInfo.getDirection());
                // Weather text and icon are set only when weatherInfo exists and its weather is
                // not an empty string; a null weather is shown as empty. Example: weather "Sunny"
                // with temperature "25" gives "Sunny 25℃".
                if (homeInfo.getWeatherInfo() == null || "".equals(homeInfo.getWeatherInfo().getWeather())) {

                } else {
                    WeatherIconHelper.getInstance().setWeatherIcon(this, homeInfo.getWeatherInfo().getWeather() == null ? "" : homeInfo.getWeatherInfo().getWeather());
                    String weather = homeInfo.getWeatherInfo().getWeather() == null ? "" : homeInfo.getWeatherInfo().getWeather();
                    weatherView.setText(weather + " " + homeInfo.getWeatherInfo().getTemperature() + "℃");
                }
                // weatherLayout visibility depends on temperature alone. It becomes INVISIBLE,
                // keeping its space, when weatherInfo or its temperature is null or empty.
                if (homeInfo.getWeatherInfo() != null) {
                    if (homeInfo.getWeatherInfo().getTemperature() == null || "".equals(homeInfo.getWeatherInfo().getTemperature())) {
                        weatherLayout.setVisibility(View.INVISIBLE);
                    } else {
                        weatherLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    weatherLayout.setVisibility(View.INVISIBLE);
                }

                // The update time label is left unchanged when the time is null or empty.
                if (homeInfo.getUpdateTime() == null || homeInfo.getUpdateTime().equals("")) {

                } else {
                    updateTimeView.setText("上次更新：" + homeInfo.getUpdateTime());
                }

                // Terminal status 1 and 0 pick the two light icons and null picks light_close; any
                // other value leaves the image as it was.
                if (homeInfo.getTerminalStatus() != null) {
                    if (homeInfo.getTerminalStatus() == 1) {
                        shipLightView.setImageResource(R.mipmap.light);
                    } else if (homeInfo.getTerminalStatus() == 0) {
                        shipLightView.setImageResource(R.mipmap.light_nei);
                    }
                } else {
                    shipLightView.setImageResource(R.mipmap.light_close);
                }
                // Vehicle status 1 to 4 each map to one base-station or GPS icon. Null sets
                // light_close, and other values leave the image unchanged.
                if (homeInfo.getVehicleStatus() != null) {
                    if (homeInfo.getVehicleStatus() == 1) {
                        shipGpsView.setImageResource(R.mipmap.jizhan);
                    } else if (homeInfo.getVehicleStatus() == 2) {
                        shipGpsView.setImageResource(R.mipmap.jizhan_close);
                    } else if (homeInfo.getVehicleStatus() == 3) {
                        shipGpsView.setImageResource(R.mipmap.gps_close);
                    } else if (homeInfo.getVehicleStatus() == 4) {
                        shipGpsView.setImageResource(R.mipmap.gps);
                    }
                } else {
                    shipGpsView.setImageResource(R.mipmap.light_close);
                }
                // With no camera number the video button is hidden; nothing in this class makes it
                // visible again.
                if (homeInfo.getLeftCameraNo() == null && homeInfo.getRightCameraNo() == null && homeInfo.getCenterCameraNo() == null) {
                    videoButton.setVisibility(View.GONE);
                }
                shipView.setText(homeInfo.getTransportNumber());
                positionView.setText(homeInfo.getLocation() == null ? "暂无数据" : homeInfo.getLocation());
                // Contact and phone are joined by a dash, with each null part shown as empty, so
                // when both are null only the dash is displayed.
                shipUserView.setText((homeInfo.getContact() == null ? "" : homeInfo.getContact()) + "—" + (homeInfo.getContactPhone() == null ? "" : homeInfo.getContactPhone()));
                // Fleet name falls back to a fixed text when null and is otherwise converted with
                // toString.
                teamView.setText(homeInfo.getFleetName() == null ? "暂无船队信息" : homeInfo.getFleetName().toString());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HUOPAN_JIEDAN_REQUEST_CODE && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("status", "0");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("id");

        if (StringUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                closeActivity();
            }
        });
        // The title starts empty and is set from the status text in onDetailLoaded.
        titleView.setText("");
        backLayout.setVisibility(View.VISIBLE);
        dateLayout = findViewById(R.id.cl_date);
        statusScroll = findViewById(R.id.svStatus);
        orderScroll = findViewById(R.id.svOrder);

        tab01Layout = findViewById(R.id.llTab01);
        tab02Layout = findViewById(R.id.llTab02);
        tab01Text = findViewById(R.id.tv_tab01);
        tab02Text = findViewById(R.id.tv_tab02);
        tab01Indicator = findViewById(R.id.vTab01);
        tab02Indicator = findViewById(R.id.vTab02);
        topLine = findViewById(R.id.vLineTop);

        // Tab clicks do nothing until detail has loaded, because selectTab01 reads its status.
        tab01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                if (detail != null)
                    selectTab01();
            }
        });
        tab02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                if (detail != null)
                    selectTab02();
            }
        });
        initShipViews(savedInstanceState);
        initDetailViews();
        presenter = new GoodsPresenter(this, this);
        // orderId is parsed with Integer.valueOf, which throws NumberFormatException for
        // non-numeric text; user id and role are sent as strings.
        presenter.loadPortCargo(Integer.valueOf(orderId), MyApplication.userId + "", MyApplication.userRole + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView is still null when onCreate returned early on an empty id.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources; this is skipped when onCreate returned before the map
        // was created.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onTitleError(String message) {
        CustomToast.showToastWithDuration(HuoPanOrderStateActivity.this, message, 1, "red");
    }

    @Override
    public void onGoodsLoaded(GoodsBean goodsBean) {

    }

    @Override
    public void onStatusCountLoaded(HuoPanStatusCountBean obj) {

    }

    @Override
    public void onHuoPanDeleteError(String message) {

    }

    @Override
    public void onItemSelected(int position, String value) {

    }

    @Override
    public void onItemChanged(int position, String value) {

    }

    @Override
    public void onOptionsLoaded(OptionsBean options) {

    }

    @Override
    public void onInputError(String message) {

    }

    @Override
    public void onAddressError(String message) {

    }

    @Override
    public void onGoodsTypeLoaded(GoodsTypeBean bean) {

    }

    @Override
    public void onNameError(String message) {

    }

    @Override
    public void onQuantityError(String message) {

    }
}

/*
 * Shows the details of one transport, received in the intent extra "data" as a
 * HomePageInfoBean.DatasBean. The screen covers weather, update time, terminal and vehicle status
 * icons, plate, location, contact, fleet, shipper, trip state, camera states and the cargo route.
 * onCreate inflates the view binding and sets it as content, then binds the back button and title
 * through ButterKnife, and bindData fills each view once from the bean. Share, camera-view and
 * capture controls show only for a logged-in user when isBelong is 1. The share and view buttons
 * check login, ownership and cameras again on each tap, and the track icon opens
 * QueryTrackActivity for the same transport.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityPositionDetailBinding;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.WeChatShareHelper;
import com.prinelia.df.datav.model.util.WeatherIconHelper;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;

public class PositionDetailActivity extends BaseActivity {

    /**
     * Holds the inflated layout. bindData reaches every view through it except rlBack and tvTitle,
     * which come from ButterKnife.
     */
    private ActivityPositionDetailBinding binding;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_position_detail;
    }

    @OnClick({R.id.rl_back})
    public void click(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = ActivityPositionDetailBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // The binding's root must be the content view before ButterKnife.bind runs, because bind
        // looks up rl_back and tv_title in that content and throws if they are missing.
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        bindData();
    }

    private void bindData() {
        tvTitle.setText("定位详情");
        rlBack.setVisibility(View.VISIBLE);
        // Callers must put the bean under "data"; everything below reads from it.
        HomePageInfoBean.DatasBean info = (HomePageInfoBean.DatasBean) getIntent().getSerializableExtra("data");

        /**
         * 非当前登陆用户的运输  摄像头预览与查看按钮均不可见
         * */
        if (MyApplication.userInfo != null && 1 == info.getIsBelong()) {
            // A logged-in owner (isBelong 1) sees share, view and capture. The view button is
            // hidden again, but keeps its space, when the left, right and center camera numbers
            // are all null.
            binding.ivShare.setVisibility(View.VISIBLE);
            binding.rlSee.setVisibility(View.VISIBLE);
            binding.rlCapture.setVisibility(View.VISIBLE);
            if (info.getLeftCameraNo() == null && info.getRightCameraNo() == null && info.getCenterCameraNo() == null) {
                binding.rlSee.setVisibility(View.INVISIBLE);
            }
        } else {
            // For everyone else the three controls are removed from the layout (GONE), not just
            // hidden.
            binding.ivShare.setVisibility(View.GONE);
            binding.rlSee.setVisibility(View.GONE);
            binding.rlCapture.setVisibility(View.GONE);
        }
        /**
         * 天气数据的处理
         * */
        if (info.getWeatherInfo() != null&&!"".equals(info.getWeatherInfo().getWeather())) {
            // This block runs when weather info exists and its text is not the empty string; a
            // null text still runs it and shows as empty. Example: weather "晴" and temperature
            // "25" give "晴 25℃", plus the matching icon from WeatherIconHelper.
            WeatherIconHelper.getInstance().setWeatherIcon(this, info.getWeatherInfo().getWeather() == null ? "" : info.getWeatherInfo().getWeather());
            String weatherText = info.getWeatherInfo().getWeather() == null ? "" : info.getWeatherInfo().getWeather();
            binding.tvWeather.setText(weatherText + " " + info.getWeatherInfo().getTemperature() + "℃");

        }

        // Whether the weather block shows depends only on the temperature. It stays INVISIBLE,
        // keeping its space, unless a non-empty temperature is present, even when the weather text
        // was set above.
        if (info.getWeatherInfo() != null) {
            if (info.getWeatherInfo().getTemperature() != null && !"".equals(info.getWeatherInfo().getTemperature())) {
                binding.rlWeather.setVisibility(View.VISIBLE);
            } else {
                binding.rlWeather.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.rlWeather.setVisibility(View.INVISIBLE);
        }


        //更新时间
        if (info.getUpdateTime() != null && !info.getUpdateTime().equals("")) {
            // When updateTime is null or empty, the label keeps its layout text.
            binding.tvUpdateTime.setText("上次更新：" + info.getUpdateTime());
        }
        // A terminal status other than 0 or 1 leaves the layout's default icon; only null selects
        // light_close.
        if (info.getTerminalStatus() != null) {
            if (info.getTerminalStatus() == 1) {
                binding.ivHomeLight.setImageResource(R.mipmap.light);
            } else if (info.getTerminalStatus() == 0) {
                binding.ivHomeLight.setImageResource(R.mipmap.light_nei);
            }
        } else {
            binding.ivHomeLight.setImageResource(R.mipmap.light_close);
        }
        //在线，离线,无
        if (info.getVehicleStatus() != null) {
            // "离线" is written first as the fallback, so every status except 1 shows offline.
            // Statuses 2, 3 and 4 only change the icon, and any other value keeps the layout icon.
            binding.tvLine.setText("离线");
            if (info.getVehicleStatus() == 1) {
                binding.tvLine.setText("在线");
                binding.ivHomeGps.setImageResource(R.mipmap.jizhan);
            } else if (info.getVehicleStatus() == 2) {
                binding.ivHomeGps.setImageResource(R.mipmap.jizhan_close);
            } else if (info.getVehicleStatus() == 3) {
                binding.ivHomeGps.setImageResource(R.mipmap.gps_close);
            } else if (info.getVehicleStatus() == 4) {
                binding.ivHomeGps.setImageResource(R.mipmap.gps);
            }
        } else {
            // With no vehicle status, the GPS icon uses the light_close image and the label reads
            // "无".
            binding.ivHomeGps.setImageResource(R.mipmap.light_close);
            binding.tvLine.setText("无");
        }


        //车牌
        binding.tvHomeShapeName.setText(info.getTransportNumber());
        //当前位置
        binding.tvHomeLocation.setText(info.getLocation() == null ? "暂无数据" : info.getLocation());
        // Contact and phone are joined with a dash, with nulls turned into empty text. If both are
        // null or empty the result is exactly "—", which the check below replaces with "暂无数据".
        binding.tvHoneUserName.setText((info.getContact() == null ? "" : info.getContact()) + "—" + (info.getContactPhone() != null ? info.getContactPhone() : ""));
        //船队信息
        binding.tvCd.setText(info.getFleetName() == null ? "暂无船队信息" : info.getFleetName().toString());
        //货主信息
        binding.tvShipper.setText(info.getShipperName() == null ? "暂无货主信息" : info.getShipperName());

        if ("—".equals(binding.tvHoneUserName.getText().toString())) {
            binding.tvHoneUserName.setText("暂无数据");
        }
        //当前状态
        if (info.getTripState() != null && "1".equals(info.getTripState())) {
            // Only the string "1" means moving; null or any other value shows stopped.
            binding.tvState.setText("行驶");
        } else {
            binding.tvState.setText("停止");
        }

        //摄像头
        if (info.getLeftCameraState() != null) {
            // Both camera labels follow the same rule: null shows "无", the string "1" shows
            // online, and anything else shows offline. Only the left and right cameras get a label
            // here.
            if ("1".equals(info.getLeftCameraState()))
                binding.tvCamera1.setText("在线");
            else
                binding.tvCamera1.setText("离线");
        } else {
            binding.tvCamera1.setText("无");
        }

        if (info.getRightCameraState() != null) {
            if ("1".equals(info.getRightCameraState()))
                binding.tvCamera2.setText("在线");
            else
                binding.tvCamera2.setText("离线");
        } else {
            binding.tvCamera2.setText("无");
        }

        //分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap passes ClickThrottle first, then checks login, ownership and cameras
                // again at click time; with no login, LoginActivity opens instead.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                if (MyApplication.userInfo == null) {
                    Intent intent = new Intent(PositionDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Only isBelong 0 is refused here; any other value goes on to the camera check.
                if (info.getIsBelong() == 0) {
                    CustomToast.showToastWithDuration(PositionDetailActivity.this, "分享无权限", 1, "red");
                    return;
                }

                if (info.getLeftCameraNo() == null && info.getRightCameraNo() == null && info.getCenterCameraNo() == null) {
                    CustomToast.showToastWithDuration(PositionDetailActivity.this, "暂无可分享摄像头", 1, "red");
                    return;
                }

                // The whole bean is handed to WeChatShareHelper for its mini-program share.
                WeChatShareHelper.getInstance(PositionDetailActivity.this).shareMiniProgram(info);
            }
        });
        binding.tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                if (MyApplication.userInfo == null) {
                    Intent intent = new Intent(PositionDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (info.getIsBelong() == 0) {
                    CustomToast.showToastWithDuration(PositionDetailActivity.this, "摄像头显示无权限", 1, "red");
                    return;
                }

                if (info.getLeftCameraNo() == null && info.getRightCameraNo() == null && info.getCenterCameraNo() == null) {
                    CustomToast.showToastWithDuration(PositionDetailActivity.this, "暂无可用摄像头", 1, "red");
                    return;
                }
                if (MyApplication.userInfo == null) {
                    Intent intent = new Intent(PositionDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // The bean goes to CameraActivity under the key "HomePageInfoBean", not under
                // "data" as this screen received it.
                Bundle bundle = new Bundle();
                bundle.putSerializable("HomePageInfoBean", info);
                Intent intent = new Intent(PositionDetailActivity.this, CameraActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.tvCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture opens with no further checks and passes only the transport id and plate
                // number.
                Intent intent = new Intent(PositionDetailActivity.this, CaptureActivity.class);
                intent.putExtra("transportId", info.getId());
                intent.putExtra("transportName", info.getTransportNumber());
                startActivity(intent);
            }
        });

        // A non-null goods name selects the in-transit image, the goods text and both stations;
        // otherwise placeholder texts fill the goods and both stations.
        if (info.getGoodsName() != null) {
            binding.ivStateTitle.setImageResource(R.mipmap.yunshuzhong3);
            binding.tvTypeGoods.setText(info.getGoodsName());
            binding.tvFrom.setText(info.getStartStation());
            binding.tvTo.setText(info.getEndStation());
        } else {
            binding.ivStateTitle.setImageResource(R.mipmap.weiyunshu3);
            binding.tvTypeGoods.setText("暂无货物信息");
            binding.tvFrom.setText("暂无站点信息");
            binding.tvTo.setText("暂无站点信息");
        }

        binding.ivTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first and third arguments are empty strings, and the transport id is turned
                // into a string; the GPS id, serial number and plate are passed as they are.
                QueryTrackActivity.start(PositionDetailActivity.this, "", info.getId() + "", "", info.getGpsId(), info.getSerialNumber(), info.getTransportNumber());
            }
        });
    }
}

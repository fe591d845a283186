/*
 * Shows one ship listing passed in as a Serializable, then refreshes it from the server. initData
 * binds the passed copy at once and calls presenter.findShips with its id; showFindShip replaces
 * shipData with the first returned item and binds again. bindShipData shows one of two button
 * groups, depending on whether the listing's user id matches the logged-in user. From those
 * buttons the user can confirm a delete, open the ship's location, or dial the contact, the last
 * gated on login and account state.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.FindShipView;
import com.prinelia.df.datav.presenter.ShipListPresenter;
import com.prinelia.df.datav.model.entity.FindShipBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.TextInfoView;

public class ShipSourceInfoActivity extends BaseMVPActivity<ShipListPresenter> implements FindShipView, View.OnClickListener {
    
    private ImageView backButton;
    private TextView deleteButton;
    private Group mineGroup;
    private Group notMineGroup;
    private TextInfoView shipNameView;
    private TextInfoView tonView;
    private TextInfoView placeView;
    private TextInfoView addressView;
    private TextInfoView dateView;
    private TextInfoView tagView;
    private TextView locationButton;
    private TextView locationMineButton;
    private TextView callButton;
    private FindShipBean.DatasBean shipData;
    
    @Override
    protected ShipListPresenter createPresenter() {
        return new ShipListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_source_info;
    }
    
    public static void launch(Context context, FindShipBean.DatasBean ship) {
        Bundle args = new Bundle();
        // Key "key_datas" is the one initViews reads back.
        args.putSerializable("key_datas", ship);
        Intent intent = new Intent(context, ShipSourceInfoActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }
    
    @Override
    public void initParams() {
        backButton = findViewById(R.id.iv_back);
        deleteButton = findViewById(R.id.tv_delete);
        mineGroup = findViewById(R.id.group_for_mine_ship);
        notMineGroup = findViewById(R.id.group_not_mine_ship);
        shipNameView = findViewById(R.id.cl_ship_name);
        tonView = findViewById(R.id.cl_ship_ton);
        placeView = findViewById(R.id.cl_ship_place);
        addressView = findViewById(R.id.cl_ship_address);
        dateView = findViewById(R.id.cl_ship_date);
        tagView = findViewById(R.id.cl_ship_tag);
        locationButton = findViewById(R.id.tv_location);
        locationMineButton = findViewById(R.id.tv_location_mine);
        callButton = findViewById(R.id.tv_call);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // shipData stays null when there is no extra; bindShipData then returns early and
            // initData sends no request.
            shipData = (FindShipBean.DatasBean) intent.getSerializableExtra("key_datas");
        }
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        locationMineButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
    }

    /**
     * Can run twice: once with the launch data and again with the refreshed data. The date line is
     * the formatted free date followed by "±", the floating days and "天", so 3 floating days ends
     * in "±3天".
     */
    private void bindShipData() {
        if (shipData == null) {
            return;
        }
        // 按是否为自己发布的空船切换显示的分组
        String mineKey = MyApplication.userInfo != null && String.valueOf(MyApplication.userInfo.getDatas().getUserId()) != null ? String.valueOf(MyApplication.userInfo.getDatas().getUserId()) : "";
        // mineKey holds the logged-in user's id as a string, or "" when nobody is logged in; both
        // sides are compared as strings, so an id of 42 on each side selects the owner group.
        if (mineKey.equals(shipData.getUserId() + "")) {
            mineGroup.setVisibility(View.VISIBLE);
            notMineGroup.setVisibility(View.GONE);
        } else {
            notMineGroup.setVisibility(View.VISIBLE);
            mineGroup.setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_user_name)).setText(shipData.getUsername());
        // Only an isVip value of 1 shows the icon; any other value hides it.
        if (shipData.getIsVip() == 1) {
            findViewById(R.id.iv_vip_icon).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_vip_icon).setVisibility(View.GONE);
        }
        shipNameView.setTextValue(shipData.getTransportNumber());
        tonView.setTextValue(shipData.getLoadingTons() + "吨");
        placeView.setTextValue(shipData.getShipPortName());
        // 地址
        addressView.setTextValue(shipData.getLoadingAddress());
        // 日期
        dateView.setTextValue(DateUtils.formatDate(shipData.getFreeDate()) + "±" + shipData.getFloatingDays() + "天");
        tagView.setTextValue(shipData.getRemark());
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("船源信息详情");
        bindShipData();
        if (shipData != null) {
            // The response arrives in showFindShip, which binds again with the server's copy.
            presenter.findShips(shipData.getId());
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.tv_delete:
                // 删除空船
                CommonDialog.Builder builder = new CommonDialog.Builder();
                builder.setTitle("提示");
                builder.setMessage("请再次确认是否删除此空船?");
                builder.setConfirmText("确定");
                builder.setCancelText("取消");
                builder.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(final String str) {
                        // On confirm, the listing id is sent through presenter.addShip;
                        // showFindShipEmpty is the callback that reports 删除成功 and closes the page.
                        presenter.addShip(shipData.getId());
                    }
                    @Override
                    public void onCancel() {
                        
                    }
                });
                builder.build().show(getSupportFragmentManager(), (String) null);
                break;
            case R.id.tv_location:
            // The owner and non-owner location buttons share this branch, throttled by
            // ClickThrottle.
            case R.id.tv_location_mine:
                // 定位空船
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Without a transport id there is no ship to open, so the click is dropped
                // silently.
                if (StringUtils.isEmpty(shipData.getTransportId())) {
                    return;
                }
                intent = new Intent(this, MyShipDetailActivity.class);
                intent.putExtra("id", shipData.getTransportId() + "");
                intent.putExtra("getType", "my");
                startActivity(intent);
                break;
            case R.id.tv_call:
                // 拨打电话
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Not logged in: offer a dialog whose confirm opens LoginActivity.
                if (MyApplication.userInfo == null) {
                    CommonDialog.Builder builder2 = new CommonDialog.Builder();
                    builder2.setTitle("请登录后拨打电话！");
                    builder2.setConfirmText("登录");
                    builder2.setCancelText("取消");
                    builder2.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(final String str) {
                            startActivity(new Intent(ShipSourceInfoActivity.this, LoginActivity.class));
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
                    builder2.build().show(getSupportFragmentManager(), (String) null);
                } else {
                    // Account state 0 shows the pending-verification toast and state 2 the
                    // failed-verification toast; any other state dials, if a phone number is
                    // present.
                    if (MyApplication.userInfo.getDatas().getState() == 0) {
                        CustomToast.showToastWithDuration(this, "账号认证中请认证通过后再试", 1, "red");
                    } else if (2 == MyApplication.userInfo.getDatas().getState()) {
                        CustomToast.showToastWithDuration(this, "账号认证失败请前往我的-个人资料查看详情", 1, "red");
                    } else if (shipData != null && shipData.getContactPhone() != null) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        intent = new Intent("android.intent.action.DIAL");
                        String phone = "tel:" + shipData.getContactPhone();
                        intent.setData(Uri.parse(phone));
                        startActivity(intent);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showFindShip(FindShipBean bean) {
        // Takes only the first item, so the response must have at least one entry.
        shipData = bean.getDatas().get(0);
        bindShipData();
    }

    @Override
    public void showFindShipEmpty() {
        // 删除成功，关闭页面
        showMessage("删除成功");
        closeActivity();
    }

    @Override
    public void onRequestError(Throwable e, int errorCode) {
        // Request errors are shown as a red toast with the exception's message.
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
    }
}

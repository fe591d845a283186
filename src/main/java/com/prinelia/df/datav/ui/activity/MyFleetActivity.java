/*
 * Shows one fleet as a list, with a tug row followed by its barges, and lets the owner edit or
 * delete it. The rows either arrive in the launching intent as a serialized list, which is shown
 * as-is and never fetched, or are requested in onResume through FleetPresenter for the user held
 * in MyApplication and then built in onMyFleetLoaded. The int extra type, set by the static start
 * methods, decides where a tapped row leads. Edit and delete are both blocked while the loaded
 * fleet's transitSign is 1. Otherwise editing opens AddFleetActivity for a result, and deleting
 * calls the presenter after a confirm dialog.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.FleetPresenter;
import com.prinelia.df.datav.model.entity.FleetInfoBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.mvp.view.FleetCallback;
import com.prinelia.df.datav.ui.adapt.MyFleetShapeAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MyFleetActivity extends BaseActivity implements FleetCallback, View.OnClickListener {
    /**
     * Created in initViews, so it is null until onCreate has run; both the list request and
     * deleteFleet go through it.
     */
    public FleetPresenter presenter;
    TextView titleView;
    RelativeLayout backLayout;
    private TextView editView;
    private TextView deleteView;
    private RelativeLayout emptyLayout;
    /**
     * Backs the adapter when the fleet is loaded from the network, and is what the edit button
     * sends to AddFleetActivity; when rows come from the intent, the adapter is given initialDatas
     * instead and this list stays empty.
     */
    private List<HuoPanDetailBean.SingleBean> shipList;
    /**
     * Rows passed by the launcher under datas; a non-empty list switches off the network load in
     * onResume and adds type 1 to the ship detail intent.
     */
    private List<HuoPanDetailBean.SingleBean> initialDatas;
    private MyFleetShapeAdapt adapter;
    private RecyclerView recyclerView;
    private String takeOrderId;
    /**
     * 1 from startWithTimeRange, 2 from startInTransit, and -1 when the extra is absent, as with
     * startWithDatas; only 1 changes which screen a tap opens.
     */
    private int type = -1;
    String moduleType = "fleet";
    String fleetId = "";
    /**
     * Stays -1 unless onMyFleetLoaded copies it from the first fleet, so a screen fed by the
     * intent never shows the in-transit block on edit or delete.
     */
    int transitSign = -1;
    boolean isMine = false;
    String userId = "";
    String tenant = "";
    String roleId = "";
    String phone = "";
    String fleetName = "";
    private String startTime = "";
    private String endTime = "";
    private String totalTime = "";


    private Integer page = 1;
    private Integer pageSize = 10;
    /**
     * Holds the activity itself; as a field initializer it is set before onCreate, so the
     * presenter and the layout manager can use it.
     */
    private Activity context = this;

    /**
     * Launches with type 1, so tapping a row opens Status5InfoActivity with these three time
     * strings instead of ship details; the list is cast to Serializable, so the caller must pass a
     * serializable List such as ArrayList or the cast throws.
     */
    public static void startWithTimeRange(Context activity, List<HuoPanDetailBean.SingleBean> datas, String startTime, String endTime, String totalTime) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) datas);
        Intent intent = new Intent(activity, MyFleetActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", 1);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("totalTime", totalTime);
        activity.startActivity(intent);

    }

    /**
     * Launches with type 2, which makes the ship detail intent carry going set to 2.
     */
    public static void startInTransit(Context activity, List<HuoPanDetailBean.SingleBean> datas) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) datas);
        Intent intent = new Intent(activity, MyFleetActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }


    /**
     * Reads all extras before building views; getStringExtra returns null for a missing extra, so
     * fleetId, startTime, endTime, totalTime and takeOrderId can replace their empty-string
     * defaults with null.
     */
    private void initViews() {
        presenter = new FleetPresenter(this, context);

        type = getIntent().getIntExtra("type", -1);

        initialDatas = (List<HuoPanDetailBean.SingleBean>) getIntent().getSerializableExtra("datas");
        fleetId = getIntent().getStringExtra("id");
        isMine = getIntent().getBooleanExtra("isMine", false);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        totalTime = getIntent().getStringExtra("totalTime");
        takeOrderId = getIntent().getStringExtra("takeOrderId");
        String shipId = getIntent().getStringExtra("shipId");

        titleView = (TextView) findViewById(R.id.tv_title);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);

        editView = (TextView) findViewById(R.id.tv_edit);
        editView.setOnClickListener(this);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);
        // The same isMine flag also decides below whether ll_edit is shown.
        if(isMine){
            titleView.setText("我的船队");

        }else{
            titleView.setText("船队列表");
        }


        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);


        recyclerView = (RecyclerView) findViewById(R.id.rv_my_ship);

        emptyLayout = (RelativeLayout) findViewById(R.id.rl_pic_none);

        if (isMine) {
            findViewById(R.id.ll_edit).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_edit).setVisibility(View.GONE);
        }

        shipList = new ArrayList<>();
        adapter = new MyFleetShapeAdapt(shipList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);

        // Intent rows are shown at once and the empty view is hidden; otherwise the empty view
        // keeps its layout visibility until a load result arrives.
        if (initialDatas != null && initialDatas.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            adapter.setList(initialDatas);
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Ignore repeated taps in quick succession
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                BaseActivity.hideKeyboard(view);
                // Example: launched by startWithTimeRange, type is 1, and the tap opens
                // Status5InfoActivity with the completed label and the stored times; any other
                // type opens MyShipDetailActivity.
                if (type == 1) {
                    Status5InfoActivity.start(MyFleetActivity.this, "已完成", startTime, endTime, totalTime, takeOrderId,
                            (HuoPanDetailBean.SingleBean) adapter.getData().get(position));
                } else {
                    Intent intent = new Intent(context, MyShipDetailActivity.class);
                    // The adapter used here is the callback's own parameter, whose data is the
                    // list currently shown, and the id is sent as a string built by concatenation.
                    intent.putExtra("id","" + ((HuoPanDetailBean.SingleBean) adapter.getData().get(position)).getId());
                    intent.putExtra("getType", "my");

                    // Example: startInTransit with three rows puts both type 1 and going 2 on this
                    // intent, while a network-loaded list adds neither.
                    if (null != initialDatas && initialDatas.size() > 0) {
                        intent.putExtra("type", 1);

                    }
                    if (2 == type) {
                        intent.putExtra("going", "2");
                    }

                    startActivity(intent);
                }
            }

        });

    }

    public static void startWithDatas(Context activity, List<HuoPanDetailBean.SingleBean> datas) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) datas);
        Intent intent = new Intent(activity, MyFleetActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    public void onAccountError(String msg) {
        // Unlike onFleetError, this leaves the progress dialog and the empty view as they are.
        CustomToast.showToastWithDuration(this, msg, 1,"red");

    }

    @Override
    public void onFleetError(String msg) {
        dismissProgressDialog();
        emptyLayout.setVisibility(View.VISIBLE);
        showMessage(msg);
    }

    @Override
    public void onMyFleetLoaded(MyFleetInfoBean bean) {
        dismissProgressDialog();

        // A null bean or null datas shows the empty view; only the first element of datas is read,
        // so any further fleets are ignored.
        if (bean == null || null == bean.getDatas()) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        if (bean.getDatas().size() > 0) {
            fleetName = bean.getDatas().get(0).getFleetName();
            transitSign = bean.getDatas().get(0).getTransitSign();
            emptyLayout.setVisibility(View.GONE);
            // Cleared first because onResume requests again on every return to the screen, and
            // appending would duplicate rows.
            shipList.clear();
            // The tug heads the list, followed by its barges
            HuoPanDetailBean.SingleBean ton = new HuoPanDetailBean.SingleBean();

            ton.setId(bean.getDatas().get(0).getTugId() + "");
            ton.setTransportNumber(bean.getDatas().get(0).getTugName());
            ton.setCameraStatus(bean.getDatas().get(0).getTugCameraStatus());
            ton.setOnlineStatus(bean.getDatas().get(0).getTugOnlineStatus());
            ton.setTerminalStatus(bean.getDatas().get(0).getTugTerminalStatus());
            ton.setVehicleStatus(bean.getDatas().get(0).getTugVehicleStatus());

            // Marks this row built here so it can be told apart from the barge rows appended after
            // it.
            ton.setTugHead(1);
            shipList.add(ton);

            // Barges are appended only when present, so a fleet with no barges shows the single
            // tug row.
            if (null != bean.getDatas().get(0).getBargeArrayJson() && bean.getDatas().get(0).getBargeArrayJson().size() > 0) {
                shipList.addAll(bean.getDatas().get(0).getBargeArrayJson());
            }
            adapter.setList(shipList);
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFleetLoaded(FleetInfoBean.DatasBean bean) {

    }

    @Override
    public void onFleetListEmpty() {
        // Reports the deletion as successful, returns RESULT_OK to the caller and closes the
        // screen.
        showMessage("删除成功");
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 39 is the request code the edit button uses; RESULT_OK is set whatever AddFleetActivity
        // returned, and the list itself reloads in onResume.
        if (requestCode == 39) {
            setResult(RESULT_OK);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fleet;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;

            case R.id.tv_edit:
                // Editing requires a login; when the user is not logged in, nothing more happens
                // here.
                LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        // Only a fleet loaded with transitSign 1 gets this blocking dialog, and
                        // its listener does nothing on either button.
                        if (transitSign == 1) {
                            CommonDialog.Builder builder = new CommonDialog.Builder();
                            builder.setTitle("提示");
                            builder.setMessage("该船队在运输中无法编辑或删除");
                            builder.setPositiveText("确定");
                            builder.setNegativeText("取消");
                            builder.setListener(new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onConfirm(String msg) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            builder.build().show(getSupportFragmentManager(), null);
                        } else {
                            Intent intent = new Intent(MyFleetActivity.this, AddFleetActivity.class);
                            Bundle bundle = new Bundle();
                            // Sends the current id, the name and the tug-plus-barge rows, so the
                            // edit screen starts from what is shown.
                            bundle.putString("key_id", fleetId);
                            bundle.putString("key_fleet_name", fleetName);
                            bundle.putSerializable("key_datas", (Serializable) shipList);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 39);
                        }
                    }

                    @Override
                    public void onNotLoggedIn() {
                    }
                });
                break;

            case R.id.tv_delete:
                // Unlike edit, delete has no login check, but the same transit block applies.
                if (transitSign == 1) {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setTitle("提示");
                    builder.setMessage("该船队在运输中无法编辑或删除");
                    builder.setPositiveText("确定");
                    builder.setNegativeText("取消");
                    builder.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(String msg) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    builder.build().show(getSupportFragmentManager(), null);
                } else {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setTitle("提示");
                    builder.setMessage("请确认是否删除船队?");
                    builder.setPositiveText("确认");
                    builder.setNegativeText("取消");
                    builder.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm(String msg) {
                            // Deletion runs only after confirmation and uses fleetId as read from
                            // the intent.
                            presenter.deleteFleet(fleetId);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    builder.build().show(getSupportFragmentManager(), null);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Intent-fed screens never load from the network, including on later resumes.
        if (null != initialDatas && initialDatas.size() > 0) {
            return;
        }
        UserInfoBean userInfo = MyApplication.userInfo;
        // Without a logged-in user, nothing is requested and no progress dialog is shown.
        if (null != userInfo) {
            userId = String.valueOf(userInfo.getDatas().getUserId());
            // A null tenant is sent as an empty string rather than being passed to String.valueOf.
            tenant = MyApplication.userInfo.getDatas().getTenant() == null ? "" :
                    String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone = MyApplication.userInfo.getDatas().getPhone();

            showProgressDialog("加载中", false);
            // Always asks for page 1 with 10 rows. The progress dialog shown above is dismissed in
            // onMyFleetLoaded and onFleetError.
            presenter.addFleet(moduleType, fleetId, "", userId, tenant, roleId, phone, pageSize, page);
        }
    }
}

/*
 * Shows one fleet's vessels in a list, with the tug first and then its barges, and lets the owner
 * edit or delete the fleet. initView reads the intent extras, sets up the views and the adapter,
 * and routes item taps to one of two detail screens. When no vessel list was passed in, onResume
 * calls presenter.loadFleetInfo(fleetId). The presenter answers through the FleetCallback methods,
 * which rebuild the shared barges list and set fleetName and, in onMyFleetLoaded only,
 * transitSign. A transitSign of 1 blocks edit and delete with a notice dialog; otherwise delete
 * asks for confirmation and calls presenter.deleteFleet.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.FleetPresenter;
import com.prinelia.df.datav.mvp.view.FleetCallback;
import com.prinelia.df.datav.model.entity.FleetInfoBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.adapt.MyFleetShapeAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 我的船队详情（包含船队列表、可编辑/删除编辑）
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FleetInfoActivity extends BaseActivity implements FleetCallback, View.OnClickListener {

    TextView titleView;
    RelativeLayout backView;
    private TextView editView, deleteView;
    private RelativeLayout emptyView;
    private RecyclerView recyclerView;
    private MyFleetShapeAdapt adapter;
    /**
     * Taken from the "type" extra, defaulting to -1. A value of 1001 sends item taps to
     * Status5InfoActivity, while 1 and 2 add extras for MyShipDetailActivity.
     */
    private int type = -1;
    /**
     * Backing list for the adapter, rebuilt by the load callbacks with the tug at index 0. It is
     * also handed to AddFleetActivity when editing.
     */
    private List<HuoPanDetailBean.SingleBean> barges;
    public FleetPresenter presenter;
    private Activity activity;
    /**
     * When this list is non-empty it is shown directly, onResume skips the server load, and taps
     * always pass type 1 to the ship detail.
     */
    private List<HuoPanDetailBean.SingleBean> initialBarges;//上一页传入的船只
    String fleetId = "";
    /**
     * Only onMyFleetLoaded sets this, from the first fleet entry. Otherwise it stays -1, so edit
     * and delete go through.
     */
    int transitSign = -1;//1 运输中
    boolean isMine = false;
    String fleetName = "";

    private String takeOrderId;
    private String startTime = "", endTime = "", totalTime = "";

    /**
     * Called from onCreate. It must run before onResume, because it creates the presenter and
     * reads fleetId, which the load uses.
     */
    private void initView() {
        activity = this;
        presenter = new FleetPresenter(this, activity);
        type = getIntent().getIntExtra("type", -1);
        initialBarges = (List<HuoPanDetailBean.SingleBean>) getIntent().getSerializableExtra("datas");

        fleetId = getIntent().getStringExtra("id");
        isMine = getIntent().getBooleanExtra("isMine", false);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        totalTime = getIntent().getStringExtra("totalTime");

        takeOrderId = getIntent().getStringExtra("takeOrderId");
        String shipId = getIntent().getStringExtra("shipId");

        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.rl_back);
        editView = findViewById(R.id.tv_edit);
        editView.setOnClickListener(this);
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);
        // Owners (isMine) get the "我的船队" title and a visible edit/delete bar. Everyone else gets
        // "船队列表" and no bar.
        if (isMine) {
            titleView.setText("我的船队");
        } else {
            titleView.setText("船队列表");
        }
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_my_ship);
        emptyView = findViewById(R.id.rl_pic_none);
        if (isMine) {
            findViewById(R.id.ll_edit).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_edit).setVisibility(View.GONE);
        }

        barges = new ArrayList<>();
        adapter = new MyFleetShapeAdapt(barges);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // If no list was passed in, the adapter stays empty until a load callback fills barges.
        if (initialBarges != null && initialBarges.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter.setList(initialBarges);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int i) {

                // Returns early whenever ClickThrottle.isFastClick() is true, so that tap starts
                // no screen.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                hideKeyboard(view);

                // Type 1001 opens the completed-order view with the passed time range, order id
                // and the tapped item. Any other type opens the ship detail, with the item id as a
                // string.
                if (type == 1001) {
                    Status5InfoActivity.start(activity, "已完成", startTime, endTime, totalTime, takeOrderId, (HuoPanDetailBean.SingleBean) adapter.getData().get(i));
                } else {
                    Intent intent = new Intent(activity, MyShipDetailActivity.class);
                    intent.putExtra("id", (((HuoPanDetailBean.SingleBean) adapter.getData().get(i)).getId() + ""));
                    intent.putExtra("getType", "my");
                    // && binds tighter than ||, so this reads as type == 1, or a non-empty passed
                    // list.
                    if (type == 1 || initialBarges != null && initialBarges.size() > 0) {
                        intent.putExtra("type", 1);//点击已保存船队的某一船
                    }
                    // Passes "going" = "2" on when this screen got type 2, or when its own intent
                    // carried "going" = "2".
                    if (2 == type || "2".equals(getIntent().getStringExtra("going"))) {
                        intent.putExtra("going", "2");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onAccountError(String error) {
        // Shows the error as a long toast in red.
        CustomToast.showToastWithDuration(this, error, Toast.LENGTH_LONG, "red");
    }

    @Override
    public void onFleetLoaded(FleetInfoBean.DatasBean bean) {
        // A null bean only shows the empty view and leaves the old rows in place. Otherwise the
        // list is rebuilt from scratch, so a fleet with a tug and 3 barges ends up with 4 rows: a
        // synthetic tug row marked tugHead 1, then the 3 barges.
        dismissProgressDialog();
        if (bean == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            fleetName = bean.getFleetName();
            emptyView.setVisibility(View.GONE);
            barges.clear();

            // The tug fields of the bean are copied into a row of the same type as the barges, so
            // one adapter can show both.
            HuoPanDetailBean.SingleBean target = new HuoPanDetailBean.SingleBean();
            target.setId(bean.getTugId() + "");
            target.setTransportNumber(bean.getTugName());
            target.setCameraStatus(bean.getTugCameraStatus());
            target.setOnlineStatus(bean.getTugOnlineStatus());
            target.setTerminalStatus(bean.getTugTerminalStatus());
            target.setVehicleStatus(bean.getTugVehicleStatus());
            target.setTugHead(1);
            barges.add(target);

            if (bean.getBargeArray() != null && bean.getBargeArray().size() > 0) {
                barges.addAll(bean.getBargeArray());
            }
            adapter.setList(barges);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFleetError(String s) {
        dismissProgressDialog();
        emptyView.setVisibility(View.VISIBLE);
        showMessage(s);
    }

    @Override
    public void onMyFleetLoaded(MyFleetInfoBean bean) {
        dismissProgressDialog();
        if (bean == null || bean.getDatas() == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (bean.getDatas().size() > 0) {
                fleetName = bean.getDatas().get(0).getFleetName();
                // Stored so the edit and delete handlers can block changes while the fleet is in
                // transport.
                transitSign = bean.getDatas().get(0).getTransitSign();
                emptyView.setVisibility(View.GONE);
                barges.clear();
                HuoPanDetailBean.SingleBean target = new HuoPanDetailBean.SingleBean();
                target.setId(bean.getDatas().get(0).getTugId() + "");
                target.setTransportNumber(bean.getDatas().get(0).getTugName());
                target.setCameraStatus(bean.getDatas().get(0).getTugCameraStatus());
                target.setOnlineStatus(bean.getDatas().get(0).getTugOnlineStatus());
                target.setTerminalStatus(bean.getDatas().get(0).getTugTerminalStatus());
                target.setVehicleStatus(bean.getDatas().get(0).getTugVehicleStatus());
                target.setTugHead(1);
                barges.add(target);
                if (bean.getDatas().get(0).getBargeArrayJson() != null && bean.getDatas().get(0).getBargeArrayJson().size() > 0) {
                    barges.addAll(bean.getDatas().get(0).getBargeArrayJson());
                }
                adapter.setList(barges);
                adapter.notifyDataSetChanged();

            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFleetListEmpty() {
        // Shows a success message and closes the screen.
        showMessage("删除成功");
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the view that was clicked. Back, delete and edit are the only
        // views wired to this listener.
        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.tv_delete:
                if (transitSign == 1) {//1：运输中，无法删除编辑
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setTitle("提示");
                    builder.setMessage("该船队在运输中无法编辑或删除");
                    builder.setConfirmText("确定");
                    builder.setCancelText("取消");
                    // Both callbacks are empty, so the in-transport dialog is only a notice.
                    builder.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String text) {

                        }
                    });
                    CommonDialog dialog = builder.build();
                    dialog.show(getSupportFragmentManager(), null);
                } else {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setTitle("提示");
                    builder.setMessage("请确认是否删除船队?");
                    builder.setConfirmText("确认");
                    builder.setCancelText("取消");
                    builder.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String text) {
                            // Deletes by the fleetId from the intent. The outcome comes back
                            // through the presenter callbacks.
                            presenter.deleteFleet(fleetId);
                        }
                    });
                    CommonDialog dialog = builder.build();
                    dialog.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_edit:
                if (transitSign == 1) {
                    CommonDialog.Builder builder = new CommonDialog.Builder();
                    builder.setTitle("提示");
                    builder.setMessage("该船队在运输中无法编辑或删除");
                    builder.setConfirmText("确定");
                    builder.setCancelText("取消");
                    builder.setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(String text) {

                        }
                    });
                    CommonDialog dialog = builder.build();
                    dialog.show(getSupportFragmentManager(), null);
                } else {
                    // Passes fleetName from the last load and the current barges list, which has
                    // the tug at index 0 when it was loaded here.
                    AddFleetActivity.launch(this, fleetId, fleetName, barges);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fleet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs after super.onCreate, so the views it looks up with findViewById are
        // resolved only after the base class has finished creating the activity.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the screen comes back, so without a passed list the fleet
        // reloads, for example after returning from the edit screen.
        if (initialBarges != null && initialBarges.size() > 0) {//编辑页面保存的值

        } else {
            //查询接口获取的值
            UserInfoBean userInfo = MyApplication.userInfo;
            // The load runs only when MyApplication.userInfo is set. The request itself takes only
            // fleetId.
            if (null != userInfo) {
                String userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
                String tenantId = "";
                if (null != String.valueOf(MyApplication.userInfo.getDatas().getTenant())) {
                    tenantId = String.valueOf(MyApplication.userInfo.getDatas().getTenant());
                }
                String roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
                String phone = MyApplication.userInfo.getDatas().getPhone();

                // A non-cancelable progress dialog. The fleet callbacks and onFleetError dismiss
                // it.
                showProgressDialog("加载中", false);
                presenter.loadFleetInfo(fleetId);

            }
        }
    }
}

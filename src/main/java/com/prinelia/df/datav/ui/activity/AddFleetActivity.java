/*
 * Creates or edits a fleet made of one tug or push boat and a list of barges, then saves it
 * through ItemEditPresenter. launch passes the id, name and ship list as extras, and initViews
 * reads them; a null list means create mode, otherwise edit mode. initData builds the barge
 * picker, fills the form, splits the given ships into the tug field and the barge list, then
 * builds the tug picker. initListeners wires both pickers to the form. Saving validates the form,
 * builds one map per barge and calls addItem or editItem.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.AFSelectShipBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.choose.MultiShipPicker;
import com.prinelia.df.datav.presenter.ItemEditPresenter;
import com.prinelia.df.datav.ui.adapt.SelectShipRVAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.SelectInfoView;
import com.prinelia.df.datav.ui.customview.SelectRecyclerView;
import com.prinelia.df.datav.view.ShipOrderLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFleetActivity extends BaseMVPActivity<ItemEditPresenter> implements ShipOrderLoadingView {

    /**
     * 启动新增/编辑船队页面
     *
     * @param context  启动者
     * @param fleetId  船队id
     * @param fleetName 船队名称
     * @param list 船队船舶列表
     */
    public static void launch(Context context, String fleetId, String fleetName, List<HuoPanDetailBean.SingleBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", fleetId);
        bundle.putString("key_fleet_name", fleetName);
        // Cast to Serializable for the Bundle; passing a null list makes the screen open in create
        // mode.
        bundle.putSerializable("key_datas", (Serializable) list);
        Intent intent = new Intent(context, AddFleetActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private MultiShipPicker tugChooser;// 拖船选择框
    private MultiShipPicker bargeChooser;// 驳船选择框

    private RelativeLayout backLayout;
    private SelectRecyclerView<AFSelectShipBean> shipListView;// 驳船列表
    private SelectInfoView shipSelectView;// 拖船信息
    private TextView saveView;// 保存
    private EditInfoView nameEditView;// 船队名称

    /**
     * Non-null marks edit mode; both submitFleet and the title choice branch on it.
     */
    private List<HuoPanDetailBean.SingleBean> bargeList;// 编辑模式下，船队列表
    private String fleetName; // 编辑模式下，船队名称
    private String fleetId; // 编辑模式下，船队id

    /**
     * 保存船队
     */
    private void submitFleet() {
        // 验证数据合法性
        if (!nameEditView.validate()) {
            CustomToast.showToastWithDuration(this, "请输入船队名称", 1, "red");
            return;
        }
        if (!shipSelectView.hasPublishableValue()) {
            CustomToast.showToastWithDuration(this, "请选择拖船/顶推", 1, "red");
            return;
        }

        // 提交船队信息
        List<Map<String, Object>> list = new ArrayList<>();
        for (AFSelectShipBean item : shipListView.getDatas()) {
            Map<String, Object> objectMap = new HashMap<>();
            // Each barge becomes a map of id and transportNumber; for example, an item with id 12
            // and name A gives {id=12, transportNumber=A}.
            objectMap.put("id", item.getSelectRVId());
            objectMap.put("transportNumber", item.getSelectRVName());
            list.add(objectMap);
        }

        // Create mode sends no id; edit mode sends the fleetId that came from the launch extras.
        if (bargeList == null) {// 当前为“新增”
            presenter.addItem(nameEditView.getContent(),
                    shipSelectView.getPublishCode(), list);
        } else {// 当前为“编辑”
            presenter.editItem(fleetId,
                    nameEditView.getContent(),
                    shipSelectView.getPublishCode(), list);
        }
    }

    @Override
    protected ItemEditPresenter createPresenter() {
        return new ItemEditPresenter();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initParams() {
        backLayout = findViewById(R.id.rl_back);
        shipListView = findViewById(R.id.srv_ship);
        shipSelectView = findViewById(R.id.siv_ship);
        saveView = findViewById(R.id.tv_save);
        nameEditView = findViewById(R.id.eiv_fleet_name);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            fleetId = intent.getStringExtra("key_id");
            fleetName = intent.getStringExtra("key_fleet_name");
            // Unchecked cast: the extra must hold a List of SingleBean, as written by launch.
            bargeList = (List<HuoPanDetailBean.SingleBean>) intent.getSerializableExtra("key_datas");
        }

        if (bargeList == null) {
            ((TextView)findViewById(R.id.tv_title)).setText("新增船队");
        } else {
            ((TextView)findViewById(R.id.tv_title)).setText("编辑船队");
        }
    }

    @Override
    public void initListeners() {
        // 拖船选择框
        tugChooser.setListener(new MultiShipPicker.OnShipSelectedListener() {
            @Override
            public void onShipSelected(String name, String publishCode, View view) {
                // The view id check ties each result to its own field: tug picks go to
                // shipSelectView, and barge picks are appended to shipListView.
                if (view.getId() == R.id.siv_ship) {
                    shipSelectView.setSelectText(name);
                    shipSelectView.setPublishCode(publishCode);
                }
            }
        });

        bargeChooser.setListener(new MultiShipPicker.OnShipSelectedListener() {
            @Override
            public void onShipSelected(String name, String publishCode, View view) {
                if (view.getId() == R.id.srv_ship) {
                    shipListView.addItem(new AFSelectShipBean(publishCode, name));
                }
            }
        });

        // 驳船列表事件监听
        shipListView.setCallback(new SelectRecyclerView.ItemActionListener() {
            @Override
            public void onAddClicked() {
                bargeChooser.show2(shipListView);
            }

            @Override
            public void onDeleteClicked(String position, String id) {
                // position arrives as a String and is parsed to an int; a value that is not
                // numeric throws NumberFormatException.
                bargeChooser.removeShip(Integer.parseInt(position), id);
            }
        });

        // 拖船/顶推选择对话框
        shipSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current publish code is passed in, so the picker is given the tug already
                // chosen.
                tugChooser.selectShip(shipSelectView, shipSelectView.getPublishCode());
            }
        });

        // 点击返回
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // 点击保存
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFleet();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_fleet;
    }

    @Override
    public void initData() {
        backLayout.setVisibility(View.VISIBLE);

        // Built before the list is split, with the full ship list from the extras, tug included.
        bargeChooser = new MultiShipPicker(this, "0211", bargeList);//驳船选择框

        if (!StringUtils.isEmpty(fleetName)) {
            nameEditView.setEtValue(fleetName);
        }

        // 初始化驳船列表
        shipListView.setCommonAdapter(new SelectShipRVAdapter<>());

        // 驳船列表项，分离“拖船/顶推”
        String tugId = "";
        // A null or empty list leaves both fields blank and tugId empty.
        if (bargeList != null && bargeList.size() > 0) {
            List<AFSelectShipBean> newBList = new ArrayList<>();
            for (HuoPanDetailBean.SingleBean item : bargeList) {
                // The item with tugHead 1 fills the tug field, and if several have it, the last
                // one wins. All others go to the barge list; for example, ships (A with tugHead 1,
                // B, C) give tug A and barges B and C.
                if (item.getTugHead() == 1) {
                    tugId = "" + item.getId();
                    shipSelectView.setPublishCode("" + item.getId());
                    shipSelectView.setSelectText(item.getTransportNumber());
                } else {
                    newBList.add(new AFSelectShipBean("" + item.getId(), item.getTransportNumber()));
                }
            }
            shipListView.setNewDatas(newBList);// 列表展示
        }

        // tugId is the id of the tug found above, or empty when there was none.
        tugChooser = new MultiShipPicker(this, "0601", tugId);//拖船/顶推选择框
    }

    @Override
    public void showLoadingDialog() {
        // Both loading callbacks are handled as a finished save: a toast, result -1 (the value of
        // Activity.RESULT_OK), then close.
        showMessage("保存成功");
        setResult(-1);
        closeActivity();
    }

    @Override
    public void hideLoadingDialog() {
        showMessage("保存成功");
        setResult(-1);
        closeActivity();
    }

    @Override
    public void onRequestError(Throwable e, int method) {
        // Shows the error message; the form stays open so the save can be tried again.
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pickers are detached after super.onDestroy; they must exist, so initData has to
        // have run.
        tugChooser.detach();
        bargeChooser.detach();
    }
}

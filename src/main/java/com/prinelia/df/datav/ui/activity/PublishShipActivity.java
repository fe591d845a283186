/*
 * Collects an empty-ship listing and sends it to the presenter. The ship and the load place come
 * from two shared singleton pickers, while tonnage, address, phone and remark are typed in, and a
 * date view supplies the free date and the floating days. The pickers are attached in initData,
 * given result listeners in initListeners and detached in onDestroy. Publishing checks the fields
 * in a fixed order and stops at the first failure with a red toast. If every check passes, it
 * fills an AddFindShipBean and hands it to the presenter.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.LoadingView;
import com.prinelia.df.datav.model.entity.AddFindShipBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.choose.CityWithoutCountryChooseUtils;
import com.prinelia.df.datav.model.util.choose.ShipPicker;
import com.prinelia.df.datav.presenter.AddFindShipPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.LimitSizeEditText;
import com.prinelia.df.datav.ui.customview.SelectDateView;
import com.prinelia.df.datav.ui.customview.SelectInfoView;

import java.util.Map;

/**
 * 发布空船
 */
public class PublishShipActivity extends BaseMVPActivity<AddFindShipPresenter> implements LoadingView, View.OnClickListener {

    private SelectInfoView shipSelect;               //选择船舶
    private EditInfoView tonnageInput;               //载重吨数
    private SelectInfoView loadPlaceSelect;          //空载地点
    private EditInfoView addressInput;               //装货地点
    private SelectDateView dateSelect;               //空闲日期
    private EditInfoView phoneInput;                 //联系人电话
    private LimitSizeEditText remarkInput;           //备注
    private TextView publishButton;                  //发布
    private ImageView backIcon;                      //返回按钮

    /**
     * Codes of the first, second and third levels from the latest load-place selection; a level
     * missing from a later selection leaves its field as it was.
     */
    private String firstLevelCode = "";
    private String secondLevelCode = "";
    private String thirdLevelCode = "";
    /**
     * Index from 0 to 2 of the deepest level in the latest load-place selection; publishing is
     * refused unless it is 2.
     */
    private int loadPlaceLevel;

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishShipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AddFindShipPresenter createPresenter() {
        return new AddFindShipPresenter();
    }


    @Override
    public void initObserver() {

    }

    /**
     * Serves as the publish success callback here: it shows a success message and closes the
     * screen.
     */
    @Override
    public void hideLoading() {
        showMessage("发布成功");
        closeActivity();
    }

    /**
     * Shows the error's message in a red toast; the form keeps its values, so the user can tap
     * publish again.
     */
    @Override
    public void onRequestError(Throwable e, int type) {
        CustomToast.showToastWithDuration(PublishShipActivity.this, e.getMessage(), 1, "red");
    }


    @Override
    protected void initImmersionBar() {
        // Pads the toolbar by the status bar height so that it sits below the transparent status
        // bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void initParams() {
        backIcon = findViewById(R.id.iv_back);
        shipSelect = findViewById(R.id.siv_select_ship);
        loadPlaceSelect = findViewById(R.id.siv_no_load_place);
        tonnageInput = findViewById(R.id.eiv_ton);
        addressInput = findViewById(R.id.eiv_address);
        phoneInput = findViewById(R.id.eiv_phone);
        publishButton = findViewById(R.id.tv_publish);
        remarkInput = findViewById(R.id.lset_remark);
        dateSelect = findViewById(R.id.cl_select_date);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        shipSelect.setOnClickListener(this);
        loadPlaceSelect.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // The chooser is a shared singleton, so the callback compares the view's id with the
        // load-place field before it uses the result.
        CityWithoutCountryChooseUtils.getInstance().setOnResultListener(new CityWithoutCountryChooseUtils.OnCityResultListener() {
            @Override
            public void onResult(Map<Integer, Map<String, String>> selectMap, View v) {
                if (v.getId() == R.id.siv_no_load_place) {
                    int level = 0;
                    String selectCity = "";
                    String selectCityCode = "";
                    // 取所选的最深一级
                    if (selectMap.containsKey(2)) {
                        level = 2;
                    } else if (selectMap.containsKey(1)) {
                        level = 1;
                    } else if (selectMap.containsKey(0)) {
                        level = 0;
                    }

                    // The shown text joins the names of every level present, from the top down and
                    // with no separator. For example, keys 0 and 1 give name0 + name1, and the
                    // level stays 1.
                    if (selectMap.containsKey(0)) {
                        firstLevelCode = selectMap.get(0).get("selectCityCode");
                        selectCity = selectCity + selectMap.get(0).get("selectCity");
                    }
                    if (selectMap.containsKey(1)) {
                        secondLevelCode = selectMap.get(1).get("selectCityCode");
                        selectCity = selectCity + selectMap.get(1).get("selectCity");
                    }
                    if (selectMap.containsKey(2)) {
                        thirdLevelCode = selectMap.get(2).get("selectCityCode");
                        selectCity = selectCity + selectMap.get(2).get("selectCity");
                    }

                    // Only the deepest level's code becomes the field's publish code; the whole
                    // chain of codes is kept in the three level fields for the bean.
                    selectCityCode = selectMap.get(level).get("selectCityCode");

                    loadPlaceSelect.setSelectText(selectCity);
                    loadPlaceSelect.setPublishCode(selectCityCode);
                    loadPlaceLevel = level;
                }
            }
        });



        // Uses the same id check as above; the ship id stored as the publish code is later parsed
        // as the int transport id.
        ShipPicker.getInstance().setListener(new ShipPicker.OnShipSelectedListener() {
            @Override
            public void onShipSelected(String shipName, String shipId, View v) {
                if (v.getId() == R.id.siv_select_ship){
                    shipSelect.setSelectText(shipName);
                    shipSelect.setPublishCode(shipId);
                }
            }
        });

    }

    @Override
    public void initData() {
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("发布空船");

        // Both singletons are bound to this activity here and detached in onDestroy; the show2
        // calls in onClick fall between those two points.
        CityWithoutCountryChooseUtils.getInstance().attach(this);
        ShipPicker.getInstance().attach(this);

        // A disclaimer dialog is built and shown each time initData runs; both of its listener
        // callbacks are empty, so no choice in it changes the form.
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("免责声明");
        builder.setMessage("远帆物流平台及远帆物流软件仅提供居间信息服务，并不参与具体的货物运输服务交易，您适用有关服务时，因货物运输交易本身以及您与第三方所产生的任何纠纷或责任（包括但不限于承担因为提供货物运输服务、或在货物运输过程中的任何行为造成的全部损失），应由您自行解决，并承担全部责任。如远帆物流因您未能适当履行货物运输服务交易而承担任何赔偿责任，您应赔偿远帆物流因此遭受的全部损失。");
        builder.setPositiveText("确定同意");
        builder.setType(5);
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String content) {

            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show(getSupportFragmentManager(), null);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_ship;
    }


    /**
     * Replaces the default back behaviour without calling super, so the screen closes only when
     * the dialog is confirmed; the back icon also routes here.
     */
    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所填信息将会丢失，确认退出?");
        builder.setPositiveText("确认");
        builder.setNegativeText("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String content) {
                closeActivity();
            }

            @Override
            public void onCancel() {
            }
        });
        builder.build().show(getSupportFragmentManager(), null);
    }

    @Override
    public void onClick(View view) {
        // Each picker's show2 receives the clicked view, and the result listeners match on that
        // view's id.
        switch (view.getId()) {
            case R.id.siv_no_load_place:                        //空载地点
                CityWithoutCountryChooseUtils.getInstance().show2(view);
                break;
            case R.id.siv_select_ship:                        //选择船舶
                ShipPicker.getInstance().show2(view);
                break;
            case R.id.tv_publish:                               //发布
                submitPublish();
                break;
            case R.id.iv_back:                                  //返回按钮
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singletons are detached after the activity is destroyed, matching the attach calls
        // in initData.
        CityWithoutCountryChooseUtils.getInstance().detach();
        ShipPicker.getInstance().detach();
    }


    /**
     * 发布
     */
    private void submitPublish() {
        // The checks run in the order the fields appear and return at the first failure, so each
        // tap shows at most one toast.
        if (!shipSelect.hasPublishableValue()) {
            CustomToast.showToastWithDuration(this, "请选择船舶", 1, "red");
            return;
        }

        if (!tonnageInput.validate()) {
            CustomToast.showToastWithDuration(this, "请输入载重吨数", 1, "red");
            return;
        }
        // The parse catches text that is not a number, such as "12t", and shows the same message
        // as an empty field.
        try {
            Double.parseDouble(tonnageInput.getContent());
        } catch (NumberFormatException e) {
            CustomToast.showToastWithDuration(this, "请输入载重吨数", 1, "red");
            return;
        }

        if (!loadPlaceSelect.hasPublishableValue()) {
            CustomToast.showToastWithDuration(this, "请选择空载地", 1, "red");
            return;
        }

        // A selection that stops above index 2 is refused, even though the field already shows a
        // value.
        if (loadPlaceLevel != 2) {
            CustomToast.showToastWithDuration(this, "空载地必须选择到市级", 1, "red");
            return;
        }

        // The phone view is handed both the empty message and the invalid-format message, so this
        // branch raises no toast of its own.
        if (!phoneInput.validateWithErrors(this, "请输入联系人电话",
                "请输入正确的联系人电话")) {
            return;
        }

        AddFindShipBean bean = new AddFindShipBean();
        // The publish code is the ship id set by the ShipPicker listener and is parsed as an int;
        // the ship's shown name becomes the transport number.
        bean.setTransportId(Integer.parseInt(shipSelect.getPublishCode()));
        bean.setTransportNumber(shipSelect.getTextValue());
        // The tonnage was checked above to parse as a number.
        bean.setLoadingTons(Double.parseDouble(tonnageInput.getContent()));
        bean.setFirstLevelCode(firstLevelCode);
        bean.setSecondLevelCode(secondLevelCode);
        bean.setThirdLevelCode(thirdLevelCode);
        bean.setShipPortName(loadPlaceSelect.getTextValue());
        bean.setLoadingAddress(addressInput.getContent());

        // The date view returns both values as strings; they are parsed here into a long free date
        // and an int day count.
        bean.setFreeDate(Long.parseLong(dateSelect.getExpirationDate()));
        bean.setFloatingDays(Integer.parseInt(dateSelect.getDay()));

        bean.setContactPhone(phoneInput.getContent());
        bean.setRemark(remarkInput.getContent());
        // The bean carries all three level codes plus the load place's shown text, so the full
        // chosen path travels with it.
        presenter.addFindShip(bean);

    }


}

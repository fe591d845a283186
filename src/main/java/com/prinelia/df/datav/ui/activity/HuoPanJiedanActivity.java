/*
 * Collects a carrier's acceptance of a cargo listing and submits it through the ship presenter. On
 * start it needs a non-empty goodsId and a positive goodsTotal. Otherwise it finishes. initViews
 * asks the presenter for the user's ships, and showMyTakeOrderShip builds a picker from them. Each
 * picked ship becomes a row in teamListLayout with its own weight field, and each typed weight is
 * mirrored into tonnageMap by ship id. On submit, the rows are turned into single and fleet
 * entries of shipInfo. The contact fields and the summed tonnage are then checked before
 * saveShipInfo is called, and success returns RESULT_OK.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyTakeOrderShipBean;
import com.prinelia.df.datav.model.entity.ShipInfoDTO;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.view.MyTakeOrderView;
import com.prinelia.df.datav.presenter.ShipPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.LimitSizeEditText;
import com.prinelia.df.datav.ui.customview.SelectDateView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class HuoPanJiedanActivity extends BaseMVPActivity<ShipPresenter> implements MyTakeOrderView,View.OnClickListener {
    private ImageView ivBack;
    private TextView tvSubmit;
    private EditInfoView nameInfoView;
    private EditInfoView phoneInfoView;
    private SelectDateView dateSelectView;
    private LimitSizeEditText sayEditText;
    private LinearLayout teamListLayout,addTeamLayout;

    private String goodsId = "";
    private double goodsTotal = 0.0;

    /**
     * Ships still available to pick, index-aligned with shipNames so a picker position selects the
     * same entry in both lists.
     */
    private List<MyTakeOrderShipBean.DatasBean> shipList = new ArrayList<>();
    private List<String> shipNames = new ArrayList<>();
    /**
     * Rebuilt from the on-screen rows on every submit tap, then sent whole to saveShipInfo.
     */
    private ShipInfoDTO shipInfo = new ShipInfoDTO();

    private OptionsPickerView pickerDialog;
    /**
     * Latest weight text per ship id, written by each row's TextWatcher and removed when the row
     * is deleted; validateTonnage sums only these values.
     */
    private Map<String,String> tonnageMap = new HashMap<>();
    /**
     * Set by validateTonnage, so it holds the right sum only after that check has run on the
     * current submit.
     */
    BigDecimal totalTonnage = new BigDecimal(0);

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getStringExtra("goodsId");
        goodsTotal = getIntent().getDoubleExtra("goodsTotal",0);
        // A missing goodsTotal extra reads as 0, so the screen closes unless both a goods id and a
        // positive remaining tonnage were passed in.
        if (!StringUtils.isEmpty(goodsId) && goodsTotal>0){

        }else{
            finish();
        }
    }

    @Override
    protected ShipPresenter createPresenter() {
        return new ShipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_receiving;
    }

    @Override
    public void initParams() {
        ivBack = findViewById(R.id.iv_back);
        tvSubmit = findViewById(R.id.tvSubmit);
        nameInfoView = findViewById(R.id.eiv_name);
        phoneInfoView = findViewById(R.id.eiv_phone);
        dateSelectView = findViewById(R.id.cl_select_date);
        sayEditText = findViewById(R.id.let_say);
        teamListLayout = findViewById(R.id.ll_team_list);
        addTeamLayout = findViewById(R.id.llAddTeam);
    }

    @Override
    public void initViews() {
        // The two flags and the fleet code and verification value come straight from the launching
        // intent; the ships arrive later in showMyTakeOrderShip.
        presenter.loadShipInfo(getIntent().getBooleanExtra("searchFleet",false),getIntent().getBooleanExtra("searchSingle",false)
        ,getIntent().getStringExtra("fleetCode"),getIntent().getStringExtra("isVerified"));
    }

    @Override
    public void initData() {
        ((TextView)findViewById(R.id.tv_title)).setText("接单");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        addTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                BaseActivity.hideKeyboard(view);
                // The picker only exists after showMyTakeOrderShip got a non-empty result, so with
                // no ships the user sees the register-a-ship hint instead.
                if (shipNames!=null && shipNames.size()>0){
                    if (pickerDialog != null){
                        // Options are reset before each show because picking and deleting rows
                        // change shipNames between openings.
                        pickerDialog.setNPicker(shipNames,null,null);
                        pickerDialog.show();
                    }
                }else{
                    CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"暂无可用船舶，请前往个人中心-注册船舶中注册",1,"red");
                }
            }
        });


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Clearing first keeps repeated taps, or a tap that stopped early at an empty
                // weight, from piling up duplicate entries.
                shipInfo.getFleet().clear();
                shipInfo.getSingle().clear();
                if (teamListLayout.getChildCount()>0){
                    for (int i=0;i<teamListLayout.getChildCount();i++){
                        TextView tvName = teamListLayout.getChildAt(i).findViewById(R.id.tvName);
                        EditText etTotal = teamListLayout.getChildAt(i).findViewById(R.id.etTotal);
                        ImageView ivDel = teamListLayout.getChildAt(i).findViewById(R.id.ivDel);
                        // Every selected row must have a weight; the first empty one stops the
                        // whole submit with a toast.
                        if (etTotal.getText().toString().length()>0){

                        }else{
                            CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"请输入装货重量",1,"red");
                            return;
                        }
                        List<ShipInfoDTO.Single> siList = shipInfo.getSingle();
                        List<ShipInfoDTO.Fleet> flList = shipInfo.getFleet();
                        // The delete icon's tag holds the ship's single flag (set in addTeamItem),
                        // so a tag of "1" files the row as a single ship and anything else as a
                        // fleet.
                        if ("1".equals(ivDel.getTag().toString())){
                            ShipInfoDTO.Single si = new ShipInfoDTO.Single();
                            si.setId(""+tvName.getTag()+"");
                            si.setName(tvName.getText().toString());
                            si.setTunnage(etTotal.getText().toString());
                            siList.add(si);
                            shipInfo.setSingle(siList);
                        }else{
                            ShipInfoDTO.Fleet flSi = new ShipInfoDTO.Fleet();
                            flSi.setId(""+tvName.getTag()+"");
                            flSi.setName(tvName.getText().toString());
                            flSi.setTunnage(etTotal.getText().toString());
                            // For fleets the weight field's tag carries the isTopPush value set in
                            // addTeamItem.
                            flSi.setIsTopPush(""+etTotal.getTag());
                            flList.add(flSi);
                            shipInfo.setFleet(flList);
                        }

                    }
                }

                if (StringUtils.isEmpty(nameInfoView.getContent())){
                    CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"请输入承运联系人",1,"red");
                }else if (nameInfoView.getContent().length()>6 || nameInfoView.getContent().length()<2){
                    CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"承运联系人应为2-6位汉字",1,"red");
                }else if (!phoneInfoView.validateWithErrors(HuoPanJiedanActivity.this,"请输入承运联系人电话","请输入正确的承运联系人电话")){
                }else if (shipInfo.getSingle().size()<1 && shipInfo.getFleet().size()<1){
                    CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"请选择承运船舶",1,"red");
                }else if (!validateTonnage()){

                }else{
                    // The user id, role and phone come from the application-wide user info, which
                    // must already be loaded when submitting.
                    presenter.saveShipInfo(MyApplication.getUserInfo().getDatas().getUserId()+"",
                            MyApplication.userRole+"",
                            MyApplication.userInfo.getDatas().getPhone(),
                            goodsId,
                            nameInfoView.getContent(),
                            phoneInfoView.getContent(),
                            dateSelectView.getExpirationDate(),
                            dateSelectView.getDay(),
                            totalTonnage.toString(),
                            sayEditText.getContent(),
                            shipInfo);
                }
            }
        });

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void showMyTakeOrderShip(MyTakeOrderShipBean myTakeOrderShipBean) {
        // A null or empty response leaves pickerDialog null, which the add-ship handler guards
        // against.
        if (myTakeOrderShipBean !=null && myTakeOrderShipBean.getDatas()!=null && myTakeOrderShipBean.getDatas().size()>0){
            shipList.clear();
            shipList.addAll(myTakeOrderShipBean.getDatas());
            // A single ship (single == 1) is listed by its transport number, and a fleet by its
            // fleet name.
            for (int i=0;i<shipList.size();i++){
                if (1==shipList.get(i).getSingle()){
                    shipNames.add(shipList.get(i).getTransportNumber());
                }else{
                    shipNames.add(shipList.get(i).getFleetName());
                }
            }
            OptionsPickerBuilder pvcBuilder = new OptionsPickerBuilder(
                    HuoPanJiedanActivity.this,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (shipList.size()>options1){
                                addTeamItem(shipList.get(options1));
                                shipNames.remove(options1);
                                shipList.remove(options1);
                            }
                        }
                    });
            pvcBuilder.setSubmitText("确定");
            pvcBuilder.setCancelText("取消");
            pvcBuilder.setSubCalSize(16);
            pvcBuilder.setTitleSize(18);
            pvcBuilder.setTitleColor(Color.BLACK);
            pvcBuilder.setSubmitColor(ContextCompat.getColor(HuoPanJiedanActivity.this,R.color.bg_titlebar));
            pvcBuilder.setCancelColor(Color.BLACK);
            pvcBuilder.setTitleBgColor(Color.WHITE);
            pvcBuilder.setBgColor(Color.WHITE);
            pvcBuilder.setContentTextSize(18);
            pvcBuilder.setCyclic(false,false,false);
            pvcBuilder.setOutSideCancelable(true);
            pvcBuilder.isDialog(false);
            // Built once per response; the options themselves are supplied on each opening.
            pickerDialog = pvcBuilder.build();
        }
    }

    /**
     * Inflates one selected-ship row with its name, weight field and delete icon, and stores in
     * tags the id, single flag and isTopPush value that the submit handler reads back.
     */
    private void addTeamItem(MyTakeOrderShipBean.DatasBean dataBean){
        if (dataBean!=null){
            View carInfoView = LayoutInflater.from(HuoPanJiedanActivity.this).inflate(R.layout.item_jiedan_team_choice,null);
            TextView tvName = (TextView)carInfoView.findViewById(R.id.tvName);
            EditText etTotal = (EditText)carInfoView.findViewById(R.id.etTotal);
            ImageView ivDel = (ImageView)carInfoView.findViewById(R.id.ivDel);

            etTotal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                // Caps the entered weight at 999999.999 and records it per ship
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0){
                        if (editable.toString().startsWith(".")){
                            String content = editable.toString();
                            editable.clear();
                            editable.append("0"+content);
                        }

                        if (editable.toString().contains(".")){
                            if (!editable.toString().startsWith(".") && !editable.toString().endsWith(".")){
                                // The integer part is checked against 999999, and more than three
                                // decimals drops the last typed digit; e.g. "12.3456" becomes
                                // "12.345".
                                BigDecimal allNum = new BigDecimal(editable.toString().split("\\.")[0]);
                                int xiaoshuNum = editable.toString().split("\\.")[1].length();
                                if (allNum.compareTo(new BigDecimal(999999)) > 0){
                                    editable.clear();
                                    editable.append("999999.999");
                                }
                                if (xiaoshuNum > 3){
                                    editable.delete(editable.length() - 1,editable.length());
                                }
                            }else if (editable.toString().startsWith(".")) {
                                int allNum = Integer.parseInt(editable.toString().split("\\.")[0]);
                                if (allNum > 999) {
                                    editable.delete(editable.length() - 1, editable.length());
                                }
                            } else {
                                // A trailing dot gives split only the integer part, e.g.
                                // "1234567." caps to "999999.999".
                                if (editable.toString().endsWith(".")){
                                    BigDecimal allNum = new BigDecimal(editable.toString().split("\\.")[0]);
                                    if (allNum.compareTo(new BigDecimal(999999)) > 0){
                                        editable.clear();
                                        editable.append("999999.999");
                                    }
                                }
                            }
                        } else {
                            // A plain integer over the limit, e.g. "1000000", is replaced by
                            // "999999.999".
                            if (new BigDecimal(editable.toString()).compareTo(new BigDecimal(999999)) > 0){
                                editable.clear();
                                editable.append("999999.999");
                            }
                        }
                    }
                    // Stored even when the field is empty, so validateTonnage has to skip blank
                    // values.
                    tonnageMap.put(""+dataBean.getId(),""+editable.toString());
                }

            });

            // The row label uses the fleet name when present and the transport number otherwise;
            // this rule also decides the name restored to the picker on delete.
            if (dataBean.getFleetName()!=null){
                tvName.setText(dataBean.getFleetName());
            }else{
                tvName.setText(dataBean.getTransportNumber());
            }
            tvName.setTag(dataBean.getId());
            ivDel.setTag(dataBean.getSingle());
            etTotal.setTag(dataBean.getIsTopPush());

            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting restores the ship to the end of both lists together, keeping their
                    // indexes aligned, and drops its weight from the total.
                    teamListLayout.removeView(carInfoView);
                    shipList.add(dataBean);
                    if (dataBean.getFleetName()!=null){
                        shipNames.add(dataBean.getFleetName());
                    }else{
                        shipNames.add(dataBean.getTransportNumber());
                    }
                    tonnageMap.remove(""+dataBean.getId());
                }
            });
            teamListLayout.addView(carInfoView);
        }
    }

    @Override
    public void showMyTakeOrderInfo(StringInfoBean info) {
        CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"接单成功",1,"blue");
        // The empty result intent only signals success to the caller.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onRequestError(Throwable error, int responseType) {
        // Newlines in the error message become double spaces so the toast shows it on one line.
        CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,error.getMessage().replaceAll("\n","  "),1,"red");
    }

    @Override
    public void onBackPressed() {
        // Back, whether from the key or the toolbar arrow, always asks for confirmation first,
        // because leaving discards the form.
        new CommonDialog.Builder()
                .setTitle("提示")
                .setMessage("退出后所填信息将会丢失，确认退出?").setConfirmText("确认").setCancelText("取消")
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(String str) {
                        closeActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build().show(getSupportFragmentManager(), null);
    }

    /**
     * Adds up the stored weights exactly with BigDecimal, e.g. "10.5" and "20" give 30.5, then
     * rejects a total of zero or one above goodsTotal.
     */
    private boolean validateTonnage(){
        totalTonnage = new BigDecimal(0);
        for (String value : tonnageMap.values()) {
            if (value !=null && !TextUtils.isEmpty(value)){
                totalTonnage = totalTonnage.add(new BigDecimal(value));
            }
        }
        if (totalTonnage.doubleValue()<=0.00){
            CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"请输入装货重量",1,"red");
            return false;
        }
        // The limit is compared as a double, so a total equal to goodsTotal is still accepted.
        if (goodsTotal<totalTonnage.doubleValue()){
            CustomToast.showToastWithDuration(HuoPanJiedanActivity.this,"装载吨数不可大于货盘剩余的吨数",1,"red");
            return false;
        }
        return true;
    }
}

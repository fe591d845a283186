/*
 * Shows the details of one cargo listing, identified by the "id" intent extra, and lets the user
 * dial its owner. onCreate finishes right away when id is empty. Otherwise it binds the views and
 * asks GoodsPresenter to load the listing with the id, MyApplication.userId and
 * MyApplication.status. The answer arrives in onDetailLoaded, which picks the visible blocks and
 * buttons from the listing status, the user's status and ownership, then fills in the text fields.
 * Only onDetailLoaded acts on its callback; every other HuoPanCallback method has an empty body.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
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
import com.prinelia.df.datav.mvp.view.HuoPanCallback;
import com.prinelia.df.datav.presenter.GoodsPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;

public class HuoPanDetailActivity extends BaseActivity implements HuoPanCallback {


    private TextView titleText;
    private RelativeLayout backLayout;
    private LinearLayout callLayout;
    private TextView typeText, goodsNameText, tonnageText, fromAreaText, fromPortText, toAreaText, toPortText, expireText;
    private TextView priceText, shipNameText, userNameText, userMobileText;
    private ConstraintLayout userLayout;
    private View divider;
    private TextView cancelButton;
    private TextView passButton;
    private TextView getButton;
    private String id = "";
    private GoodsPresenter presenter;
    /**
     * Stays null until onDetailLoaded succeeds. The dial button reads it to find the owner's
     * phone.
     */
    private HuoPanDetailBean.DatasBean datas;

    private void initTitle() {
        titleText.setText("货盘详情");
        backLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailLoaded(HuoPanDetailBean bean) {

        // A missing response or missing datas closes the screen after a toast, so no field below
        // is ever filled from null.
        if (bean == null || bean.getDatas() == null) {
            CustomToast.showToastWithDuration(HuoPanDetailActivity.this, "未获取到数据", 1, "red");
            finish();
            return;
        }
        datas = bean.getDatas();
        // For status "0" the user block is hidden. A user with MyApplication.status 0 sees the
        // cancel button only when they own the listing, and a user with status 1 always sees the
        // get button.
        if ("0".equals(datas.getStatus())) {
            userLayout.setVisibility(View.GONE);
            if (MyApplication.status == 0) {
                // userId is turned into a String so it can be compared with the string owner id.
                if (("" + MyApplication.userId).equals(datas.getOwnerId())) {
                    divider.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                }
            } else if (1 == MyApplication.status) {
                divider.setVisibility(View.VISIBLE);
                getButton.setVisibility(View.VISIBLE);

            }
        } else if ("1".equals(datas.getStatus())) {
            // For status "1" the user block is shown with the ship and carrier, and only the owner
            // with MyApplication.status 0 sees the pass button.
            userLayout.setVisibility(View.VISIBLE);
            shipNameText.setText(datas.getShipName());
            userNameText.setText(datas.getCarrierName());
            userMobileText.setText(datas.getCarrierPhone());
            if (MyApplication.status == 0) {
                if (("" + MyApplication.userId).equals(datas.getOwnerId())) {
                    divider.setVisibility(View.VISIBLE);
                    passButton.setVisibility(View.VISIBLE);
                }
            }

        } else if ("2".equals(datas.getStatus())) {


        } else if ("3".equals(datas.getStatus())) {

        } else if ("5".equals(datas.getStatus())) {


        }
        typeText.setText(datas.getGoodsTypeStr());
        goodsNameText.setText(datas.getGoodsName());
        // Appending "" makes setText receive text rather than a number.
        tonnageText.setText(datas.getGoodsTonnage() + "");
        fromAreaText.setText(datas.getDepartureArea());
        fromPortText.setText(datas.getDeparturePort());
        toAreaText.setText(datas.getArrivalArea());
        toPortText.setText(datas.getArrivalPort());
        priceText.setText(datas.getSinglePrice());
        // expirationDate must be a numeric string, because Long.parseLong throws on anything else.
        expireText.setText(DateUtils.formatDate(Long.parseLong(datas.getExpirationDate())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huopan_detail;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getIntent() is used without a null check here.
        id = intent.getStringExtra("id");
        if (StringUtils.isEmpty(id)) {
            finish();
            return;
        }
        titleText = (TextView) findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        callLayout = (LinearLayout) findViewById(R.id.ll_call);

        typeText = (TextView) findViewById(R.id.tv_type_goods_detail);
        goodsNameText = (TextView) findViewById(R.id.tv_name_goods_detail);
        tonnageText = (TextView) findViewById(R.id.tv_total_goods_detail);
        fromAreaText = (TextView) findViewById(R.id.tv_from_area_detail);
        fromPortText = (TextView) findViewById(R.id.tv_from_detail);
        toAreaText = (TextView) findViewById(R.id.tv_to_area_detail);
        toPortText = (TextView) findViewById(R.id.tv_to_detail);
        priceText = (TextView) findViewById(R.id.tv_price_detail);
        TextView limitText = (TextView) findViewById(R.id.tv_limit_detail);
        expireText = (TextView) findViewById(R.id.tv_time_to_detail);
        shipNameText = (TextView) findViewById(R.id.tv_ship_name_detail);
        userNameText = (TextView) findViewById(R.id.tv_user_name_detail);
        userMobileText = (TextView) findViewById(R.id.tv_user_mobile_detail);
        userLayout = (ConstraintLayout) findViewById(R.id.cl_user);
        divider = (View) findViewById(R.id.vLine);
        cancelButton = (TextView) findViewById(R.id.tvCancel);
        passButton = (TextView) findViewById(R.id.tvPass);
        getButton = (TextView) findViewById(R.id.tvGet);


        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. Before the details
                // have loaded, or when the owner phone is null, a fixed fallback number is used.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                if (datas != null && datas.getOwnerPhone() != null) {
                    intent.setData(Uri.parse("tel:" + datas.getOwnerPhone()));
                } else {
                    intent.setData(Uri.parse("tel:13800000000"));
                }
                startActivity(intent);
            }
        });

        presenter = new GoodsPresenter(this, this);
        initTitle();
        // id must parse as an integer, because Integer.valueOf throws otherwise. The user id and
        // status are sent as strings.
        presenter.loadPortCargo(Integer.valueOf(id), "" + MyApplication.userId, "" + MyApplication.status);
    }


    @Override
    public void onOptionsLoaded(OptionsBean optionsBean) {

    }

    @Override
    public void onGoodsLoaded(GoodsBean goodsBean) {

    }

    @Override
    public void onHuoPanMessage(String value) {

    }

    @Override
    public void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean) {

    }

    @Override
    public void onStatusCountLoaded(HuoPanStatusCountBean countBean) {

    }

    @Override
    public void onHuoPanDeleteError(String id) {

    }

    @Override
    public void onFormError(String msg) {

    }

    @Override
    public void onInputError(String msg) {

    }

    @Override
    public void onAddressError(String msg) {

    }

    @Override
    public void onItemSelected(int code, String value) {

    }

    @Override
    public void onItemChanged(int code, String value) {

    }

    @Override
    public void onStringItemLoaded(int code, StringInfoBean stringInfoBean) {

    }

    @Override
    public void onHomePageLoaded(HomePageInfoBean homePageInfoBean) {

    }

    @Override
    public void onStringInfoLoaded(StringInfoBean stringInfoBean) {

    }

    @Override
    public void onTitleError(String msg) {

    }

    @Override
    public void onNameError(String msg) {

    }

    @Override
    public void onQuantityError(String msg) {

    }
}

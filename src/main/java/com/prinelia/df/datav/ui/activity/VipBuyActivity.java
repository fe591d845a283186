/*
 * Sells VIP periods. ProductConfigPresenter fetches the price list and the consumer and reminder
 * texts; they arrive in showVipPrice and showProductConfig and fill a three-column grid and two
 * text views. Tapping a grid item stores its position in the adapter. The pay button reads that
 * position, turns the item's id into an int and hands it to PayManager with a PayDialog that
 * reports errors and tips. The loading dialog opened in initViews is closed only by showVipPrice
 * or onRequestError, and the PayManager is released in onDestroy.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.ProductConfigBean;
import com.prinelia.df.datav.model.entity.VipPriceBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.pay.PayManager;
import com.prinelia.df.datav.model.util.pay.dialog.PayDialog;
import com.prinelia.df.datav.view.ProductConfigView;
import com.prinelia.df.datav.presenter.ProductConfigPresenter;
import com.prinelia.df.datav.ui.adapt.GridSpacingItemDecoration;
import com.prinelia.df.datav.ui.adapt.VipPriceAdapt;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

/**
 * <p> vip购买页面 </>
 */
public class VipBuyActivity extends BaseMVPActivity<ProductConfigPresenter> implements ProductConfigView, View.OnClickListener {

    private RecyclerView priceRecycler;
    private VipPriceAdapt priceAdapter;
    /**
     * The adapter gets this same list instance, so showVipPrice refills it in place rather than
     * replacing it, then notifies the adapter.
     */
    private List<VipPriceBean.DatasBean> priceList = new ArrayList<>();
    private PayManager payHelper;
    private TextView consumerTipsView;
    //温馨提示
    private TextView warmPromptView;

    @Override
    public void showProductConfig(ProductConfigBean config) {
        // A null config or null datas leaves both texts as they were.
        if (config != null && config.getDatas() != null) {
            consumerTipsView.setText(config.getDatas().getConsumerTips());
            warmPromptView.setText(config.getDatas().getWarmPrompt());
        }
    }

    @Override
    public void onRequestError(Throwable e, int errorType) {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this,e.getMessage(), Toast.LENGTH_LONG, "red");
    }

    @Override
    public void showVipPrice(VipPriceBean config) {
        // A null response keeps the previous prices, but the loading dialog is still dismissed
        // below.
        if (config != null && config.getDatas() != null) {
            priceList.clear();
            priceList.addAll(config.getDatas());
            priceAdapter.notifyDataSetChanged();

        }
        dismissProgressDialog();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this,findViewById(R.id.cl_titlebar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;

            case R.id.tv_pay:
               // Needs an item at priceAdapter.selectedIndex whose id is a decimal integer. With
               // an empty list, get throws; with a non-numeric id, parseInt throws
               // NumberFormatException.
               final int orderId = Integer.parseInt(priceList.get(priceAdapter.selectedIndex).getId());
                payHelper.pay(orderId,new PayDialog(this){
                    @Override
                    public void onPayError(String error) {
                        VipBuyActivity.this.showMessage(error);
                        Intent data = new Intent();
                        VipBuyActivity.this.setResult(RESULT_OK,data);
                        VipBuyActivity.this.finish();
                    }
                    @Override
                    public void onPayTip(String message) {
                        // Empty or null tips show nothing.
                        if(!TextUtils.isEmpty(message)){
                            CustomToast.showToastWithDuration(VipBuyActivity.this,message,Toast.LENGTH_LONG, "red");
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payHelper != null) {
            payHelper.release();
        }
    }

    @Override
    public void initParams() {

        consumerTipsView=findViewById(R.id.tv_01);
        warmPromptView=findViewById(R.id.tv_tips_detail);
        priceRecycler = findViewById(R.id.rv_price);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        priceRecycler.setLayoutManager(gridLayoutManager);

        // The first argument matches the three spans of the GridLayoutManager above.
        priceRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 7, true));
        priceAdapter = new VipPriceAdapt(this, priceList);
        priceRecycler.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Only the adapter keeps the selection; onClick reads it back from selectedIndex
                // when paying.
                priceAdapter.setSelectedIndex(position);

            }
        });
        // Created here and released in onDestroy; the null check there covers a destroy that
        // happens before this line has run.
        payHelper = new PayManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initViews() {
        // Opened before both requests; only the price result or an error closes it.
        showProgressDialogWithResId(R.string.brvah_loading);
        presenter.loadVipPrice("",1);
        presenter.loadProductConfig();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
    }

    @Override
    public void initObserver() {

    }

    @Override
    protected ProductConfigPresenter createPresenter() {
        return new ProductConfigPresenter();
    }
}

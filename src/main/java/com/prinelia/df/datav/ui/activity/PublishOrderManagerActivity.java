/*
 * Entry screen for publishing cargo that offers two routes: the back arrow closes it, the icon or
 * label of the first option opens PublishOrdersActivity, and the icon or label of the second opens
 * PublishOrdersOpenActivity. Listeners are attached in initListeners, and all clicks are
 * dispatched by view id in onClick. The title is set in initData, and no presenter is created.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

public class PublishOrderManagerActivity extends BaseMVPActivity implements View.OnClickListener {

    /**
     * Launches this screen from the given context with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PublishOrderManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_order_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Each option's icon and its text are both registered, so tapping either one triggers the
        // same branch in onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_not_open).setOnClickListener(this);
        findViewById(R.id.tv_not_open).setOnClickListener(this);
        findViewById(R.id.iv_open).setOnClickListener(this);
        findViewById(R.id.tv_open).setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView)findViewById(R.id.tv_title)).setText("发布货源");
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onClick(View v) {

        // Icon and label ids share a case by falling through; ids not listed here are ignored.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_not_open:
            case R.id.tv_not_open:
                // 未开户
                PublishOrdersActivity.start(this);
                break;
            case R.id.iv_open:
            case R.id.tv_open:
                // 已开户
                PublishOrdersOpenActivity.start(this);
                break;
        }
    }
}

/*
 * Hosts a FindShipFragment from the layout and sets up its toolbar with a back action and a
 * mine-only flag. initParams finds the fragment, and initViews reads the key_for_mine_publish
 * boolean extra, which is false when absent. initData hands both to setupToolbar, so the two
 * earlier steps must have run first.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.fragment.FindShipFragment;

public class ShipHallActivity extends BaseMVPActivity {
    private FindShipFragment fragment;
    private boolean mineOnly = false;

    /**
     * start() sends no extras, so a page opened this way always passes false as mineOnly.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ShipHallActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_hall;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initParams() {
        fragment = (FindShipFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Override
    public void initViews() {
        mineOnly = getIntent().getBooleanExtra("key_for_mine_publish", false);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        fragment.setupToolbar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, mineOnly);
    }

    @Override
    public void initObserver() {

    }
}

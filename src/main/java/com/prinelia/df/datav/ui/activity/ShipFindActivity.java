/*
 * Hosts a HomeFragment declared in the layout and turns its back button into finishing this
 * activity. initParams looks the fragment up by the fragment_content id, and initData installs the
 * back listener on it, so initParams must run first. No presenter is created.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.fragment.HomeFragment;

public class ShipFindActivity extends BaseMVPActivity {

    private HomeFragment homeFragment;

    /**
     * Starts the page with a plain intent that carries no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, ShipFindActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_find;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initParams() {
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        homeFragment.setBackClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initObserver() {

    }

}

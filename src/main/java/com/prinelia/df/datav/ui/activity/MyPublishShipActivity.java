/*
 * Hosts the FindShipFragment declared in the layout and wires this screen's controls to it.
 * initParams looks the fragment up, gives it a back action that finishes the activity, and makes
 * it the click handler of the no-ship text. initImmersionBar adjusts the status bar.
 */
package com.prinelia.df.datav.ui.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.FindShipPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.fragment.FindShipFragment;

/**
 * Shows activity_my_publish_ship under the title "我发布的": the ship hall fragment, filtered to the
 * user's own posts.
 */
public class MyPublishShipActivity extends BaseMVPActivity<FindShipPresenter> {

    @Override
    public void initParams() {

        TextView noShip = findViewById(R.id.tv_publish_no_load_ship);

        // The cast and the call assume that fragment_content holds a FindShipFragment already
        // attached when initParams runs.
        final FindShipFragment childFragment = (FindShipFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        childFragment.setupToolbar(v -> finish(), true);
        // This compiles because FindShipFragment implements View.OnClickListener; the fragment
        // decides what the tap does.
        noShip.setOnClickListener(childFragment);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("我发布的");

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_toolbar));
        ImmersionBar bar = immersionBar;
        bar.transparentStatusBar();
        bar.init();
    }

    @Override
    protected FindShipPresenter createPresenter() {
        return new FindShipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish_ship;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }
}

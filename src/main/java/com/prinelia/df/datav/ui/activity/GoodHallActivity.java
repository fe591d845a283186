/*
 * Hosts the PriceFragment found in this layout and uses the fragment's back control to finish the
 * screen. start opens it from any Context.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.fragment.PriceFragment;

public class GoodHallActivity extends BaseMVPActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, GoodHallActivity.class);
        context.startActivity(intent);
    }

    private PriceFragment priceFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_hall;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initParams() {
        // Looks the fragment up by the container id. This returns null if no fragment with that id
        // is attached.
        priceFragment = (PriceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Depends on initParams having run first. Otherwise priceFragment is still null here.
        priceFragment.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initObserver() {

    }
}

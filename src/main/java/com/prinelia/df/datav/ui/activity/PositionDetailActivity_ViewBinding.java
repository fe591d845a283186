/*
 * Ties PositionDetailActivity's rlBack and tvTitle fields to views found under a source view and
 * sends clicks on rl_back to the activity's click method; unbind undoes all of it.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class PositionDetailActivity_ViewBinding implements Unbinder {

    private PositionDetailActivity target;

    private View rlBackView;

    @UiThread
    public PositionDetailActivity_ViewBinding(PositionDetailActivity positionDetailActivity, View source) {
        target = positionDetailActivity;

        // findRequiredView throws if rl_back is missing, naming the field and method in the
        // message. The view is kept so that unbind can remove its listener.
        View backView = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
        target.rlBack = Utils.castView(backView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = backView;
        // The debouncing listener drops clicks that come too close together, then passes the click
        // to click, which calls onBackPressed.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                positionDetailActivity.click(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PositionDetailActivity target = this.target;
        // Unbinding twice throws. target is cleared first, so any later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlBack = null;
        target.tvTitle = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }

}

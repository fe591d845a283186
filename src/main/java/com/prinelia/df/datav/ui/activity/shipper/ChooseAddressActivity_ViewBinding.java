/*
 * Looks up the views of ChooseAddressActivity inside a root view, stores them in the activity's
 * fields, and sends clicks on the back area, the right button and both address fields to its click
 * method. Every lookup is required, so the constructor fails if the layout lacks any of these ids.
 * unbind undoes the work by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ChooseAddressActivity target;

    /**
     * These four clickable views are held only so unbind can detach their listeners.
     */
    private View backView;//返回
    private View rightView;//右侧
    private View startAddressView;//起点
    private View endAddressView;//终点

    @UiThread
    public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
        this.target = target;

        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The text names the field and method for the error raised when the id is missing;
        // castView then checks the view's type.
        backView = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
        target.rlBack = Utils.castView(backView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // Each click goes through DebouncingOnClickListener, which ignores quick repeat clicks,
        // before reaching click.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
        target.tvRight = Utils.castView(rightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The edit fields get click listeners too, so a tap on either one retargets addressType in
        // click.
        startAddressView = Utils.findRequiredView(source, R.id.etStartAddress, "field 'etStartAddress' and method 'click'");
        target.etStartAddress = Utils.castView(startAddressView, R.id.etStartAddress, "field 'etStartAddress'", EditText.class);
        startAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        endAddressView = Utils.findRequiredView(source, R.id.etEndAddress, "field 'etEndAddress' and method 'click'");
        target.etEndAddress = Utils.castView(endAddressView, R.id.etEndAddress, "field 'etEndAddress'", EditText.class);
        endAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAddressActivity target = this.target;
        // A second unbind throws here instead of failing on the views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlToolbar = null;
        target.rlBack = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.smartRefresh = null;
        target.etStartAddress = null;
        target.etEndAddress = null;
        target.rvAddress = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
    }
}

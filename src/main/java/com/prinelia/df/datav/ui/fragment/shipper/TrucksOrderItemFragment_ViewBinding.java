/*
 * Binds the refresh layout and order list of TrucksOrderItemFragment from its root view into the
 * fields that the fragment's listeners and callbacks use, and releases them on unbind.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrucksOrderItemFragment_ViewBinding implements Unbinder {
    private TrucksOrderItemFragment target;

    @UiThread
    public TrucksOrderItemFragment_ViewBinding(TrucksOrderItemFragment trucksOrderItemFragment, View view) {
        this.target = trucksOrderItemFragment;
        // Both ids are required: a missing id or a view of another class makes the lookup throw,
        // so the item layout must define smartRefresh and rvTrucksOrder.
        trucksOrderItemFragment.smartRefresh = Utils.findRequiredViewAsType(view, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        trucksOrderItemFragment.rvTrucksOrder = Utils.findRequiredViewAsType(view, R.id.rvTrucksOrder, "field 'rvTrucksOrder'", EmptyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrucksOrderItemFragment trucksOrderItemFragment = this.target;
        if (trucksOrderItemFragment != null) {
            // After this the binding is used up, and a repeat unbind finds target null and throws.
            this.target = null;
            trucksOrderItemFragment.smartRefresh = null;
            trucksOrderItemFragment.rvTrucksOrder = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

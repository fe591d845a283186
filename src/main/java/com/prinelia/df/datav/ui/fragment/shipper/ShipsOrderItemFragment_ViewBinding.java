/*
 * Binds the pull-to-refresh layout and list of ShipsOrderItemFragment from the fragment's root
 * view into its fields, and clears those fields again on unbind.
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

public class ShipsOrderItemFragment_ViewBinding implements Unbinder {
    private ShipsOrderItemFragment target;

    @UiThread
    public ShipsOrderItemFragment_ViewBinding(ShipsOrderItemFragment shipsOrderItemFragment, View view) {
        this.target = shipsOrderItemFragment;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view is not of the requested class, so the layout must define both ids.
        shipsOrderItemFragment.smartRefresh = Utils.findRequiredViewAsType(view, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        shipsOrderItemFragment.rvShipsOrder = Utils.findRequiredViewAsType(view, R.id.rvShipsOrder, "field 'rvShipsOrder'", EmptyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipsOrderItemFragment shipsOrderItemFragment = this.target;
        if (shipsOrderItemFragment != null) {
            // Target is cleared before the fields, so a second unbind finds it null and reaches
            // the throw below.
            this.target = null;
            shipsOrderItemFragment.smartRefresh = null;
            shipsOrderItemFragment.rvShipsOrder = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the settlement item fragment's refresh layout and recycler view to its fields and clears
 * them in unbind, which may run once; a repeat call throws IllegalStateException because target is
 * already null.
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

public class ShippingSettlementItemFragment_ViewBinding implements Unbinder {
  private ShippingSettlementItemFragment target;

  @UiThread
  public ShippingSettlementItemFragment_ViewBinding(ShippingSettlementItemFragment target,
      View source) {
    this.target = target;

    // Both ids are required, so an inflated layout lacking either fails here with
    // IllegalStateException rather than leaving a null field.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvShippingSettlement = Utils.findRequiredViewAsType(source, R.id.rvShippingSettlement, "field 'rvShippingSettlement'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingSettlementItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvShippingSettlement = null;
  }
}

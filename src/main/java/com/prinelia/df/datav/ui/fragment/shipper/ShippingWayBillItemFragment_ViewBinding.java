/*
 * Binds the refresh layout and the list view of ShippingWayBillItemFragment by id from the root
 * view, and sets both fields back to null on unbind.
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

public class ShippingWayBillItemFragment_ViewBinding implements Unbinder {
  private ShippingWayBillItemFragment target;

  @UiThread
  public ShippingWayBillItemFragment_ViewBinding(ShippingWayBillItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout must contain both views.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvShippingWayBill = Utils.findRequiredViewAsType(source, R.id.rvShippingWayBill, "field 'rvShippingWayBill'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingWayBillItemFragment target = this.target;
    // The first unbind sets target to null, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvShippingWayBill = null;
  }
}

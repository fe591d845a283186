/*
 * Binds the fragment's refresh layout and empty-aware recycler view from the given root view into
 * the fragment's fields, and sets them back to null on unbind. The constructor fills the fields,
 * and unbind may then run once per binding.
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

public class TrucksWayBillItemFragment_ViewBinding implements Unbinder {
  private TrucksWayBillItemFragment target;

  @UiThread
  public TrucksWayBillItemFragment_ViewBinding(TrucksWayBillItemFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvTrucksWayBill = Utils.findRequiredViewAsType(source, R.id.rvTrucksWayBill, "field 'rvTrucksWayBill'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrucksWayBillItemFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvTrucksWayBill = null;
  }
}

/*
 * Binds smartRefresh and rvTrucksSettlement of TrucksSettlementItemFragment from a layout root
 * through ButterKnife, and clears both fields again on unbind().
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

public class TrucksSettlementItemFragment_ViewBinding implements Unbinder {
  private TrucksSettlementItemFragment target;

  /**
   * findRequiredViewAsType throws if either id is missing from source or the view there has a
   * different type.
   */
  @UiThread
  public TrucksSettlementItemFragment_ViewBinding(TrucksSettlementItemFragment target,
      View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvTrucksSettlement = Utils.findRequiredViewAsType(source, R.id.rvTrucksSettlement, "field 'rvTrucksSettlement'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrucksSettlementItemFragment target = this.target;
    // A second unbind() throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvTrucksSettlement = null;
  }
}

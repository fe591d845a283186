/*
 * Binds tabLayout and viewpager of TrucksWayBillFragment from a layout root through ButterKnife,
 * and clears them on unbind().
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinelia.df.datav.R;

public class TrucksWayBillFragment_ViewBinding implements Unbinder {
  private TrucksWayBillFragment target;

  @UiThread
  public TrucksWayBillFragment_ViewBinding(TrucksWayBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view there has a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrucksWayBillFragment target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}

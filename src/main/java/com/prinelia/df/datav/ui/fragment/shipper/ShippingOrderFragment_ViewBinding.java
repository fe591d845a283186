/*
 * Binds the order fragment's tab layout and pager to its fields on creation and clears them in
 * unbind, which may run once; a second call throws IllegalStateException because target is already
 * null.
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

public class ShippingOrderFragment_ViewBinding implements Unbinder {
  private ShippingOrderFragment target;

  @UiThread
  public ShippingOrderFragment_ViewBinding(ShippingOrderFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking either id fails here with an
    // IllegalStateException naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}

/*
 * Binds the waybill list fragment's views: it looks up the tab layout and pager, assigning them to
 * the fragment's fields, and routes taps on the filter button to click(); unbind reverses each of
 * these.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.customview.ShipInfoTabLayout;

public class ShipperWayBillListFragment_ViewBinding implements Unbinder {
  private ShipperWayBillListFragment target;

  private View tvScreenView;

  @UiThread
  public ShipperWayBillListFragment_ViewBinding(final ShipperWayBillListFragment target,
      View source) {
    this.target = target;

    View view;
    target.shipInfoTabLayout = Utils.findRequiredViewAsType(source, R.id.sitl_content, "field 'shipInfoTabLayout'", ShipInfoTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvScreen, "method 'click'");
    tvScreenView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap opens one filter dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperWayBillListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipInfoTabLayout = null;
    target.viewpager = null;

    // Removing the listener drops the button's reference to the fragment.
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}

/*
 * Wires ShipperOrderListFragment to its layout. The constructor fills shipInfoTabLayout and
 * viewpager from source and sends clicks on tvScreen and btn_release_order through debouncing
 * listeners to the fragment's click method. Both click views are kept so that unbind can remove
 * their listeners; unbind clears the fragment's two view fields and throws IllegalStateException
 * if it is called a second time.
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

public class ShipperOrderListFragment_ViewBinding implements Unbinder {
  private ShipperOrderListFragment target;

  private View tvScreenView;

  private View btnReleaseOrderView;

  @UiThread
  public ShipperOrderListFragment_ViewBinding(final ShipperOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.shipInfoTabLayout = Utils.findRequiredViewAsType(source, R.id.sitl_content, "field 'shipInfoTabLayout'", ShipInfoTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tvScreen and btn_release_order are bound only for the click method, so the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tvScreen, "method 'click'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_order, "method 'click'");
    btnReleaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperOrderListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.shipInfoTabLayout = null;
    target.viewpager = null;

    // Removing the listeners before dropping the views stops them from calling click on a fragment
    // whose view fields are already null.
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    btnReleaseOrderView.setOnClickListener(null);
    btnReleaseOrderView = null;
  }
}

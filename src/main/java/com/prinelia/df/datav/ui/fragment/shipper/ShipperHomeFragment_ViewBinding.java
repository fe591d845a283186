/*
 * Connects ShipperHomeFragment to its inflated layout. The constructor looks up each required view
 * in source by id and stores it in the fragment's bound fields. It also attaches listeners to the
 * five clickable views, each forwarding to the fragment's click method. unbind reverses all of
 * this: it clears the fragment fields, detaches the listeners and drops its own references, and it
 * may run only once per binding. The bound fields stay null until the constructor has run, and are
 * null again after unbind.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class ShipperHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also serves as the
   * already-unbound marker.
   */
  private ShipperHomeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewClMessage;

  private View viewMenu01;

  private View viewMenu02;

  private View viewMenu03;

  private View viewMenu04;

  /**
   * Must be called on the UI thread. findRequiredViewAsType throws, with a message built from the
   * field description, when an id is absent from source or the view is not of the given class. A
   * layout missing any of these ids therefore fails at bind time, not on first use.
   */
  @UiThread
  public ShipperHomeFragment_ViewBinding(final ShipperHomeFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Only the raw BannerViewPager class is passed, so the field's BannerData type argument is not
    // checked here.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerViewPager'", BannerViewPager.class);
    target.tv_settlement_statistics_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_statistics_1, "field 'tv_settlement_statistics_1'", TextView.class);
    target.tv_settlement_statistics_ing = Utils.findRequiredViewAsType(source, R.id.tv_settlement_statistics_ing, "field 'tv_settlement_statistics_ing'", TextView.class);
    target.tv_settlement_statistics_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_statistics_0, "field 'tv_settlement_statistics_0'", TextView.class);
    target.tv_order_car_01 = Utils.findRequiredViewAsType(source, R.id.tv_order_car_01, "field 'tv_order_car_01'", TextView.class);
    target.tv_order_car_02 = Utils.findRequiredViewAsType(source, R.id.tv_order_car_02, "field 'tv_order_car_02'", TextView.class);
    target.tv_order_car_03 = Utils.findRequiredViewAsType(source, R.id.tv_order_car_03, "field 'tv_order_car_03'", TextView.class);
    target.tv_order_car_04 = Utils.findRequiredViewAsType(source, R.id.tv_order_car_04, "field 'tv_order_car_04'", TextView.class);
    target.tv_yd_car_01 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_01, "field 'tv_yd_car_01'", TextView.class);
    target.tv_yd_car_02 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_02, "field 'tv_yd_car_02'", TextView.class);
    target.tv_yd_car_03 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_03, "field 'tv_yd_car_03'", TextView.class);
    target.tv_yd_car_04 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_04, "field 'tv_yd_car_04'", TextView.class);
    target.tv_yd_car_05 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_05, "field 'tv_yd_car_05'", TextView.class);
    target.tv_yd_car_06 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_06, "field 'tv_yd_car_06'", TextView.class);
    target.tv_yd_car_07 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_07, "field 'tv_yd_car_07'", TextView.class);
    target.tv_yd_car_08 = Utils.findRequiredViewAsType(source, R.id.tv_yd_car_08, "field 'tv_yd_car_08'", TextView.class);
    target.tv_order_ship_01 = Utils.findRequiredViewAsType(source, R.id.tv_order_ship_01, "field 'tv_order_ship_01'", TextView.class);
    target.tv_order_ship_02 = Utils.findRequiredViewAsType(source, R.id.tv_order_ship_02, "field 'tv_order_ship_02'", TextView.class);
    target.tv_order_ship_03 = Utils.findRequiredViewAsType(source, R.id.tv_order_ship_03, "field 'tv_order_ship_03'", TextView.class);
    target.tv_order_ship_04 = Utils.findRequiredViewAsType(source, R.id.tv_order_ship_04, "field 'tv_order_ship_04'", TextView.class);
    target.tv_yd_ship_01 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_01, "field 'tv_yd_ship_01'", TextView.class);
    target.tv_yd_ship_02 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_02, "field 'tv_yd_ship_02'", TextView.class);
    target.tv_yd_ship_03 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_03, "field 'tv_yd_ship_03'", TextView.class);
    target.tv_yd_ship_04 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_04, "field 'tv_yd_ship_04'", TextView.class);
    target.tv_yd_ship_05 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_05, "field 'tv_yd_ship_05'", TextView.class);
    target.tv_yd_ship_06 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_06, "field 'tv_yd_ship_06'", TextView.class);
    target.tv_yd_ship_07 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_07, "field 'tv_yd_ship_07'", TextView.class);
    target.tv_yd_ship_08 = Utils.findRequiredViewAsType(source, R.id.tv_yd_ship_08, "field 'tv_yd_ship_08'", TextView.class);
    // Click views are looked up without a type check, because only setOnClickListener is needed.
    // DebouncingOnClickListener ignores further clicks on any view that uses it until a re-enable
    // posted to the main thread runs; click then applies ClickThrottle on top of that.
    view = Utils.findRequiredView(source, R.id.cl_message, "method 'click'");
    // The view is stored so unbind can clear its listener later.
    viewClMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The four menu entries use the same pattern, and they all share target.click, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.ll_menu_01, "method 'click'");
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_02, "method 'click'");
    viewMenu02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_03, "method 'click'");
    viewMenu03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_04, "method 'click'");
    viewMenu04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is already marked unbound while the
    // lines below still work through the local copy.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. Fragment code that
    // reads them afterwards gets null until a new binding is made.
    target.smartRefresh = null;
    target.bannerViewPager = null;
    target.tv_settlement_statistics_1 = null;
    target.tv_settlement_statistics_ing = null;
    target.tv_settlement_statistics_0 = null;
    target.tv_order_car_01 = null;
    target.tv_order_car_02 = null;
    target.tv_order_car_03 = null;
    target.tv_order_car_04 = null;
    target.tv_yd_car_01 = null;
    target.tv_yd_car_02 = null;
    target.tv_yd_car_03 = null;
    target.tv_yd_car_04 = null;
    target.tv_yd_car_05 = null;
    target.tv_yd_car_06 = null;
    target.tv_yd_car_07 = null;
    target.tv_yd_car_08 = null;
    target.tv_order_ship_01 = null;
    target.tv_order_ship_02 = null;
    target.tv_order_ship_03 = null;
    target.tv_order_ship_04 = null;
    target.tv_yd_ship_01 = null;
    target.tv_yd_ship_02 = null;
    target.tv_yd_ship_03 = null;
    target.tv_yd_ship_04 = null;
    target.tv_yd_ship_05 = null;
    target.tv_yd_ship_06 = null;
    target.tv_yd_ship_07 = null;
    target.tv_yd_ship_08 = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // fragment reachable.
    viewClMessage.setOnClickListener(null);
    viewClMessage = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewMenu02.setOnClickListener(null);
    viewMenu02 = null;
    viewMenu03.setOnClickListener(null);
    viewMenu03 = null;
    viewMenu04.setOnClickListener(null);
    viewMenu04 = null;
  }
}

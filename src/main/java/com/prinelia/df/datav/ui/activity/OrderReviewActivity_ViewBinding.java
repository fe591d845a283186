/*
 * Connects OrderReviewActivity to its layout: each view is looked up by id and stored in the
 * activity's matching field. The four clickable views (back, ship pictures, refuse, approve) are
 * routed into the activity's click method through debouncing listeners. unbind reverses all of
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinelia.df.datav.R;

public class OrderReviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already released.
   */
  private OrderReviewActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including tvRefuse and
   * tvApproved, which have no field in the activity.
   */
  private View rlBackView;
  private View tvPicView;
  private View tvRefuseView;
  private View tvApprovedView;

  @UiThread
  public OrderReviewActivity_ViewBinding(final OrderReviewActivity target, View source) {
    this.target = target;

    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores clicks that follow too closely, before the activity's own
    // ClickThrottle check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.clDistance = Utils.findRequiredViewAsType(source, R.id.clDistance, "field 'clDistance'", ConstraintLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.bottom_sheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvShips = Utils.findRequiredViewAsType(source, R.id.tvShips, "field 'tvShips'", TextView.class);
    target.tvShipsLoc = Utils.findRequiredViewAsType(source, R.id.tvShipsLoc, "field 'tvShipsLoc'", TextView.class);
    target.tvDun = Utils.findRequiredViewAsType(source, R.id.tvDun, "field 'tvDun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPic, "field 'tvPic' and method 'click'");
    target.tvPic = Utils.castView(view, R.id.tvPic, "field 'tvPic'", TextView.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clShips = Utils.findRequiredViewAsType(source, R.id.clShips, "field 'clShips'", ConstraintLayout.class);
    target.clPic = Utils.findRequiredViewAsType(source, R.id.clPic, "field 'clPic'", ConstraintLayout.class);
    // Refuse and approve are bound only for clicks, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tvRefuse, "method 'click'");
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApproved, "method 'click'");
    tvApprovedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReviewActivity target = this.target;
    // A second unbind fails loudly instead of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding destroyed views after unbinding.
    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mapView = null;
    target.clDistance = null;
    target.tvDistance = null;
    target.bottom_sheet = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.tvShips = null;
    target.tvShipsLoc = null;
    target.tvDun = null;
    target.tvPic = null;
    target.clShips = null;
    target.clPic = null;

    // The listeners are detached so the views no longer hold references back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvApprovedView.setOnClickListener(null);
    tvApprovedView = null;
  }
}

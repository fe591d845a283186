/*
 * Binds the back area, toolbar, back icon, title and map view of the trajectory layout to a
 * WayBillTrajectoryActivity, sending debounced taps on the back area to its click method. unbind()
 * clears those fields and that listener, and it may run only once.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinelia.df.datav.R;

public class WayBillTrajectoryActivity_ViewBinding implements Unbinder {
  private WayBillTrajectoryActivity target;

  /**
   * Kept only so unbind() can detach the back-area listener.
   */
  private View rlBackView;

  @UiThread
  public WayBillTrajectoryActivity_ViewBinding(final WayBillTrajectoryActivity target,
      View source) {
    this.target = target;

    View view;
    // rl_back is looked up once; it serves both as the rlBack field and as the debounced click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillTrajectoryActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlToolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mapView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}

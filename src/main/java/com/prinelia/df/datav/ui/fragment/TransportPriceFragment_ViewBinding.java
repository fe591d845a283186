/*
 * Binds TransportPriceFragment's all-time tab. The constructor finds the at_price_tv_all view in
 * the given root, keeps it, and attaches a debouncing click listener that calls checkAllTime.
 * unbind may run only once: it clears the target, detaches the listener and drops the view.
 */
package com.prinelia.df.datav.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class TransportPriceFragment_ViewBinding implements Unbinder {
  private TransportPriceFragment target;

  private View view2131361917;

  @UiThread
  public TransportPriceFragment_ViewBinding(final TransportPriceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.at_price_tv_all, "method 'checkAllTime'");
    view2131361917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAllTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361917.setOnClickListener(null);
    view2131361917 = null;
  }
}

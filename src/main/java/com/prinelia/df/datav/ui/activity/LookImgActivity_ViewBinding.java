/*
 * Links the ivBack view in LookImgActivity's layout to its click method, and removes that link on
 * unbind. Unbinding can happen once; a second call throws.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class LookImgActivity_ViewBinding implements Unbinder {
  private LookImgActivity activity;

  private View backView;

  @UiThread
  public LookImgActivity_ViewBinding(final LookImgActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the layout has no ivBack view; the text names the target method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity field doubles as the bound flag, and clearing it marks the binding as released.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

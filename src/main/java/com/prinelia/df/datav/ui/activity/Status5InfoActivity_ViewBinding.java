/*
 * Butter Knife binding for Status5InfoActivity. The constructor looks up cl_time and cv_content in
 * the source view and writes them into the target's fields, failing if either is missing or has
 * the wrong type. unbind nulls those fields and drops the target reference.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class Status5InfoActivity_ViewBinding implements Unbinder {
  private Status5InfoActivity target;

  @UiThread
  public Status5InfoActivity_ViewBinding(Status5InfoActivity target, View source) {
    this.target = target;

    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Status5InfoActivity target = this.target;
    // A second unbind finds the target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTime = null;
    target.cvContent = null;
  }
}

/*
 * Generated binding for RegisterActivity. The constructor finds each view by id in the source
 * view, casts it, and stores it in the activity's fields. The four clickable views get debounced
 * listeners that all forward to the activity's click method. unbind reverses this: it clears the
 * fields, detaches the listeners, and can run only once.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the listeners, since tvSubmit has no field on the activity.
   */
  private View rlBackView;
  private View ivCheckBoxView;
  private View tvCodeGetView;
  private View tvSubmitView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is the wrong type, so layout and
    // fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheckBox, "field 'ivCheckBox' and method 'click'");
    target.ivCheckBox = Utils.castView(view, R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
    ivCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCodeGet, "field 'tvCodeGet' and method 'click'");
    target.tvCodeGet = Utils.castView(view, R.id.tvCodeGet, "field 'tvCodeGet'", TextView.class);
    tvCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Bound only for its click handler; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'click'");
    tvSubmitView = view;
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
    RegisterActivity target = this.target;
    // Calling unbind a second time fails here, before any state has been changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.ivCheckBox = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvCodeGet = null;

    // Detaching the listeners drops their references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivCheckBoxView.setOnClickListener(null);
    ivCheckBoxView = null;
    tvCodeGetView.setOnClickListener(null);
    tvCodeGetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

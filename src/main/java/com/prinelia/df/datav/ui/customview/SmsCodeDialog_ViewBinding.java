/*
 * Binds SmsCodeDialog's view fields to views in its inflated layout and routes clicks on ivClose
 * and viewCode to its click method; the dialog's ButterKnife.bind(this, dialogView) call creates
 * it. Each lookup requires the id to exist with the expected type, and the constructor is marked
 * for the UI thread. unbind undoes everything by nulling each field and removing both listeners.
 */
package com.prinelia.df.datav.ui.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class SmsCodeDialog_ViewBinding implements Unbinder {
  private SmsCodeDialog target;
  /**
   * Kept so unbind can detach the listener set in the constructor.
   */
  private View ivCloseView;
  private View viewCodeView;

  @UiThread
  public SmsCodeDialog_ViewBinding(SmsCodeDialog target, View view) {
    this.target = target;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // given in this string.
    View ivCloseView = Utils.findRequiredView(view, R.id.ivClose, "field 'ivClose' and method 'click'");
    target.ivClose = Utils.castView(ivCloseView, R.id.ivClose, "field 'ivClose'", ImageView.class);
    this.ivCloseView = ivCloseView;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has already
    // handled, and passes the others to doClick.
    ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; a view of another type throws with a
    // message naming the field.
    target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCodeOne = Utils.findRequiredViewAsType(view, R.id.tvCodeOne, "field 'tvCodeOne'", TextView.class);
    target.tvCodeTwo = Utils.findRequiredViewAsType(view, R.id.tvCodeTwo, "field 'tvCodeTwo'", TextView.class);
    target.tvCodeThree = Utils.findRequiredViewAsType(view, R.id.tvCodeThree, "field 'tvCodeThree'", TextView.class);
    target.tvCodeFour = Utils.findRequiredViewAsType(view, R.id.tvCodeFour, "field 'tvCodeFour'", TextView.class);
    target.tvCodeFive = Utils.findRequiredViewAsType(view, R.id.tvCodeFive, "field 'tvCodeFive'", TextView.class);
    target.tvCodeSix = Utils.findRequiredViewAsType(view, R.id.tvCodeSix, "field 'tvCodeSix'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(view, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(view, R.id.etCode, "field 'etCode'", EditText.class);
    View viewCodeView = Utils.findRequiredView(view, R.id.viewCode, "field 'viewCode' and method 'click'");
    target.viewCode = Utils.castView(viewCodeView, R.id.viewCode, "field 'viewCode'", LinearLayout.class);
    this.viewCodeView = viewCodeView;
    viewCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCodeDialog target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.tvPhone = null;
    target.tvCodeOne = null;
    target.tvCodeTwo = null;
    target.tvCodeThree = null;
    target.tvCodeFour = null;
    target.tvCodeFive = null;
    target.tvCodeSix = null;
    target.tvHint = null;
    target.etCode = null;
    target.viewCode = null;

    // Removing the listeners stops clicks from reaching a dialog whose view fields are now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    viewCodeView.setOnClickListener(null);
    viewCodeView = null;
  }
}

/*
 * Wires PaymentDialog's four text fields and two click targets to views found under a given root,
 * and undoes all of it on unbind.
 */
package com.prinelia.df.datav.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class PaymentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private PaymentDialog target;

  private View closeView;

  private View paymentView;

  @UiThread
  public PaymentDialog_ViewBinding(final PaymentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tvPaymentMoney, "field 'tvPaymentMoney'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvAccountBalance, "field 'tvAccountBalance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'click'");
    closeView = view;
    // The close and pay views both route to the dialog's single click method, which switches on
    // the view id. DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayment, "method 'click'");
    paymentView = view;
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
    PaymentDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentMoney = null;
    target.tvAccountBalance = null;
    target.tvPhone = null;
    target.tvHint = null;

    // Removing the listeners stops these views from holding a reference to the dialog through the
    // click handlers.
    closeView.setOnClickListener(null);
    closeView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
  }
}

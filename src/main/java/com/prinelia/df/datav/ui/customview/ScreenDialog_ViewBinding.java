/*
 * Connects a ScreenDialog to the views of its layout and later disconnects it. The constructor
 * looks up every id in the source view and stores the view in the matching field on the dialog.
 * Ten of those views get a click listener that passes the tapped view to the dialog's single
 * click(View) method, so that method has to tell them apart by id. unbind() undoes all of this
 * exactly once. It clears each dialog field, detaches each listener and drops the held views.
 */
package com.prinelia.df.datav.ui.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class ScreenDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null as unbind begins, so a null value means the bindings
   * are already cleared.
   */
  private ScreenDialog target;

  /**
   * Views that received click listeners, kept so unbind can detach them. viewBg, clDialogContent,
   * btnSure and btnReset have no field on the dialog, so these references are the only way back to
   * them.
   */
  private View tvStartAddressView;
  private View tvEndAddressView;
  private View tvSendStartTimeView;
  private View tvSendEndTimeView;
  private View tvTakeOrderStartTimeView;
  private View tvTakeOrderEndTimeView;
  private View viewBgView;
  private View clDialogContentView;
  private View btnSureView;
  private View btnResetView;

  /**
   * Must run on the UI thread. Every id looked up below has to exist under source. If one is
   * missing, Utils.findRequiredView throws, and the description string naming the field or method
   * is used in the error message.
   */
  @UiThread
  public ScreenDialog_ViewBinding(final ScreenDialog target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, one lookup serves both: the result is
    // cast into the dialog field, remembered for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvStartAddress, "field 'tvStartAddress' and method 'click'");
    target.tvStartAddress = Utils.castView(view, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    tvStartAddressView = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to target.click.
    // target is the final constructor parameter, so the anonymous listener keeps the dialog
    // reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndAddress, "field 'tvEndAddress' and method 'click'");
    target.tvEndAddress = Utils.castView(view, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    tvEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views that only need a field, with no click handling, are looked up and cast in a single
    // call and are not remembered here.
    target.clOrderBill = Utils.findRequiredViewAsType(source, R.id.clOrderBill, "field 'clOrderBill'", ConstraintLayout.class);
    target.groupFreightPrice = Utils.findRequiredViewAsType(source, R.id.groupFreightPrice, "field 'groupFreightPrice'", Group.class);
    view = Utils.findRequiredView(source, R.id.tvSendStartTime, "field 'tvSendStartTime' and method 'click'");
    target.tvSendStartTime = Utils.castView(view, R.id.tvSendStartTime, "field 'tvSendStartTime'", TextView.class);
    tvSendStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendEndTime, "field 'tvSendEndTime' and method 'click'");
    target.tvSendEndTime = Utils.castView(view, R.id.tvSendEndTime, "field 'tvSendEndTime'", TextView.class);
    tvSendEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.etOrderGoodsName, "field 'etOrderGoodsName'", EditText.class);
    target.etFreightLowPrice = Utils.findRequiredViewAsType(source, R.id.etFreightLowPrice, "field 'etFreightLowPrice'", EditText.class);
    target.etFreightHeightPrice = Utils.findRequiredViewAsType(source, R.id.etFreightHeightPrice, "field 'etFreightHeightPrice'", EditText.class);
    target.clWayBill = Utils.findRequiredViewAsType(source, R.id.clWayBill, "field 'clWayBill'", ConstraintLayout.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTakeOrderStartTime, "field 'tvTakeOrderStartTime' and method 'click'");
    target.tvTakeOrderStartTime = Utils.castView(view, R.id.tvTakeOrderStartTime, "field 'tvTakeOrderStartTime'", TextView.class);
    tvTakeOrderStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The view bound to the tvTakeOderEndTime id is stored in tvTakeOrderEndTimeView, which is the
    // reference unbind detaches.
    view = Utils.findRequiredView(source, R.id.tvTakeOderEndTime, "field 'tvTakeOderEndTime' and method 'click'");
    target.tvTakeOderEndTime = Utils.castView(view, R.id.tvTakeOderEndTime, "field 'tvTakeOderEndTime'", TextView.class);
    tvTakeOrderEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etUnitLowPrice = Utils.findRequiredViewAsType(source, R.id.etUnitLowPrice, "field 'etUnitLowPrice'", EditText.class);
    target.etUnitHeightPrice = Utils.findRequiredViewAsType(source, R.id.etUnitHeightPrice, "field 'etUnitHeightPrice'", EditText.class);
    target.etWayBillGoodsName = Utils.findRequiredViewAsType(source, R.id.etWayBillGoodsName, "field 'etWayBillGoodsName'", EditText.class);
    target.etContactPeople = Utils.findRequiredViewAsType(source, R.id.etContactPeople, "field 'etContactPeople'", EditText.class);
    target.clSettlement = Utils.findRequiredViewAsType(source, R.id.clSettlement, "field 'clSettlement'", ConstraintLayout.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.etCarNo, "field 'etCarNo'", EditText.class);
    target.tvDriverTitle = Utils.findRequiredViewAsType(source, R.id.tvDriverTitle, "field 'tvDriverTitle'", TextView.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.etDriverName, "field 'etDriverName'", EditText.class);
    target.etSettlementLowPrice = Utils.findRequiredViewAsType(source, R.id.etSettlementLowPrice, "field 'etSettlementLowPrice'", EditText.class);
    target.etSettlementHeightPrice = Utils.findRequiredViewAsType(source, R.id.etSettlementHeightPrice, "field 'etSettlementHeightPrice'", EditText.class);
    target.tvContactPeopleTitleTwo = Utils.findRequiredViewAsType(source, R.id.tvContactPeopleTitleTwo, "field 'tvContactPeopleTitleTwo'", TextView.class);
    target.etContactPeopleTwo = Utils.findRequiredViewAsType(source, R.id.etContactPeopleTwo, "field 'etContactPeopleTwo'", TextView.class);
    // Bound only for its click, with no dialog field, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.viewBg, "method 'click'");
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clDialogContent, "method 'click'");
    clDialogContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'click'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'click'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Nulls this.target before anything else, so a second call finds null and throws instead of
   * clearing twice. The dialog fields are cleared next, and the listeners after that.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.clOrderBill = null;
    target.groupFreightPrice = null;
    target.tvSendStartTime = null;
    target.tvSendEndTime = null;
    target.etOrderGoodsName = null;
    target.etFreightLowPrice = null;
    target.etFreightHeightPrice = null;
    target.clWayBill = null;
    target.etOrderNo = null;
    target.tvTakeOrderStartTime = null;
    target.tvTakeOderEndTime = null;
    target.etUnitLowPrice = null;
    target.etUnitHeightPrice = null;
    target.etWayBillGoodsName = null;
    target.etContactPeople = null;
    target.clSettlement = null;
    target.tvCar = null;
    target.etCarNo = null;
    target.tvDriverTitle = null;
    target.etDriverName = null;
    target.etSettlementLowPrice = null;
    target.etSettlementHeightPrice = null;
    target.tvContactPeopleTitleTwo = null;
    target.etContactPeopleTwo = null;

    // Replacing each listener with null removes the anonymous listeners that hold the dialog, so
    // these views no longer refer to it.
    tvStartAddressView.setOnClickListener(null);
    tvStartAddressView = null;
    tvEndAddressView.setOnClickListener(null);
    tvEndAddressView = null;
    tvSendStartTimeView.setOnClickListener(null);
    tvSendStartTimeView = null;
    tvSendEndTimeView.setOnClickListener(null);
    tvSendEndTimeView = null;
    tvTakeOrderStartTimeView.setOnClickListener(null);
    tvTakeOrderStartTimeView = null;
    tvTakeOrderEndTimeView.setOnClickListener(null);
    tvTakeOrderEndTimeView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    clDialogContentView.setOnClickListener(null);
    clDialogContentView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}

/*
 * Binds the views of the shipper order-edit screen into fields of ShipsOrderEditActivity and wires
 * nine of them to the activity's single click(View) handler. The constructor looks up each view by
 * resource id in the source view and casts it to the field's declared type. For clickable views it
 * also installs a DebouncingOnClickListener that forwards to activity.click. It keeps those
 * clickable views in its own fields so that unbind can later detach their listeners and null every
 * activity field. The constructor must run before activity code reads these fields, and unbind may
 * run only once afterwards.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.prinelia.df.datav.R;

/**
 * Holds the activity and the clicked views between binding and unbind; all state lives in these
 * fields and in the activity's own fields.
 */
public class ShipsOrderEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as cleared,
   * which is how a second unbind call is detected.
   */
  private ShipsOrderEditActivity activity;

  /**
   * One field per clickable view, kept only so unbind can remove the listener; tv_submit has no
   * activity field, so submitView is the sole reference to it here.
   */
  private View rlBackView;

  private View goodsTypeView;

  private View loadAddressView;

  private View unloadAddressView;

  private View loadTimeFromView;

  private View loadTimeToView;

  private View insuranceAppendixView;

  private View otherAppendixView;

  private View submitView;

  /**
   * Must run on the main thread because it touches views and sets listeners. Every lookup is
   * required: if an id is missing from source, or the view is not of the requested class, the
   * Utils call throws IllegalStateException naming the field from the description string, and
   * fields assigned before that point stay assigned.
   */
  @UiThread
  public ShipsOrderEditActivity_ViewBinding(final ShipsOrderEditActivity activity, View source) {
    this.activity = activity;

    // Reused for each clickable view, which is found once, cast for the activity field, remembered
    // in a binding field, then given a listener.
    View view;
    activity.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // Found as a plain View first so the same instance can be both stored in rlBackView and cast;
    // the description names both the field and the method so an error for a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    activity.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls click only once. The anonymous class captures activity,
    // which is why unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", CommonTabLayout.class);
    activity.clType = Utils.findRequiredViewAsType(source, R.id.clType, "field 'clType'", ConstraintLayout.class);
    activity.cl_modify_gone = Utils.findRequiredViewAsType(source, R.id.cl_modify_gone, "field 'cl_modify_gone'", ConstraintLayout.class);
    // Several fields with a tv_ prefix are bound as EditText; changing the layout widget to a
    // plain TextView makes this cast fail at bind time.
    activity.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", EditText.class);
    activity.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", EditText.class);
    activity.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", EditText.class);
    activity.tv_goods_weight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tv_goods_weight'", EditText.class);
    activity.tv_shipping_price = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tv_shipping_price'", EditText.class);
    activity.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", EditText.class);
    activity.tv_consume_pro = Utils.findRequiredViewAsType(source, R.id.tv_consume_pro, "field 'tv_consume_pro'", EditText.class);
    activity.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    activity.tv_load_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_name, "field 'tv_load_contact_name'", EditText.class);
    activity.tv_load_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_phone, "field 'tv_load_contact_phone'", EditText.class);
    activity.tv_receiver_t = Utils.findRequiredViewAsType(source, R.id.tv_receiver_t, "field 'tv_receiver_t'", TextView.class);
    activity.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", EditText.class);
    // Bound without a cast, so any View type in the layout is accepted here.
    activity.v_receiver = Utils.findRequiredView(source, R.id.v_receiver, "field 'v_receiver'");
    activity.tv_unload_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_name, "field 'tv_unload_contact_name'", EditText.class);
    activity.tv_unload_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_phone, "field 'tv_unload_contact_phone'", EditText.class);
    // Same find, cast, store and listen sequence as rl_back; every clickable view forwards to the
    // same activity.click, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type' and method 'click'");
    activity.tv_goods_type = Utils.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    goodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_address, "field 'tv_load_address' and method 'click'");
    activity.tv_load_address = Utils.castView(view, R.id.tv_load_address, "field 'tv_load_address'", TextView.class);
    loadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    activity.tv_load_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_load_address_detail, "field 'tv_load_address_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unload_address, "field 'tv_unload_address' and method 'click'");
    activity.tv_unload_address = Utils.castView(view, R.id.tv_unload_address, "field 'tv_unload_address'", TextView.class);
    unloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    activity.tv_unload_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_unload_address_detail, "field 'tv_unload_address_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_load_time_from, "field 'tv_load_time_from' and method 'click'");
    activity.tv_load_time_from = Utils.castView(view, R.id.tv_load_time_from, "field 'tv_load_time_from'", TextView.class);
    loadTimeFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_time_to, "field 'tv_load_time_to' and method 'click'");
    activity.tv_load_time_to = Utils.castView(view, R.id.tv_load_time_to, "field 'tv_load_time_to'", TextView.class);
    loadTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    activity.tv_shipping_price_t = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price_t, "field 'tv_shipping_price_t'", TextView.class);
    activity.tv_consume_pro_t = Utils.findRequiredViewAsType(source, R.id.tv_consume_pro_t, "field 'tv_consume_pro_t'", TextView.class);
    activity.tv_goods_price_t = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_t, "field 'tv_goods_price_t'", TextView.class);
    activity.tv_insurance_name = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'tv_insurance_name'", EditText.class);
    activity.tv_insurance_num = Utils.findRequiredViewAsType(source, R.id.tv_insurance_num, "field 'tv_insurance_num'", EditText.class);
    activity.tv_insurance_amount = Utils.findRequiredViewAsType(source, R.id.tv_insurance_amount, "field 'tv_insurance_amount'", EditText.class);
    activity.tv_insurance_pay = Utils.findRequiredViewAsType(source, R.id.tv_insurance_pay, "field 'tv_insurance_pay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_insurance_appendix, "field 'tv_insurance_appendix' and method 'click'");
    activity.tv_insurance_appendix = Utils.castView(view, R.id.tv_insurance_appendix, "field 'tv_insurance_appendix'", TextView.class);
    insuranceAppendixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    activity.tv_loseUpTons = Utils.findRequiredViewAsType(source, R.id.tv_loseUpTons, "field 'tv_loseUpTons'", EditText.class);
    activity.tv_delayFillingMoney = Utils.findRequiredViewAsType(source, R.id.tv_delayFillingMoney, "field 'tv_delayFillingMoney'", EditText.class);
    activity.tv_otherCharges = Utils.findRequiredViewAsType(source, R.id.tv_otherCharges, "field 'tv_otherCharges'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_other_appendix, "field 'tv_other_appendix' and method 'click'");
    activity.tv_other_appendix = Utils.castView(view, R.id.tv_other_appendix, "field 'tv_other_appendix'", TextView.class);
    otherAppendixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.click(v);
      }
    });
    activity.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    // Only the method is bound here: the activity has no field for tv_submit, so no castView is
    // done and the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    submitView = view;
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
    ShipsOrderEditActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field nulling so that even if a later step fails, a repeat call still
    // throws rather than running again.
    this.activity = null;

    // Nulling lets the views be collected while the activity object lives on; activity code that
    // reads these fields after unbind will see null.
    activity.rlToolbar = null;
    activity.rlBack = null;
    activity.ivBack = null;
    activity.tvTitle = null;
    activity.tab_type = null;
    activity.clType = null;
    activity.cl_modify_gone = null;
    activity.tv_contact_name = null;
    activity.tv_contact_phone = null;
    activity.tv_goods_name = null;
    activity.tv_goods_weight = null;
    activity.tv_shipping_price = null;
    activity.tv_goods_price = null;
    activity.tv_consume_pro = null;
    activity.tv_cost = null;
    activity.tv_load_contact_name = null;
    activity.tv_load_contact_phone = null;
    activity.tv_receiver_t = null;
    activity.tv_receiver = null;
    activity.v_receiver = null;
    activity.tv_unload_contact_name = null;
    activity.tv_unload_contact_phone = null;
    activity.tv_goods_type = null;
    activity.tv_load_address = null;
    activity.tv_load_address_detail = null;
    activity.tv_unload_address = null;
    activity.tv_unload_address_detail = null;
    activity.tv_load_time_from = null;
    activity.tv_load_time_to = null;
    activity.tv_shipping_price_t = null;
    activity.tv_consume_pro_t = null;
    activity.tv_goods_price_t = null;
    activity.tv_insurance_name = null;
    activity.tv_insurance_num = null;
    activity.tv_insurance_amount = null;
    activity.tv_insurance_pay = null;
    activity.tv_insurance_appendix = null;
    activity.tv_loseUpTons = null;
    activity.tv_delayFillingMoney = null;
    activity.tv_otherCharges = null;
    activity.tv_other_appendix = null;
    activity.tv_remark = null;

    // Listeners are removed before dropping the references; otherwise the views could keep the
    // activity reachable through the anonymous listener classes even after the fields are null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    loadAddressView.setOnClickListener(null);
    loadAddressView = null;
    unloadAddressView.setOnClickListener(null);
    unloadAddressView = null;
    loadTimeFromView.setOnClickListener(null);
    loadTimeFromView = null;
    loadTimeToView.setOnClickListener(null);
    loadTimeToView = null;
    insuranceAppendixView.setOnClickListener(null);
    insuranceAppendixView = null;
    otherAppendixView.setOnClickListener(null);
    otherAppendixView = null;
    // Since the activity has no field for tv_submit, this is the only place its listener is
    // removed.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

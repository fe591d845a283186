/*
 * Binds the truck order detail screen's views from a source hierarchy into the activity's fields.
 * It also routes clicks on five views to the activity's single click(View) handler. The
 * constructor looks up each id and casts it where a typed field is needed. It keeps its own
 * references to the clickable views so that unbind() can later detach their listeners. unbind()
 * nulls every field the constructor filled and clears those five listeners, and a second call
 * throws.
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

import com.prinelia.df.datav.R;

/**
 * Implements ButterKnife's Unbinder, so the owner releases view references through unbind() when
 * the screen is torn down.
 */
public class TrucksOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind() runs. Its null value afterwards is what makes a
   * repeated unbind() fail.
   */
  private TrucksOrderDetailActivity target;

  /**
   * Kept apart from target.rlBack because unbind() nulls the activity fields before it removes the
   * listeners. This reference is then the only one still able to detach the click listener.
   */
  private View rlBackView;

  private View tvRightView;

  /**
   * The agreement, insurance and appendix views get no activity field. These private references
   * are the only handles unbind() has for clearing their listeners.
   */
  private View tvContactAgreementView;

  private View tvInsuranceView;

  private View tvAppendixView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws IllegalStateException, and the quoted description in its message names the field or
   * method involved.
   */
  @UiThread
  public TrucksOrderDetailActivity_ViewBinding(TrucksOrderDetailActivity target, View source) {
    this.target = target;

    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // Scratch variable reused for each view that needs a listener, typed field or not.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    // castView checks that the view found for rl_back is a RelativeLayout and throws on a mismatch
    // instead of assigning a wrong type.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending, using a guard shared by all such listeners, and only then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same target.click. The handler can tell them apart
        // only through the View passed in, for example by its id.
        target.click(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here to tv_dump_fee the views are display-only TextViews with no listener, so no
    // private tracking field is kept for them.
    target.tv_info_reason = Utils.findRequiredViewAsType(source, R.id.tv_info_reason, "field 'tv_info_reason'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvSettlementWay = Utils.findRequiredViewAsType(source, R.id.tv_settlement_way, "field 'tvSettlementWay'", TextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tvShippingPrice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tv_shipping_price_t = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price_t, "field 'tv_shipping_price_t'", TextView.class);
    target.tv_goods_price_t = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_t, "field 'tv_goods_price_t'", TextView.class);
    target.tv_consume_pro_t = Utils.findRequiredViewAsType(source, R.id.tv_consume_pro_t, "field 'tv_consume_pro_t'", TextView.class);
    target.tvConsumePro = Utils.findRequiredViewAsType(source, R.id.tv_consume_pro, "field 'tvConsumePro'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    target.tvLoadAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_load_address_detail, "field 'tvLoadAddressDetail'", TextView.class);
    target.tvLoadContactName = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_name, "field 'tvLoadContactName'", TextView.class);
    target.tvLoadContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_phone, "field 'tvLoadContactPhone'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvLoadEndTime = Utils.findRequiredViewAsType(source, R.id.tv_load_end_time, "field 'tvLoadEndTime'", TextView.class);
    target.tvLoadCarType = Utils.findRequiredViewAsType(source, R.id.tv_load_car_type, "field 'tvLoadCarType'", TextView.class);
    target.tvLoadCarLength = Utils.findRequiredViewAsType(source, R.id.tv_load_car_length, "field 'tvLoadCarLength'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    target.tvUnloadAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_unload_address_detail, "field 'tvUnloadAddressDetail'", TextView.class);
    target.tvUnloadContactName = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_name, "field 'tvUnloadContactName'", TextView.class);
    target.tvUnloadContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_phone, "field 'tvUnloadContactPhone'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDumpFee = Utils.findRequiredViewAsType(source, R.id.tv_dump_fee, "field 'tvDumpFee'", TextView.class);
    // The description names a method but no field, so the activity gets no reference to this view
    // and only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_contact_agreement, "method 'click'");
    tvContactAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance, "method 'click'");
    tvInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appendix, "method 'click'");
    tvAppendixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Can be called only once per binding. The first call nulls target, so a second call fails at
   * the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrucksOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other step makes every later call hit the already-cleared
    // exception.
    this.target = null;

    // After this the activity's view fields are null, and any code in the activity touching them
    // after unbinding would throw NullPointerException.
    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_info_reason = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvGoodsWeight = null;
    target.tvSettlementWay = null;
    target.tvShippingPrice = null;
    target.tvGoodsPrice = null;
    target.tv_shipping_price_t = null;
    target.tv_goods_price_t = null;
    target.tv_consume_pro_t = null;
    target.tvConsumePro = null;
    target.tvCost = null;
    target.tvLoadAddress = null;
    target.tvLoadAddressDetail = null;
    target.tvLoadContactName = null;
    target.tvLoadContactPhone = null;
    target.tvLoadTime = null;
    target.tvLoadEndTime = null;
    target.tvLoadCarType = null;
    target.tvLoadCarLength = null;
    target.tvReceiver = null;
    target.tvUnloadAddress = null;
    target.tvUnloadAddressDetail = null;
    target.tvUnloadContactName = null;
    target.tvUnloadContactPhone = null;
    target.tvDistance = null;
    target.tvDumpFee = null;

    // Each anonymous listener captured the constructor's target, so removing it stops the view
    // tree from keeping the activity alive through the listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvContactAgreementView.setOnClickListener(null);
    tvContactAgreementView = null;
    tvInsuranceView.setOnClickListener(null);
    tvInsuranceView = null;
    tvAppendixView.setOnClickListener(null);
    tvAppendixView = null;
  }
}

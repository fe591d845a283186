/*
 * Connects ShippingOrderDetailActivity to its layout. The constructor looks up each bound id in
 * the source view, assigns it to the matching activity field and attaches click listeners that
 * forward to the activity's click method. The five clickable views are also kept in fields of this
 * object so unbind can detach their listeners. unbind reverses the binding by nulling the
 * activity's view fields and the listeners, and it works only once per binding.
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

public class ShippingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ShippingOrderDetailActivity target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners; the activity
   * itself keeps fields only for the back and right-hand views.
   */
  private View rlBackView;

  private View tvRightView;

  private View tvContactAgreementView;

  private View tvInsuranceView;

  private View tvAppendixView;

  /**
   * Must run on the UI thread. Every lookup uses the required variants, which throw
   * IllegalStateException with the description string when an id is missing from source, so a
   * layout that lacks any bound id fails here rather than later.
   */
  @UiThread
  public ShippingOrderDetailActivity_ViewBinding(ShippingOrderDetailActivity target, View source) {
    this.target = target;

    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // Reused for each view that is a click target, whether or not it is also assigned to a field.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    // castView checks the found view against RelativeLayout and fails with the field description
    // if the type differs.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, in addition to the
    // ClickThrottle check inside click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand text is bound the same way as the back button, as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_info_reason = Utils.findRequiredViewAsType(source, R.id.tv_info_reason, "field 'tv_info_reason'", TextView.class);
    target.tv_info_type_name = Utils.findRequiredViewAsType(source, R.id.tv_info_type_name, "field 'tv_info_type_name'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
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
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    target.tvUnloadAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_unload_address_detail, "field 'tvUnloadAddressDetail'", TextView.class);
    target.tvUnloadContactName = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_name, "field 'tvUnloadContactName'", TextView.class);
    target.tvUnloadContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_phone, "field 'tvUnloadContactPhone'", TextView.class);
    target.tv_loseUpTons = Utils.findRequiredViewAsType(source, R.id.tv_loseUpTons, "field 'tv_loseUpTons'", TextView.class);
    target.tv_delayFillingMoney = Utils.findRequiredViewAsType(source, R.id.tv_delayFillingMoney, "field 'tv_delayFillingMoney'", TextView.class);
    target.tv_otherCharges = Utils.findRequiredViewAsType(source, R.id.tv_otherCharges, "field 'tv_otherCharges'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // The contract, insurance and appendix views are looked up only for their click listeners; no
    // activity field receives them.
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
   * Clears everything the constructor set, so the activity no longer holds the views or their
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShippingOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_info_reason = null;
    target.tv_info_type_name = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvGoodsWeight = null;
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
    target.tvReceiver = null;
    target.tvUnloadAddress = null;
    target.tvUnloadAddressDetail = null;
    target.tvUnloadContactName = null;
    target.tvUnloadContactPhone = null;
    target.tv_loseUpTons = null;
    target.tv_delayFillingMoney = null;
    target.tv_otherCharges = null;
    target.tv_remark = null;

    // Listeners are removed through the kept views, since the activity has no fields for three of
    // them, and then the references are dropped.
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

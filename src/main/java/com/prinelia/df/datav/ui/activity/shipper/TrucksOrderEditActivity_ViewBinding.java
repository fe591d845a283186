/*
 * Binds the truck order edit screen's inputs from a source hierarchy into the activity's fields.
 * These are EditText fields, display TextViews, two CommonTabLayout tab bars and untyped View
 * fields. Thirteen views, among them the address, time, car type and length pickers, the appendix
 * area and the submit view, send their clicks to the activity's single click(View) handler. The
 * constructor does every lookup up front and keeps private references to those thirteen views.
 * unbind() can therefore null the activity's fields first and then still detach each listener
 * through these references. unbind() may be called only once.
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
 * Implements ButterKnife's Unbinder, tying the activity's view fields to a lifetime that ends with
 * unbind().
 */
public class TrucksOrderEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). After that it stays null, which marks the
   * binding as spent.
   */
  private TrucksOrderEditActivity target;

  /**
   * Each xxxView field below mirrors one clickable view. Most duplicate an activity field that
   * unbind() clears before the listeners, so these copies are needed to reach the views
   * afterwards.
   */
  private View rlBackView;

  private View tvContactAgreementView;

  private View tvGoodsTypeView;

  private View tvLoadAddressView;

  private View tvLoadAddressDetailView;

  private View tvUnloadAddressView;

  private View tvUnloadAddressDetailView;

  private View tvLoadTimeFromView;

  private View tvLoadTimeToView;

  private View tvLoadCarTypeView;

  private View tvLoadCarLengthView;

  /**
   * The appendix container and the submit view have no activity field. This private reference and
   * the one below are the only way to remove their listeners.
   */
  private View clAppendixView;

  private View tvSubmitView;

  /**
   * Must run on the UI thread. Any id missing from the layout, or bound to a view of the wrong
   * class, throws IllegalStateException naming the field in quotes. The layout and the activity's
   * field types therefore have to agree.
   */
  @UiThread
  public TrucksOrderEditActivity_ViewBinding(TrucksOrderEditActivity target, View source) {
    this.target = target;

    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Two ConstraintLayout containers are bound by type. A matching id on any other view class
    // fails the cast.
    target.cl_modify_gone = Utils.findRequiredViewAsType(source, R.id.cl_modify_gone, "field 'cl_modify_gone'", ConstraintLayout.class);
    target.cl_settlement_way = Utils.findRequiredViewAsType(source, R.id.cl_settlement_way, "field 'cl_settlement_way'", ConstraintLayout.class);
    // These tv_ fields are cast to EditText, so the layout must use EditText, or a subclass, for
    // them even though the names start with tv.
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", EditText.class);
    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", EditText.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", EditText.class);
    target.tv_goods_weight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tv_goods_weight'", EditText.class);
    target.tv_shipping_price = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tv_shipping_price'", EditText.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", EditText.class);
    target.tv_consume_pro = Utils.findRequiredViewAsType(source, R.id.tv_consume_pro, "field 'tv_consume_pro'", EditText.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_load_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_name, "field 'tv_load_contact_name'", EditText.class);
    target.tv_load_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_phone, "field 'tv_load_contact_phone'", EditText.class);
    target.tv_receiver_t = Utils.findRequiredViewAsType(source, R.id.tv_receiver_t, "field 'tv_receiver_t'", TextView.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", EditText.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.v_receiver = Utils.findRequiredView(source, R.id.v_receiver, "field 'v_receiver'");
    target.tv_unload_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_name, "field 'tv_unload_contact_name'", EditText.class);
    target.tv_unload_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_unload_contact_phone, "field 'tv_unload_contact_phone'", EditText.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    // CommonTabLayout comes from the FlycoTabLayout library. This field and tab_dump_fee are found
    // and cast like any other view, and no listener is set here.
    target.tab_settlement_way = Utils.findRequiredViewAsType(source, R.id.tab_settlement_way, "field 'tab_settlement_way'", CommonTabLayout.class);
    target.tv_dump_fee_t = Utils.findRequiredViewAsType(source, R.id.tv_dump_fee_t, "field 'tv_dump_fee_t'", TextView.class);
    target.tab_dump_fee = Utils.findRequiredViewAsType(source, R.id.tab_dump_fee, "field 'tab_dump_fee'", CommonTabLayout.class);
    target.v_dump_fee = Utils.findRequiredView(source, R.id.v_dump_fee, "field 'v_dump_fee'");
    // From here to tv_load_car_length each view gets both a typed field and a click listener. The
    // first lookup's description mentions both, so the error message on a missing id says which
    // one failed.
    view = Utils.findRequiredView(source, R.id.tv_contact_agreement, "field 'tv_contact_agreement' and method 'click'");
    target.tv_contact_agreement = Utils.castView(view, R.id.tv_contact_agreement, "field 'tv_contact_agreement'", TextView.class);
    tvContactAgreementView = view;
    // DebouncingOnClickListener drops a click while an earlier debounced click is still pending,
    // across all such listeners, before delegating to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the thirteen listeners calls the same target.click(v). Tapping the submit
        // view, for instance, passes that view, and click must branch on it.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type' and method 'click'");
    target.tv_goods_type = Utils.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    tvGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_address, "field 'tv_load_address' and method 'click'");
    target.tv_load_address = Utils.castView(view, R.id.tv_load_address, "field 'tv_load_address'", TextView.class);
    tvLoadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_address_detail, "field 'tv_load_address_detail' and method 'click'");
    target.tv_load_address_detail = Utils.castView(view, R.id.tv_load_address_detail, "field 'tv_load_address_detail'", TextView.class);
    tvLoadAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unload_address, "field 'tv_unload_address' and method 'click'");
    target.tv_unload_address = Utils.castView(view, R.id.tv_unload_address, "field 'tv_unload_address'", TextView.class);
    tvUnloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unload_address_detail, "field 'tv_unload_address_detail' and method 'click'");
    target.tv_unload_address_detail = Utils.castView(view, R.id.tv_unload_address_detail, "field 'tv_unload_address_detail'", TextView.class);
    tvUnloadAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_time_from, "field 'tv_load_time_from' and method 'click'");
    target.tv_load_time_from = Utils.castView(view, R.id.tv_load_time_from, "field 'tv_load_time_from'", TextView.class);
    tvLoadTimeFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_time_to, "field 'tv_load_time_to' and method 'click'");
    target.tv_load_time_to = Utils.castView(view, R.id.tv_load_time_to, "field 'tv_load_time_to'", TextView.class);
    tvLoadTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_car_type, "field 'tv_load_car_type' and method 'click'");
    target.tv_load_car_type = Utils.castView(view, R.id.tv_load_car_type, "field 'tv_load_car_type'", TextView.class);
    tvLoadCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_car_length, "field 'tv_load_car_length' and method 'click'");
    target.tv_load_car_length = Utils.castView(view, R.id.tv_load_car_length, "field 'tv_load_car_length'", TextView.class);
    tvLoadCarLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These three label TextViews are bound after the clickable fields. Lookup order only affects
    // which missing id is reported first.
    target.tv_shipping_price_t = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price_t, "field 'tv_shipping_price_t'", TextView.class);
    target.tv_consume_pro_t = Utils.findRequiredViewAsType(source, R.id.tv_consume_pro_t, "field 'tv_consume_pro_t'", TextView.class);
    target.tv_goods_price_t = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_t, "field 'tv_goods_price_t'", TextView.class);
    // Looked up only for its listener: the description names a method and no field, so the
    // activity receives no reference to cl_appendix.
    view = Utils.findRequiredView(source, R.id.cl_appendix, "method 'click'");
    clAppendixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The submit view is also bound only for its click and is routed to the same click handler as
    // the pickers.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The first call cleared target, and the check
   * below reads it before doing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrucksOrderEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other step ensures every later unbind() fails at the check above.
    this.target = null;

    // Clears every activity field the constructor assigned. After this the activity must not touch
    // these views.
    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.cl_modify_gone = null;
    target.cl_settlement_way = null;
    target.tv_contact_name = null;
    target.tv_contact_phone = null;
    target.tv_goods_name = null;
    target.tv_goods_weight = null;
    target.tv_shipping_price = null;
    target.tv_goods_price = null;
    target.tv_consume_pro = null;
    target.tv_cost = null;
    target.tv_load_contact_name = null;
    target.tv_load_contact_phone = null;
    target.tv_receiver_t = null;
    target.tv_receiver = null;
    target.v_receiver = null;
    target.tv_unload_contact_name = null;
    target.tv_unload_contact_phone = null;
    target.tv_distance = null;
    target.tab_settlement_way = null;
    target.tv_dump_fee_t = null;
    target.tab_dump_fee = null;
    target.v_dump_fee = null;
    target.tv_contact_agreement = null;
    target.tv_goods_type = null;
    target.tv_load_address = null;
    target.tv_load_address_detail = null;
    target.tv_unload_address = null;
    target.tv_unload_address_detail = null;
    target.tv_load_time_from = null;
    target.tv_load_time_to = null;
    target.tv_load_car_type = null;
    target.tv_load_car_length = null;
    target.tv_shipping_price_t = null;
    target.tv_consume_pro_t = null;
    target.tv_goods_price_t = null;

    // Listeners are removed through the private references because the activity fields were
    // already nulled above. Each anonymous listener held the constructor's target, so clearing it
    // drops that reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvContactAgreementView.setOnClickListener(null);
    tvContactAgreementView = null;
    tvGoodsTypeView.setOnClickListener(null);
    tvGoodsTypeView = null;
    tvLoadAddressView.setOnClickListener(null);
    tvLoadAddressView = null;
    tvLoadAddressDetailView.setOnClickListener(null);
    tvLoadAddressDetailView = null;
    tvUnloadAddressView.setOnClickListener(null);
    tvUnloadAddressView = null;
    tvUnloadAddressDetailView.setOnClickListener(null);
    tvUnloadAddressDetailView = null;
    tvLoadTimeFromView.setOnClickListener(null);
    tvLoadTimeFromView = null;
    tvLoadTimeToView.setOnClickListener(null);
    tvLoadTimeToView = null;
    tvLoadCarTypeView.setOnClickListener(null);
    tvLoadCarTypeView = null;
    tvLoadCarLengthView.setOnClickListener(null);
    tvLoadCarLengthView = null;
    clAppendixView.setOnClickListener(null);
    clAppendixView = null;
    // The last listener cleared. All thirteen tracking fields are now null, matching the thirteen
    // listeners set in the constructor.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

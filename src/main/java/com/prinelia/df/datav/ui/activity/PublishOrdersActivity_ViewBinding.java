/*
 * Binds the views of PublishOrdersActivity's layout to the activity's fields and later releases
 * them. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind then clears the held activity and sets every one of those fields back to null. The
 * constructor must run before the activity reads any of these fields, and unbind may run only once
 * per binding.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.LimitSizeEditText;
import com.prinelia.df.datav.ui.customview.SelectDatePOView;
import com.prinelia.df.datav.ui.customview.SelectInfoView;
import com.prinelia.df.datav.ui.customview.SelectRecyclerView;

public class PublishOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays non-null from construction until the first
   * unbind, and unbind uses it as its already-cleared flag.
   */
  private PublishOrdersActivity activity;

  /**
   * Runs on the UI thread; source is the root view that must contain every id bound below.
   */
  @UiThread
  public PublishOrdersActivity_ViewBinding(PublishOrdersActivity activity, View source) {
    this.activity = activity;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the quoted field
    // if the id is absent under source or the view is not of the given class. A layout change that
    // drops or retypes any of these views therefore fails here at bind time.
    activity.eivName = Utils.findRequiredViewAsType(source, R.id.eiv_name, "field 'eivName'", EditInfoView.class);
    activity.eivPhone = Utils.findRequiredViewAsType(source, R.id.eiv_phone, "field 'eivPhone'", EditInfoView.class);
    activity.eivNameForUrgency = Utils.findRequiredViewAsType(source, R.id.eiv_name_for_urgency, "field 'eivNameForUrgency'", EditInfoView.class);
    activity.eivPhoneForUrgency = Utils.findRequiredViewAsType(source, R.id.eiv_phone_for_urgency, "field 'eivPhoneForUrgency'", EditInfoView.class);
    activity.eivAddressForUrgency = Utils.findRequiredViewAsType(source, R.id.eiv_address_for_urgency, "field 'eivAddressForUrgency'", EditInfoView.class);
    activity.sivOrderType = Utils.findRequiredViewAsType(source, R.id.siv_select_type, "field 'sivOrderType'", SelectInfoView.class);
    activity.eivGoodsName = Utils.findRequiredViewAsType(source, R.id.eiv_goods_name, "field 'eivGoodsName'", EditInfoView.class);
    activity.eivGoodsTon = Utils.findRequiredViewAsType(source, R.id.eiv_goods_ton, "field 'eivGoodsTon'", EditInfoView.class);
    activity.sivFromPlace = Utils.findRequiredViewAsType(source, R.id.siv_from_place, "field 'sivFromPlace'", SelectInfoView.class);
    activity.eivFromPort = Utils.findRequiredViewAsType(source, R.id.eiv_from_port, "field 'eivFromPort'", EditInfoView.class);
    activity.eivLoadingOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_loading_order_name, "field 'eivLoadingOrderName'", EditInfoView.class);
    activity.eivLoadingOrderPhone = Utils.findRequiredViewAsType(source, R.id.eiv_loading_order_phone, "field 'eivLoadingOrderPhone'", EditInfoView.class);
    activity.sivLoStartTime = Utils.findRequiredViewAsType(source, R.id.siv_lo_start_time, "field 'sivLoStartTime'", SelectDatePOView.class);
    activity.sivLoEndTime = Utils.findRequiredViewAsType(source, R.id.siv_lo_end_time, "field 'sivLoEndTime'", SelectDatePOView.class);
    activity.eivReceiveOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_receive_order_name, "field 'eivReceiveOrderName'", EditInfoView.class);
    // The field sivToPlace receives the view whose id is siv_uo_from_place, so the field name and
    // the layout id do not match here.
    activity.sivToPlace = Utils.findRequiredViewAsType(source, R.id.siv_uo_from_place, "field 'sivToPlace'", SelectInfoView.class);
    activity.eivUoFromPort = Utils.findRequiredViewAsType(source, R.id.eiv_uo_from_port, "field 'eivUoFromPort'", EditInfoView.class);
    activity.eivUnloadOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_unload_order_name, "field 'eivUnloadOrderName'", EditInfoView.class);
    activity.eivUnloadOrderPhone = Utils.findRequiredViewAsType(source, R.id.eiv_unload_order_phone, "field 'eivUnloadOrderPhone'", EditInfoView.class);
    activity.eivTranPrice = Utils.findRequiredViewAsType(source, R.id.eiv_tran_price, "field 'eivTranPrice'", EditInfoView.class);
    activity.eivOrderPrice = Utils.findRequiredViewAsType(source, R.id.eiv_order_price, "field 'eivOrderPrice'", EditInfoView.class);
    activity.eivUllageScale = Utils.findRequiredViewAsType(source, R.id.eiv_ullage_scale, "field 'eivUllageScale'", EditInfoView.class);
    activity.eivTranAllPrice = Utils.findRequiredViewAsType(source, R.id.eiv_tran_all_price, "field 'eivTranAllPrice'", EditInfoView.class);
    activity.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    activity.lsetRemark = Utils.findRequiredViewAsType(source, R.id.lset_remark, "field 'lsetRemark'", LimitSizeEditText.class);
    activity.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
    activity.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    // srvShip is the only SelectRecyclerView bound here; the PublishOrdersOpenActivity binding has
    // no such field.
    activity.srvShip = Utils.findRequiredViewAsType(source, R.id.srv_ship, "field 'srvShip'", SelectRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the method null the field first and still clear the
    // views through the local.
    PublishOrdersActivity activity = this.activity;
    // A second call finds the field already null and fails, so each binding can be released only
    // once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views, so later calls fail the null check above.
    this.activity = null;

    // Every field set in the constructor is reset here in the same order, so a field added there
    // needs a matching line in this list.
    activity.eivName = null;
    activity.eivPhone = null;
    activity.eivNameForUrgency = null;
    activity.eivPhoneForUrgency = null;
    activity.eivAddressForUrgency = null;
    activity.sivOrderType = null;
    activity.eivGoodsName = null;
    activity.eivGoodsTon = null;
    activity.sivFromPlace = null;
    activity.eivFromPort = null;
    activity.eivLoadingOrderName = null;
    activity.eivLoadingOrderPhone = null;
    activity.sivLoStartTime = null;
    activity.sivLoEndTime = null;
    activity.eivReceiveOrderName = null;
    activity.sivToPlace = null;
    activity.eivUoFromPort = null;
    activity.eivUnloadOrderName = null;
    activity.eivUnloadOrderPhone = null;
    activity.eivTranPrice = null;
    activity.eivOrderPrice = null;
    activity.eivUllageScale = null;
    activity.eivTranAllPrice = null;
    activity.tvPublish = null;
    activity.lsetRemark = null;
    activity.ivCheckBox = null;
    activity.tvAgree = null;
    activity.srvShip = null;
  }
}

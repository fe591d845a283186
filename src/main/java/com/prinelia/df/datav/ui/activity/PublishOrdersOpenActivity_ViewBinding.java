/*
 * Binds the views of PublishOrdersOpenActivity's layout to that activity's fields and releases
 * them again. The constructor resolves each id under the root view and casts it to the field's
 * class. unbind drops the held activity and nulls every field it set. Most fields match those of
 * the PublishOrdersActivity binding, but the port field is retyped, and instead of a ship list
 * there are text-and-icon pairs for ship categories plus an info-complete option. The constructor
 * must run before the fields are read, and unbind may run only once.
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
import com.prinelia.df.datav.ui.customview.EditInfoSelectView;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.LimitSizeEditText;
import com.prinelia.df.datav.ui.customview.SelectDatePOView;
import com.prinelia.df.datav.ui.customview.SelectInfoView;

public class PublishOrdersOpenActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It stays non-null from construction until the first unbind, and unbind uses
   * it as its already-cleared check.
   */
  private PublishOrdersOpenActivity activity;

  /**
   * Must run on the UI thread; source has to contain every id bound below.
   */
  @UiThread
  public PublishOrdersOpenActivity_ViewBinding(PublishOrdersOpenActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException with the quoted field description when
    // an id is missing under source or the view has another class. Any layout edit that removes or
    // retypes one of these views therefore fails at bind time.
    activity.eivName = Utils.findRequiredViewAsType(source, R.id.eiv_name, "field 'eivName'", EditInfoView.class);
    activity.eivPhone = Utils.findRequiredViewAsType(source, R.id.eiv_phone, "field 'eivPhone'", EditInfoView.class);
    activity.eivNameForUrgency = Utils.findRequiredViewAsType(source, R.id.eiv_name_for_urgency, "field 'eivNameForUrgency'", EditInfoView.class);
    activity.eivPhoneForUrgency = Utils.findRequiredViewAsType(source, R.id.eiv_phone_for_urgency, "field 'eivPhoneForUrgency'", EditInfoView.class);
    activity.eivAddressForUrgency = Utils.findRequiredViewAsType(source, R.id.eiv_address_for_urgency, "field 'eivAddressForUrgency'", EditInfoView.class);
    activity.sivOrderType = Utils.findRequiredViewAsType(source, R.id.siv_select_type, "field 'sivOrderType'", SelectInfoView.class);
    activity.eivGoodsName = Utils.findRequiredViewAsType(source, R.id.eiv_goods_name, "field 'eivGoodsName'", EditInfoView.class);
    activity.eivGoodsTon = Utils.findRequiredViewAsType(source, R.id.eiv_goods_ton, "field 'eivGoodsTon'", EditInfoView.class);
    activity.sivFromPlace = Utils.findRequiredViewAsType(source, R.id.siv_from_place, "field 'sivFromPlace'", SelectInfoView.class);
    // The view with id eiv_from_port is bound as an EditInfoSelectView here, while the
    // PublishOrdersActivity binding reads the same id as an EditInfoView, so each activity's
    // layout must supply the matching class.
    activity.eisvFromPort = Utils.findRequiredViewAsType(source, R.id.eiv_from_port, "field 'eisvFromPort'", EditInfoSelectView.class);
    activity.eivLoadingOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_loading_order_name, "field 'eivLoadingOrderName'", EditInfoView.class);
    activity.eivLoadingOrderPhone = Utils.findRequiredViewAsType(source, R.id.eiv_loading_order_phone, "field 'eivLoadingOrderPhone'", EditInfoView.class);
    activity.sivLoStartTime = Utils.findRequiredViewAsType(source, R.id.siv_lo_start_time, "field 'sivLoStartTime'", SelectDatePOView.class);
    activity.sivLoEndTime = Utils.findRequiredViewAsType(source, R.id.siv_lo_end_time, "field 'sivLoEndTime'", SelectDatePOView.class);
    activity.eivReceiveOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_receive_order_name, "field 'eivReceiveOrderName'", EditInfoView.class);
    // Field sivToPlace takes the view whose id is siv_uo_from_place; the two names differ.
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
    // Text views for the ship options. Each has an ImageView with the matching id stem, bound a
    // few lines below in the same order.
    activity.tvSingleShip = Utils.findRequiredViewAsType(source, R.id.tv_singleship, "field 'tvSingleShip'", TextView.class);
    activity.tvTugboatFleet = Utils.findRequiredViewAsType(source, R.id.tv_tugboatfleet, "field 'tvTugboatFleet'", TextView.class);
    activity.tvPusherFleet = Utils.findRequiredViewAsType(source, R.id.tv_pusherfleet, "field 'tvPusherFleet'", TextView.class);
    activity.tvAllShip = Utils.findRequiredViewAsType(source, R.id.tv_all_ship, "field 'tvAllShip'", TextView.class);
    activity.tvInfoComplete = Utils.findRequiredViewAsType(source, R.id.tv_info_complete, "field 'tvInfoComplete'", TextView.class);
    // Icon partners of the text views above, one per option.
    activity.ivSingleShip = Utils.findRequiredViewAsType(source, R.id.iv_singleship, "field 'ivSingleShip'", ImageView.class);
    activity.ivTugboatFleet = Utils.findRequiredViewAsType(source, R.id.iv_tugboatfleet, "field 'ivTugboatFleet'", ImageView.class);
    activity.ivPusherFleet = Utils.findRequiredViewAsType(source, R.id.iv_pusherfleet, "field 'ivPusherFleet'", ImageView.class);
    activity.ivAllShip = Utils.findRequiredViewAsType(source, R.id.iv_all_ship, "field 'ivAllShip'", ImageView.class);
    activity.ivInfoComplete = Utils.findRequiredViewAsType(source, R.id.iv_info_complete, "field 'ivInfoComplete'", ImageView.class);
    // Checkbox image and its text, bound under the same ids as in the PublishOrdersActivity
    // binding.
    activity.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
    activity.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the field can be cleared before the views are reset through it.
    PublishOrdersOpenActivity activity = this.activity;
    // A repeated unbind sees the null field and throws instead of running twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this before the views ensures later calls hit the check above.
    this.activity = null;

    // Each of the constructor's fields is reset here in the same order, so adding or removing a
    // binding needs a change in both places.
    activity.eivName = null;
    activity.eivPhone = null;
    activity.eivNameForUrgency = null;
    activity.eivPhoneForUrgency = null;
    activity.eivAddressForUrgency = null;
    activity.sivOrderType = null;
    activity.eivGoodsName = null;
    activity.eivGoodsTon = null;
    activity.sivFromPlace = null;
    activity.eisvFromPort = null;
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
    activity.tvSingleShip = null;
    activity.tvTugboatFleet = null;
    activity.tvPusherFleet = null;
    activity.tvAllShip = null;
    activity.tvInfoComplete = null;
    activity.ivSingleShip = null;
    activity.ivTugboatFleet = null;
    activity.ivPusherFleet = null;
    activity.ivAllShip = null;
    activity.ivInfoComplete = null;
    activity.ivCheckBox = null;
    activity.tvAgree = null;
  }
}

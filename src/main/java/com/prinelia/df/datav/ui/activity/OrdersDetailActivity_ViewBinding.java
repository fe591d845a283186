/*
 * Connects each view field of OrdersDetailActivity to its view in the layout, and later releases
 * those references. The constructor looks up each field's id under the given root view and casts
 * the result to the field's type. unbind clears the same fields and the held activity reference.
 * One binding serves one activity, and unbind can run only once, because the second call finds no
 * target.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.customview.NoScrollRecyclerView;
import com.prinelia.df.datav.ui.customview.TextInfoView;

public class OrdersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses it to reach the fields and then drops it.
   */
  private OrdersDetailActivity target;

  /**
   * Looks up every view by id under source and assigns it straight into the activity's non-private
   * fields, which is why those fields cannot be private. Each lookup throws an exception naming
   * the field if the id is missing or the view has another type. A layout change therefore shows
   * up at bind time instead of as a later NullPointerException.
   */
  @UiThread
  public OrdersDetailActivity_ViewBinding(OrdersDetailActivity target, View source) {
    this.target = target;

    target.eivName = Utils.findRequiredViewAsType(source, R.id.eiv_name, "field 'eivName'", TextInfoView.class);
    target.eivPhone = Utils.findRequiredViewAsType(source, R.id.eiv_phone, "field 'eivPhone'", TextInfoView.class);
    // Field names and ids do not always match: sivOrderType is bound to siv_select_type here, and
    // sivToPlace to siv_uo_from_place below. The id is what ties a field to the layout.
    target.sivOrderType = Utils.findRequiredViewAsType(source, R.id.siv_select_type, "field 'sivOrderType'", TextInfoView.class);
    target.eivGoodsName = Utils.findRequiredViewAsType(source, R.id.eiv_goods_name, "field 'eivGoodsName'", TextInfoView.class);
    target.eivGoodsTon = Utils.findRequiredViewAsType(source, R.id.eiv_goods_ton, "field 'eivGoodsTon'", TextInfoView.class);
    target.sivFromPlace = Utils.findRequiredViewAsType(source, R.id.siv_from_place, "field 'sivFromPlace'", TextInfoView.class);
    target.eivFromPort = Utils.findRequiredViewAsType(source, R.id.eiv_from_port, "field 'eivFromPort'", TextInfoView.class);
    target.eivLoadingOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_loading_order_name, "field 'eivLoadingOrderName'", TextInfoView.class);
    target.eivLoadingOrderPhone = Utils.findRequiredViewAsType(source, R.id.eiv_loading_order_phone, "field 'eivLoadingOrderPhone'", TextInfoView.class);
    target.sivLoStartTime = Utils.findRequiredViewAsType(source, R.id.siv_lo_start_time, "field 'sivLoStartTime'", TextInfoView.class);
    target.sivLoEndTime = Utils.findRequiredViewAsType(source, R.id.siv_lo_end_time, "field 'sivLoEndTime'", TextInfoView.class);
    target.eivReceiveOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_receive_order_name, "field 'eivReceiveOrderName'", TextInfoView.class);
    target.sivToPlace = Utils.findRequiredViewAsType(source, R.id.siv_uo_from_place, "field 'sivToPlace'", TextInfoView.class);
    target.eivUoFromPort = Utils.findRequiredViewAsType(source, R.id.eiv_uo_from_port, "field 'eivUoFromPort'", TextInfoView.class);
    target.eivUnloadOrderName = Utils.findRequiredViewAsType(source, R.id.eiv_unload_order_name, "field 'eivUnloadOrderName'", TextInfoView.class);
    target.eivUnloadOrderPhone = Utils.findRequiredViewAsType(source, R.id.eiv_unload_order_phone, "field 'eivUnloadOrderPhone'", TextInfoView.class);
    target.eivTranPrice = Utils.findRequiredViewAsType(source, R.id.eiv_tran_price, "field 'eivTranPrice'", TextInfoView.class);
    target.eivOrderPrice = Utils.findRequiredViewAsType(source, R.id.eiv_order_price, "field 'eivOrderPrice'", TextInfoView.class);
    target.eivUllageScale = Utils.findRequiredViewAsType(source, R.id.eiv_ullage_scale, "field 'eivUllageScale'", TextInfoView.class);
    target.eivTranAllPrice = Utils.findRequiredViewAsType(source, R.id.eiv_tran_all_price, "field 'eivTranAllPrice'", TextInfoView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llOpenType = Utils.findRequiredViewAsType(source, R.id.ll_open_type, "field 'llOpenType'", LinearLayout.class);
    target.tivShipType = Utils.findRequiredViewAsType(source, R.id.tiv_ship_type, "field 'tivShipType'", TextInfoView.class);
    target.tivShipInfoComplete = Utils.findRequiredViewAsType(source, R.id.tiv_ship_info_complete, "field 'tivShipInfoComplete'", TextInfoView.class);
    target.llNotOpenType = Utils.findRequiredViewAsType(source, R.id.ll_not_open_type, "field 'llNotOpenType'", LinearLayout.class);
    target.srvShip = Utils.findRequiredViewAsType(source, R.id.srv_ship, "field 'srvShip'", NoScrollRecyclerView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  /**
   * Nulls every bound field, so the activity no longer holds views after it is torn down. Any code
   * that touches these fields afterwards sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersDetailActivity target = this.target;
    // A second call throws IllegalStateException, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eivName = null;
    target.eivPhone = null;
    target.sivOrderType = null;
    target.eivGoodsName = null;
    target.eivGoodsTon = null;
    target.sivFromPlace = null;
    target.eivFromPort = null;
    target.eivLoadingOrderName = null;
    target.eivLoadingOrderPhone = null;
    target.sivLoStartTime = null;
    target.sivLoEndTime = null;
    target.eivReceiveOrderName = null;
    target.sivToPlace = null;
    target.eivUoFromPort = null;
    target.eivUnloadOrderName = null;
    target.eivUnloadOrderPhone = null;
    target.eivTranPrice = null;
    target.eivOrderPrice = null;
    target.eivUllageScale = null;
    target.eivTranAllPrice = null;
    target.tvRemark = null;
    target.llOpenType = null;
    target.tivShipType = null;
    target.tivShipInfoComplete = null;
    target.llNotOpenType = null;
    target.srvShip = null;
    target.tvEnter = null;
    target.tvClose = null;
  }
}

/*
 * Connects the views of the truck waybill detail layout to the fields of a
 * TrucksWayBillDetailActivity, and sends taps on seven of those views to its single click(View)
 * method. The constructor looks up each view in the given source view once and writes it straight
 * into the activity's fields. It also keeps a private reference to each view that got a listener.
 * unbind() is the counterpart: it clears the activity's fields and detaches those listeners. It
 * may run only once per binding, since a second call finds target already null and throws.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class TrucksWayBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set by the constructor and cleared by unbind(),
   * which uses null here as the sign that the bindings were already released.
   */
  private TrucksWayBillDetailActivity target;

  /**
   * This field and the six View fields after it hold the views that got a click listener, so
   * unbind() can remove each listener without looking the view up again. Only unbind() sets them
   * back to null.
   */
  private View rlBackView;

  private View tvRightView;

  private View tvTrackView;

  private View tvOrderNoTitleView;

  private View tvContractView;

  private View tvLoadingListView;

  private View tvUnLoadingListView;

  /**
   * Must run on the UI thread with a source view that contains every id below. findRequiredView
   * and findRequiredViewAsType throw IllegalStateException when an id is absent, and castView
   * throws when the view is not of the requested class. A layout change that drops or retypes one
   * of these views therefore fails here, at bind time, rather than later in the activity.
   */
  @UiThread
  public TrucksWayBillDetailActivity_ViewBinding(final TrucksWayBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // rl_back is both a field and a click source, so it is found once as a plain View and cast for
    // the field. The same instance is kept for listener removal. The quoted description only feeds
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a re-enable it
    // posts to the main thread has run, so a quick double tap reaches click only once. Every
    // listener here passes the tapped view on, and click tells the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Plain text fields for the order, contacts, both addresses, goods, freight, times, weights,
    // distance and carrier states. They take no listener, so unbind() only has to null them.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvContactPeople = Utils.findRequiredViewAsType(source, R.id.tvContactPeople, "field 'tvContactPeople'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvStartDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvStartDetailAddress, "field 'tvStartDetailAddress'", TextView.class);
    target.tvLoadingPeople = Utils.findRequiredViewAsType(source, R.id.tvLoadingPeople, "field 'tvLoadingPeople'", TextView.class);
    target.tvLoadingPhone = Utils.findRequiredViewAsType(source, R.id.tvLoadingPhone, "field 'tvLoadingPhone'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvEndDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvEndDetailAddress, "field 'tvEndDetailAddress'", TextView.class);
    target.tvUnLoadingPeople = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingPeople, "field 'tvUnLoadingPeople'", TextView.class);
    target.tvUnLoadingPhone = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingPhone, "field 'tvUnLoadingPhone'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvFreightTitle = Utils.findRequiredViewAsType(source, R.id.tvFreightTitle, "field 'tvFreightTitle'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvTransportAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvTransportAmountTotal, "field 'tvTransportAmountTotal'", TextView.class);
    target.tvLoadingTime = Utils.findRequiredViewAsType(source, R.id.tvLoadingTime, "field 'tvLoadingTime'", TextView.class);
    target.tvTransportTime = Utils.findRequiredViewAsType(source, R.id.tvTransportTime, "field 'tvTransportTime'", TextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.tvGrossWeight, "field 'tvGrossWeight'", TextView.class);
    target.tvTareWeight = Utils.findRequiredViewAsType(source, R.id.tvTareWeight, "field 'tvTareWeight'", TextView.class);
    target.tvGoodsNetWeight = Utils.findRequiredViewAsType(source, R.id.tvGoodsNetWeight, "field 'tvGoodsNetWeight'", TextView.class);
    target.tvUnLoadingTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingTime, "field 'tvUnLoadingTime'", TextView.class);
    target.tvTransportDistance = Utils.findRequiredViewAsType(source, R.id.tvTransportDistance, "field 'tvTransportDistance'", TextView.class);
    target.tvUnLoadingGrossWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingGrossWeight, "field 'tvUnLoadingGrossWeight'", TextView.class);
    target.tvUnLoadingTareWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingTareWeight, "field 'tvUnLoadingTareWeight'", TextView.class);
    target.tvUnLoadingGoodsNetWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingGoodsNetWeight, "field 'tvUnLoadingGoodsNetWeight'", TextView.class);
    target.tvTheContact = Utils.findRequiredViewAsType(source, R.id.tvTheContact, "field 'tvTheContact'", TextView.class);
    target.tvTheContactState = Utils.findRequiredViewAsType(source, R.id.tvTheContactState, "field 'tvTheContactState'", TextView.class);
    target.tvTheCarrierDriver = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierDriver, "field 'tvTheCarrierDriver'", TextView.class);
    target.tvTheCarrierDriverState = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierDriverState, "field 'tvTheCarrierDriverState'", TextView.class);
    target.tvTheCarrierCar = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierCar, "field 'tvTheCarrierCar'", TextView.class);
    target.tvTheCarrierCarState = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierCarState, "field 'tvTheCarrierCarState'", TextView.class);
    // Group and ConstraintLayout references let the activity show or hide whole sections at once.
    // A Group's visibility applies to every view it references in the layout.
    target.groupLoadingInfo = Utils.findRequiredViewAsType(source, R.id.groupLoadingInfo, "field 'groupLoadingInfo'", Group.class);
    target.groupUnloadingInfo = Utils.findRequiredViewAsType(source, R.id.groupUnloadingInfo, "field 'groupUnloadingInfo'", Group.class);
    target.clTransportTime = Utils.findRequiredViewAsType(source, R.id.clTransportTime, "field 'clTransportTime'", ConstraintLayout.class);
    target.groupTrack = Utils.findRequiredViewAsType(source, R.id.groupTrack, "field 'groupTrack'", Group.class);
    target.groupContractMsg = Utils.findRequiredViewAsType(source, R.id.groupContractMsg, "field 'groupContractMsg'", Group.class);
    // From here on, the views are bound for clicks only. The activity has no field for them, so
    // the only reference kept is the private View field that unbind() uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.tvTrack, "method 'click'");
    tvTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderNoTitle, "method 'click'");
    tvOrderNoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContract, "method 'click'");
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoadingList, "method 'click'");
    tvLoadingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnLoadingList, "method 'click'");
    tvUnLoadingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  /**
   * Releases the activity's view references once it is done with its layout. Fields are cleared
   * first, then listeners. The listener views are still set at that point, because only this
   * method clears them and the target check stops it from running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrucksWayBillDetailActivity target = this.target;
    // Reading target into a local and checking it makes a second call fail fast with
    // IllegalStateException, instead of a NullPointerException on the listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding as released comes first; from here on, the local copy is the only path
    // to the activity.
    this.target = null;

    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOrderNo = null;
    target.tvContactPeople = null;
    target.tvContactPhone = null;
    target.tvStartAddress = null;
    target.tvStartDetailAddress = null;
    target.tvLoadingPeople = null;
    target.tvLoadingPhone = null;
    target.tvEndAddress = null;
    target.tvEndDetailAddress = null;
    target.tvUnLoadingPeople = null;
    target.tvUnLoadingPhone = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvFreightTitle = null;
    target.tvFreight = null;
    target.tvTransportAmountTotal = null;
    target.tvLoadingTime = null;
    target.tvTransportTime = null;
    target.tvGrossWeight = null;
    target.tvTareWeight = null;
    target.tvGoodsNetWeight = null;
    target.tvUnLoadingTime = null;
    target.tvTransportDistance = null;
    target.tvUnLoadingGrossWeight = null;
    target.tvUnLoadingTareWeight = null;
    target.tvUnLoadingGoodsNetWeight = null;
    target.tvTheContact = null;
    target.tvTheContactState = null;
    target.tvTheCarrierDriver = null;
    target.tvTheCarrierDriverState = null;
    target.tvTheCarrierCar = null;
    target.tvTheCarrierCarState = null;
    target.groupLoadingInfo = null;
    target.groupUnloadingInfo = null;
    target.clTransportTime = null;
    target.groupTrack = null;
    target.groupContractMsg = null;

    // Detaching each listener drops the anonymous listener's link back to the activity whose click
    // method it calls. The view field is nulled after it, so the binding holds no views either.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
    tvOrderNoTitleView.setOnClickListener(null);
    tvOrderNoTitleView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    tvLoadingListView.setOnClickListener(null);
    tvLoadingListView = null;
    tvUnLoadingListView.setOnClickListener(null);
    tvUnLoadingListView = null;
  }
}

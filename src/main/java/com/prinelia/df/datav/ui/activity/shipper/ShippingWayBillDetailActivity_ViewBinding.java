/*
 * Looks up views in an inflated layout by resource id, stores them into fields of a
 * ShippingWayBillDetailActivity, and routes taps on seven of those views to the activity's single
 * click(View) method. All lookups happen once in the constructor, which runs on the UI thread and
 * throws if any required id is absent or its view is not of the declared class, so a successfully
 * built binding has every field filled. unbind() undoes the constructor: it nulls every activity
 * field, detaches the seven click listeners through the cached view references kept here, and may
 * run only once per binding.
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

public class ShippingWayBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; kept so unbind() can clear them, and set to null there so a
   * second unbind() is detected.
   */
  private ShippingWayBillDetailActivity target;

  /**
   * The seven View fields below hold each view that got a click listener, so unbind() can remove
   * those listeners without reading the activity's fields, which it nulls first.
   */
  private View rlBackView;

  private View tvRightView;

  private View tvContractView;

  private View tvLoadingListView;

  private View tvUnLoadingListView;

  private View tvTrackView;

  /**
   * tvOrderNoTitle has no matching field on the activity, so this reference is the only handle
   * unbind() has for removing its listener.
   */
  private View tvOrderNoTitleView;

  /**
   * source is the root view that every id is searched under; lookups go top to bottom and the
   * first missing or mistyped view throws, leaving later fields and listeners unset.
   */
  @UiThread
  public ShippingWayBillDetailActivity_ViewBinding(ShippingWayBillDetailActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message that names the field when the lookup
    // or the type check fails.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // One local is reused for each click-bound view: the raw View is fetched once, then both cast
    // into the typed field and cached for listener removal.
    View view;
    // The lookup is split into findRequiredView plus castView because the same untyped View is
    // needed for the listener and the cache as well as the typed field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread, so a second tap on any bound view before that
    // post runs is dropped rather than calling click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view forwards to the same target.click(v), so the activity has to tell the
        // seven sources apart by v's id; adding a click view means adding a case there too.
        target.click(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Same pattern as rl_back: the typed field, the cached view and the debounced listener all
    // refer to one View instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvSupportPeople = Utils.findRequiredViewAsType(source, R.id.tvSupportPeople, "field 'tvSupportPeople'", TextView.class);
    target.tvSupportPhone = Utils.findRequiredViewAsType(source, R.id.tvSupportPhone, "field 'tvSupportPhone'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvStartDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvStartDetailAddress, "field 'tvStartDetailAddress'", TextView.class);
    target.tvLoadingPeople = Utils.findRequiredViewAsType(source, R.id.tvLoadingPeople, "field 'tvLoadingPeople'", TextView.class);
    target.tvLoadingPhone = Utils.findRequiredViewAsType(source, R.id.tvLoadingPhone, "field 'tvLoadingPhone'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvEndDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvEndDetailAddress, "field 'tvEndDetailAddress'", TextView.class);
    target.tvUnLoadingPeople = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingPeople, "field 'tvUnLoadingPeople'", TextView.class);
    // Bound as a plain View, so only its existence is checked, with no class check as for the
    // TextView fields.
    target.viewLineUnLoadingPeople = Utils.findRequiredView(source, R.id.viewLineUnLoadingPeople, "field 'viewLineUnLoadingPeople'");
    target.tvUnLoadingPhone = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingPhone, "field 'tvUnLoadingPhone'", TextView.class);
    target.viewLineUnLoadingPhone = Utils.findRequiredView(source, R.id.viewLineUnLoadingPhone, "field 'viewLineUnLoadingPhone'");
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvContractMsg = Utils.findRequiredViewAsType(source, R.id.tvContractMsg, "field 'tvContractMsg'", TextView.class);
    // Description mentions both the field and the click method, so an error message names both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.tvContract, "field 'tvContract' and method 'click'");
    target.tvContract = Utils.castView(view, R.id.tvContract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTransportAmountTotal = Utils.findRequiredViewAsType(source, R.id.tvTransportAmountTotal, "field 'tvTransportAmountTotal'", TextView.class);
    target.tvTransportMsg = Utils.findRequiredViewAsType(source, R.id.tvTransportMsg, "field 'tvTransportMsg'", TextView.class);
    // tvLoadingList and tvUnLoadingList below follow the same field-plus-listener pattern; both
    // land in click(v).
    view = Utils.findRequiredView(source, R.id.tvLoadingList, "field 'tvLoadingList' and method 'click'");
    target.tvLoadingList = Utils.castView(view, R.id.tvLoadingList, "field 'tvLoadingList'", TextView.class);
    tvLoadingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvLoadingStartTime = Utils.findRequiredViewAsType(source, R.id.tvLoadingStartTime, "field 'tvLoadingStartTime'", TextView.class);
    target.tvLoadingEndTime = Utils.findRequiredViewAsType(source, R.id.tvLoadingEndTime, "field 'tvLoadingEndTime'", TextView.class);
    target.tvTransportTime = Utils.findRequiredViewAsType(source, R.id.tvTransportTime, "field 'tvTransportTime'", TextView.class);
    target.tvLoadingWeight = Utils.findRequiredViewAsType(source, R.id.tvLoadingWeight, "field 'tvLoadingWeight'", TextView.class);
    target.tvSettlementWeight = Utils.findRequiredViewAsType(source, R.id.tvSettlementWeight, "field 'tvSettlementWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUnLoadingList, "field 'tvUnLoadingList' and method 'click'");
    target.tvUnLoadingList = Utils.castView(view, R.id.tvUnLoadingList, "field 'tvUnLoadingList'", TextView.class);
    tvUnLoadingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvUnLoadingStartTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingStartTime, "field 'tvUnLoadingStartTime'", TextView.class);
    target.tvUnLoadingEndTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingEndTime, "field 'tvUnLoadingEndTime'", TextView.class);
    target.tvTransportDistance = Utils.findRequiredViewAsType(source, R.id.tvTransportDistance, "field 'tvTransportDistance'", TextView.class);
    target.tvUnLoadingWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingWeight, "field 'tvUnLoadingWeight'", TextView.class);
    target.tvUnLoadingSettlementWeight = Utils.findRequiredViewAsType(source, R.id.tvUnLoadingSettlementWeight, "field 'tvUnLoadingSettlementWeight'", TextView.class);
    target.viewLineUnLoadingSettlementWeight = Utils.findRequiredView(source, R.id.viewLineUnLoadingSettlementWeight, "field 'viewLineUnLoadingSettlementWeight'");
    target.tvTrackMsg = Utils.findRequiredViewAsType(source, R.id.tvTrackMsg, "field 'tvTrackMsg'", TextView.class);
    target.tvTrackTitle = Utils.findRequiredViewAsType(source, R.id.tvTrackTitle, "field 'tvTrackTitle'", TextView.class);
    // tvTrack is the last view bound both to a field and to a listener; tvOrderNoTitle further
    // down is bound to a listener only.
    view = Utils.findRequiredView(source, R.id.tvTrack, "field 'tvTrack' and method 'click'");
    target.tvTrack = Utils.castView(view, R.id.tvTrack, "field 'tvTrack'", TextView.class);
    tvTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.viewLineTrack = Utils.findRequiredView(source, R.id.viewLineTrack, "field 'viewLineTrack'");
    target.tvTheCarrierMsg = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierMsg, "field 'tvTheCarrierMsg'", TextView.class);
    target.tvTheContact = Utils.findRequiredViewAsType(source, R.id.tvTheContact, "field 'tvTheContact'", TextView.class);
    target.tvTheContactState = Utils.findRequiredViewAsType(source, R.id.tvTheContactState, "field 'tvTheContactState'", TextView.class);
    target.viewLineTheContact = Utils.findRequiredView(source, R.id.viewLineTheContact, "field 'viewLineTheContact'");
    target.tvTheCarrierDriver = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierDriver, "field 'tvTheCarrierDriver'", TextView.class);
    target.tvTheCarrierDriverState = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierDriverState, "field 'tvTheCarrierDriverState'", TextView.class);
    target.tvTheCarrierCar = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierCar, "field 'tvTheCarrierCar'", TextView.class);
    target.tvTheCarrierCarState = Utils.findRequiredViewAsType(source, R.id.tvTheCarrierCarState, "field 'tvTheCarrierCarState'", TextView.class);
    // clOtherInfo and clTransportTime are checked against ConstraintLayout, the four group fields
    // against the ConstraintLayout Group class, so a layout that swaps these container types fails
    // here at bind time.
    target.clOtherInfo = Utils.findRequiredViewAsType(source, R.id.clOtherInfo, "field 'clOtherInfo'", ConstraintLayout.class);
    target.groupLoadingInfo = Utils.findRequiredViewAsType(source, R.id.groupLoadingInfo, "field 'groupLoadingInfo'", Group.class);
    target.groupUnloadingInfo = Utils.findRequiredViewAsType(source, R.id.groupUnloadingInfo, "field 'groupUnloadingInfo'", Group.class);
    target.clTransportTime = Utils.findRequiredViewAsType(source, R.id.clTransportTime, "field 'clTransportTime'", ConstraintLayout.class);
    target.groupTrack = Utils.findRequiredViewAsType(source, R.id.groupTrack, "field 'groupTrack'", Group.class);
    target.groupContractMsg = Utils.findRequiredViewAsType(source, R.id.groupContractMsg, "field 'groupContractMsg'", Group.class);
    // Only the click method is bound here; the description string lacks a field part because the
    // activity stores no reference to this view.
    view = Utils.findRequiredView(source, R.id.tvOrderNoTitle, "method 'click'");
    tvOrderNoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local, then clears the instance field before any other work, so an
    // exception partway through still leaves the binding marked as unbound.
    ShippingWayBillDetailActivity target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; code in the
    // activity that touches these fields after unbind() gets a NullPointerException.
    target.rlToolbar = null;
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOrderNo = null;
    target.tvSupportPeople = null;
    target.tvSupportPhone = null;
    target.tvStartAddress = null;
    target.tvStartDetailAddress = null;
    target.tvLoadingPeople = null;
    target.tvLoadingPhone = null;
    target.tvEndAddress = null;
    target.tvEndDetailAddress = null;
    target.tvUnLoadingPeople = null;
    target.viewLineUnLoadingPeople = null;
    target.tvUnLoadingPhone = null;
    target.viewLineUnLoadingPhone = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvFreight = null;
    target.tvContractMsg = null;
    target.tvContract = null;
    target.tvTransportAmountTotal = null;
    target.tvTransportMsg = null;
    target.tvLoadingList = null;
    target.tvLoadingStartTime = null;
    target.tvLoadingEndTime = null;
    target.tvTransportTime = null;
    target.tvLoadingWeight = null;
    target.tvSettlementWeight = null;
    target.tvUnLoadingList = null;
    target.tvUnLoadingStartTime = null;
    target.tvUnLoadingEndTime = null;
    target.tvTransportDistance = null;
    target.tvUnLoadingWeight = null;
    target.tvUnLoadingSettlementWeight = null;
    target.viewLineUnLoadingSettlementWeight = null;
    target.tvTrackMsg = null;
    target.tvTrackTitle = null;
    target.tvTrack = null;
    target.viewLineTrack = null;
    target.tvTheCarrierMsg = null;
    target.tvTheContact = null;
    target.tvTheContactState = null;
    target.viewLineTheContact = null;
    target.tvTheCarrierDriver = null;
    target.tvTheCarrierDriverState = null;
    target.tvTheCarrierCar = null;
    target.tvTheCarrierCarState = null;
    target.clOtherInfo = null;
    target.groupLoadingInfo = null;
    target.groupUnloadingInfo = null;
    target.clTransportTime = null;
    target.groupTrack = null;
    target.groupContractMsg = null;

    // Listeners are removed through the cached references because the activity fields are already
    // null; each cached view is non-null here since the constructor either assigned all seven or
    // threw before a binding existed.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    tvLoadingListView.setOnClickListener(null);
    tvLoadingListView = null;
    tvUnLoadingListView.setOnClickListener(null);
    tvUnLoadingListView = null;
    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
    // After this last removal the binding holds neither the activity nor any view, so it keeps
    // nothing reachable.
    tvOrderNoTitleView.setOnClickListener(null);
    tvOrderNoTitleView = null;
  }
}

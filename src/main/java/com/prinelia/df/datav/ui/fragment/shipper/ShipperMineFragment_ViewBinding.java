/*
 * Connects ShipperMineFragment's layout to the fragment. The constructor looks up six views into
 * the fragment's fields and attaches a click listener to each of the 16 clickable ids; every
 * listener forwards to target.click, which tells the views apart by id. Each clickable view is
 * also kept in a field here so that unbind can detach its listener later. unbind reverses the
 * binding and may be called only once; afterwards the fragment's view fields are null, which
 * ShipperMineFragment.dispatchVisibility detects through tvName before touching the header.
 */
package com.prinelia.df.datav.ui.fragment.shipper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class ShipperMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private ShipperMineFragment target;

  private View ivIsVisibleAssetsView;

  private View ivMsgView;

  private View tvBankCardView;

  private View tvTrucksPreSettlementView;

  private View tvShippingPreSettlementView;

  private View tvTrucksOpenTicketView;

  private View tvShippingOpenTicketView;

  private View tvOpenTicketManageView;

  private View tvAddressManageView;

  private View ivSetView;

  private View viewInfoView;

  private View tvTrucksSettlementView;

  private View tvShippingSettlementView;

  private View tvSmartSecurityView;

  private View tvIntoView;

  private View tvAccountRecordView;

  @UiThread
  public ShipperMineFragment_ViewBinding(final ShipperMineFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tvAssets, "field 'tvAssets'", TextView.class);
    // ivIsVisibleAssets is both a field and a click source. It is found once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ivIsVisibleAssets, "field 'ivIsVisibleAssets' and method 'click'");
    target.ivIsVisibleAssets = Utils.castView(view, R.id.ivIsVisibleAssets, "field 'ivIsVisibleAssets'", ImageView.class);
    ivIsVisibleAssetsView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the
    // first has been re-enabled on the main thread. That filter therefore runs ahead of the
    // fragment's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here on the ids are bound only for the method, so no fragment field is set; every
    // listener calls the same click(View).
    view = Utils.findRequiredView(source, R.id.ivMsg, "method 'click'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankCard, "method 'click'");
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrucksPreSettlement, "method 'click'");
    tvTrucksPreSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShippingPreSettlement, "method 'click'");
    tvShippingPreSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrucksOpenTicket, "method 'click'");
    tvTrucksOpenTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShippingOpenTicket, "method 'click'");
    tvShippingOpenTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenTicketManage, "method 'click'");
    tvOpenTicketManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressManage, "method 'click'");
    tvAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSet, "method 'click'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewInfo, "method 'click'");
    viewInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrucksSettlement, "method 'click'");
    tvTrucksSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShippingSettlement, "method 'click'");
    tvShippingSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmartSecurity, "method 'click'");
    tvSmartSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInto, "method 'click'");
    tvIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountRecord, "method 'click'");
    tvAccountRecordView = view;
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
    ShipperMineFragment target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fragment's view fields lets it drop its references to the destroyed layout.
    // ShipperMineFragment checks tvName for null before using any of them.
    target.ivHead = null;
    target.tvName = null;
    target.ivState = null;
    target.tvCompany = null;
    target.tvAssets = null;
    target.ivIsVisibleAssets = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the fragment through target.click.
    ivIsVisibleAssetsView.setOnClickListener(null);
    ivIsVisibleAssetsView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    tvTrucksPreSettlementView.setOnClickListener(null);
    tvTrucksPreSettlementView = null;
    tvShippingPreSettlementView.setOnClickListener(null);
    tvShippingPreSettlementView = null;
    tvTrucksOpenTicketView.setOnClickListener(null);
    tvTrucksOpenTicketView = null;
    tvShippingOpenTicketView.setOnClickListener(null);
    tvShippingOpenTicketView = null;
    tvOpenTicketManageView.setOnClickListener(null);
    tvOpenTicketManageView = null;
    tvAddressManageView.setOnClickListener(null);
    tvAddressManageView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    viewInfoView.setOnClickListener(null);
    viewInfoView = null;
    tvTrucksSettlementView.setOnClickListener(null);
    tvTrucksSettlementView = null;
    tvShippingSettlementView.setOnClickListener(null);
    tvShippingSettlementView = null;
    tvSmartSecurityView.setOnClickListener(null);
    tvSmartSecurityView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
    tvAccountRecordView.setOnClickListener(null);
    tvAccountRecordView = null;
  }
}

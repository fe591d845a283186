/*
 * Connects the detail activity's annotated fields and click method to its inflated layout. The
 * constructor looks up each view id in source, checks its type and stores it in the target's
 * field. It also wires rl_back and tv_right to target.click through debouncing listeners. unbind
 * reverses all of this: it clears the target reference, nulls every field and detaches both
 * listeners, and it may be called only once. Construction must come after the layout is set,
 * because every lookup is required.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

/**
 * Implements Unbinder so that its owner can release the view references through unbind.
 */
public class ShippingSettlementDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private ShippingSettlementDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listeners attached here.
     */
    private View rlBackView;
    private View tvRightView;

    /**
     * Runs on the UI thread, as the annotation states, because it reads views and sets listeners.
     */
    @UiThread
    public ShippingSettlementDetailActivity_ViewBinding(final ShippingSettlementDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // findRequiredView throws when source has no view with this id; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after the first one, so a fast double tap on back reaches target.click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Same pattern as rl_back: both ids share target.click, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // Each of these lookups also checks the view's class and fails with the quoted field name
        // if the layout uses another type.
        target.tvSettlementNo = Utils.findRequiredViewAsType(source, R.id.tvSettlementNo, "field 'tvSettlementNo'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvWayBillNo = Utils.findRequiredViewAsType(source, R.id.tvWayBillNo, "field 'tvWayBillNo'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvShippingNo = Utils.findRequiredViewAsType(source, R.id.tvShippingNo, "field 'tvShippingNo'", TextView.class);
        target.tvContactPeople = Utils.findRequiredViewAsType(source, R.id.tvContactPeople, "field 'tvContactPeople'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvLoadingUnloading = Utils.findRequiredViewAsType(source, R.id.tvLoadingUnloading, "field 'tvLoadingUnloading'", TextView.class);
        target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tvExpend, "field 'tvExpend'", TextView.class);
        target.tvExpendPay = Utils.findRequiredViewAsType(source, R.id.tvExpendPay, "field 'tvExpendPay'", TextView.class);
        target.tvFreightUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvFreightUnitPrice, "field 'tvFreightUnitPrice'", TextView.class);
        target.tvSettlementFormula = Utils.findRequiredViewAsType(source, R.id.tvSettlementFormula, "field 'tvSettlementFormula'", TextView.class);
        target.tvShouldPay = Utils.findRequiredViewAsType(source, R.id.tvShouldPay, "field 'tvShouldPay'", TextView.class);
        target.tvInitiator = Utils.findRequiredViewAsType(source, R.id.tvInitiator, "field 'tvInitiator'", TextView.class);
        target.tvStartTimeTwo = Utils.findRequiredViewAsType(source, R.id.tvStartTimeTwo, "field 'tvStartTimeTwo'", TextView.class);
        target.tvEndTimeTwo = Utils.findRequiredViewAsType(source, R.id.tvEndTimeTwo, "field 'tvEndTimeTwo'", TextView.class);
        target.tvPayInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvPayInfoTitle, "field 'tvPayInfoTitle'", TextView.class);
        target.clInitiator = Utils.findRequiredViewAsType(source, R.id.clInitiator, "field 'clInitiator'", ConstraintLayout.class);
        // viewInitiator is declared as a plain View, so no type check is needed.
        target.viewInitiator = Utils.findRequiredView(source, R.id.viewInitiator, "field 'viewInitiator'");
        target.clStartEndTime = Utils.findRequiredViewAsType(source, R.id.clStartEndTime, "field 'clStartEndTime'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingSettlementDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Nulling each field lets the activity drop its references to the view tree.
        target.rlToolbar = null;
        target.rlBack = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvSettlementNo = null;
        target.tvOrderNo = null;
        target.tvWayBillNo = null;
        target.tvDriverName = null;
        target.tvShippingNo = null;
        target.tvContactPeople = null;
        target.tvGoodsType = null;
        target.tvGoodsName = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvLoadingUnloading = null;
        target.tvExpend = null;
        target.tvExpendPay = null;
        target.tvFreightUnitPrice = null;
        target.tvSettlementFormula = null;
        target.tvShouldPay = null;
        target.tvInitiator = null;
        target.tvStartTimeTwo = null;
        target.tvEndTimeTwo = null;
        target.tvPayInfoTitle = null;
        target.clInitiator = null;
        target.viewInitiator = null;
        target.clStartEndTime = null;

        // Detaches the listeners before dropping the stored views, so these views no longer call
        // into the released target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}

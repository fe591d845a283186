/*
 * Looks up the views of IntoActivity in a root view, fills its seven view fields, and wires the
 * back area and three copy buttons to its click method. All lookups are required, so a layout
 * missing any id makes the constructor fail. unbind clears the fields and listeners and may be
 * called only once.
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

public class IntoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private IntoActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View backView;//返回
    private View copyReceivePeopleView;//复制收款人
    private View copyOpenBankView;//复制开户银行
    private View copyBankAccountView;//复制账号

    @UiThread
    public IntoActivity_ViewBinding(IntoActivity target, View source) {
        this.target = target;

        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        backView = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'click'");
        target.rlBack = Utils.castView(backView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReceivePeople = Utils.findRequiredViewAsType(source, R.id.tvReceivePeople, "field 'tvReceivePeople'", TextView.class);
        target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tvOpenBank, "field 'tvOpenBank'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
        // The copy buttons have no field in the activity, so they are found as plain views and
        // only get a listener; the text names just the method, for the error message.
        copyReceivePeopleView = Utils.findRequiredView(source, R.id.tvCopyReceivePeople, "method 'click'");
        // DebouncingOnClickListener ignores quick repeat clicks, so a fast double tap copies and
        // toasts once.
        copyReceivePeopleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        copyOpenBankView = Utils.findRequiredView(source, R.id.tvCopyOpenBank, "method 'click'");
        copyOpenBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        copyBankAccountView = Utils.findRequiredView(source, R.id.tvCopyBankAccount, "method 'click'");
        copyBankAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntoActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlToolbar = null;
        target.rlBack = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvReceivePeople = null;
        target.tvOpenBank = null;
        target.tvBankAccount = null;

        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing at the activity.
        backView.setOnClickListener(null);
        backView = null;
        copyReceivePeopleView.setOnClickListener(null);
        copyReceivePeopleView = null;
        copyOpenBankView.setOnClickListener(null);
        copyOpenBankView = null;
        copyBankAccountView.setOnClickListener(null);
        copyBankAccountView = null;
    }
}

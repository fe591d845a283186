/*
 * Butter Knife binder for CertificationInformationActivity. The constructor finds eleven required
 * TextViews in the source view and stores them into the activity's @BindView fields, and unbind
 * nulls those fields. unbind also clears the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class CertificationInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. Being null is what marks the
     * bindings as cleared.
     */
    private CertificationInformationActivity target;

    @UiThread
    public CertificationInformationActivity_ViewBinding(CertificationInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the view id is missing from source
        // or is not a TextView, so a layout change fails at bind time rather than later.
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'", TextView.class);
        target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
        target.tvRegisterPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'tvRegisterPhone'", TextView.class);
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.tvReceivePeople = Utils.findRequiredViewAsType(source, R.id.tv_receive_people, "field 'tvReceivePeople'", TextView.class);
        target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
        target.tvCredentials = Utils.findRequiredViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationInformationActivity target = this.target;
        // This guard makes unbind usable once only. A repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the binding ends.
        target.tvInvoice = null;
        target.tvTaxpayerNumber = null;
        target.tvRegisterAddress = null;
        target.tvRegisterPhone = null;
        target.tvBankType = null;
        target.tvOpenBank = null;
        target.tvBankAccount = null;
        target.tvReceivePeople = null;
        target.tvReceivePhone = null;
        target.tvReceiveAddress = null;
        target.tvCredentials = null;
    }
}

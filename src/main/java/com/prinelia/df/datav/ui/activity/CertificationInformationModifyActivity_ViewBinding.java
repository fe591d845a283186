/*
 * Butter Knife binder for CertificationInformationModifyActivity. The constructor looks up twelve
 * required views in the source view, nine as EditText and three as TextView, and assigns them to
 * the activity's fields. unbind nulls them all and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.prinelia.df.datav.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelia.df.datav.R;

public class CertificationInformationModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    private CertificationInformationModifyActivity target;

    @UiThread
    public CertificationInformationModifyActivity_ViewBinding(CertificationInformationModifyActivity target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, makes the lookup throw with the quoted field
        // name, so the layout and the field types must agree.
        target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
        target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_number, "field 'etTaxpayerNumber'", EditText.class);
        target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        // Unlike its editable neighbours, bank type is bound as a plain TextView, and the lookup
        // checks its class against TextView.class.
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
        target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", EditText.class);
        target.etReceivePeople = Utils.findRequiredViewAsType(source, R.id.et_receive_people, "field 'etReceivePeople'", EditText.class);
        target.etReceivePhone = Utils.findRequiredViewAsType(source, R.id.et_receive_phone, "field 'etReceivePhone'", EditText.class);
        target.etReceiveAddress = Utils.findRequiredViewAsType(source, R.id.et_receive_address, "field 'etReceiveAddress'", EditText.class);
        // The word count label is a TextView and is checked as one, like the credentials label
        // below it.
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.tvCredentials = Utils.findRequiredViewAsType(source, R.id.tv_credentials, "field 'tvCredentials'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationInformationModifyActivity target = this.target;
        // Only the first unbind proceeds. Later calls throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here. A field added there needs a
        // matching line here.
        target.etInvoice = null;
        target.etTaxpayerNumber = null;
        target.etRegisterAddress = null;
        target.etRegisterPhone = null;
        target.tvBankType = null;
        target.etOpenBank = null;
        target.etOpenAccount = null;
        target.etReceivePeople = null;
        target.etReceivePhone = null;
        target.etReceiveAddress = null;
        target.tvWordCount = null;
        target.tvCredentials = null;
    }
}

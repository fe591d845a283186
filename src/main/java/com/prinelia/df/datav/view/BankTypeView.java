/*
 * Reports a bank type list, an empty result, or errors and warnings tagged with a request code and
 * message, in addition to onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.BankTypeBean;

import java.util.List;

public interface BankTypeView extends BaseView {
    void showBankTypes(List<BankTypeBean> results);

    void showBankError(int requestCode, String errorMessage);

    void showBankWarning(int requestCode, String errorMessage);

    void showBankEmpty();
}

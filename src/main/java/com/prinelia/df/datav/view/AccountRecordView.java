/*
 * Receives one account record; failures arrive through onRequestError from BaseView.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.AccountRecordBean;

public interface AccountRecordView extends BaseView {
    void showAccountRecord(AccountRecordBean accountRecord);
}

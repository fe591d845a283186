/*
 * Receives a page of account records wrapped in HttpResultBean; failures arrive through the
 * inherited onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;

import java.util.List;

public interface AccountListView extends BaseView {
    void showAccountRecords(HttpResultBean<List<AccountRecordBean>> httpResultBean);
}

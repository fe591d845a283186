/*
 * Reports a settlement list inside HttpResultBean, a plain message, or an empty result through a
 * dedicated method, in addition to onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;

import java.util.List;

public interface SettlementListView extends BaseView {
    void showSettlementList(HttpResultBean<List<SettlementBean>> httpResultBean);

    void showSettlementListMessage(String msg);

    void showSettlementEmpty();
}

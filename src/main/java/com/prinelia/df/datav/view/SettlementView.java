/*
 * Reports settlement results in two shapes, a String inside HttpResultBean or a SettlementBean. It
 * also reports an error carrying a request code and message, and a plain message.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;

public interface SettlementView extends BaseView {
    void showSettlementString(HttpResultBean<String> httpResultBean);

    void showSettlement(SettlementBean settlementBean);

    void showSettlementError(int requestCode, String errorMessage);

    void showSettlementMessage(String msg);
}

/*
 * Receives one BillBean; failures arrive through the inherited onRequestError.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.BillBean;

public interface BillView extends BaseView {
    void showBill(BillBean billBean);
}

/*
 * Receives a plain waybill list and a finishRefresh call that ends the refresh.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.WayBillBean;

import java.util.List;

public interface WayBillListView extends BaseView {
    void showWayBills(List<WayBillBean> wayBillBeanList);
    void finishRefresh();
}

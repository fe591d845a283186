/*
 * Reports the waybill detail's DatasBean and an empty state, and can be told to hide the loading
 * indicator.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.WayBillDetailBean;

public interface WayBillDetailView extends BaseView {
    void showWayBillDetail(WayBillDetailBean.DatasBean wayBillDetailBeanData);

    void showWayBillDetailEmpty();

    void hideWayBillDetailLoading();
}

/*
 * Receives a waybill page inside HttpResultBean, plus finishPageRefresh. Its method names differ
 * from WayBillListView's, so one class can implement both.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.WayBillBean;

import java.util.List;

public interface WayBillView extends BaseView {
    void showWayBillPage(HttpResultBean<List<WayBillBean>> wayBillPageBean);
    void finishPageRefresh();
}

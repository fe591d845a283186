/*
 * Pairs a list of ShipTypeBean.DatasBean with a list of TypeBean lists, set through the
 * constructor and replaceable through setters; the references are stored and returned as given,
 * without copying.
 */
package com.prinelia.df.datav.model.entity;

import java.util.ArrayList;
import java.util.List;

public class DisposeShipTypeBean {

    List<ShipTypeBean.DatasBean> firstBean;

    /**
     * The inner elements must be ArrayList, not just any List; nothing here relates this list's
     * size or order to firstBean.
     */
    List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> secondBean;

    public DisposeShipTypeBean(List<ShipTypeBean.DatasBean> firstBean, List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> secondBean) {
        this.firstBean = firstBean;
        this.secondBean = secondBean;
    }

    public List<ShipTypeBean.DatasBean> getFirstBean() {
        return firstBean;
    }

    public List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> getSecondBean() {
        return secondBean;
    }

    public void setFirstBean(List<ShipTypeBean.DatasBean> firstBean) {
        this.firstBean = firstBean;
    }

    public void setSecondBean(List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> secondBean) {
        this.secondBean = secondBean;
    }
}

/*
 * Receives the ship type entries and a separate list of TypeBean lists, both typed from
 * ShipTypeBean.DatasBean.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface ShipTypeView extends BaseView {
    void showShipTypes(List<ShipTypeBean.DatasBean> shipTypeBeanList, List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> typeBeanList);
}

/*
 * Receives the shipper trucks order list and a StringInfoBean reply, each through its own method.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface ShipperTrucksView extends BaseView {
    void showShipperTrucks(ShipperTrucksOrderListBean shipperTrucksOrderList);

    void showShipperTrucksInfo(StringInfoBean stringInfo2);
}

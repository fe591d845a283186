/*
 * Receives the shipper ships order list and a StringInfoBean reply, each through its own method.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface ShipperShipsView extends BaseView {
    void showShipperShips(ShipperShipsOrderListBean shipperShipsOrderList);

    void showShipperShipsInfo(StringInfoBean stringInfo);
}

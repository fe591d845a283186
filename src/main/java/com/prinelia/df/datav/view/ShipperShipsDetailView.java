/*
 * Receives the shipper ships order detail, and a separate StringInfoBean reply through its own
 * method.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipperShipsOrderDetailBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface ShipperShipsDetailView extends BaseView {
    void showShipperShipsDetail(ShipperShipsOrderDetailBean shipperShipsOrderDetail);

    void showStringInfo(StringInfoBean stringInfo);
}

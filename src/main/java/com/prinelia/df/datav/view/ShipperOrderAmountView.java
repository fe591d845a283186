/*
 * Receives the shipper order amount data.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipperOrderAmountData;

public interface ShipperOrderAmountView extends BaseView {
    void showShipperOrderAmount(ShipperOrderAmountData shipperOrderAmount);
}

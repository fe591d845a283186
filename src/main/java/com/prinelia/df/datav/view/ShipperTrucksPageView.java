/*
 * Takes the same list type as ShipperTrucksView but uses different method names, so one class can
 * implement both without a clash.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface ShipperTrucksPageView extends BaseView {

    void showShipperTrucksPage(ShipperTrucksOrderListBean shipperTrucksOrderList);

    void showShipperTrucksMessage(StringInfoBean stringInfo2);
}

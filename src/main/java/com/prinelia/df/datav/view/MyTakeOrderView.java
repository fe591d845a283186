/*
 * Receives a StringInfoBean reply and the MyTakeOrderShipBean ship data, each through a separate
 * method.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.MyTakeOrderShipBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface MyTakeOrderView extends BaseView {
    void showMyTakeOrderInfo(StringInfoBean info);

    void showMyTakeOrderShip(MyTakeOrderShipBean myTakeOrderShip);
}

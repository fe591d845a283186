/*
 * Collects three results for one screen: the car's current position, a Status5 result paired with
 * a confirm flag, and a shipping location wrapped in HttpResultBean. Each result arrives through
 * its own method.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.CarNowPositionBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.Status5InfoBean;

public interface CarNowPositionView extends BaseView {
    void showCarNowPosition(CarNowPositionBean carNowPositionBean);

    void showStatus5Result(Status5InfoBean Status5Info, boolean isConfirm);

    void showShippingLocResult(HttpResultBean<ShippingLocBean> httpResultBean);
}

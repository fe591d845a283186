/*
 * Receives take-order info, a shipping location inside HttpResultBean, and a StringInfoBean result
 * paired with an int logistics value.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TakeOrderInfoBean;

public interface ShippingLocView extends BaseView {
    void showTakeOrderInfo(TakeOrderInfoBean takeOrderInfo);

    void showShippingLoc(HttpResultBean<ShippingLocBean> httpResultBean);

    void showShippingResult(StringInfoBean data,int logistics);
}

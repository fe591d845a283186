/*
 * Receives the product configuration and the VIP price, each through its own callback.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.ProductConfigBean;
import com.prinelia.df.datav.model.entity.VipPriceBean;

public interface ProductConfigView extends BaseView {
    void showProductConfig(ProductConfigBean productConfig);
    void showVipPrice(VipPriceBean vipPriceBean);
}

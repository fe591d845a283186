/*
 * Receives the HuoPan order list and a goods count, each through its own method.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.HuoPanOrderListBean;

public interface HuoPanOrderView extends BaseView {
    void showHuoPanOrders(HuoPanOrderListBean orderList);

    void showHuoPanGoodsCount(GoodsCountBean goodsCount);
}

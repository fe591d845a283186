/*
 * Receives the inner DatasBean of the order detail rather than the whole bean, plus two
 * StringInfoBean replies split into info and status callbacks.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.OrdersDetailBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface OrdersDetailView extends BaseView {
    void showOrdersDetail(OrdersDetailBean.DatasBean ordersDetail);


    void showOrdersInfo(StringInfoBean stringInfo);

    void showOrdersStatus(StringInfoBean stringInfo);


}

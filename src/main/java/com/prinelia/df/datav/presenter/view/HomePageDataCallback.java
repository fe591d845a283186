/*
 * Receives home page data one item at a time, a HomePageInfoTwoBean entry, and shape and boolean
 * info. Network, data, save, empty, notice and tip messages each have their own method, so each
 * kind can be handled differently. It also has refresh-start, refresh-end and load-finish signals
 * with no payload.
 */
package com.prinelia.df.datav.presenter.view;

import com.prinelia.df.datav.model.entity.BooleanInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HomePageInfoTwoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

public interface HomePageDataCallback {
    void onHomePageItemLoaded(HomePageInfoBean.DatasBean item);

    void onHomePageTwoLoaded(HomePageInfoTwoBean.DatasBean datasBeanX);

    void onShapeLoaded(MyShapeInfoBean myShapeInfoBean);

    void onBooleanLoaded(BooleanInfoBean booleanInfoBean);

    void onNotice(String message);

    void onTipMessage(String message);

    void onNetworkError(String message);

    void onDataError(String message);

    void onRefreshStart();

    void onRefreshEnd();

    void onSaveError(String message);

    void onEmptyData(String message);

    void onLoadFinish();

}

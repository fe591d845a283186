/*
 * Receives home page data through separate calls for the first load and for a refresh, along with
 * shape info and name, phone and edit errors as messages.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

public interface ProfileCallback {
    void onHomePageLoaded(HomePageInfoBean homePageInfoBean);

    void onHomePageRefreshed(HomePageInfoBean homePageInfoBean);

    void onShapeLoaded(MyShapeInfoBean myShapeInfoBean);

    void onNameError(String message);

    void onPhoneError(String message);

    void onEditError(String message);
}

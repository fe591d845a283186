/*
 * Receives either a loaded HomePageInfoBean or an error message string.
 */
package com.prinelia.df.datav.presenter.view;

import com.prinelia.df.datav.model.entity.HomePageInfoBean;

public interface HomePageCallback {
    void onHomePageLoaded(HomePageInfoBean homePageInfoBean);
    void onError(String message);
}

/*
 * Loads home-page statistics from StatRepository and passes the parsed HomePageInfoBean to a
 * HomePageCallback. requestHomeInfo tags its request 3009, and onResult and onResultCode route
 * replies by that tag.
 */
package com.prinelia.df.datav.presenter;

import android.content.Context;
import android.util.Log;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.api2.StatRepository;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.presenter.view.HomePageCallback;

public class HomePagePresenter implements ResultCallback {

    private HomePageCallback view;
    private StatRepository model;

    public HomePagePresenter(HomePageCallback view, Context context) {
        this.view = view;
        this.model = StatRepository.getInstance();
    }

    @Override
    public void onResult(int requestId, Object data) {
        switch (requestId) {
            case 1001:
            // The bean goes to the view as is, with no success or null check; only a failed cast
            // reaches the catch.
            case 3009:
                try {
                    HomePageInfoBean homePageInfo = (HomePageInfoBean) data;
                    view.onHomePageLoaded(homePageInfo);
                } catch (Exception e) {
                    view.onError(e.getMessage());
                    Log.e("HomeFragmentPresenter", "resultPack" + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void onResultCode(int requestId, int errorCode, Object msg) {
        switch (requestId) {
            case 3009:
                // msg serves as both the log text and the view message. Among failures, only 3009
                // reaches the view; every other id is dropped.
                Log.e("HomeFragmentPresenter", "resultPack" + msg.toString());
                view.onError(msg.toString());
                break;
        }
    }

    public void requestHomeInfo(String year, String month, String queryType, String userId) {
        // All four strings are forwarded unchanged, and the reply returns as 3009.
        model.queryStat(this, 3009, year, month, queryType, userId);
    }
}

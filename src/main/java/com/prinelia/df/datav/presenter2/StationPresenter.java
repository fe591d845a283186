/*
 * Loads a page of stations filtered by scale and search text and passes it to a StationView. A
 * reply is shown whenever its data list is non-null. isSuccess and the description are not
 * consulted, and a reply with null data causes no view call at all.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.StationBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.StationView;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class StationPresenter extends BasePresenter<StationView> {

    /**
     * All four arguments go to loadPagedList unchanged. Paging values are not checked here.
     */
    public void loadStations(int pageSize, int current, int scale, String searchContent) {
        ApiRequester.getInstance().loadPagedList(pageSize, current, scale, searchContent, new CallbackObserver(new ResponseCallback<HttpResultBean<List<StationBean>>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    // The view receives responseCode, not requestCode, as the error code.
                    view.onRequestError(e, responseCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<StationBean>> stationBeanHttpResultBean) {
                // A null reply or a detached view ends the callback with no view call, so the view
                // gets neither data nor an error.
                if (view == null || stationBeanHttpResultBean == null) return;

                // A reply with null data is also dropped without notifying the view.
                if (view != null && stationBeanHttpResultBean.getDatas() != null) {
                    view.showStations(stationBeanHttpResultBean);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 0));
    }
}

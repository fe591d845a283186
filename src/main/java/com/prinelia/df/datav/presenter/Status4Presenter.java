/*
 * Fetches status-4 information for one ship by its numeric id and hands it to a Status4View, or
 * reports the reply's desc through onRequestError.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.Status4InfoBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.Status4View;

import io.reactivex.disposables.Disposable;

public class Status4Presenter extends BasePresenter<Status4View> {

    /**
     * The long shipId goes to loadByLongId after the observer, the reverse of the argument order
     * in most ApiRequester calls here.
     */
    public void loadStatus4(long shipId) {
        CallbackObserver<Status4InfoBean> observer = new CallbackObserver<>(new ResponseCallback<Status4InfoBean>() {

            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, Status4InfoBean resultInfo) {

                if (view != null) {
                    if (resultInfo.isSuccess()) {
                        view.showStatus4Info(resultInfo);
                    } else {
                        // A non-success reply is reported with 1002, the same number given to
                        // CallbackObserver, and its desc is used with no fallback text.
                        view.onRequestError(new Throwable(resultInfo.getDesc()), 1002);
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, flag);
                }
            }
        }, 1002);

        ApiRequester.getInstance().loadByLongId(observer, shipId);
    }
}

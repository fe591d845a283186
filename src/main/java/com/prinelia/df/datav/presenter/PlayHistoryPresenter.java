/*
 * Requests a page of play history for a PlayHistoryView and reports it through showPlayHistory.
 * When the reply is not successful it goes to onRequestError with the reply's desc and the fixed
 * code 3010.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.PlayHistoryBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.PlayHistoryView;

import io.reactivex.disposables.Disposable;

public class PlayHistoryPresenter extends BasePresenter<PlayHistoryView> {

    /**
     * Paging values arrive as strings and the time range as two ints. loadMatchedList receives
     * them in parameter order, so the end timestamp comes before the begin timestamp.
     */
    public void loadPlayHistory(String showCount, String currentPage, int endTimeStamp, int beginTimeStamp) {
        CallbackObserver<PlayHistoryBean> observer = new CallbackObserver<>(new ResponseCallback<PlayHistoryBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, PlayHistoryBean playHistoryBean) {

                if (view != null) {
                    if (playHistoryBean.isSuccess()) {
                        view.showPlayHistory(playHistoryBean);
                    } else {
                        view.onRequestError(new Throwable(playHistoryBean.getDesc()), 3010);
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    // Failures keep the original throwable and report flag as the code.
                    view.onRequestError(throwable, flag);
                }
            }
        }, 5001);

        ApiRequester.getInstance().loadMatchedList(showCount, currentPage, endTimeStamp, beginTimeStamp, observer);
    }
}

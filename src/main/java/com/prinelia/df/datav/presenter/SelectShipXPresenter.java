/*
 * Queries ship data by the pair of shipCall and value and shows the resulting SelectShipXBean on
 * the attached view. The subscription is added to the base presenter's disposables, so detachView
 * cancels it.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.SelectShipXBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.SelectShipXView;

public class SelectShipXPresenter extends BasePresenter<SelectShipXView>{
    public void loadShipX(String shipCall, String value) {
        ApiRequester.getInstance().queryByPair(new CallbackObserver<>(new ResponseCallback<SelectShipXBean>() {
            @Override
            public void onFailure(int action, int errorCode, Throwable e) {
                // Unlike the success path, a network failure discards the original throwable and
                // always shows the generic retry message.
                if (view != null) {
                    view.onRequestError(new Throwable("数据异常，请稍后再试"),action);
                }
            }

            @Override
            public void onSuccess(int action, SelectShipXBean data) {
                if (view != null) {
                    // A null bean or an empty desc also falls back to the generic message, while a
                    // non-empty desc is shown as given.
                    if (data != null && data.isSuccess()) {
                        view.showSelectShipX(data);
                    } else if (data != null && !TextUtils.isEmpty(data.getDesc())) {
                        view.onRequestError(new Throwable(data.getDesc()),action);
                    } else {
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),action);
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }
        },1),shipCall,value);
    }
}

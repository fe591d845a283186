/*
 * Loads ship owner options for the given shipCall through ApiRequester and shows them on the
 * attached SelectShipOwnerView. Failures are reported through onRequestError with the request's
 * action id 1.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.SelectShipOwnerBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.SelectShipOwnerView;

public class SelectShipOwnerPresenter extends BasePresenter<SelectShipOwnerView>{
    public void loadShipOwners(String shipCall) {
        ApiRequester.getInstance().loadStatusThree(new CallbackObserver<>(new ResponseCallback<SelectShipOwnerBean>() {
            @Override
            public void onFailure(int action, int errorCode, Throwable e) {
                // Network failures pass the original throwable to the view.
                if (view != null) {
                    view.onRequestError(e,action);
                }
            }

            @Override
            public void onSuccess(int action, SelectShipOwnerBean data) {
                if (view != null) {
                    // There are three outcomes. A successful bean is shown. Otherwise its desc is
                    // used when TextUtils.isEmpty finds it neither null nor empty. A null bean or
                    // a blank desc gets a generic retry message.
                    if (data != null && data.isSuccess()) {
                        view.showSelectShipOwner(data);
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
        },1),shipCall);
    }
}

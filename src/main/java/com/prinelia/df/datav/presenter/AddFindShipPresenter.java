/*
 * Submits a find-ship form to the server and turns the reply into loading or error calls on the
 * attached LoadingView. addFindShip hands the bean and a CallbackObserver with request code 1 to
 * ApiRequester. The reply arrives in the anonymous ResponseCallback, which does nothing once the
 * view is detached.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.AddFindShipBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.LoadingView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddFindShipPresenter extends BasePresenter<LoadingView> {

    public void addFindShip(AddFindShipBean bean) {
        ApiRequester.getInstance().submitFindShip(new CallbackObserver<>(new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onFailure(int code, int errorCode, Throwable ex) {
                if (null != view) {
                    // An errorCode of 1 swaps the raw throwable for a fixed failure message; any
                    // other errorCode passes the original throwable through.
                    view.onRequestError(errorCode == 1 ? new Throwable("添加失败") : ex, code);
                }
            }

            @Override
            public void onSuccess(int code, Map<String, Object> response) {
                if (null != view) {
                    // Success needs a "success" key whose value is true, and hiding the loading
                    // indicator is the only success signal the view gets; otherwise a "desc" entry
                    // becomes the error text, and the fixed failure message is the last fallback.
                    if (null != response && response.containsKey("success") && (Boolean) response.get("success")) {
                        view.hideLoading();
                    } else if (null != response && response.containsKey("desc")) {
                        view.onRequestError(new Throwable(response.get("desc").toString()), code);
                    } else {
                        view.onRequestError(new Throwable("添加失败"), code);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 1), bean);
    }
}

/*
 * Loads the user's authentication record from ApiRequester with request code 1 and shows the first
 * entry of the returned list on a UserAuthView; its Disposable is not passed to addDisposable.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.UserAuthBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.UserAuthView;

import io.reactivex.disposables.Disposable;

public class UserAuthPresenter extends BasePresenter<UserAuthView> {

    public void loadUserAuth() {
        ApiRequester.getInstance().loadUserOrderById(new CallbackObserver<>(new ResponseCallback<UserAuthBean>() {
            @Override
            public void onFailure(int code, int errorCode, Throwable ex) {
                // An errorCode of 1 swaps the throwable for a fixed data-error message.
                if (null != view)
                    view.onRequestError(errorCode == 1 ? new Throwable("数据异常，请稍后再试") : ex, code);
            }

            @Override
            public void onSuccess(int code, UserAuthBean response) {
                if (null != view) {
                    // Success needs isSuccess plus a non-null, non-empty datas list, and only
                    // element 0 is shown. A successful reply with an empty list falls through to
                    // the desc check, so a desc of "x" reports error "x".
                    if (null != response && response.isSuccess() && response.getDatas() != null && response.getDatas().getList() != null && response.getDatas().getList().size() > 0) {
                        view.showUserAuth(response.getDatas().getList().get(0));
                    } else if (null != response && !TextUtils.isEmpty(response.getDesc())) {
                        view.onRequestError(new Throwable(response.getDesc().toString()), code);
                    } else {
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 1));
    }
}

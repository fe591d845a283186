/*
 * Sends ship order drafts and final ship orders through the shared ApiRequester and reports each
 * outcome to the attached StringInfoView. Each request wraps a ResponseCallback in a
 * CallbackObserver with an integer tag: 4 for the draft and 5 for the submit. Every callback
 * checks that view is non-null before touching it, because a response can arrive after the view
 * has gone. A response shows data only when it is marked successful. Otherwise the server's
 * description, or a fixed fallback text, becomes the error passed to onRequestError.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.model.entity.AddShipsOrderBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.view.StringInfoView;

import io.reactivex.disposables.Disposable;

/**
 * description ： 订单
 */

public class AddShipsOrderPresenter extends BasePresenter<StringInfoView> {

    /**
     * 添加船东订单草稿
     */
    public void addShipsOrder(AddShipsOrderBean bean) {
        ApiRequester.getInstance().submitShipOrderDraft(bean, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                // A transport-level failure goes to the view unchanged, with the typeTag it
                // arrived with.
                if (view != null) {
                    view.onRequestError(throwable, typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, StringInfoBean result) {
                if (view != null) {
                    // A draft counts as saved only when getDatas is also non-null; a successful
                    // flag with no payload falls through to the error branches.
                    if (result != null && result.isSuccess() && result.getDatas() != null) {
                        view.showInfoDetail(result);
                    } else if (result != null && !TextUtils.isEmpty(result.getDesc())) {
                        // The server's own description becomes the error message whenever it is
                        // non-empty, so the user sees why the request was refused.
                        view.onRequestError(new Throwable(result.getDesc()), typeTag);
                    } else {
                        // The result is null or has no description here, so a fixed generic
                        // message is shown instead.
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered with the presenter so it belongs to the
                // presenter's disposables.
                addDisposable(disposable);
            }
        }, 4));
    }

    /**
     * 提交船东订单
     */
    public void updateShipsOrder(AddShipsOrderBean bean) {
        ApiRequester.getInstance().submitShipOrder(bean, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, StringInfoBean result) {
                if (view != null) {
                    // Unlike the draft, the final submit needs only isSuccess; a null getDatas
                    // still reaches showInfo.
                    if (result != null && result.isSuccess()) {
                        view.showInfo(result);
                    } else if (result != null && !TextUtils.isEmpty(result.getDesc())) {
                        view.onRequestError(new Throwable(result.getDesc()), typeTag);
                    } else {
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 5));
    }
}

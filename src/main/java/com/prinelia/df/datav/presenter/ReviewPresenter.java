/*
 * Loads an order awaiting review and submits review text for it, for a WaitForReviewView. Both
 * calls register their subscription and pass a successful reply to a show method. Otherwise they
 * report the reply's desc, or the generic try-again message when the reply is null or its desc is
 * empty. Failures before a reply report the original throwable with flag as the code.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.WaitForReviewBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.WaitForReviewView;

import io.reactivex.disposables.Disposable;

public class ReviewPresenter extends BasePresenter<WaitForReviewView> {

    /**
     * Success here also requires non-null datas, yet the whole WaitForReviewBean, not just datas,
     * goes to showWaitForReview.
     */
    public void loadReview(String orderNo) {
        CallbackObserver<WaitForReviewBean> observer = new CallbackObserver<>(new ResponseCallback<WaitForReviewBean>() {

            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, WaitForReviewBean orderInfo) {

                if (view != null) {
                    if (orderInfo != null && orderInfo.isSuccess() && orderInfo.getDatas() != null) {
                        view.showWaitForReview(orderInfo);
                    } else {
                        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getDesc())) {
                            // The error code on this path is the code the callback received, not a
                            // fixed value.
                            view.onRequestError(new Throwable(orderInfo.getDesc()), code);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, flag);
                }
            }
        }, 5001);

        ApiRequester.getInstance().loadOrderInfo(orderNo, observer);
    }

    /**
     * Sends orderNo and the review text to updateTakeOrder, together with the fixed string "2" and
     * a null argument. The parameter named context is that text, not an Android Context.
     */
    public void submitReview(String orderNo, String context) {
        CallbackObserver<StringInfoBean> observer = new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {

            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, StringInfoBean historyInfo) {

                if (view != null) {
                    if (historyInfo != null && historyInfo.isSuccess()) {
                        // Only the success flag is checked, and the StringInfoBean goes to
                        // showReviewInfo as received.
                        view.showReviewInfo(historyInfo);
                    } else {
                        if (historyInfo != null && !TextUtils.isEmpty(historyInfo.getDesc())) {
                            view.onRequestError(new Throwable(historyInfo.getDesc()), code);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, flag);
                }
            }
        }, 1);

        ApiRequester.getInstance().updateTakeOrder(orderNo, "2", null, context, observer);
    }
}

/*
 * Loads three views of one order for an OrdersDetailView: the detail record, an info record and a
 * status record, each through its own ApiRequester call. All three follow one pattern: register
 * the subscription with addDisposable, then hand a good reply to a show method or build an error
 * from the server's desc. The view field is checked before every callback, so replies that arrive
 * while no view is attached are dropped.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.OrdersDetailBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.OrdersDetailView;

import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter extends BasePresenter<OrdersDetailView> {

    /**
     * Sends orderNo and orderType to queryByTwoParams. Success needs both the success flag and
     * non-null datas, and only the datas object, not the whole bean, reaches showOrdersDetail.
     */
    public void loadOrderDetail(String orderNo, String orderType) {
        CallbackObserver<OrdersDetailBean> observer = new CallbackObserver<>(new ResponseCallback<OrdersDetailBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, OrdersDetailBean orderDetailBean) {

                if (view != null) {
                    if (orderDetailBean != null && orderDetailBean.isSuccess() && orderDetailBean.getDatas() != null) {
                        view.showOrdersDetail(orderDetailBean.getDatas());
                    } else {
                        // The error text falls back to the generic try-again message when the bean
                        // is null or its desc is empty; the code received on the success path
                        // becomes the error code.
                        if (orderDetailBean != null && !TextUtils.isEmpty(orderDetailBean.getDesc())) {
                            view.onRequestError(new Throwable(orderDetailBean.getDesc()), code);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), code);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    // Transport failures forward the original throwable unchanged and report flag
                    // rather than code.
                    view.onRequestError(throwable, flag);
                }
            }
        }, 1);

        ApiRequester.getInstance().queryByTwoParams(orderNo, orderType, observer);
    }

    /**
     * Fetches an info record for orderNo through loadIdRecord. Unlike loadOrderDetail, the success
     * flag alone is enough, and the whole StringInfoBean goes to showOrdersInfo.
     */
    public void loadInfo(String orderNo) {
        CallbackObserver<StringInfoBean> observer = new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, StringInfoBean historyInfo) {
                if (view != null) {
                    if (historyInfo != null && historyInfo.isSuccess()) {
                        view.showOrdersInfo(historyInfo);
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
        }, 3);

        ApiRequester.getInstance().loadIdRecord(orderNo, observer);
    }

    /**
     * Same flow as loadInfo, but it calls loadRecordById and delivers to showOrdersStatus. The two
     * differ only in endpoint, target view method and the number given to CallbackObserver.
     */
    public void loadStatusInfo(String orderNo) {
        CallbackObserver<StringInfoBean> observer = new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, StringInfoBean historyInfo) {

                if (view != null) {
                    if (historyInfo != null && historyInfo.isSuccess()) {
                        view.showOrdersStatus(historyInfo);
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
        }, 2);

        ApiRequester.getInstance().loadRecordById(orderNo, observer);
    }
}

/*
 * Handles bill-of-lading detail, binding and an update through ApiRequester, showing results on a
 * WayBillDetailView. Each method builds its own CallbackObserver with a numeric tag (1 for detail,
 * 3 for bind, 2 for update), registers its subscription with addDisposable, and forwards the id it
 * receives in onSuccess or onFailure to onRequestError. The three success handlers share one rule:
 * a successful reply updates the view, otherwise the server desc is shown, and if that is empty a
 * fixed data-error message is shown.
 */
package com.prinelia.df.datav.presenter;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.WayBillDetailView;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.WayBillDetailBean;

import io.reactivex.disposables.Disposable;

/**
 * Presenter -> 提单详情
 */
public class WayBillPresenter2 extends BasePresenter<WayBillDetailView> {

    /**
     * 查询提单详情
     */
    public void queryWayBillDetail(String orderNo) {
        ApiRequester.getInstance().loadDetail(orderNo,
                new CallbackObserver<>(new ResponseCallback<WayBillDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(int type, WayBillDetailBean data) {
                        if (view != null) {
                            // Detail also needs non-null datas. A successful reply without datas
                            // falls to the desc branch, or to the fixed message when desc is
                            // empty.
                            if (data != null && data.isSuccess() && data.getDatas() != null) {
                                view.showWayBillDetail(data.getDatas());
                            } else if (data != null && !TextUtils.isEmpty(data.getDesc())) {
                                view.onRequestError(new Throwable(data.getDesc()), type);
                            } else {
                                view.onRequestError(new Throwable("数据异常，请稍后再试"), type);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, Throwable e) {
                        if (view != null) {
                            view.onRequestError(e, type);
                        }
                    }
                }, 1));
    }

    /**
     * 绑定提单
     */
    public void bindWayBill(String qrcode, String billInfo) {
        // Sends operation code "6" with null in the position where unbindWayBill passes dataid1.
        // Only isSuccess and desc of the reply are used.
        ApiRequester.getInstance().updateTakeOrder(qrcode, "6", null,
                billInfo,
                new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(int type, StringInfoBean data) {
                        if (view != null) {
                            if (data != null && data.isSuccess()) {
                                // After a successful bind, the detail display is cleared through
                                // showWayBillDetailEmpty.
                                view.showWayBillDetailEmpty();
                            } else if (data != null && !TextUtils.isEmpty(data.getDesc())) {
                                view.onRequestError(new Throwable(data.getDesc()), type);
                            } else {
                                view.onRequestError(new Throwable("数据异常，请稍后再试"), type);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int type, int code, Throwable e) {
                        if (view != null) {
                            view.onRequestError(e, type);
                        }
                    }
                }, 3));
    }

    /**
     * 更新提单（操作类型 4）
     */
    public void unbindWayBill(String qrcode, String dataid1, String billInfo) {
        // Same call as bindWayBill but with operation "4" and dataid1. The reply's content is not
        // shown.
        ApiRequester.getInstance().updateTakeOrder(qrcode, "4", dataid1,
                billInfo,
                new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(int requestId, StringInfoBean data) {
                        if (view != null) {
                            if (data != null && data.isSuccess()) {
                                // Success only hides the loading state; no detail data is
                                // refreshed here.
                                view.hideWayBillDetailLoading();
                            } else if (data != null && !TextUtils.isEmpty(data.getDesc())) {
                                view.onRequestError(new Throwable(data.getDesc()), requestId);
                            } else {
                                view.onRequestError(new Throwable("数据异常，请稍后再试"), requestId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestId, int code, Throwable e) {
                        if (view != null) {
                            view.onRequestError(e, requestId);
                        }
                    }
                }, 2));
    }
}

/*
 * Fetches three kinds of shipping information for a ShippingLocView. loadShipLocation takes a
 * barge string and calls cancelOrder. loadTakeOrderInfo takes an order number and calls
 * loadPageByContext. loadStringInfo takes a goods type and code and calls checkOriginalOrder. The
 * first two replace every failure, whether transport, refusal or missing data, with a fixed
 * message. The third prefers the server description. Only loadStringInfo registers its
 * subscription with addDisposable.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ShippingLocBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TakeOrderInfoBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ShippingLocView;
import com.prinelia.df.datav.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class ShipLocationPresenter extends BasePresenter<ShippingLocView> {

    /**
     * barge is passed to cancelOrder unchanged, and a successful reply with data goes to
     * showShippingLoc.
     */
    public void loadShipLocation(String barge) {
        ApiRequester.getInstance().cancelOrder(barge, new CallbackObserver(new ResponseCallback<HttpResultBean<ShippingLocBean>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view == null) return;
                // The network Throwable is discarded and the view only sees the fixed no-location
                // message. Transport errors and refused replies therefore look the same to it.
                view.onRequestError(new Throwable("暂无船舶定位信息，请稍后重试"), requestCode);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<ShippingLocBean> sllistData) {
                if (view == null) return;

                // A successful reply with null data is treated like a refusal and gets the same
                // fixed message.
                if (sllistData.isSuccess() && sllistData.getDatas() != null) {
                    view.showShippingLoc(sllistData);
                } else {
                    view.onRequestError(new Throwable("暂无船舶定位信息，请稍后重试"), requestCode);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 2));
    }

    /**
     * orderNum is passed to loadPageByContext unchanged. The reply is a TakeOrderInfoBean, checked
     * with isSuccess and getDatas like the other loads.
     */
    public void loadTakeOrderInfo(String orderNum) {
        ApiRequester.getInstance().loadPageByContext(orderNum, new CallbackObserver(new ResponseCallback<TakeOrderInfoBean>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view == null) return;
                // As in the location lookup, the original Throwable is replaced by the fixed
                // fallback message.
                view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
            }

            @Override
            public void onSuccess(int requestCode, TakeOrderInfoBean orderInfoBean) {
                if (view == null) return;

                if (orderInfoBean.isSuccess() && orderInfoBean.getDatas() != null) {
                    view.showTakeOrderInfo(orderInfoBean);
                } else {
                    view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 3));
    }

    /**
     * goodsCode is sent with the request and also handed back unchanged through
     * showShippingResult, so each result arrives paired with the code it was requested for.
     */
    public void loadStringInfo(String goodsType, int goodsCode) {
        ApiRequester.getInstance().checkOriginalOrder(goodsType, goodsCode, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, StringInfoBean strListData) {
                if (view != null) {
                    // Unlike the other two loads, success alone is enough here: the result is
                    // shown even when getDatas is null.
                    if (strListData != null && strListData.isSuccess()) {
                        view.showShippingResult(strListData,goodsCode);
                    } else {
                        if (strListData != null && !TextUtils.isEmpty(strListData.getDesc())) {
                            view.onRequestError(new Throwable(strListData.getDesc()), requestCode);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Only this load's subscription is handed to addDisposable.
                addDisposable(d);
            }
        }, 1));
    }
}

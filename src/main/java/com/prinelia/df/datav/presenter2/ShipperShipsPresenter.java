/*
 * Loads ship order pages from filter strings and paging numbers, and fetches a single order's info
 * by its id, passing results to a ShipperShipsView. Both calls use the same outcome pattern. A
 * successful response goes to a show method. Otherwise the server description, or a fixed fallback
 * text, becomes the Throwable passed to onRequestError. Each request registers its subscription
 * through addDisposable, and each callback first checks that the view is still attached. The page
 * query passes the tag 5001 to CallbackObserver and the info call passes 2.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.view.ShipperShipsView;

import io.reactivex.disposables.Disposable;

public class ShipperShipsPresenter extends BasePresenter<ShipperShipsView> {

    /**
     * 查询船东运单
     */
    public void queryShipperShipsOrders(String iodByName, String consigneeName, String startTime, String endTime, String ggNo, String positionName,
                                        String publisherName, String sourceName,
                                        int page, int pageSize) {
        // The eight filter strings and two paging numbers go to searchGoods in the same order they
        // arrive; page and pageSize are whatever the caller supplies.
        ApiRequester.getInstance().searchGoods(iodByName, consigneeName, startTime, endTime, ggNo, positionName, publisherName, sourceName, page, pageSize, new CallbackObserver(new ResponseCallback<ShipperShipsOrderListBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, ShipperShipsOrderListBean result) {
                if (view != null) {
                    // A page counts as loaded only when getDatas is non-null, so a successful but
                    // empty payload becomes an error.
                    if (result != null && result.isSuccess() && result.getDatas() != null) {
                        view.showShipperShips(result);
                    } else if (result != null && !TextUtils.isEmpty(result.getDesc())) {
                        view.onRequestError(new Throwable(result.getDesc()), typeTag);
                    } else {
                        // This runs when the result is null or has no description.
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 5001));
    }

    /**
     * The orderId goes to deleteOrder, and a StringInfoBean result is expected.
     */
    public void loadShipperInfo(String orderId) {
        ApiRequester.getInstance().deleteOrder(orderId, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, StringInfoBean result) {
                if (view != null) {
                    // Only isSuccess is needed here, so a reply without datas still reaches
                    // showShipperShipsInfo.
                    if (result != null && result.isSuccess()) {
                        view.showShipperShipsInfo(result);
                    } else if (result != null && !TextUtils.isEmpty(result.getDesc())) {
                        view.onRequestError(new Throwable(result.getDesc()), typeTag);
                    } else {
                        view.onRequestError(new Throwable("数据异常，请稍后再试"), typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered so the presenter keeps this request among its
                // disposables.
                addDisposable(disposable);
            }
        }, 2));
    }
}

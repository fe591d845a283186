/*
 * Backs a ShipperShipsDetailView with two calls keyed by the same orderId string. loadOrderDetail
 * queries through queryOrderByNo and shows the reply with showShipperShipsDetail. loadOrderInfo
 * shows its StringInfoBean reply with showStringInfo. Both callbacks use one rule: show only a
 * non-null, successful reply with non-null data, and otherwise report the server description or a
 * fixed fallback. Both register subscriptions with addDisposable and pass different codes (1 and
 * 2) to CallbackObserver.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.model.entity.ShipperShipsOrderDetailBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ShipperShipsDetailView;
import com.prinelia.df.datav.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class ShipperShipsOrderPresenter extends BasePresenter<ShipperShipsDetailView> {
    
    /**
     * orderId goes to queryOrderByNo unchanged; no format check happens here.
     */
    public void loadOrderDetail(String orderId) {
        ApiRequester.getInstance().queryOrderByNo(orderId, new CallbackObserver(new ResponseCallback<ShipperShipsOrderDetailBean>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, ShipperShipsOrderDetailBean data) {
                if (view != null) {
                    // Only a null getDatas is rejected; the fields inside the detail are not
                    // inspected.
                    if (data != null && data.isSuccess() && data.getDatas() != null) {
                        view.showShipperShipsDetail(data);
                    } else {
                        // A non-empty server desc is preferred. A null reply or an empty desc
                        // gives the fixed message.
                        if (data != null && !TextUtils.isEmpty(data.getDesc())) {
                            view.onRequestError(new Throwable(data.getDesc()), requestCode);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        }, 1));
    }

    /**
     * Each call sends a new request. Nothing here prevents the same orderId from being sent twice.
     */
    public void loadOrderInfo(String orderId) {
        // The order is closed early through the ship endpoint (deleteOrder) with the same orderId string.
        ApiRequester.getInstance().deleteOrder(orderId, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, StringInfoBean strListData) {
                if (view != null) {
                    // Non-null data is required even for this StringInfoBean reply. In
                    // ShipLocationPresenter.loadStringInfo, the same type is shown on success
                    // alone.
                    if (strListData != null && strListData.isSuccess() && strListData.getDatas() != null) {
                        view.showStringInfo(strListData);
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
                // Registered with addDisposable, as in loadOrderDetail.
                addDisposable(d);
            }
        }, 2));
    }
}

/*
 * Loads a shipper order amount summary through loadOrderList and reports it to a
 * ShipperOrderAmountView. A reply is shown only when it exists, succeeds and carries data.
 * Otherwise the view gets onRequestError with the server description if it is non-empty, or a
 * fixed message. Transport failures pass their Throwable through, and the subscription is
 * registered with addDisposable.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.model.entity.ShipperOrderAmountData;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ShipperOrderAmountView;
import com.prinelia.df.datav.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class ShipperOrderAmountPresenter extends BasePresenter<ShipperOrderAmountView> {

    /**
     * No parameters reach loadOrderList from here, so repeated calls send identical requests.
     */
    public void loadOrderAmount() {
        ApiRequester.getInstance().loadOrderList(new CallbackObserver(new ResponseCallback<ShipperOrderAmountData>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, ShipperOrderAmountData stomOrderAmountData) {
                if (view != null) {
                    // Only a null getDatas is rejected; the content of the data is not inspected.
                    if (stomOrderAmountData != null && stomOrderAmountData.isSuccess() && stomOrderAmountData.getDatas() != null) {
                        view.showShipperOrderAmount(stomOrderAmountData);
                    } else {
                        // A refused reply with desc "x" gives a Throwable with message "x". A null
                        // or "" desc falls to the fixed message.
                        if (stomOrderAmountData != null && !TextUtils.isEmpty(stomOrderAmountData.getDesc())) {
                            view.onRequestError(new Throwable(stomOrderAmountData.getDesc()), requestCode);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered before any result arrives.
                addDisposable(d);
            }
        }, 5001));
    }
}

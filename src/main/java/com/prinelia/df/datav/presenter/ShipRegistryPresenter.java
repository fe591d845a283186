/*
 * Loads the ship registry through loadCategoryList under request code 1 and hands the subscription
 * to addDisposable. A successful bean goes to showShipRegistry. A server-side failure sends its
 * desc as the error text, and a transport failure forwards the received error. Nothing reaches the
 * view while no view is set.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ShipRegistryView;
import com.prinelia.df.datav.model.entity.ShipRegistryBean;

import io.reactivex.disposables.Disposable;

public class ShipRegistryPresenter extends BasePresenter<ShipRegistryView> {

    public void loadShipRegistry(){
        ApiRequester.getInstance().loadCategoryList(new CallbackObserver<ShipRegistryBean>(new ResponseCallback<ShipRegistryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int requestCode, ShipRegistryBean shipRegistryBean) {
                if (ShipRegistryPresenter.this.view != null) {
                    if (shipRegistryBean.isSuccess()) {
                        ShipRegistryPresenter.this.view.showShipRegistry(shipRegistryBean);
                    } else {
                        // The desc is used without a fallback, and the code is fixed at 1 rather
                        // than taken from requestCode.
                        ShipRegistryPresenter.this.view.onRequestError(new Throwable(shipRegistryBean.getDesc()), 1);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                if (view != null) {
                    // The transport error and requestCode are forwarded unchanged.
                    ShipRegistryPresenter.this.view.onRequestError(error, requestCode);
                }
            }
        }, 1));
    }
}

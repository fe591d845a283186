/*
 * Fetches product configuration and VIP pricing from ApiRequester and passes each reply to a
 * ProductConfigView. Both calls use request code 5001 and hand their Disposable to addDisposable.
 * A reply whose isSuccess is false is reported as an error built from its desc, with the fixed
 * code 3010 in place of the callback's code.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.ProductConfigBean;
import com.prinelia.df.datav.model.entity.VipPriceBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.ProductConfigView;

import io.reactivex.disposables.Disposable;

public class ProductConfigPresenter extends BasePresenter<ProductConfigView> {
    /**
     * 获取产品配置
     */
    public void loadProductConfig() {
        ApiRequester.getInstance().loadCompleted(new CallbackObserver<>(new ResponseCallback<ProductConfigBean>() {
            @Override
            public void onFailure(int code, int errorCode, Throwable ex) {
                if (null != view) {
                    // The throwable is forwarded as is; errorCode is not mapped to a fixed message
                    // here.
                    view.onRequestError(ex, code);
                }
            }

            @Override
            public void onSuccess(int code, ProductConfigBean response) {
                if (null != view) {
                    // A successful reply is passed whole to showProductConfig; otherwise its desc
                    // becomes the error message, tagged 3010.
                    if (response.isSuccess()) {
                        view.showProductConfig(response);
                    } else {
                        view.onRequestError(new Throwable(response.getDesc()), 3010);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        }, 5001));
    }

    /**
     * 获取VIP价格
     */
    public void loadVipPrice(String user_id, int id) {
        // user_id and id are forwarded unchanged to loadCategoryItems, ahead of the observer.
        ApiRequester.getInstance().loadCategoryItems(user_id, id, new CallbackObserver<>(new ResponseCallback<VipPriceBean>() {
            @Override
            public void onFailure(int code, int errorCode, Throwable ex) {
                if (null != view) {
                    view.onRequestError(ex, code);
                }
            }

            @Override
            public void onSuccess(int code, VipPriceBean response) {
                if (null != view) {
                    // On success the whole VipPriceBean goes to showVipPrice; on failure its desc
                    // is reported under code 3010.
                    if (response.isSuccess()) {
                        view.showVipPrice(response);
                    } else {
                        view.onRequestError(new Throwable(response.getDesc()), 3010);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        }, 5001));
    }
}

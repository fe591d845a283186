/*
 * Loads wallet data for a user through ApiRequester.loadOrderDetail and shows it on a WalletView.
 * The RxJava subscription is registered through addDisposable. The success and failure callbacks
 * act only while view is non-null.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.WalletView;
import com.prinelia.df.datav.model.entity.WalletBean;

import io.reactivex.disposables.Disposable;

public class WalletPresenter extends BasePresenter<WalletView> {


    /**
     * muser is forwarded unchanged, and the observer is created with the tag 5001.
     */
    public void queryWallet(String muser) {
        ApiRequester.getInstance().
                loadOrderDetail(muser, new CallbackObserver<>(new ResponseCallback<WalletBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(int requestId, WalletBean data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                view.showWallet(data);
                            } else {
                                // A server-reported failure uses the fixed code 3010. A transport
                                // failure instead forwards the requestId that onFailure receives.
                                view.onRequestError(new Throwable(data.getDesc()), 3010);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestId, int code, Throwable e) {
                        if (view != null) {
                            view.onRequestError(e, requestId);
                        }
                    }
                }, 5001));
    }

}

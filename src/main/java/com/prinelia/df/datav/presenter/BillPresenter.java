/*
 * Requests one page of wallet log records and delivers them to the attached BillView. Network
 * failures and unsuccessful responses are both routed to onRequestError.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.BillBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.BillView;

public class BillPresenter extends BasePresenter<BillView> {

    public void loadBills(String pageSize, String pageNumber, String fleetId, int layerId, int shipCounts) {
        // Responses come back tagged with action 5001, and the subscription is registered with
        // addDisposable so that detachView cancels it.
        ApiRequester.getInstance().loadWalletLog(pageSize, pageNumber, fleetId, layerId, shipCounts, new CallbackObserver<BillBean>(new ResponseCallback<BillBean>() {
            @Override
            public void onFailure(int action, int errorCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e,action);
                }
            }

            @Override
            public void onSuccess(int action, BillBean data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showBill(data);
                    } else {
                        // A response the server marks unsuccessful is reported with its desc text
                        // under id 3010 instead of the request's action id.
                        view.onRequestError(new Throwable(data.getDesc()),3010);
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }
        }, 5001));
    }
}

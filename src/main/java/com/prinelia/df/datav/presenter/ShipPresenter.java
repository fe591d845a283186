/*
 * Loads and saves ship-search information for a MyTakeOrderView. loadShipInfo fetches a
 * MyTakeOrderShipBean, and saveShipInfo publishes a find-ship request. Both register the
 * subscription and pass a successful reply to a show method. Otherwise they report the reply's
 * desc with the fixed code 3010.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.MyTakeOrderShipBean;
import com.prinelia.df.datav.model.entity.ShipInfoDTO;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.MyTakeOrderView;

import io.reactivex.disposables.Disposable;

public class ShipPresenter extends BasePresenter<MyTakeOrderView> {

    /**
     * The two flags travel as booleans here, while saveShipInfo takes the same-named values as
     * strings; both methods pass them to ApiRequester unchanged.
     */
    public void loadShipInfo(boolean mailUrlTax, boolean cocoaAndOlive, String productInfoText, String userId) {
        CallbackObserver<MyTakeOrderShipBean> observer = new CallbackObserver<>(new ResponseCallback<MyTakeOrderShipBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, MyTakeOrderShipBean orderInfo) {

                if (view != null) {
                    // A non-success reply's desc is used as received, with no fallback text, and
                    // 3010 replaces the server's code.
                    if (orderInfo.isSuccess()) {
                        view.showMyTakeOrderShip(orderInfo);
                    } else {
                        view.onRequestError(new Throwable(orderInfo.getDesc()), 3010);
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    view.onRequestError(throwable, flag);
                }
            }
        }, 5001);

        ApiRequester.getInstance().loadUserFleet(mailUrlTax, cocoaAndOlive, productInfoText, userId, observer);
    }

    /**
     * All eleven values, the ShipInfoDTO included, go in signature order to
     * publishFindShipRequest; this presenter does no conversion on them.
     */
    public void saveShipInfo(String amount, String mailUrlTax, String cocoaAndOlive, String productInfoText, String userId, String image, String warehouseProvinceSn, String warehouseSn, String vesselFollowType, String findShipStatus, ShipInfoDTO shipInfoDTO) {
        CallbackObserver<StringInfoBean> observer = new CallbackObserver<>(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, StringInfoBean orderInfo) {

                if (view != null) {
                    if (orderInfo.isSuccess()) {
                        // On success the StringInfoBean reaches showMyTakeOrderInfo, a different
                        // view method from the one loadShipInfo uses.
                        view.showMyTakeOrderInfo(orderInfo);
                    } else {
                        view.onRequestError(new Throwable(orderInfo.getDesc()), 3010);
                    }
                }
            }

            @Override
            public void onFailure(int flag, int code, Throwable throwable) {
                if (view != null) {
                    // Failures before a reply keep the original throwable and report flag as the
                    // code.
                    view.onRequestError(throwable, flag);
                }
            }
        }, 5001);

        ApiRequester.getInstance().publishFindShipRequest(amount, mailUrlTax, cocoaAndOlive, productInfoText, userId, image, warehouseProvinceSn, warehouseSn, vesselFollowType, findShipStatus, shipInfoDTO, observer);
    }
}

/*
 * Makes two single-id requests through ApiRequester and passes the outcomes to a
 * ShipperTrucksView: one returns a truck order list and the other returns order info. Both
 * callbacks do nothing when the view is detached. They show data only when the response is
 * successful and getDatas is non-null. Otherwise they report the server's description, or a fixed
 * fallback text, through onRequestError. Each subscription is handed to addDisposable. The list
 * request passes the tag 5001 to CallbackObserver and the info request passes 2.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.view.ShipperTrucksView;

import io.reactivex.disposables.Disposable;

public class ShipperTrucksPresenter extends BasePresenter<ShipperTrucksView> {

    /**
     * The orderId is sent through deleteByIdString, and the reply is read as a
     * ShipperTrucksOrderListBean.
     */
    public void queryShipperTrucksOrders(String orderId){
        ApiRequester.getInstance().deleteByIdString(orderId, new CallbackObserver(new ResponseCallback<ShipperTrucksOrderListBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, ShipperTrucksOrderListBean result) {
                if(view != null){
                    // A successful flag alone is not enough; the list must also carry a non-null
                    // getDatas.
                    if(result != null && result.isSuccess() && result.getDatas() != null){
                        view.showShipperTrucks(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        // A refused request shows the server's reason when one is given.
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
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
     * This is the same queryOrderById call that TruckOrderListPresenter.loadTruckInfo makes, but
     * with a stricter success rule.
     */
    public void loadTrucksInfo(String id){
        ApiRequester.getInstance().queryOrderById(id, new CallbackObserver(new ResponseCallback<StringInfoBean>() {
            @Override
            public void onFailure(int typeTag, int code, Throwable throwable) {
                if(view != null){
                    view.onRequestError(throwable,typeTag);
                }
            }

            @Override
            public void onSuccess(int typeTag, StringInfoBean result) {
                if(view != null){
                    // Order info also requires non-null datas here, so a successful reply with an
                    // empty payload shows the fallback or the server's description.
                    if(result != null && result.isSuccess() && result.getDatas() != null){
                        view.showShipperTrucksInfo(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        }, 2));
    }

}

/*
 * Loads a filtered, paged list of truck orders and the info for a single order, and sends each
 * outcome to a ShipperTrucksPageView. Both requests go through ApiRequester with a
 * CallbackObserver: the list passes the tag 1 and the info request passes 2. Each callback does
 * nothing if the view is detached. On a response it either shows the data or builds a Throwable
 * from the server's description, with a fixed fallback text when there is none. Every subscription
 * is added to the presenter's disposables.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.view.ShipperTrucksPageView;

import io.reactivex.disposables.Disposable;

public class TruckOrderListPresenter extends BasePresenter<ShipperTrucksPageView> {

    /**
     * 查询卡车运单
     */
    public void queryTruckOrderList(String trainstationName, String carryCoName, String startTime, String endTime, String goodsName, String carrierName, int pageNum, int pageSize){
        // The six filter strings and the paging pair go to loadShipPage in the same order they
        // arrive; pageNum and pageSize are passed as given, with no range check.
        ApiRequester.getInstance().loadShipPage(trainstationName, carryCoName, startTime, endTime, goodsName, carrierName, pageNum, pageSize,
                new CallbackObserver(new ResponseCallback<ShipperTrucksOrderListBean>() {
                    @Override
                    public void onFailure(int typeTag, int code, Throwable throwable) {
                        if(view != null){
                            // A network or parsing failure goes straight to the view together with
                            // its typeTag.
                            view.onRequestError(throwable,typeTag);
                        }
                    }

                    @Override
                    public void onSuccess(int typeTag, ShipperTrucksOrderListBean result) {
                        if(view != null){
                            // A list page is shown only when the response is successful and
                            // getDatas is non-null.
                            if(result != null && result.isSuccess() && result.getDatas() != null){
                                view.showShipperTrucksPage(result);
                            }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                                view.onRequestError(new Throwable(result.getDesc()),typeTag);
                            }else{
                                // This covers a null result and a refused result with an empty
                                // description alike.
                                view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                },1));
    }

    /**
     * This calls the same queryOrderById endpoint as ShipperTrucksPresenter.loadTrucksInfo but
     * hands the result to showShipperTrucksMessage.
     */
    public void loadTruckInfo(String id){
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
                    // Only isSuccess is checked, so a successful reply with null datas is still
                    // treated as shown.
                    if(result != null && result.isSuccess()){
                        view.showShipperTrucksMessage(result);
                    }else if(result != null && !TextUtils.isEmpty(result.getDesc())){
                        view.onRequestError(new Throwable(result.getDesc()),typeTag);
                    }else{
                        view.onRequestError(new Throwable("数据异常，请稍后再试"),typeTag);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The info request's subscription is also added to the presenter's disposables.
                addDisposable(disposable);
            }
        },2));
    }

}

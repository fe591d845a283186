/*
 * Loads goods pages, goods counts, goods types and option settings for a GoodsView. Each public
 * method makes one ApiRequester call with a CallbackObserver wrapping an anonymous
 * ResponseCallback. A reply whose isSuccess flag is true goes to the matching show method. The
 * view field and addDisposable come from BasePresenter, and each subscription is handed there when
 * it starts.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.GoodsView;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.OptionsBean;

import io.reactivex.disposables.Disposable;

public class GoodsPresenter2 extends BasePresenter<GoodsView> {

    /**
     * Sends paging, category, name filter, sort column and timeout to the ApiRequester
     * loadMyRoutes call. An isAscending of "0" is sent as an empty string and any other value goes
     * as given, so "0" yields "" while "1" stays "1".
     */
    public void loadGoods(int pageSize,int pageNum,int category_id,String goods_name,String sortCol,String isAscending,int timeout){
        ApiRequester.getInstance().loadMyRoutes(pageSize,pageNum,category_id,goods_name,sortCol,"0".equals(isAscending)?"":isAscending,timeout,new CallbackObserver(new ResponseCallback<GoodsBean>() {
            @Override
            public void onSuccess(int requestCode, GoodsBean datas) {
                if (view != null){
                    // A reply with isSuccess false becomes a Throwable built from its desc and is
                    // reported with the fixed code 3010, not the request's own code. Network
                    // failures below pass requestCode instead.
                    if (datas.isSuccess()){
                        view.showGoods(datas);
                    }else{
                        view.onRequestError(new Throwable(datas.getDesc()),3010);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                if (view != null){
                    view.onRequestError(e,requestCode);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to BasePresenter through addDisposable as soon as the
                // request starts; every method in this class does the same.
                addDisposable(disposable);
            }
        },5001));
    }

    public void loadGoodsCount(int pageSize,int pageNum,int category_id,String goods_name,String sortCol,String isAscending,int timeout){
        // Takes the same parameters and the same "0" handling as loadGoods, but goes to
        // loadRouteList and is shown through showGoodsCount.
        ApiRequester.getInstance().loadRouteList(pageSize,pageNum,category_id,goods_name,sortCol,"0".equals(isAscending)?"":isAscending,timeout,new CallbackObserver(new ResponseCallback<GoodsCountBean>() {
            @Override
            public void onSuccess(int requestCode, GoodsCountBean datas) {
                if (view != null){
                    if (datas.isSuccess()){
                        view.showGoodsCount(datas);
                    }else{
                        view.onRequestError(new Throwable(datas.getDesc()),3010);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                if (view != null){
                    view.onRequestError(e,requestCode);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        },5001));
    }


    public void loadGoodsTypes() {
        // Takes no parameters, and its observer is tagged 3010 rather than the 5001 used by the
        // other three methods.
        ApiRequester.getInstance().loadOrderStatus(new CallbackObserver(new ResponseCallback<GoodsTypeBean>() {
            @Override
            public void onSuccess(int requestCode, GoodsTypeBean datas) {
                if (view != null){
                    if (datas.isSuccess()){
                        view.showGoodsType(datas);
                    }else{
                        view.onRequestError(new Throwable(datas.getDesc()),3010);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                if (view != null){
                    view.onRequestError(e,requestCode);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        },3010));
    }

    public void loadOptions() {
        // Option data goes to showOptions, and failures are handled the same way as in the other
        // methods.
        ApiRequester.getInstance().loadAppConfig(new CallbackObserver(new ResponseCallback<OptionsBean>() {
            @Override
            public void onSuccess(int requestCode, OptionsBean datas) {
                if (view != null){
                    if (datas.isSuccess()){
                        view.showOptions(datas);
                    }else{
                        view.onRequestError(new Throwable(datas.getDesc()),3010);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                if (view != null){
                    view.onRequestError(e,requestCode);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        },5001));
    }
}

/*
 * Loads the waybill list and confirms receipt of a waybill for a WayBillListView. Each does this
 * through one ApiRequester call whose CallbackObserver is tagged 0.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.WayBillListView;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * These subscriptions are passed to addDisposable.
 */
public class WayBillPresenter extends BasePresenter<WayBillListView> {
    public void loadWayBills(int timeout) {
        ApiRequester.getInstance().loadByIdWithCallback(timeout,new CallbackObserver(new ResponseCallback<HttpResultBean<List<WayBillBean>>>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<WayBillBean>> datas) {
                // Only a non-null reply with a non-null list reaches showWayBills. Anything else
                // is dropped without the view being told.
                if (view != null && datas != null && datas.getDatas() != null){
                    view.showWayBills(datas.getDatas());
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                // Passes errorCode where the other presenters pass requestCode; view is
                // null-checked.
                if (view != null) {
                    view.onRequestError(e,errorCode);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        },0));
    }

    public void sureReceive(WayBillSureReceiveBean item) {
        ApiRequester.getInstance().confirmWayBillReceive(item,new CallbackObserver(new ResponseCallback<HttpResultBean>() {

            @Override
            public void onSuccess(int requestCode, HttpResultBean datas) {
                // Any non-null reply ends the refresh. Its success flag is not read, so the view
                // gets finishRefresh whether or not the server reports success.
                if (view != null && datas != null){
                    view.finishRefresh();
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable e) {
                if (view != null) {
                    // A failed confirmation reports the error without calling finishRefresh.
                    view.onRequestError(e,errorCode);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        },0));
    }
}

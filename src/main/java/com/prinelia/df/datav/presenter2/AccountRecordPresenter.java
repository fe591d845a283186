/*
 * Fetches a single account record for an integer type and routes it to an AccountRecordView. The
 * callback shows the record when the reply succeeds with data. Transport failures are forwarded
 * unchanged, and a refused reply becomes an error built from its description.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.AccountRecordView;
import com.prinelia.df.datav.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

public class AccountRecordPresenter extends BasePresenter<AccountRecordView> {

    /**
     * type is passed straight to loadByInteger and is not checked or changed here.
     */
    public void loadAccountRecords(int type) {

        ApiRequester.getInstance().loadByInteger(type, new CallbackObserver(new ResponseCallback<HttpResultBean<AccountRecordBean>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    // The view gets the network layer's own Throwable, so the message shown is
                    // whatever that layer produced.
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<AccountRecordBean> accountRecordBeanHttpResultBean) {
                // A successful response with no data shows nothing and reports no error. A refused one
                // reports the server description.
                if (view != null && accountRecordBeanHttpResultBean.isSuccess() && accountRecordBeanHttpResultBean.getDatas() != null) {
                    view.showAccountRecord(accountRecordBeanHttpResultBean.getDatas());
                } else if (view != null && !accountRecordBeanHttpResultBean.isSuccess()) {
                    view.onRequestError(new Throwable(accountRecordBeanHttpResultBean.getDesc()), requestCode);
                }
            }

            // The Disposable is not handed to addDisposable, so this presenter keeps no reference
            // to the running request.
            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 3015));
    }
}

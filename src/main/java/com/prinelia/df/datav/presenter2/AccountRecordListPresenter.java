/*
 * Requests one page of account records between two time strings and passes the result to an
 * AccountListView. Inside the callback, each reply that reaches an attached view ends in exactly
 * one view call: showAccountRecords for a successful reply with data, and onRequestError
 * otherwise.
 */
package com.prinelia.df.datav.presenter2;

import android.text.TextUtils;
import android.util.Log;

import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.AccountListView;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class AccountRecordListPresenter extends BasePresenter<AccountListView> {

    /**
     * pageSize, current, beginTime and endTime go to loadSearchPage unchanged, with no paging
     * arithmetic or time checks here.
     */
    public void loadAccountRecordPage(int pageSize, int current, String beginTime, String endTime) {

        ApiRequester.getInstance().loadSearchPage(pageSize, current, beginTime, endTime, new CallbackObserver(new ResponseCallback<HttpResultBean<List<AccountRecordBean>>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view != null) {
                    view.onRequestError(e, requestCode);
                }
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<AccountRecordBean>> arListData) {
                Log.e("获取账户记录 ==== ", "come here");
                // A reply that arrives after the view has detached is dropped once the log line
                // has run.
                if (view == null) return;

                if (view != null) {
                    if (arListData != null && arListData.isSuccess() && arListData.getDatas() != null) {
                        view.showAccountRecords(arListData);
                    } else {
                        // A non-empty server desc is preferred. A null reply, or a desc that is
                        // null or "", falls back to the fixed message.
                        if (arListData != null && !TextUtils.isEmpty(arListData.getDesc())) {
                            view.onRequestError(new Throwable(arListData.getDesc()), requestCode);
                        } else {
                            view.onRequestError(new Throwable("数据异常，请稍后再试"), requestCode);
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 3015));
    }
}

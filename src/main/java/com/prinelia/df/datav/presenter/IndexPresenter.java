/*
 * Starts two loads through the ApiRequester singleton and routes each typed response to the
 * attached IndexView. Each call wraps a ResponseCallback in a CallbackObserver with request code 1
 * and hands the subscription's Disposable to the inherited addDisposable. On a response the bean
 * is shown when isSuccess is true; otherwise its desc becomes an error. Every view call is skipped
 * while no view is set, so a late response is simply dropped.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.IndexView;
import com.prinelia.df.datav.model.entity.IndexBean;
import com.prinelia.df.datav.model.entity.IntegerInfoBean;
import com.prinelia.df.datav.model.util.StringUtils;

import io.reactivex.disposables.Disposable;

public class IndexPresenter extends BasePresenter<IndexView> {

    public void loadIndex(){
        // The code 1 given to CallbackObserver is also used by loadIntegerInfo, so both loads use
        // the same request code.
        ApiRequester.getInstance().loadPendingOrders(new CallbackObserver<IndexBean>(new ResponseCallback<IndexBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passing the Disposable to addDisposable puts this subscription under
                // BasePresenter's tracking along with the presenter's other requests.
                addDisposable(d);
            }

            @Override
            public void onSuccess(int requestCode, IndexBean indexBean) {
                if (IndexPresenter.this.view != null) {
                    if (indexBean.isSuccess()) {
                        IndexPresenter.this.view.showIndex(indexBean);
                    } else {
                        // A non-empty server desc is shown as the error text. An empty desc falls
                        // back to the fixed retry message, so the view always gets some text.
                        if (!StringUtils.isEmpty(indexBean.getDesc()))
                            IndexPresenter.this.view.onRequestError(new Throwable(indexBean.getDesc()), requestCode);
                        else
                            IndexPresenter.this.view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                if (view != null) {
                    // The transport error is discarded, and the view only ever sees the fixed
                    // retry message for network-level failures.
                    IndexPresenter.this.view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
                }
            }
        }, 1));
    }

    /**
     * Loads the unread notice count for the same view and uses the same error handling as loadIndex.
     */
    public void loadIntegerInfo(){
        // Same flow as loadIndex, but it calls loadAllPendingOrders and shows the result through
        // showIntegerInfo.
        ApiRequester.getInstance().loadAllPendingOrders(new CallbackObserver<IntegerInfoBean>(new ResponseCallback<IntegerInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(int requestCode, IntegerInfoBean integerInfoBean) {
                if (IndexPresenter.this.view != null) {
                    if (integerInfoBean.isSuccess()) {
                        IndexPresenter.this.view.showIntegerInfo(integerInfoBean);
                    } else {
                        if (!StringUtils.isEmpty(integerInfoBean.getDesc()))
                            IndexPresenter.this.view.onRequestError(new Throwable(integerInfoBean.getDesc()), requestCode);
                        else
                            IndexPresenter.this.view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Throwable error) {
                if (view != null) {
                    IndexPresenter.this.view.onRequestError(new Throwable("加载失败，请稍后重试"), requestCode);
                }
            }
        }, 1));
    }
}

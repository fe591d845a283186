/*
 * Fetches order listings and a goods count for a HuoPanOrderView. Both methods register their
 * subscription and pass a reply marked successful to the matching show method. Otherwise they
 * report the reply's desc as an error. Failures reported before a reply arrives go to
 * onRequestError with flag as the code.
 */
package com.prinelia.df.datav.presenter;

import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.HuoPanOrderListBean;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.HuoPanOrderView;

import io.reactivex.disposables.Disposable;

public class OrderPresenter extends BasePresenter<HuoPanOrderView> {

    /**
     * The four paging values go unchanged to loadPagedByType in the order given. This method keeps
     * no page state of its own, so the caller owns paging.
     */
    public void loadOrders(int page, String pageSize, int currentPage, int showCount) {
        CallbackObserver<HuoPanOrderListBean> observer = new CallbackObserver<>(new ResponseCallback<HuoPanOrderListBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, HuoPanOrderListBean huoPanOrderListBean) {

                if (view != null) {
                    if (huoPanOrderListBean.isSuccess()) {
                        view.showHuoPanOrders(huoPanOrderListBean);
                    } else {
                        // A reply that is not successful is reported with the fixed code 3010,
                        // whatever code the server returned. The message is the reply's desc as
                        // received, with no fallback text.
                        view.onRequestError(new Throwable(huoPanOrderListBean.getDesc()), 3010);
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

        ApiRequester.getInstance().loadPagedByType(page, pageSize, currentPage, showCount, observer);
    }

    /**
     * Sends keywords to loadOrderPage and hands the GoodsCountBean to showHuoPanGoodsCount on
     * success, with the same 3010 error rule as loadOrders.
     */
    public void loadGoodsCount(String keywords) {
        CallbackObserver<GoodsCountBean> observer = new CallbackObserver<>(new ResponseCallback<GoodsCountBean>() {
            @Override
            public void onSubscribe(Disposable disposables) {
                addDisposable(disposables);
            }

            @Override
            public void onSuccess(int code, GoodsCountBean goodsCountBean) {

                if (view != null) {
                    if (goodsCountBean.isSuccess()) {
                        view.showHuoPanGoodsCount(goodsCountBean);
                    } else {
                        view.onRequestError(new Throwable(goodsCountBean.getDesc()), 3010);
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

        ApiRequester.getInstance().loadOrderPage(keywords, observer);
    }
}

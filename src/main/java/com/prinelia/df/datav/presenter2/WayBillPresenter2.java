/*
 * Loads the way bills of one bill and confirms delivery of a way bill, forwarding results to the
 * attached WayBillListView. Both methods send through the ApiRequester singleton with a
 * CallbackObserver and return early when the view is null. They pass transport failures to
 * onRequestError with the what value.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.WayBillListView;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WayBillPresenter2 extends BasePresenter<WayBillListView> {

    /**
     * 加载运单列表
     */
    public void loadWayBills(int billId) {
        ApiRequester.getInstance().loadShipById(billId, new CallbackObserver<HttpResultBean<List<WayBillBean>>>(new ResponseCallback<HttpResultBean<List<WayBillBean>>>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<WayBillBean>> data) {
                if (view == null || data == null) {
                    return;
                }
                // A response without a list is dropped without calling the view, so showWayBills
                // never receives null from here.
                if(data.getDatas() == null){
                    return;
                }
                view.showWayBills(data.getDatas());
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {
                if (view == null) return;
                view.onRequestError(error, what);
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }

    /**
     * 确认收货
     */
    public void confirmReceive(WayBillSureReceiveBean wayBillBean){
        // The bean is sent as given; none of its fields are checked here.
        ApiRequester.getInstance().confirmWayBillDelivery(wayBillBean, new CallbackObserver<HttpResultBean>(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onSuccess(int requestCode, HttpResultBean data) {
                if( view == null || data == null){
                    return;
                }
                // Any non-null response triggers finishRefresh regardless of its code, so a
                // refused confirmation also ends the refresh.
                view.finishRefresh();
            }

            @Override
            public void onFailure(int requestCode, int what, Throwable error) {
                if (view == null) return;
                view.onRequestError(error, what);
            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, 0));
    }
}

/*
 * Drives a WayBillView through a waybill list and two confirmation actions. loadWayBills and
 * loadFilteredWayBills unpack the same ScreenDataBean filter fields plus endTime, into
 * searchShipsWithFilters and searchShipsPaged respectively. Both hand the reply to
 * showWayBillPage. confirmReceive and confirmDelivery send a WayBillSureReceiveBean and, on any
 * non-null reply, call finishPageRefresh instead of showing a result. Every failure passes
 * responseCode to onRequestError, and no method here registers its subscription with
 * addDisposable.
 */
package com.prinelia.df.datav.presenter2;

import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.entity.WayBillSureReceiveBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.view.WayBillView;
import com.prinelia.df.datav.presenter.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WayBillPresenter extends BasePresenter<WayBillView> {
    
    /**
     * screenData must be non-null, because its getters run while the request is built. endTime is
     * passed separately as the last filter value rather than taken from screenData.
     */
    public void loadWayBills(int pageSize, int current, String endTime, ScreenDataBean screenData) {
        // Twelve values are passed positionally: pageSize, current, the nine screenData fields,
        // then endTime. Swapping two arguments of the same type would send each value to the
        // other's parameter without any compile error.
        ApiRequester.getInstance().searchShipsWithFilters(pageSize, current, screenData.getOrderNo(),screenData.getFromStationId(),screenData.getToStationId(),screenData.getStartTimeStamp(),
                screenData.getEndTimeStamp(),screenData.getMinAmount(),screenData.getMaxAmount(),screenData.getGoodsName(),screenData.getContactPeople(),endTime, new CallbackObserver(new ResponseCallback<HttpResultBean<List<WayBillBean>>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view == null) return;
                // responseCode is passed as the code, as in every failure handler in this class.
                view.onRequestError(e, responseCode);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<WayBillBean>> listData) {
                if (view == null) return;
                // The reply reaches the view unchecked. A null or refused reply is passed to
                // showWayBillPage as is, and the view must handle it.
                view.showWayBillPage(listData);
            }
            @Override
            public void onSubscribe(Disposable d) {
                
            }
        }, 0));
    }

    /**
     * Identical to loadWayBills except that the request goes to searchShipsPaged. Both feed
     * showWayBillPage, so the view cannot tell which one produced a page.
     */
    public void loadFilteredWayBills(int pageSize, int current, String endTime, ScreenDataBean screenData) {
        ApiRequester.getInstance().searchShipsPaged(pageSize, current, screenData.getOrderNo(),screenData.getFromStationId(),screenData.getToStationId(),screenData.getStartTimeStamp(),
                screenData.getEndTimeStamp(),screenData.getMinAmount(),screenData.getMaxAmount(),screenData.getGoodsName(),screenData.getContactPeople(),endTime, new CallbackObserver(new ResponseCallback<HttpResultBean<List<WayBillBean>>>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view == null) return;
                view.onRequestError(e, responseCode);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean<List<WayBillBean>> listData) {
                if (view == null) return;
                view.showWayBillPage(listData);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 0));
    }

    /**
     * receiveData is sent to confirmWayBillReceive unchanged. On success the view is only told to
     * refresh and gets no result object.
     */
    public void confirmReceive(WayBillSureReceiveBean receiveData) {
        ApiRequester.getInstance().confirmWayBillReceive(receiveData, new CallbackObserver(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view == null) return;
                view.onRequestError(e, responseCode);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean sStringData) {
                // isSuccess is not checked, so a refused confirmation also triggers
                // finishPageRefresh. Only a null reply is skipped.
                if (view != null && sStringData != null) {
                    view.finishPageRefresh();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 0));
    }

    /**
     * Follows the same pattern as confirmReceive but calls confirmWayBillDelivery, with the same
     * bean type carrying the delivery data.
     */
    public void confirmDelivery(WayBillSureReceiveBean sailingData) {
        ApiRequester.getInstance().confirmWayBillDelivery(sailingData, new CallbackObserver(new ResponseCallback<HttpResultBean>() {
            @Override
            public void onFailure(int requestCode, int responseCode, Throwable e) {
                if (view == null) return;
                view.onRequestError(e, responseCode);
            }

            @Override
            public void onSuccess(int requestCode, HttpResultBean sStringData) {
                // As in confirmReceive, any non-null reply refreshes the page, whether it
                // succeeded or not.
                if (view != null && sStringData != null) {
                    view.finishPageRefresh();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, 0));
    }
}

/*
 * Singleton facade for cargo, fleet and order queries: each method builds an ApiObserver from the
 * callback and request code and forwards its filters, observer first, to an ApiRequester method.
 * Replies and failures then reach the callback through that observer's onResult and onResultCode.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * @Desc 接口中转类
 */
public class EnterpriseRepository {

    private static EnterpriseRepository instance;

    private EnterpriseRepository() {

    }

    /**
     * Synchronized, so racing first calls cannot create two instances.
     */
    public static synchronized EnterpriseRepository getInstance() {
        if (instance == null) {
            instance = new EnterpriseRepository();
        }
        return instance;
    }


    public void queryRegisteredCargo(ResultCallback callback, int requestCode, String vvsCode, String shipNo, String sealNo, String custom, String startTime, String endTime, Integer visitId, Integer enterpriseId) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // The eight filters go to loadRegisteredCargo unchanged and in the same order.
        ApiRequester.getInstance().loadRegisteredCargo(observer, vvsCode, shipNo, sealNo, custom, startTime, endTime, visitId, enterpriseId);
    }

    public void queryFleetShips(ResultCallback callback, int requestCode, String unit2, String startDate, String endDate, String name, String status, String remark, String keywords, Integer pageIndex, Integer pageSize) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // pageIndex and pageSize are forwarded as boxed Integers after the seven text filters.
        ApiRequester.getInstance().loadFleetShips(observer, unit2, startDate, endDate, name, status, remark, keywords, pageIndex, pageSize);
    }

    public void queryShipOrderList(ResultCallback callback, int requestCode, String vvsCode, String shipNo, String sealNo, String custom, String startTime, String endTime, String status, Integer visitId, Integer enterpriseId) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Takes the same filters as queryRegisteredCargo plus status, which is inserted before
        // visitId.
        ApiRequester.getInstance().loadShipOrderList(observer, vvsCode, shipNo, sealNo, custom, startTime, endTime, status, visitId, enterpriseId);
    }

    public void queryLocalRecords(ResultCallback callback, int requestCode, String vvsCode, String shipNo, String sealNo, String custom, String startTime, String endTime, Integer visitId, int currentPage, int pageSize) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // currentPage and pageSize are primitive ints here, so they always carry a value.
        ApiRequester.getInstance().loadTransportsByKeyword(observer, vvsCode, shipNo, sealNo, custom, startTime, endTime, visitId, currentPage, pageSize);
    }
}

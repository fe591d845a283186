/*
 * Forwards ship record queries and SMS requests to ApiRequester. Every method pairs the caller's
 * ResultCallback with an action id in a fresh ApiObserver and passes it on with the query
 * arguments unchanged. The instance is created lazily and shared, and it holds no per-request
 * state, so results are matched to requests only by the action id.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

public class ShipRecordRequestDispatcher {
    private static ShipRecordRequestDispatcher instance;
    private ShipRecordRequestDispatcher() {

    }


    /**
     * Returns the shared instance, building it on the first call.
     */
    public static ShipRecordRequestDispatcher getInstance() {
        if (instance == null) {
            instance = new ShipRecordRequestDispatcher();
        }
        return instance;

    }

    public void sendSmsCode(ResultCallback resultCallback, int code, String phone) {
        ApiObserver callback = new ApiObserver( resultCallback,code);

        ApiRequester.getInstance().sendSmsCode(callback, phone);
    }

    public void loadShipInfo(ResultCallback resultCallback, int action, String record) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadShipInfoWithCallback(callback, record);
    }

    /**
     * Paging values are strings and are neither checked nor converted here.
     */
    public void loadOrdersByUnit(ResultCallback resultCallback, int action, String strUnit, String strUnitValue, String pageNum, String pageSize) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadOrdersByUnit(strUnit, strUnitValue, pageNum, pageSize, callback);
    }

    public void loadFilteredOrders(ResultCallback resultCallback, int action, String mmsi, String beginTime, String endTime, String threshold) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadFilteredOrders(mmsi, beginTime, endTime, threshold, callback);
    }

    public void loadByKey(ResultCallback resultCallback, int action, String querykey) {
        ApiObserver callback = new ApiObserver( resultCallback,action);

        ApiRequester.getInstance().loadByKey( querykey,callback);
    }
}

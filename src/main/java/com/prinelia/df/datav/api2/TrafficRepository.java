/*
 * Singleton facade with two queries, each forwarded to ApiRequester with a new ApiObserver as its
 * first argument.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * @Desc 接口中转类
 */
public class TrafficRepository {

    private static TrafficRepository instance;


    private TrafficRepository() {

    }

    /**
     * Synchronized lazy creation keeps a single instance.
     */
    public static synchronized TrafficRepository getInstance() {
        if (instance == null) {
            instance = new TrafficRepository();
        }
        return instance;
    }

    public void queryTrend(ResultCallback callback, int requestCode, String keyword, Integer startDate, int endDate, int pageIndex, int status, int type) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // startDate is a boxed Integer while endDate is an int; both go to loadFleetShipPage
        // together with keyword, pageIndex, status and type.
        ApiRequester.getInstance().loadFleetShipPage(observer, keyword, startDate, endDate, pageIndex, status, type);
    }

    public void queryCategory(ResultCallback callback, int requestCode, String seaAreaId, int day) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // seaAreaId and day are passed to loadWithInt as received.
        ApiRequester.getInstance().loadWithInt(observer, seaAreaId, day);
    }



}

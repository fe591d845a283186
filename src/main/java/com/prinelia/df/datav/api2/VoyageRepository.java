/*
 * Singleton facade for voyage queries: each method wraps the callback and request code in a new
 * ApiObserver and calls one ApiRequester method.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * @Desc 接口中转类
 */
public class VoyageRepository {

    private static VoyageRepository instance;

    /**
     * Synchronized, so only one instance is created even when it is first called from two threads.
     */
    public static synchronized VoyageRepository getInstance() {
        if (instance == null) {
            instance = new VoyageRepository();
        }
        return instance;
    }

    private VoyageRepository() {

    }

    public void queryVoyageList(ResultCallback callback, int requestCode) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Takes no filters; loadRecommendedItems gets only the observer.
        ApiRequester.getInstance().loadRecommendedItems(observer);
    }

    public void queryVoyageDetail(ResultCallback callback, int requestCode, String firstChecker, String firstCheckResult, String verticalFinder, String verticalResultCode, String scannerId, String scanTime, String notes, String destination, Integer operatorId, Integer enterpriseId) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same loadTrackRecords call, fields and order as MonitorRepository.queryMonitorDetail.
        ApiRequester.getInstance().loadTrackRecords(observer, firstChecker, firstCheckResult, verticalFinder, verticalResultCode, scannerId, scanTime, notes, destination, operatorId, enterpriseId);
    }


}

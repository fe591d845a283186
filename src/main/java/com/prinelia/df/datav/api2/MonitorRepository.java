/*
 * Singleton facade for monitor queries that forwards each call to ApiRequester with a fresh
 * ApiObserver built from the callback and request code.
 */
package com.prinelia.df.datav.api2;

import com.prinelia.df.datav.callback.ResultCallback;
import com.prinelia.df.datav.net.observer.ApiObserver;

/**
 * 接口中转类
 */
public class MonitorRepository {

    private static MonitorRepository instance;

    private MonitorRepository() {

    }

    /**
     * Builds the instance on the first call and reuses it afterwards.
     */
    public static MonitorRepository getInstance() {
        if (instance == null) {
            instance = new MonitorRepository();
        }
        return instance;
    }


    public void queryMonitorDetail(ResultCallback callback, int requestCode, String firstChecker, String firstCheckResult, String verticalFinder, String verticalResultCode, String scannerId, String scanTime, String notes, String destination, Integer operatorId, Integer enterpriseId) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same loadTrackRecords call as VoyageRepository.queryVoyageDetail, with the ten fields in
        // the order received.
        ApiRequester.getInstance().loadTrackRecords(observer, firstChecker, firstCheckResult, verticalFinder, verticalResultCode, scannerId, scanTime, notes, destination, operatorId, enterpriseId);
    }

    public void queryMonitorById(ResultCallback callback, int requestCode, String customsCodeValue) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Same request as DeviceRepository.queryDeviceById.
        ApiRequester.getInstance().loadByOrderNo(observer, customsCodeValue);
    }

    public void queryMonitorList(ResultCallback callback, int requestCode, String name, int status, String code, String start, String end, String type) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Identical to DeviceRepository.queryDeviceList: shareTransport with the observer as its
        // last argument.
        ApiRequester.getInstance().shareTransport(name, status, code, start, end, type, observer);
    }

    public void queryMonitorCount(ResultCallback callback, int requestCode, int count) {
        ApiObserver observer = new ApiObserver(callback, requestCode);
        // Identical to DeviceRepository.queryDeviceCount; count is loadDetailById's only data
        // argument.
        ApiRequester.getInstance().loadDetailById(count, observer);
    }
}
